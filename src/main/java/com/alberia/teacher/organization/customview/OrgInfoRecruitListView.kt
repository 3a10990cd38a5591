/*
 * Shows an organization's job positions and lesson orders as two tabs over one RecyclerView, and
 * swaps the adapter when the tab changes. The host pushes pages in through the two list setters
 * and receives load-more requests as a type code. Item clicks from both adapters go to one
 * listener the host sets. The deadline countdown presenter exists only after
 * initLessonOrderCountDown is called; it runs only while the lesson order tab is shown, and the
 * presenter calls are skipped until then.
 */
package com.alberia.teacher.organization.customview

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.alberia.common.extensions.getObjId
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.entity.LessonOrderListItemEntity
import com.alberia.lib_alberia.entity.OrganizationInfoEntity
import com.alberia.lib_alberia.interfaces.RecyclerViewLoadMoreInterface
import com.alberia.lib_alberia.listener.RecyclerviewOnScrollListener
import com.alberia.teacher.R
import com.alberia.teacher.databinding.LayoutOrgInfoRecruitListBinding
import com.alberia.teacher.job_position.adapter.HomeJobPositionItemAdapter
import com.alberia.teacher.job_position.entity.JobPositionItemEntity
import com.alberia.teacher.lesson_order.adapter.LessonOrderHomeListItemAdapter
import com.alberia.teacher.lesson_order.presenter.LessonOrderDeadLineTimeCountDownPresenter
import java.lang.ref.WeakReference

class OrgInfoRecruitListView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr), RecyclerViewLoadMoreInterface {

    private val binding = LayoutOrgInfoRecruitListBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    /**
     * Adding the first tab with selection already on happens before this listener is registered,
     * so it is not called for that first tab; this is why init attaches jobPositionAdapter itself.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            binding.recyclerview.scrollTo(0, 0)
            // Matches on the first tab's title prefix, which setTitleViewData keeps when it
            // appends the count, so the check still works after counts are shown.
            binding.recyclerview.adapter = if (tab?.text?.toString()?.startsWith("招聘") == true) {
                countDownPresenter?.onPause()
                jobPositionAdapter
            }else{
                countDownPresenter?.onResume()
                lessonOrderAdapter
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    private val jobPositionItemClickListener = object : ItemClickListener<Any> {
        override fun onItemClickListener(type: String?, itemData: Any?) {
            itemClickListener?.onItemClickListener(type, itemData)
        }
    }

    private val jobPositionAdapter = HomeJobPositionItemAdapter(jobPositionItemClickListener, HomeJobPositionItemAdapter.FROM_ORG_INFO_RECRUIT)

    /**
     * A first page replaces the list, including with null. A later page is appended, and a null
     * later page is ignored.
     */
    fun setJobPositionList(isFirstPage: Boolean, records: ArrayList<JobPositionItemEntity>?) {
        if (isFirstPage) {
            jobPositionAdapter.initData(records)
        } else {
            records?.let {
                jobPositionAdapter.addData(it)
            }
        }
    }

    private var countDownPresenter: LessonOrderDeadLineTimeCountDownPresenter? = null

    fun initLessonOrderCountDown(lifecycle: Lifecycle) {
        // Starts paused because the job tab is the one selected when the view is built.
        countDownPresenter = LessonOrderDeadLineTimeCountDownPresenter(lifecycle).apply {
            setMainThreadHander(mainThreadHander)
            onPause()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached and removed on detach, so re-attaching never adds this
        // listener twice.
        binding.recyclerview.addOnScrollListener(onRecyclerViewScrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.recyclerview.removeOnScrollListener(onRecyclerViewScrollListener)
    }

    // Refreshes the visible lesson order items once scrolling stops
    private val onRecyclerViewScrollListener = object : RecyclerView.OnScrollListener(){
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val layoutManager = recyclerView.layoutManager
            // Refreshes only when lesson orders are showing and the list has fully settled, not
            // while it is flinging or smooth scrolling.
            if (recyclerView.adapter is LessonOrderHomeListItemAdapter
                && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
                && layoutManager?.isSmoothScrolling == false
                && layoutManager is LinearLayoutManager
            ) {
                val startIndex = layoutManager.findFirstVisibleItemPosition()
                val endIndex = layoutManager.findLastVisibleItemPosition()
                // The find methods return -1 when nothing is laid out, so an empty list skips the
                // refresh.
                if (startIndex >= 0 && endIndex >= 0) {
                    LogUtil.error(this.getObjId() + "startIndex====" + startIndex + "   endIndex====" + endIndex)
                    // For example, first visible 3 and last visible 7 give a count of 7 - 3 + 1 =
                    // 5. The "update" payload lets the adapter rebind those rows partially.
                    recyclerView.adapter?.notifyItemRangeChanged(startIndex, endIndex - startIndex + 1, "update")
                }
            }
        }
    }

    private val lessonOrderItemClickListener = object : ItemClickListener<Any> {
        override fun onItemClickListener(type: String?, itemData: Any?) {
            itemClickListener?.onItemClickListener(type, itemData)
        }
    }

    /**
     * The adapter gets only a weak reference, but this field holds the listener strongly for as
     * long as the view lives.
     */
    private val lessonOrderAdapter = LessonOrderHomeListItemAdapter(WeakReference(lessonOrderItemClickListener))

    fun setLessonOrderList(isFirstPage: Boolean, records: ArrayList<LessonOrderListItemEntity>?) {
        if (isFirstPage) {
            lessonOrderAdapter.initData(records)
        } else {
            records?.let {
                lessonOrderAdapter.addData(it)
            }
        }
    }

    /**
     * Declared after binding, so binding.recyclerview already exists when this is built.
     */
    private val mainThreadHander = LessonOrderDeadLineTimeCountDownPresenter.MainThreadHander(binding.recyclerview)

    /**
     * Comes after every field it uses, so the adapters and listeners are already set up. Moving
     * this block above them would make it read nulls.
     */
    init {
        setBackgroundResource(R.drawable.shape_corner_8dp_lt_rt_f8f8f8_bg)
        orientation = VERTICAL
        binding.tablayout.apply {
            addTab(newTab().setText("招聘职位·"), true)
            addTab(newTab().setText("相关课单·"))
            addOnTabSelectedListener(onTabSelectedListener)
        }
        // Added once for the view's whole life and never removed, unlike
        // onRecyclerViewScrollListener.
        binding.recyclerview.addOnScrollListener(RecyclerviewOnScrollListener(this))
        binding.recyclerview.adapter = jobPositionAdapter
    }

    fun setTitleViewData(entity: OrganizationInfoEntity) {
        binding.tablayout.apply {
            getTabAt(0)?.let {
                // A null count shows as 0.
                it.text = getTextSpannable("招聘职位·", entity.positionNum ?: 0)
            }
            getTabAt(1)?.let {
                it.text = getTextSpannable("相关课单·", entity.courseNum ?: 0)
            }
        }
    }

    /**
     * Bolds the title and draws the number at 0.8 size. For example, a 5-character title with num
     * 12 gives 7 characters: bold over 0 to 5 and smaller text over 5 to 7.
     */
    private fun getTextSpannable(titleVal: String, num: Int): SpannableString {
        val spannableString = SpannableString(titleVal + num)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, titleVal.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(RelativeSizeSpan(0.8f), titleVal.length, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    // 2: lesson orders, 1: job positions
    override fun loadMore() {
        // The code depends on which adapter is attached, so it follows the selected tab. Nothing
        // happens if no listener has been set.
        loadMoreInterface?.loadMore(if (binding.recyclerview.adapter is LessonOrderHomeListItemAdapter) {
            2
        } else {
            1
        })
    }

    interface LoadMoreInterface {
        fun loadMore(type: Int)
    }

    /**
     * Both internal click listeners read this field when a click happens, so it can be set or
     * replaced at any time.
     */
    private var itemClickListener: ItemClickListener<Any>? = null

    fun setItemClickListener(l: ItemClickListener<Any>?) {
        itemClickListener = l
    }

    private var loadMoreInterface: LoadMoreInterface? = null

    fun setLoadMoreListener(l: LoadMoreInterface) {
        loadMoreInterface = l
    }

}
