/*
 * Feeds a RecyclerView with education experience entries through the custom hooks of
 * BaseBottomLoadingAdapter. setList replaces the backing list and redraws every row, and binding
 * reads entries by position. Each view holder shares one listener, which narrows clicks to
 * EducationExperienceItemEntity before passing them to the optional outer listener.
 */
package com.alberia.teacher.personal.adapter.edu_experience

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alberia.common.base.adapter.BaseBottomLoadingAdapter
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.adapter.viewholder.UserEducationExperienceItemViewHolder
import com.alberia.lib_alberia.databinding.ItemEducationExperienceLayoutBinding
import com.alberia.lib_alberia.entity.EducationExperienceItemEntity

class UserEducationExperienceItemAdapter(private val itemClickListener: ItemClickListener<EducationExperienceItemEntity>?) :
    BaseBottomLoadingAdapter() {
    /**
     * Filled only by copying in setList, so later changes to the caller's list do not reach this
     * adapter.
     */
    private val list = ArrayList<EducationExperienceItemEntity>()

    // Forwards clicks on education experience items to the outer listener
    private val myItemClickListener = object : ItemClickListener<Any> {
        override fun onItemClickListener(type: String?, entity: Any?) {
            // Null or other entity types are dropped, and the type string is not passed on.
            if (entity is EducationExperienceItemEntity){
                itemClickListener?.onItemClickListener(data = entity)
            }
        }
    }

    override fun customCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return UserEducationExperienceItemViewHolder(
            ItemEducationExperienceLayoutBinding.inflate(inflater, parent, false), myItemClickListener
        )
    }

    override fun customBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? UserEducationExperienceItemViewHolder)?.initData(list[position])
    }

    override fun customGetItemCount(): Int = list.size


    fun setList(arrayList: ArrayList<EducationExperienceItemEntity>) {
        list.clear()
        list.addAll(arrayList)
        // Redraws all rows, since no per-item change is worked out.
        notifyDataSetChanged()
    }

    /**
     * Every row uses the same view type, 0.
     */
    override fun customGetItemViewType(position: Int): Int = 0
}
