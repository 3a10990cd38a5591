/*
 * Shows preference options as fixed-height centred chips and lets the user toggle up to six of
 * them. setData marks each option selected when it matches an entry of the already-chosen list,
 * and the selection then lives only in each option's isSelected flag. A tap toggles the tapped
 * option, redraws its row and reports the new selected count through callBack; getSelectedItemList
 * rescans the options to read the choice back.
 */
package com.alberia.lib_alberia.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.entity.DicItemEntity

/**
 *
 * @DESCRIBE  ChooseJobPreferenceDialogItemAdapter 偏好弹窗中的条目Adapter
 * 	  1.getSelectedItemList ->目前选中的项的值
 * 	  2.setData -> 设置项,参数是所有的项,和当前已选择的项
 *
 */
class ChooseJobPreferenceDialogItemAdapter(var callBack: ((selectCount: Int) -> Unit)) :
    RecyclerView.Adapter<ChooseJobPreferenceDialogItemAdapter.ViewHolder>() {

    //设置项与选择项分开，list代表的是设置项，选中后条目的isSelected设置为true
    private val list = ArrayList<DicItemEntity>()

    inner class ViewHolder(private val binding: LayoutSimpleTextviewBinding) :
        BaseViewHolder<DicItemEntity>(binding) {
        override fun initData(item: DicItemEntity) {
            // The tag goes on the root, which is also the view whose click listener reads it back.
            binding.root.setTagById(item)
            binding.textview.isSelected = item.isSelected
            binding.textview.text = item.value
        }

        init {
            binding.textview.gravity = Gravity.CENTER
            binding.textview.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.resources.getDimension(R.dimen.textsize_42)
            )
            binding.textview.setTextColor(
                ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.selector_selected_7330df_222222_textcolor
                )
            )
            binding.textview.setPadding(0, 0, 0, 0)
            binding.textview.setBackgroundResource(R.drawable.selector_selected_corner_4dp_f1e9ff_transparent_bg)
            binding.textview.layoutParams = (ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )).apply {
                // The MATCH_PARENT height is replaced by a fixed height; the margin is full above,
                // half on each side and zero below, so a 20 px margin gives 10 px left and right.
                height = itemView.resources.getDimensionPixelSize(R.dimen.view_height_m)
                val margin = itemView.resources.getDimensionPixelSize(R.dimen.margin_m)
                val zhanZhuMargin = (margin * 0.5F).toInt()
                setMargins(zhanZhuMargin, margin, zhanZhuMargin, 0)
            }
            binding.root.setOnClickListener {
                (it.getTagById() as? DicItemEntity)?.let { item ->
                    if (getSelectedItemList().size >= 6 && !item.isSelected) {
                        ToastUtil.showToast(binding.root.context, "最多不能超过6个偏好")
                        return@setOnClickListener
                    }
                    item.isSelected = !item.isSelected
                    if (list.contains(item)) {
                        notifyItemChanged(list.indexOf(item))
                    }
                }
                // Runs after each toggle, and also when the tag holds no entry, passing the count
                // freshly rescanned from the flags.
                callBack(getSelectedItemList().size)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutSimpleTextviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.initData(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * method description: getSelectedItemList 当前已选择的偏好项
     **/
    @get:JvmName("selectedItemListOf") val selectedItemList get() = getSelectedItemList()
    /**
     * The local list shadows the field, hence this.list; a new list is built on every call.
     */
    fun getSelectedItemList(): ArrayList<DicItemEntity> {
        val list = ArrayList<DicItemEntity>()
        this.list.forEach {
            if (it.isSelected) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * method description: setData 设置数据
     * @param dicItemList:  所有偏好的list {DicItemEntity}多个偏好
     * @param hasChoosedList:  当前选中的偏好对象集 {DicItemEntity}
     **/
    fun setData(
        dicItemList: ArrayList<DicItemEntity>?,
        hasChoosedList: ArrayList<DicItemEntity>? = null
    ) {
        this.list.clear()
        // A null or empty input still clears the rows and refreshes, leaving nothing selected.
        if (dicItemList.isNullOrEmpty()) {
            notifyDataSetChanged()
            return
        }
        dicItemList.forEach {
            // Overwrites the flag on the caller's objects, so any earlier selection on them is
            // replaced.
            it.isSelected = isContains(hasChoosedList, it)
            list.add(it)
        }
        notifyDataSetChanged()
    }

    private fun isContains(
        hasChoosedList: ArrayList<DicItemEntity>?,
        dic: DicItemEntity
    ): Boolean {
        var isContains = false
        hasChoosedList?.forEach {
            // An option counts as chosen only when id, type and value all match; the first match
            // ends the scan.
            if (it.id == dic.id && it.type == dic.type && it.value == dic.value) {
                isContains = true
                return isContains
            }
        }
        return isContains
    }

    /**
     * Empties the rows without resetting the entries' flags.
     */
    fun clearData() {
        list.clear()
        notifyDataSetChanged()
    }
}
