/*
 * Shows a list of items as a grid in a full-width dialog anchored to the bottom of the screen,
 * lets the user toggle them, and on confirm passes the selected items with a caller-supplied type
 * string to the DialogClickListener. The nested adapter keeps the items, flips each item's
 * isSelected on tap and keeps a running count that an optional maximum caps. The dialog is the
 * adapter's ItemClickListener and rebuilds the confirm label after every toggle.
 * showCustomGridViewData calls create() before touching the binding, then loads the list, shows
 * the dialog and seeds the counter from the items already selected.
 */
package com.alberia.lib_alberia.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alberia.common.base.BaseDialog
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.ScreenUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.databinding.DialogBottomGridviewChooseItemLayoutBinding
import com.alberia.lib_alberia.entity.DicItemEntity

/**
 * 底部显示的多选recyclerview
 * @property dialogClickListener DialogClickListener?
 * @property adapter GridViewAdapter
 * @property type String
 */
class BottomGridviewChooseItemDialog(
    context: Context,
    private val dialogClickListener: DialogClickListener<String, ArrayList<DicItemEntity>>?
) : BaseDialog<DialogBottomGridviewChooseItemLayoutBinding>(context, R.style.Dialog_BG),
    ItemClickListener<Any> {

    /**
     * The adapter gets this dialog as its listener, so every toggle reaches onItemClickListener
     * below.
     */
    private val adapter = GridViewAdapter(this)
    /**
     * Set by showCustomGridViewData and returned unchanged through onDialogClick, so the caller
     * can tell apart several lists that share one listener.
     */
    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogBottomGridviewChooseItemLayoutBinding.inflate(layoutInflater)
        viewBinding?.let {
            // Bottom gravity together with the screen-width layout params makes the dialog span
            // the bottom edge of the screen.
            window?.attributes?.gravity = Gravity.BOTTOM
            it.recyclerview.run {
                adapter = this@BottomGridviewChooseItemDialog.adapter
            }
            // Both views share one click listener, and dispatchOnClick tells them apart by
            // identity.
            it.okView.setOnClickListener(viewOnClickListener)
            it.cancelView.setOnClickListener(viewOnClickListener)
            val params = WindowManager.LayoutParams()
            params.width = ScreenUtil.getScreenWidth(context)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            setContentView(it.root, params)
        }
    }

    fun setCanSelectMaxCount(count: Int) {
        adapter.setCanSelectMaxCount(count)
    }

    fun setOkViewTextColor(@ColorInt colorInt: Int) {
        // create() makes onCreate run first, so viewBinding is non-null and the colour applies
        // even when this is called before showing.
        create()
        viewBinding?.okView?.setTextColor(colorInt)
    }

    fun setOkViewTextColor(colorStateList: ColorStateList) {
        create()
        viewBinding?.okView?.setTextColor(colorStateList)
    }

    fun showCustomGridViewData(list: ArrayList<DicItemEntity>, titleName: String, type: String) {
        create()
        this.type = type
        adapter.setList(list)
        show()
        viewBinding?.titleTextview?.text = titleName
        // Reseeds the counter from the new list, because items may arrive already selected. For
        // example, 2 preselected items with a maximum of 3 give the label "确定(2/3)".
        adapter.nowSelectedItemCount = adapter.selectedItems.size
        // The count appears only when a cap was set. The default Int.MAX_VALUE gives the bare
        // label.
        viewBinding?.okView?.text =
            if (adapter.maxCount < Int.MAX_VALUE) "确定(${adapter.nowSelectedItemCount}/${adapter.maxCount})" else "确定"
    }

    override fun dispatchOnClick(v: View) {
        viewBinding?.let {
            when (v) {
                it.okView -> {
                    dispatchClickOkView()
                }
                it.cancelView -> {
                    dismiss()
                }
            }
        }
    }

    private fun dispatchClickOkView() {
        // The dialog stays open here. selectedItems builds a fresh list on each call.
        dialogClickListener?.onDialogClick(type, adapter.selectedItems)
    }

    /**
     * Both arguments are ignored. The label is rebuilt from the adapter's current counter.
     */
    override fun onItemClickListener(type: String?, itemData: Any?) {
        viewBinding?.okView?.text =
            if (adapter.maxCount < Int.MAX_VALUE) "确定(${adapter.nowSelectedItemCount}/${adapter.maxCount})" else "确定"
    }

    class GridViewAdapter(private val itemClickListener: ItemClickListener<Any>?) : RecyclerView.Adapter<GridViewAdapter.ViewHolder>() {
        private val list = ArrayList<DicItemEntity>()
        var nowSelectedItemCount = 0
        /**
         * Int.MAX_VALUE stands for no limit.
         */
        private var maxCanSelectedItemCount = Int.MAX_VALUE


        val maxCount
            get() = maxCanSelectedItemCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutSimpleTextviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.initData(list[position])
        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class ViewHolder(private val binding: LayoutSimpleTextviewBinding) : BaseViewHolder<DicItemEntity>(binding) {
            init {
                binding.textview.run {
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(R.dimen.textsize_42))
                    setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.selector_selected_7330df_222222_textcolor))
                    setPadding(0, 0, 0, 0)
                    setBackgroundResource(R.drawable.selector_selected_corner_4dp_f1e9ff_transparent_bg)
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        height = itemView.resources.getDimensionPixelSize(R.dimen.view_height_m)
                        val marginRightOrBottom = itemView.resources.getDimensionPixelSize(
                            R.dimen.margin_m
                        )
                        // Half the margin goes left and right, and the full margin goes on top.
                        // For example, a margin_m of 24 px gives margins of 12, 24, 12, 0.
                        val margin = (marginRightOrBottom * 0.5f).toInt()
                        setMargins(margin, marginRightOrBottom, margin, 0)
                    }
                }
                // The listener is attached once per holder, so it reads the bound item from the
                // view tag at click time instead of capturing one.
                binding.root.setOnClickListener {
                    it.getTagById<Any>()?.let {
                        if (it is DicItemEntity) {
                            // Only new selections are blocked at the cap, and deselecting is
                            // always allowed. With a maximum of 3 and 3 selected, tapping an
                            // unselected item shows the toast, while tapping a selected one drops
                            // the count to 2.
                            if (!it.isSelected && nowSelectedItemCount >= maxCanSelectedItemCount) {
                                ToastUtil.showToast(
                                    itemView.context,
                                    "最多可以选中${maxCanSelectedItemCount}个"
                                )
                                return@setOnClickListener
                            } else {
                                it.isSelected = !it.isSelected
                                if (it.isSelected) {
                                    nowSelectedItemCount += 1
                                } else {
                                    // Keeps the counter from going below zero.
                                    if (nowSelectedItemCount > 0) {
                                        nowSelectedItemCount -= 1
                                    }
                                }
                                itemClickListener?.onItemClickListener()
                                // Rebinds just this row so the text view's selected state follows
                                // the flag. indexOf finds the first equal element.
                                if (list.contains(it)) {
                                    notifyItemChanged(list.indexOf(it))
                                }
                            }
                        }
                    }
                }
            }

            override fun initData(item: DicItemEntity) {
                binding.root.setTagById(item)
                binding.textview.run {
                    isSelected = item.isSelected
                    text = item.value
                }
            }
        }

        /**
         * The result is derived from the isSelected flags, not from nowSelectedItemCount, so it
         * reflects the items themselves.
         */
        val selectedItems: ArrayList<DicItemEntity>
            get() {
                val tempList = ArrayList<DicItemEntity>()
                list.forEach {
                    if (it.isSelected) {
                        tempList.add(it)
                    }
                }
                return tempList
            }

        /**
         * Copies the references into the internal list, so toggling changes the caller's
         * DicItemEntity objects.
         */
        fun setList(list1: ArrayList<DicItemEntity>) {
            this.list.clear()
            this.list.addAll(list1)
            notifyDataSetChanged()
        }

        fun setCanSelectMaxCount(count: Int) {
            // Not validated. The new value applies on the next tap and the next label refresh.
            maxCanSelectedItemCount = count
        }
    }
}
