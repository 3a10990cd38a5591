/*
 * Holds and shows the chat-content search results for the current keyword, with pull-to-refresh
 * and an empty-state reload tip whose callbacks come from the constructor. The results list is
 * owned here and given to the adapter once. setData and addData change that list in place and then
 * notify the adapter. Each of them also stops the refresh indicator and re-checks the empty view
 * from the list size. setNowKeyword passes the keyword on to the adapter.
 */
package com.alberia.teacher.message.fragment.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alberia.common.base.BaseFragment
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.teacher.databinding.FragmentSearchChatcontentDataLayoutBinding
import com.alberia.teacher.message.adapter.search.ChatContentNowSearchedDataListAdapter
import com.alberia.teacher.message.entity.ChatContentSearchItemEntity

class ChatContentNowSearchedDataFragment(
    private val onRefreshListener: MyCustomRecyclerView.RefreshCallback,
    private val onReloadListener: EmptyReloadTipView.ReloadListener,
    private val itemClickListener: ItemClickListener<Any>?,
) :
    BaseFragment<FragmentSearchChatcontentDataLayoutBinding>() {
    //当前搜索到的数据
    private val searchList = ArrayList<ChatContentSearchItemEntity>()

    //当前的关键字
    private var keyword = ""

    //适配器
    private val adapter = ChatContentNowSearchedDataListAdapter(itemClickListener, searchList)

    override fun setListener() {
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchChatcontentDataLayoutBinding {
        // Both callbacks and the adapter are attached while the binding is inflated, before the
        // fragment has a view.
        return FragmentSearchChatcontentDataLayoutBinding.inflate(inflater, container, false)
            .apply {
                //设置无数据重新加载监听
                recyclerviewLayout.customFramelayout.setEmptyReloadListener(onReloadListener)
                //设置刷新监听
                recyclerviewLayout.myRecyclerview.setRefreshListener(onRefreshListener)
                recyclerviewLayout.myRecyclerview.setLayoutManager(
                    LinearLayoutManager(
                        context
                    )
                )
                recyclerviewLayout.myRecyclerview.setAdapter(adapter)
            }
    }

    /**
     * 设置刷新
     */
    fun setIsRefreshing(isRefresh: Boolean = false) {
        viewBinding?.recyclerviewLayout?.myRecyclerview?.setRefreshing(isRefresh)
    }

    /**
     * 第一次进入
     */
    override fun fragmentFirstInOnResume() {
        super.fragmentFirstInOnResume()
        // If setData ran before the view existed, the viewBinding chains skipped the UI calls,
        // though the list was still filled. This call makes the empty view match the list once the
        // fragment is shown.
        viewBinding?.recyclerviewLayout?.customFramelayout?.showOrHideEmptyView(searchList.size)

    }

    /**
     * 设置新的数据
     */
    fun setData(list: ArrayList<ChatContentSearchItemEntity>?) {
        //停止刷新
        setIsRefreshing()
        // Replaces the contents of the list the adapter was built with. A null list leaves the
        // results empty.
        searchList.clear()
        list?.apply {
            searchList.addAll(this)
        }
        viewBinding?.recyclerviewLayout?.myRecyclerview?.adapter?.notifyDataSetChanged()
        viewBinding?.recyclerviewLayout?.customFramelayout?.showOrHideEmptyView(searchList.size)
    }


    /**
     * 添加数据
     */
    fun addData(list: ArrayList<ChatContentSearchItemEntity>?) {
        //停止刷新
        setIsRefreshing()
        //记录获取长度
        val getPosition = searchList.size
        //添加到列表中
        if (!list.isNullOrEmpty()) {
            // The start position is taken before appending, so 10 existing results plus 5 new ones
            // gives notifyItemRangeInserted(10, 5). A null or empty list changes nothing, but
            // refreshing still stops and the empty view is still re-checked.
            searchList.addAll(list)
            //更新新增的数据
            viewBinding?.recyclerviewLayout?.myRecyclerview?.adapter?.notifyItemRangeInserted(
                getPosition,
                list.size
            )
        }
        viewBinding?.recyclerviewLayout?.customFramelayout?.showOrHideEmptyView(searchList.size)
    }

    fun setNowKeyword(nowSearchContentValue: String) {
        keyword = nowSearchContentValue
        // The adapter receives the new keyword but is not notified here.
        adapter.setKeyword(nowSearchContentValue)
    }
}
