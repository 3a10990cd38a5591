/*
 * Shows a bottom-anchored dialog with up to three linked wheel columns and reports the chosen
 * items only when OK is tapped. show() stores the type and shows the dialog so that onCreate
 * inflates the binding. It then hides all three wheels, fills one wheel per list and applies any
 * saved positions. Picking an item that has a childList loads those children into the next column
 * through updateColumnViewData, and every pick is also passed on to the optional selectedListener.
 * onClickOk collects the selection of each visible wheel in column order and hands it, with the
 * type, to dialogListener, which onDestroy clears.
 */
package com.alberia.lib_alberia.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.wx.wheelview.widget.WheelView
import com.alberia.common.base.BaseDialog
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.ScreenUtil
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.adapter.MyWheelAdapter
import com.alberia.lib_alberia.databinding.DialogBottomSelectItemLayoutBinding
import com.alberia.lib_alberia.entity.BaseWheelTipItemEntity

class BottomSelectItemDialog(
    context: Context,
    themeResId: Int,
    private var dialogListener: DialogClickListener<String, ArrayList<BaseWheelTipItemEntity>>?
) : BaseDialog<DialogBottomSelectItemLayoutBinding>(context, themeResId), WheelView.OnWheelItemSelectedListener<BaseWheelTipItemEntity> {
    /**
     * Optional observer that receives every wheel pick after this dialog has finished its own
     * child-list loading; set through setItemSelectedListener.
     */
    private var selectedListener: WheelView.OnWheelItemSelectedListener<BaseWheelTipItemEntity>? = null
    /**
     * Set on each show() call and passed back to dialogListener; the value "job_reward" turns on
     * the order check in onClickOk.
     */
    private var type: String? = null
    /**
     * One style instance shared by all three wheels through getStyle: the selected row is drawn
     * larger (14 against 12) and black, and the other rows gray.
     */
    private val style_2 = WheelView.WheelViewStyle().apply {
        selectedTextSize = 14
        selectedTextColor = Color.BLACK
        holoBorderColor = context.resources.getColor(R.color.color_e5e5e5)
        textSize = 12
        textColor = Color.GRAY
    }

    /**
     * Secondary constructor that applies the R.style.Dialog_BG theme.
     */
    constructor(
        context: Context,
        dialogListener: DialogClickListener<String, ArrayList<BaseWheelTipItemEntity>>
    ) : this(context, R.style.Dialog_BG, dialogListener)

    fun getStyle(): WheelView.WheelViewStyle {
        return style_2
    }

    override fun onDestroy() {
        dialogListener = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pins the window to the bottom; the params below give full screen width and a height of
        // 4.8 rows of view_height_m, so 48 px rows give 230 px.
        window?.attributes?.gravity = Gravity.BOTTOM
        val mParams = WindowManager.LayoutParams()
        mParams.width = ScreenUtil.getScreenWidth(context)
        mParams.height =
            (context.resources.getDimensionPixelSize(R.dimen.view_height_m) * 4.8f).toInt()

        // The binding only exists once this runs, and Dialog.show() triggers it on the first show;
        // until then every viewBinding?. block in this class does nothing.
        viewBinding = DialogBottomSelectItemLayoutBinding.inflate(layoutInflater)
        viewBinding?.apply {
            cancelView.setOnClickListener { dismiss() }
            // OK does not dismiss the dialog here; only cancel closes it in this code.
            okView.setOnClickListener { onClickOk() }
            setContentView(root, mParams)
        }
    }

    //确定才回调,避免连续设置滚动时,去调用接口
    private fun onClickOk() {
        viewBinding?.let {
            val selectItems = ArrayList<BaseWheelTipItemEntity>()
            //wheelview1
            val item1 = it.wheelview1.selectionItem as BaseWheelTipItemEntity
            selectItems.add(item1)
            //wheelview2
            if (it.wheelview2.visibility == View.VISIBLE) {
                val item2 = it.wheelview2.selectionItem as BaseWheelTipItemEntity
                selectItems.add(item2)
            }
            if (it.wheelview3.visibility == View.VISIBLE) {
                val item3 = it.wheelview3.selectionItem as BaseWheelTipItemEntity
                selectItems.add(item3)
            }
            // For job_reward the first two columns must not be in descending order by integer
            // showKey: picks of 5 and 3 return silently and leave the dialog open with no
            // callback, while 3 and 5 or 4 and 4 go through.
            if (type == "job_reward"){
                if (selectItems[0].showKey.toInt() > selectItems[1].showKey.toInt()){
                    return@onClickOk
                }
            }
            dialogListener?.onDialogClick(type, selectItems)
        }
    }

    private fun <T : BaseWheelTipItemEntity> setWheelView1Data(
        list: ArrayList<T>?,
        curPosList: ArrayList<Int>?
    ) {
        // A null or empty list leaves this wheel hidden, because show() has already set it to
        // GONE.
        if (list == null || list.isEmpty()) {
            return
        }

        viewBinding?.apply {
            wheelview1.visibility = View.VISIBLE
            wheelview1.wheelAdapter = MyWheelAdapter().apply {
                columnIndex = 0
            }//使用自定义Adapter
            wheelview1.wheelData = list
            wheelview1.style = getStyle()
            wheelview1.skin = WheelView.Skin.Holo

            // Sending picks to this dialog lets onItemSelected pass child lists on to the next
            // column.
            wheelview1.onWheelItemSelectedListener = this@BottomSelectItemDialog
            // show() only passes a one-element list here; index 0 is not applied, so the wheel
            // stays where setting its data left it.
            if (curPosList != null && curPosList[0] != 0) {
                wheelview1.setSelection(curPosList[0])
            }
        }
    }

    private fun <T : BaseWheelTipItemEntity> setWheelView2Data(
        list: ArrayList<T>?,
        curPosList: ArrayList<Int>?
    ) {
        if (list == null || list.isEmpty()) {
            return
        }

        viewBinding?.apply {
            wheelview2.visibility = View.VISIBLE
            wheelview2.wheelAdapter = MyWheelAdapter().apply {
                columnIndex = 1
            }//使用自定义Adapter
            wheelview2.wheelData = list
            wheelview2.style = getStyle()
            wheelview2.skin = WheelView.Skin.Holo

            wheelview2.onWheelItemSelectedListener = this@BottomSelectItemDialog
            // Receives a two-element list, and when either index is non-zero both wheels are
            // positioned, so [0, 3] sets column 1 to 0 and column 2 to 3. Column 1 is set first,
            // so if that selection reloads column 2 through onItemSelected, the column 2 index
            // applies to the reloaded list.
            if (curPosList != null && (curPosList[0] != 0 || curPosList[1] != 0)) {
                wheelview1.setSelection(curPosList[0])
                wheelview2.setSelection(curPosList[1])
            }
        }

    }

    private fun <T : BaseWheelTipItemEntity> setWheelView3Data(
        list: ArrayList<T>?,
        curPosList: ArrayList<Int>?
    ) {
        if (list == null || list.isEmpty()) {
            return
        }

        viewBinding?.apply {
            wheelview3.visibility = View.VISIBLE
            wheelview3.wheelAdapter = MyWheelAdapter().apply {
                columnIndex = 2
            }//使用自定义Adapter
            wheelview3.wheelData = list
            wheelview3.style = getStyle()
            wheelview3.skin = WheelView.Skin.Holo

            wheelview3.onWheelItemSelectedListener = this@BottomSelectItemDialog
            // Any non-null three-element list is applied, even all zeros, in column order 1, 2, 3.
            if (curPosList != null) {
                wheelview1.setSelection(curPosList[0])
                wheelview2.setSelection(curPosList[1])
                wheelview3.setSelection(curPosList[2])
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : BaseWheelTipItemEntity> show(
        type: String = "",
        lists: Array<ArrayList<T>>,
        currPosLis: ArrayList<Int>? = null
    ) {
        // type is stored before the empty check, so an empty lists array still changes type but
        // shows nothing.
        this.type = type
        if (lists.isEmpty()) {
            return
        }

        // This must come before the wheel setup, because the first show() runs onCreate, which
        // creates viewBinding.
        show()

        viewBinding?.apply {
            // All wheels start hidden, so a column left over from an earlier show() with more
            // lists does not stay visible.
            wheelview1.visibility = View.GONE
            wheelview2.visibility = View.GONE
            wheelview3.visibility = View.GONE

            // Positions reach a column's setter only when their count equals that setter's column
            // count. With two lists and [1, 2], column 1 gets null here, but setWheelView2Data
            // then positions both wheels.
            if (lists.isNotEmpty()) {
                lists[0].let {
                    setWheelView1Data(
                        lists[0],
                        if (currPosLis != null && currPosLis.size == 1) currPosLis else null
                    )
                }
            }
            if (lists.size > 1) {
                lists[1].let {
                    setWheelView2Data(
                        lists[1],
                        if (currPosLis != null && currPosLis.size == 2) currPosLis else null
                    )
                }
            }
            if (lists.size > 2) {
                lists[2].let {
                    setWheelView3Data(
                        lists[2],
                        if (currPosLis != null && currPosLis.size == 3) currPosLis else null
                    )
                }
            }
        }
    }

    override fun onItemSelected(position: Int, item: BaseWheelTipItemEntity?) {
        //对应更新下面一个选项
        item?.let {
            // A pick whose item has children fills the column after that item's own columnIndex,
            // so a pick in column 0 loads its childList into wheelview2.
            if (it.childList != null && !it.childList.isNullOrEmpty()) {
                updateColumnViewData(
                    it.childList,
                    item.columnIndex + 1
                )
            }
        }
        // The outside listener is called after the internal cascade, whether or not a column was
        // refilled.
        selectedListener?.onItemSelected(position, item)
    }

    fun setItemSelectedListener(selectedListener: WheelView.OnWheelItemSelectedListener<BaseWheelTipItemEntity>?) {
        this.selectedListener = selectedListener
    }

    fun <T : BaseWheelTipItemEntity> updateColumnViewData(list: ArrayList<T>?, updateColumn: Int = 1) {
        viewBinding?.let {
            // 0 maps to wheelview1, 1 to wheelview2, and any other value, including 3 from a
            // last-column pick, to wheelview3.
            val wheelView = when (updateColumn) {
                0 -> {
                    it.wheelview1
                }
                1 -> {
                    it.wheelview2
                }
                else -> {
                    it.wheelview3
                }
            }
            wheelView.visibility = View.VISIBLE
            wheelView.wheelAdapter = MyWheelAdapter()
            wheelView.wheelData = list
            // Setting this dialog as listener again lets the refilled column pass its own picks on
            // further.
            wheelView.onWheelItemSelectedListener = this
        }

    }
}
