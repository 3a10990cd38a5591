/*
 * Binds the schedule header, which holds a tip line, a this-week/next-week toggle and two date
 * strips. The constructor wires the click handling, fills the next-week date strip and fixes view
 * heights in dp. initData stores the FreeTimeHeaderEntity as the root tag and restores which week
 * is selected. A toggle click reads that tag back and reports it to the optional ItemClickListener
 * with one of the companion keys, so initData must have run before a click can carry an entity.
 */
package com.alberia.teacher.personal.adapter.resume.parttime.viewholder

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.toMondayCalendar
import com.alberia.common.extensions.toNextWeekDateCalendar
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.view.BaseClickListener
import com.alberia.common.view.CustomDispatchClickTextView
import com.alberia.teacher.databinding.ItemPersonalResumeDetailsOfPartTimeJobFreetimeHeaderViewBinding
import com.alberia.teacher.personal.adapter.resume.parttime.PersonalResumeDetailsOfPartTimeTypeAdapter
import java.util.Calendar

/**
 * 讲师日程的头部布局
 */
class PersonalResumeDetailsPartTimeTypeFreeTimeHeaderViewHolder(
    private val binding: ItemPersonalResumeDetailsOfPartTimeJobFreetimeHeaderViewBinding,
    private val itemClickListener: ItemClickListener<Any>?
) :
    BaseNormalViewHolder(binding) {
    /**
     * These keys are the first argument to onItemClickListener, so the listener can tell which
     * week was chosen.
     */
    companion object {
        /**点击本周**/
        const val clickNowWeekView = "clickNowWeekView"

        /**点击下一周**/
        const val clickNextWeekView = "clickNextWeekView"
    }

    private val baseClickListener = object : BaseClickListener() {
        override fun dispatchOnClick(v: View) {
            // Tapping the week that is already selected does nothing, so the listener only fires
            // when the selection actually changes.
            if(!v.isSelected) {
                // Only nowWeekView and nextWeekView use this listener, so every click that is not
                // nextWeekView is treated as a tap on the current week.
                if (v == binding.freetimeHeader.nextWeekView) {
                    v.isSelected = true
                    binding.freetimeHeader.nowWeekView.isSelected = false
                    itemClickListener?.onItemClickListener(
                        clickNextWeekView, binding.root.getTagById()
                    )
                } else {
                    // The two week views act as a pair of radio buttons. Selecting one always
                    // clears the other before the listener is called.
                    v.isSelected = true
                    binding.freetimeHeader.nextWeekView.isSelected = false
                    itemClickListener?.onItemClickListener(
                        clickNowWeekView, binding.root.getTagById()
                    )
                }
            }
        }

    }


    /**
     * Everything here runs once per holder, not once per bind.
     */
    init {

        //时间提示文本的点击
        binding.freeTimeTipView.setDispatchClickListener(object :
            CustomDispatchClickTextView.DispatchClickListener {
            override fun clickItemLeft(view: CustomDispatchClickTextView) {

            }

            override fun clickItemCenter(view: CustomDispatchClickTextView) {

            }

            // Only the right-hand part of the tip text responds. It sends the key
            // "TYPE_TITLE_FREETIME" with no entity attached.
            override fun clickItemRight(view: CustomDispatchClickTextView) {
                itemClickListener?.onItemClickListener("TYPE_TITLE_FREETIME")
            }

        })
        //下一周的日期
        binding.freetimeHeader.nextWeekDateview.setChildViewData(
            Calendar.getInstance().toMondayCalendar().toNextWeekDateCalendar(1)
        )
        // Both date strips are for display only. Week switching goes through the week views
        // instead.
        binding.freetimeHeader.nextWeekDateview.setCanClickDateItem(false)
        binding.freetimeHeader.nowWeekDateview.setCanClickDateItem(false)
        //选中本周
        binding.freetimeHeader.nowWeekView.isSelected = true
        // This starting selection is overwritten by initData on every bind.
        binding.freetimeHeader.nowWeekView.setOnClickListener(baseClickListener)
        binding.freetimeHeader.nextWeekView.setOnClickListener(baseClickListener)

        //-----------设置空白的高度
        var lp = binding.freetimeHeader.weekEmptyView.layoutParams as ViewGroup.MarginLayoutParams
        // dp values are converted to pixels here, so the heights scale with screen density. The
        // layout params are changed in place rather than replaced.
        lp.height = ConvertUtils.dp2px(30f)
        //-----------设置高度本周 view
        lp = binding.freetimeHeader.nowWeekView.layoutParams as ViewGroup.MarginLayoutParams
        lp.height = ConvertUtils.dp2px(40f)
        //-----------设置高度本周日期
        lp = binding.freetimeHeader.nowWeekDateview.layoutParams as ViewGroup.MarginLayoutParams
        lp.height = ConvertUtils.dp2px(35f)
        //-----------设置高度下周 view
        lp = binding.freetimeHeader.nextWeekView.layoutParams as ViewGroup.MarginLayoutParams
        lp.height = ConvertUtils.dp2px(40f)
        //-----------设置高度下周日期
        lp = binding.freetimeHeader.nextWeekDateview.layoutParams as ViewGroup.MarginLayoutParams
        lp.height = ConvertUtils.dp2px(35f)
        //---------空闲与非空闲提示图标的大小
        binding.freetimeHeader.mTimeFreeTip.layoutParams.height = ConvertUtils.dp2px(15f)
        // The free and not-free tip icons are both fixed at 15dp square.
        binding.freetimeHeader.mTimeFreeTip.layoutParams.width = ConvertUtils.dp2px(15f)
        binding.freetimeHeader.mTimeFreeNoTip.layoutParams.height = ConvertUtils.dp2px(15f)
        binding.freetimeHeader.mTimeFreeNoTip.layoutParams.width = ConvertUtils.dp2px(15f)
    }

    /**
     * The root tag written here is what baseClickListener later passes to the listener.
     */
    override fun initData(item: Any) {
        if (item is PersonalResumeDetailsOfPartTimeTypeAdapter.FreeTimeHeaderEntity) {
            //设置tag
            binding.root.setTagById(item)
            //数据处理
            binding.freetimeHeader.nowWeekView.isSelected = item.nowSelectedWeek == 0
            // A nowSelectedWeek of 0 selects this week and 1 selects next week. Any other value
            // leaves both week views unselected.
            binding.freetimeHeader.nextWeekView.isSelected = item.nowSelectedWeek == 1
        }
    }
}
