/*
 * Fills the header card of the part-time resume details screen from a
 * PersonalResumeDetailsResponseEntity, and reports taps to the optional ItemClickListener as
 * string type keys. The init block wires the click handlers once per holder. initData runs on each
 * bind: it stores the entity for the avatar tap, reads mUserType from the host activity and then
 * sets the labels, colours and rows. Each optional row is set to visible or gone on every bind, so
 * a reused holder does not keep the previous item's visibility, except where noted below.
 */
package com.alberia.teacher.personal.adapter.resume.parttime.viewholder

import android.view.View
import com.bumptech.glide.Glide
import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.extensions.isNotNull
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.setTextColorResId
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.view.CustomDispatchClickTextView
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ItemPersonalResumeDetailsOfPartTimeTypeHeaderBinding
import com.alberia.teacher.personal.activity.resume.PersonalResumeDetailsOfPartTimeTypeActivity
import com.alberia.teacher.personal.entity.PersonalResumeDetailsResponseEntity

class PersonalResumeDetailsPartTimeTypeHeaderViewHolder(
    private val binding: ItemPersonalResumeDetailsOfPartTimeTypeHeaderBinding,
    private val itemClickListener: ItemClickListener<Any>?
) : BaseNormalViewHolder(binding) {

    /**
     * TYPE_RESUME_HEADER is sent with the entity's headImg as a second argument when the avatar is
     * tapped.
     */
    companion object {
        /**
         * 点击头像
         * */
        const val TYPE_RESUME_HEADER = "TYPE_RESUME_HEADER"
    }

    /**
     * Stays null until the first initData, so an avatar tap before any bind sends a null image.
     */
    private var mPersonalResumeDetailsResponseEntity: PersonalResumeDetailsResponseEntity? = null

    /**
     * One listener serves both the teach info row and the teach style row; only right-side taps
     * emit a key, and centre or left taps do nothing.
     */
    private val dispatchClickListener: CustomDispatchClickTextView.DispatchClickListener =
        object : CustomDispatchClickTextView.DispatchClickListener {
            override fun clickItemRight(view: CustomDispatchClickTextView) {
                // Picks the key by comparing view identity: the teach style row gives
                // TYPE_HEADER_TEACH_STYLE and the teach info row gives TYPE_HEADER_USER_INFO2. Any
                // other view falls to TYPE_HEADER_USER_INFO, though only those two rows get this
                // listener here.
                val type = when (view) {
                    binding.editPersonalTeachStyleView -> { // 教学风格
                        "TYPE_HEADER_TEACH_STYLE"
                    }
                    binding.editPersonalTeachInfoView -> { // 个人信息
                        "TYPE_HEADER_USER_INFO2"
                    }
                    else -> {  // 教学信息
                        "TYPE_HEADER_USER_INFO"
                    }
                }
                // With no listener, the tap is dropped.
                itemClickListener?.onItemClickListener(type)
            }

            override fun clickItemCenter(view: CustomDispatchClickTextView) {

            }

            override fun clickItemLeft(view: CustomDispatchClickTextView) {

            }

        }

    init {
        binding.editPersonalTeachInfoView.setDispatchClickListener(dispatchClickListener)

        // The plain click on this view sends the same key as the fallback branch above.
        binding.editPersonalTeachInfoViewFirst.setOnClickListener {
            // 教学信息
            itemClickListener?.onItemClickListener("TYPE_HEADER_USER_INFO")
        }

        binding.editPersonalTeachStyleView.setDispatchClickListener(dispatchClickListener)

        // The field is read when the tap happens, not when the holder is built, so the payload is
        // the headImg of the item bound last.
        binding.avatarImageview.singleClikcListener {
            itemClickListener?.onItemClickListener(
                TYPE_RESUME_HEADER,
                mPersonalResumeDetailsResponseEntity?.headImg
            )
        }
    }

    /**
     * Items that are not this entity are ignored, and the views keep whatever the previous bind
     * set.
     */
    override fun initData(item: Any) {
        if (item is PersonalResumeDetailsResponseEntity) {
            mPersonalResumeDetailsResponseEntity = item
            // The cast throws ClassCastException if the item view's context is any other activity.
            val mActivity = binding.usernameView.context as PersonalResumeDetailsOfPartTimeTypeActivity
            // Visible is set first because the fallback branch below hides the badge; without this
            // reset, a reused holder would stay hidden.
            binding.userType.visibility = View.VISIBLE

            // Only user types 4 and 1 show the badge, each with its own background, colour and
            // text; every other type hides it.
            when (mActivity.mUserType) {
                4 -> {
                    binding.userType.setBackgroundResource(R.drawable.shape_user_type_student_bg)
                    binding.userType.setTextColorResId(R.color.color_a66601)
                    binding.userType.text = "家教学生"
                }
                1 -> {
                    binding.userType.setBackgroundResource(R.drawable.shape_user_teacher_type_bg)
                    binding.userType.setTextColorResId(R.color.color_default)
                    binding.userType.text = "专职老师"
                }
                else -> {
                    binding.userType.visibility = View.GONE
                }
            }

            Glide.with(binding.avatarImageview)
                .customCenterCropLoad(item.headImg)?.into(binding.avatarImageview)

            // Any non-zero sex value, for example 1 or 2, gives the male icon; only 0 gives the
            // female one.
            if (item.sex != 0) {
                binding.mSex.setImageResource(R.drawable.male)
            } else {
                binding.mSex.setImageResource(R.drawable.female)
            }

            binding.usernameView.text = item.realName

            binding.usertagView.visibility = View.VISIBLE
            // Types 1 and 4 both show getAgeWorkEdu(true); other types hide the tag row.
            when (mActivity.mUserType) {
                1 -> {
                    binding.usertagView.text = item.getAgeWorkEdu(true)
                }
                4 -> {
                    binding.usertagView.text = item.getAgeWorkEdu(true)
                }
                else -> {
                    binding.usertagView.visibility = View.GONE
                }
            }

            if (item.advantage.isNotNullOrEmpty()) {
                binding.teacherYouShi.visibility = View.VISIBLE
                binding.teacherYouShi.setRightTextValue(item.advantage!!)
            } else {
                binding.teacherYouShi.visibility = View.GONE
            }

            // For user types other than 1 and 4, the text is left as it was, from the layout or an
            // earlier bind.
            when (mActivity.mUserType) {
                1 -> {
                    binding.editPersonalTeachInfoView.text = "基本信息"
                }
                4 -> {
                    binding.editPersonalTeachInfoView.text = "讲师基本特点"
                }
            }

            // For type 1, teachSchool is preferred and teachOrganization is the fallback when the
            // school is null or empty. For example, an empty school and a filled organization
            // shows the organization. Types other than 1 and 4 leave this row's visibility
            // unchanged.
            when (mActivity.mUserType) {
                1 -> {
                    binding.mTeacherOrg.visibility = View.VISIBLE
                    var org = item.teachSchool
                    if (org.isNullOrEmpty()) {
                        org = item.teachOrganization
                    }
                    if (org.isNotNullOrEmpty()) {
                        binding.mTeacherOrg.setRightTextValue(org!!)
                    } else {
                        binding.mTeacherOrg.visibility = View.GONE
                    }
                }
                4 -> {
                    binding.mTeacherOrg.visibility = View.GONE
                }
            }

            if (item.currAddress.isNotNullOrEmpty()) {
                binding.mTeacherAddress.visibility = View.VISIBLE
                binding.mTeacherAddress.setRightTextValue(item.currAddress)
            } else {
                binding.mTeacherAddress.visibility = View.GONE
            }

            if (item.teachYearsValue.isNotNullOrEmpty()) {
                binding.teachYearsView.visibility = View.VISIBLE
                binding.teachYearsView.setRightTextAndTag("${item.teachYearsValue}")
            } else {
                binding.teachYearsView.visibility = View.GONE
            }

            if (item.canTeachSubjectShowValue.isNotNullOrEmpty()) {
                binding.canTeachSubjectView.visibility = View.VISIBLE
                binding.canTeachSubjectView.setRightTextAndTag(item.canTeachSubjectShowValue)
            } else {
                binding.canTeachSubjectView.visibility = View.GONE
            }

            // classMode 1 hides both area rows whatever their values; any other value, including a
            // null tteachStyleVO, shows or hides each row on its own.
            if (item.tteachStyleVO?.classMode == 1) { // 只有线上可隐藏
                binding.canTeachAreaView1.visibility = View.GONE
                binding.canTeachAreaView2.visibility = View.GONE
            } else {
                if (item.canTeachArea1ShowValue.isNotNullOrEmpty()) {
                    binding.canTeachAreaView1.visibility = View.VISIBLE
                    binding.canTeachAreaView1.setRightTextAndTag(item.canTeachArea1ShowValue)
                } else {
                    binding.canTeachAreaView1.visibility = View.GONE
                }

                if (item.canTeachArea2ShowValue.isNotNullOrEmpty()) {
                    binding.canTeachAreaView2.visibility = View.VISIBLE
                    binding.canTeachAreaView2.setRightTextAndTag(item.canTeachArea2ShowValue)
                } else {
                    binding.canTeachAreaView2.visibility = View.GONE
                }
            }

            // Only null hides this row; a non-null empty string would still be shown.
            val teachingStyleShowValue =
                item.tteachStyleVO?.getTeachingStyleShowValue()
            if (teachingStyleShowValue != null) {
                binding.teacherStyleView.setRightTextAndTag(teachingStyleShowValue)
                binding.teacherStyleView.visibility = View.VISIBLE
            } else {
                binding.teacherStyleView.visibility = View.GONE
            }

            val goodTeachingStudentShowValue =
                item.tteachStyleVO?.getGoodTeachingStudentShowValue()
            if (goodTeachingStudentShowValue != null) {
                binding.shanjiaoxueshengView.setRightTextAndTag(goodTeachingStudentShowValue)
                binding.shanjiaoxueshengView.visibility = View.VISIBLE
            } else {
                binding.shanjiaoxueshengView.visibility = View.GONE
            }

            // The null check comes first, so the !! on the safe-call result only runs when
            // teachCharacteristics exists.
            if (item.tteachStyleVO?.teachCharacteristics != null && item.tteachStyleVO?.teachCharacteristics?.isNotNullOrEmpty()!!) {
                binding.teacherCharacteristic.visibility = View.VISIBLE
                binding.teacherCharacteristic.setRightTextAndTag(item.tteachStyleVO?.teachCharacteristics)
            } else {
                binding.teacherCharacteristic.visibility = View.GONE
            }

            // Any non-null classMode other than 1, such as 0 or 2, is labelled offline; a null
            // classMode or a null tteachStyleVO hides the row.
            if (item.tteachStyleVO?.classMode.isNotNull()) {
                binding.teacherModel.visibility = View.VISIBLE
                if (item.tteachStyleVO?.classMode == 1) {
                    binding.teacherModel.setRightTextValue("线上")
                } else {
                    binding.teacherModel.setRightTextValue("线下")
                }
            } else {
                binding.teacherModel.visibility = View.GONE
            }

            // Start and end are compared after replaceNull. Equal values give one price, for
            // example 100 and 100 give "100元/60分钟". Different values give a range, for example 100
            // and 150 give "100-150元/60分钟". Either way, the isAcceptAuditionShowValue text is
            // appended directly after.
            if (item.tteachStyleVO?.salaryRangeStart != null) {
                if (item.tteachStyleVO?.salaryRangeStart!!.replaceNull() == item.tteachStyleVO?.salaryRangeEnd.replaceNull()) {
                    binding.teacherReward.setRightTextAndTag(
                        "${item.tteachStyleVO?.salaryRangeStart!!}元/60分钟${item.tteachStyleVO?.isAcceptAuditionShowValue()}"
                    )
                } else {
                    binding.teacherReward.setRightTextAndTag(
                        "${item.tteachStyleVO?.salaryRangeStart!!}-${item.tteachStyleVO?.salaryRangeEnd}元/60分钟${item.tteachStyleVO?.isAcceptAuditionShowValue()}"
                    )
                }
                binding.teacherReward.visibility = View.VISIBLE
            } else {
                binding.teacherReward.visibility = View.GONE
            }
        }
    }
}
