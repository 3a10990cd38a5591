/*
 * Shows a full-width list dialog pinned to the bottom of the screen, where the user ticks
 * dictionary items and confirms them. setPreferenceData stores the item list and the
 * already-chosen list in mDatas and mHasChoosedDatas. Each show() clears the adapter and loads
 * both lists again, so every showing starts from the stored data. The adapter reports selection
 * changes through setCheckedCount, which updates the confirm label. On confirm, clickOkMethod
 * reads the adapter's selectedItemList, passes it to dialogClickListener under the class's simple
 * name, then dismisses.
 */
package com.alberia.lib_alberia.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.alberia.common.base.BaseDialog
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.ScreenUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.adapter.ChooseJobPreferenceDialogItemAdapter
import com.alberia.lib_alberia.databinding.DialogChooseJobPreferenceLayoutBinding
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.JobPreferenceItemEntity

/**
 * @describe 选择求职意向 弹窗
 */
class ChooseJobPreferenceDialog constructor(context: Context,
                                            private val dialogClickListener: DialogClickListener<Any, Any>?,
                                            var title: String = "") : BaseDialog<DialogChooseJobPreferenceLayoutBinding>(context) {

    private var mDatas: List<DicItemEntity>? = null    //数据集合
    /**
     * Set only by setPreferenceData. It makes clickOkMethod map results back to
     * JobPreferenceItemEntity and accept an empty selection.
     */
    private var isPreference = false //是否是求职意向
    /**
     * Items already picked. They go to the adapter's setData together with mDatas so the adapter
     * can mark them.
     */
    private var mHasChoosedDatas = arrayListOf<DicItemEntity>()    //已选数据集合

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding?.okView?.text = "确定"
        viewBinding = DialogChooseJobPreferenceLayoutBinding.inflate(layoutInflater)
        viewBinding?.let {
            // The bound method reference lets the adapter call setCheckedCount whenever the number
            // of ticked items changes.
            it.recyclerview.adapter = ChooseJobPreferenceDialogItemAdapter(this::setCheckedCount)
            it.okView.setOnClickListener { clickOkMethod() }
            it.cancelView.setOnClickListener { dismiss() }
            //窗口从下方进入
            val params = window?.attributes
            params?.gravity = Gravity.BOTTOM
            // These fresh LayoutParams give the full screen width and wrap the height, while the
            // window gravity set above keeps the dialog at the bottom.
            val params2 = WindowManager.LayoutParams()
            params2.width = ScreenUtil.getScreenWidth(context)
            params2.height = WindowManager.LayoutParams.WRAP_CONTENT
            setContentView(it.root, params2)
            //标题
            if (title.isNotEmpty()) it.mTvTitle.text = title
        }
    }

    /**
     * For example, a count of 3 gives "确定(3)", and 0 gives the plain label.
     */
    internal fun setCheckedCount(count: Int) {
        viewBinding?.okView?.text = if (count == 0) {
            "确定"
        } else {
            "确定($count)"
        }
    }

    private fun clickOkMethod() {
        // In preference mode an empty selection still reaches the listener as an empty list. The
        // other branch blocks an empty confirm with a toast.
        if (isPreference) {
            val list = viewBinding?.recyclerview?.getAdapterByType<ChooseJobPreferenceDialogItemAdapter>()?.selectedItemList
            val preferenceList = arrayListOf<JobPreferenceItemEntity>()
            list?.let {
                it.forEach { item ->
                    val entity = JobPreferenceItemEntity(item.id,item.value)
                    entity.isSelected = item.isSelected
                    preferenceList.add(entity)
                }
            }
            dialogClickListener?.onDialogClick(javaClass.simpleName, preferenceList)
        } else {
            val list = viewBinding?.recyclerview?.getAdapterByType<ChooseJobPreferenceDialogItemAdapter>()?.selectedItemList
            // If the list is null because no adapter was found, the toast is skipped and null is
            // passed to the listener.
            if (null != list && list.size == 0) {
                ToastUtil.showToast(context, "您尚未选择")
                return
            }
            dialogClickListener?.onDialogClick(javaClass.simpleName, list)
        }
        dismiss()
    }

    /**
     * Resets the label and rebuilds the adapter from the stored lists. ArrayList(it) hands the
     * adapter a new list, not mDatas itself.
     */
    override fun show() {
        super.show()
        viewBinding?.okView?.text = "确定"
        viewBinding?.recyclerview?.getAdapterByType<ChooseJobPreferenceDialogItemAdapter>()
            ?.clearData()
        mDatas?.let {
            viewBinding?.recyclerview?.getAdapterByType<ChooseJobPreferenceDialogItemAdapter>()
                ?.setData(ArrayList(it), mHasChoosedDatas)
        }
    }

    /**
     * 加载求职意向数据
     */
    fun setPreferenceData(list: ArrayList<JobPreferenceItemEntity>?, hasChoosedList: List<JobPreferenceItemEntity>? = null) {
        // The adapter works on DicItemEntity, so preference becomes value and id is kept.
        // clickOkMethod later maps id and value back.
        isPreference = true
        val datalist = arrayListOf<DicItemEntity>()
        list?.let {
            for (preferenceItemEntity in it) {
                val dicItemEntity = DicItemEntity(value = preferenceItemEntity.preference, id = preferenceItemEntity.id)
                dicItemEntity.isSelected = preferenceItemEntity.isSelected
                datalist.add(dicItemEntity)
            }
        }

        val hasChoosedDicList = arrayListOf<DicItemEntity>()
        hasChoosedList?.let {
            for (entity in it) {
                val dicItemEntity = DicItemEntity(value = entity.preference, id = entity.id)
                dicItemEntity.isSelected = entity.isSelected
                hasChoosedDicList.add(dicItemEntity)
            }
        }
        mDatas = datalist
        mHasChoosedDatas = hasChoosedDicList
        // This only takes effect if onCreate has already run. Otherwise viewBinding is null and
        // the stored lists are loaded on the next show().
        viewBinding?.recyclerview?.getAdapterByType<ChooseJobPreferenceDialogItemAdapter>()
            ?.setData(datalist, hasChoosedDicList)
    }
}
