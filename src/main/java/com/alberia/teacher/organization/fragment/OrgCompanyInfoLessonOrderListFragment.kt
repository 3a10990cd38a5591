/*
 * Shows an organization's lesson order records in a vertical list, pages them through a host, and
 * asks the adapter to redraw the rows on screen at set moments. It redraws once, shortly after the
 * first resume, and again whenever a scroll comes fully to rest. Both paths find the first and
 * last visible positions and pass payload "update" to notifyItemRangeChanged, so the bind receives
 * that payload for just those rows. Page loading works as in the job position list: the host
 * receives load-more requests and then pushes each page through setLessonOrderList.
 */
package com.alberia.teacher.organization.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.base.BaseFragment
import com.alberia.common.extensions.getObjId
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.LoadMoreInterface
import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.databinding.LayoutNormalRecyclerviewBinding
import com.alberia.lib_alberia.entity.LessonOrderListItemEntity
import com.alberia.lib_alberia.interfaces.RecyclerViewLoadMoreInterface
import com.alberia.lib_alberia.listener.RecyclerviewOnScrollListener
import com.alberia.teacher.lesson_order.adapter.LessonOrderHomeListItemAdapter
import java.lang.ref.WeakReference

class OrgCompanyInfoLessonOrderListFragment(
    itemClickListener: ItemClickListener<Any>,
    private val loadMoreInterface: LoadMoreInterface?
) : BaseFragment<LayoutNormalRecyclerviewBinding>(), RecyclerViewLoadMoreInterface {

    /**
     * The adapter holds the click listener only through a WeakReference, and the constructor
     * parameter is not stored as a property here. The caller must keep its own reference to the
     * listener, or clicks can stop reaching it once it is collected.
     */
    private val adapter =
        LessonOrderHomeListItemAdapter(WeakReference(itemClickListener))


    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutNormalRecyclerviewBinding {
        return LayoutNormalRecyclerviewBinding.inflate(inflater, container, false).apply {
            myRecyclerview.layoutManager = LinearLayoutManager(context)
            myRecyclerview.adapter = adapter
            myRecyclerview.addOnScrollListener(RecyclerviewOnScrollListener(this@OrgCompanyInfoLessonOrderListFragment))
            myRecyclerview.addOnScrollListener(onRecyclerViewScrollListener)
        }
    }

    override fun setListener() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        viewBinding?.myRecyclerview?.addOnScrollListener(onRecyclerViewScrollListener)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding?.myRecyclerview?.removeOnScrollListener(onRecyclerViewScrollListener)
    }

    /**
     * Waits 500 ms after the first resume so the list has had time to lay out before visible
     * positions are read. Visible positions are -1 while nothing is laid out, and the guard below
     * then skips the refresh.
     */
    override fun fragmentFirstInOnResume() {
        viewBinding?.myRecyclerview?.postDelayed({
            // The cast assumes the layout manager set in initViewBinding is still in place when
            // the delayed block runs.
            val layoutManager = viewBinding?.myRecyclerview?.layoutManager as LinearLayoutManager
            val startIndex = layoutManager.findFirstVisibleItemPosition()
            val endIndex = layoutManager.findLastVisibleItemPosition()
            // This range starts at the first visible row and counts the visible rows.
            // Visible 2..7 refreshes six rows from 2.
            if (startIndex >= 0 && endIndex >= 0) {
                adapter.notifyItemRangeChanged(startIndex, endIndex - startIndex + 1, "update")
            }
        }, 500)
    }

    /**
     * With firstPage true the rows are replaced through initData; otherwise the page goes to
     * addData.
     */
    fun setLessonOrderList(firstPage: Boolean, data: ArrayList<LessonOrderListItemEntity>) {
        if (firstPage) {
            adapter.initData(data)
        } else {
            adapter.addData(data)
        }
    }

    /**
     * Created while the fragment is constructed, so it already exists when initViewBinding and
     * onCreateView attach it to the list.
     */
    private val onRecyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reacts only while the list's adapter is the lesson order adapter, because the
            // refresh payload is meant for that adapter.
            if (recyclerView.adapter !is LessonOrderHomeListItemAdapter) {
                return
            }
            // Only the moment scrolling stops triggers a refresh, not every dragging or settling
            // step.
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    // A smooth scroll still running means the list will move again, so the refresh
                    // waits for a later idle state.
                    if (layoutManager.isSmoothScrolling) {
                        return
                    }
                    if (layoutManager is LinearLayoutManager) {
                        val startIndex = layoutManager.findFirstVisibleItemPosition()
                        val endIndex = layoutManager.findLastVisibleItemPosition()
                        // Both positions are -1 when no row is visible, for example with an empty
                        // list, and then no range is notified. Visible 4..9 notifies 6 rows
                        // starting at 4.
                        if (startIndex >= 0 && endIndex >= 0) {
                            LogUtil.error("${this.getObjId()}startIndex====$startIndex   endIndex====$endIndex")
                            recyclerView.adapter?.notifyItemRangeChanged(
                                startIndex,
                                endIndex - startIndex + 1,
                                "update"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards with the class's simple name as the tag. A null loadMoreInterface makes this a
     * no-op.
     */
    override fun loadMore() {
        loadMoreInterface?.loadMore(javaClass.simpleName)
    }

}
