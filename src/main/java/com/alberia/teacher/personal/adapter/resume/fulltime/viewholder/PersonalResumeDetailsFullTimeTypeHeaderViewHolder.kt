/*
 * Fills a resume-details header row with the avatar, sex icon, name, age/work/education tag, job
 * state and advantage text from a PersonalResumeDetailsResponseEntity. The init block wires two
 * click paths, the edit view's right zone and the avatar, and both report through the optional
 * ItemClickListener with a key from the companion object. initData keeps the bound entity in a
 * field so that the avatar click, which fires later, can pass the current headImg. Items of any
 * other type are ignored and leave the row unchanged.
 */
package com.alberia.teacher.personal.adapter.resume.fulltime.viewholder

import android.view.View
import com.bumptech.glide.Glide
import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.view.CustomDispatchClickTextView
import com.alberia.lib_alberia.databinding.ItemPersonalResumeDetailsOfFullTimeTypeHeaderBinding
import com.alberia.teacher.R
import com.alberia.teacher.personal.entity.PersonalResumeDetailsResponseEntity

/**
 * 个人简历详情-简历头部viewholder
 */
class PersonalResumeDetailsFullTimeTypeHeaderViewHolder(
    private val binding: ItemPersonalResumeDetailsOfFullTimeTypeHeaderBinding,
    private val itemClickListener: ItemClickListener<Any>?
) : BaseNormalViewHolder(binding) {
    /**
     * Set only by initData and read when the avatar is clicked, so the click reports the entity
     * bound most recently, or null before any entity has been bound.
     */
    private var mPersonalResumeDetailsResponseEntity: PersonalResumeDetailsResponseEntity? = null

    init {
        /*
        * 点击 编辑 事件
        * */
        binding.editPersonalAdvantageView.setDispatchClickListener(
                object :CustomDispatchClickTextView.DispatchClickListener{
                    // Left and center taps produce no callback; only the right zone reports an
                    // edit.
                    override fun clickItemLeft(view: CustomDispatchClickTextView) {
                    }

                    override fun clickItemRight(view: CustomDispatchClickTextView) {
                        itemClickListener?.onItemClickListener(TYPE_HEADER_EDIT_USERINFO)
                    }

                    override fun clickItemCenter(view: CustomDispatchClickTextView) {

                    }

                }

        )
        /**
         *  点击头像
         */
        binding.avatarImageview.singleClikcListener {
            // headImg is sent as the second argument and is null if no entity has been bound yet.
            itemClickListener?.onItemClickListener(
                TYPE_RESUME_HEADER,
                mPersonalResumeDetailsResponseEntity?.headImg
            )
        }
    }

    override fun initData(item: Any) {
        if (item is PersonalResumeDetailsResponseEntity) {
            //隐藏认证标识
            binding.mTvAuth.visibility = View.GONE
            mPersonalResumeDetailsResponseEntity = item
            // The safe call skips into() when customCenterCropLoad returns null.
            Glide.with(binding.avatarImageview).customCenterCropLoad(item.headImg,false)?.into(binding.avatarImageview)
            //性别(0：女，其余为男)
            if (item.sex == null || item.sex != 0){
                // A null sex also falls into this branch: null or 1 gives the male icon, and only
                // exactly 0 reaches the female one.
                binding.mSex.setImageResource(R.drawable.male)
            }else{
                binding.mSex.setImageResource(R.drawable.female)

            }
            //设置username、usertag(年龄/学历)等信息
            binding.usernameView.text = item.realName
            binding.usertagView.text = item.getAgeWorkEdu(false)
            //求职状态
            val jobState = item.jobState
            // Job-state text is set only when jobState's jobStateValue is non-null, and the text
            // shown is the item's own jobStateValue; otherwise the view's text is cleared.
            binding.userJobstateView.text = if (jobState?.jobStateValue != null) item.jobStateValue else ""
            //个人优势
            binding.personalAdvantageView.text = item.advantage.replaceNull()
        }
    }

    companion object {
        /**
         * invoke lets callers build the holder through the companion object; the two constants are
         * the keys that the click handlers pass first to onItemClickListener.
         */
        operator fun invoke(itemBinding: ItemPersonalResumeDetailsOfFullTimeTypeHeaderBinding, itemClickListener: ItemClickListener<Any>?) = PersonalResumeDetailsFullTimeTypeHeaderViewHolder(itemBinding, itemClickListener)
        //点击头像
        const val TYPE_RESUME_HEADER = "TYPE_RESUME_HEADER"
        //编辑个人信息
        const val TYPE_HEADER_EDIT_USERINFO = "TYPE_HEADER_EDIT_USERINFO"
    }
}
