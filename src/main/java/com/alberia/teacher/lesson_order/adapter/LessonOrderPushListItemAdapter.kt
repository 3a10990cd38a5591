/*
 * Shows pushed grab-order items in a RecyclerView. Each row has an action button that reports its
 * item to the optional click listener. Binding stores the entity as a view tag, and the button's
 * listener, set once per holder, reads that tag back, so a recycled holder reports the item it
 * currently shows. Coded fields such as school way, course type and record status become display
 * names through DictionaryUtil, and time strings are parsed and reformatted through DateUtil.
 */
package com.alberia.teacher.lesson_order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alberia.common.extensions.circleLoadAvatar
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.DateUtil
import com.alberia.lib_alberia.enums.DictionaryEnum
import com.alberia.lib_alberia.utils.DictionaryUtil
import com.alberia.teacher.databinding.ItemGrabbingOrdersRecordListitemBinding
import com.alberia.teacher.lesson_order.entity.GrabbingOrdersPushItem

class LessonOrderPushListItemAdapter(private val itemClickListener: ItemClickListener<GrabbingOrdersPushItem>?) :
    RecyclerView.Adapter<LessonOrderPushListItemAdapter.ViewHolder>() {

    /**
     * The adapter owns this list. Only initData, addData and clearData change it, and each one
     * notifies RecyclerView afterwards.
     */
    private val list = arrayListOf<GrabbingOrdersPushItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGrabbingOrdersRecordListitemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.initData(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun initData(records: ArrayList<GrabbingOrdersPushItem>) {
        list.clear()
        list.addAll(records)
        notifyDataSetChanged()
    }

    fun addData(records: ArrayList<GrabbingOrdersPushItem>) {
        val beginIndex = list.size
        val count = records.size
        // An empty batch changes nothing and sends no notification. Otherwise the new rows are
        // announced as a range that starts at the old size: 10 existing rows plus 5 new ones
        // insert positions 10 to 14.
        if (count > 0) {
            list.addAll(records)
            notifyItemRangeInserted(beginIndex, count)
        }
    }

    fun clearData() {
        list.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemGrabbingOrdersRecordListitemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.contactView.text = "立即抢单"
            binding.contactView.singleClikcListener {
                // The tag is whatever initData last stored on this button, so a click refers to
                // the bound item; a missing tag or one of another type is ignored.
                val tag: Any? = it.getTagById()
                if (tag is GrabbingOrdersPushItem) {
                    itemClickListener?.onItemClickListener(null, tag)
                }
            }
        }

        fun initData(entity: GrabbingOrdersPushItem) {
            binding.root.setTagById(entity)
            // The button gets the entity as well because the click listener reads the tag from the
            // clicked view, not from the root.
            binding.contactView.setTagById(entity)
            val schoolWay: String =
                DictionaryUtil.findItemDicNameByCode(entity.schoolWay, DictionaryEnum.SCHOOL_WAY)
            val courseType: String =
                DictionaryUtil.findItemDicNameByCode(entity.courseType, DictionaryEnum.COURSE_TYPE)
            //课程标题
            binding.orderTitleTextview.text =
                entity.grade + " " + entity.course + " " + schoolWay + " " + courseType
            //课程报酬
            binding.courseRewardView.text = entity.courseReward
            //标签
            val tags =
                arrayListOf(schoolWay)
            // The tags are the school-way name followed by the course.
            tags.add(entity.course)
            binding.orderTagView.setTagsValue(tags)
            //课单编号
            binding.ordernumView.text = "${entity.companyName} | 课单编号：${entity.orderNo}"
            //报酬
            binding.courseRewardView.text = entity.courseReward
            //课单状态
            binding.grabbingOrdersStatus.text = DictionaryUtil
                .findItemDicNameByCode(entity.orderRecordStatus, DictionaryEnum.ORDER_RECORD_STATUS)

            //老师头像
            Glide.with(binding.teacherAvatarView).circleLoadAvatar(entity.headImgUrl)?.into(binding.teacherAvatarView)
            //老师昵称
            binding.teacherNameView.text = entity.nickname
            //开课时间+结课时间
            setStartAndEndTimeViewData(entity, binding)
            //下次跟进时间
            var nextFollowStr = ""
            // Each follow-up time gets a comma in front, giving for example ",A,B". The next step
            // drops the leading comma, and an empty list leaves an empty string.
            entity.followUpStudyTimeList.forEach {
                nextFollowStr = nextFollowStr + "," + it.selectedShowText
            }
            //涉及字数限制
            if (nextFollowStr.startsWith(","))
                nextFollowStr = nextFollowStr.substring(1)

            // Text longer than 19 characters is cut to its first 16 plus three dots, so a
            // 25-character string becomes 19 characters. Strings of 19 or fewer characters are
            // kept whole.
            if (nextFollowStr.length> 19)
                nextFollowStr = nextFollowStr.substring(0,16) + "..."


            binding.nextTimeView.text = nextFollowStr
            //线下地址,如果是线上,不显示地址
            if (entity.schoolWay == "1") {
                binding.offlineAddressView.visibility = View.GONE
                binding.offlineAddressView.text = ""
            } else {
                binding.offlineAddressView.visibility = View.VISIBLE
                binding.offlineAddressView.text = entity.studyPlace ?: ""
            }
            // The address label always takes the same visibility as the address field.
            binding.offlineAddressTipview.visibility = binding.offlineAddressView.visibility
        }

        /**
         * Both first-lesson times and the course end time are parsed with the pattern yyyy-MM-dd
         * HH:mm:ss. The first lesson is shown as the full start date and time, a dash, and then
         * only the end's hour and minute.
         */
        private fun setStartAndEndTimeViewData(
            entity: GrabbingOrdersPushItem,
            binding: ItemGrabbingOrdersRecordListitemBinding,
        ) {
            val firstStartTime = DateUtil.fromStrToDate(
                entity.firstStudyStartTime,
                "yyyy-MM-dd HH:mm:ss"
            )
            val firstEndTime = DateUtil.fromStrToDate(
                entity.firstStudyEndTime,
                "yyyy-MM-dd HH:mm:ss"
            )
            val startTime: String =
                DateUtil.getDateString(firstStartTime, "yyyy-MM-dd HH:mm")
            val endTime: String =
                DateUtil.getDateString(firstEndTime, "HH:mm")
            binding.firstTimeView.text = "$startTime-$endTime"

            val courseEndTime = DateUtil.fromStrToDate(
                entity.courseEndTime,
                "yyyy-MM-dd HH:mm:ss"
            )
            // The course end is shown to the minute, without seconds.
            binding.endTimeView.text = DateUtil.getDateString(courseEndTime, "yyyy-MM-dd HH:mm")
        }

    }
}
