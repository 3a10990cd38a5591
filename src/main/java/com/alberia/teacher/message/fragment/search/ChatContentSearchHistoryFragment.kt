/*
 * Shows the search history as a list of strings with a clear button. Clearing is only handed to
 * the presenter. New history arrives through setData, which refills the same list the adapter was
 * built with and then refreshes the list's visibility. Both the list and the clear button are
 * hidden while the history is empty.
 */
package com.alberia.teacher.message.fragment.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alberia.common.base.BaseFragment
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.teacher.databinding.FragmentSearchChatcontentHistoryLayoutBinding
import com.alberia.teacher.message.adapter.search.ChatContentSearchHistoryListAdapter
import com.alberia.teacher.message.presenter.ChatContentSearchPresenter

class ChatContentSearchHistoryFragment(
    private val chatContentSearchPresenter: ChatContentSearchPresenter?,
    private val itemClickListener: ItemClickListener<Any>?
) :
    BaseFragment<FragmentSearchChatcontentHistoryLayoutBinding>() {

    //搜索历史列表
    private val historyList = ArrayList<String>()

    override fun setListener() {
        viewBinding?.clearHistoryView?.setOnClickListener {
            // The list shown here changes only when setData is called next.
            chatContentSearchPresenter?.clearSearchHistory()
        }
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchChatcontentHistoryLayoutBinding {
        return FragmentSearchChatcontentHistoryLayoutBinding.inflate(inflater, container, false)
            .apply {
                myRecyclerview.setLayoutManager(LinearLayoutManager(context))
                myRecyclerview.setAdapter(
                    ChatContentSearchHistoryListAdapter(
                        historyList,
                        itemClickListener
                    )
                )
            }
    }

    /**
     * 首次进入
     */
    override fun fragmentFirstInOnResume() {
        super.fragmentFirstInOnResume()
        // Re-checks visibility on first resume in case setData ran before the view was bound.
        checkSearchHistoryIsEmpty()
    }

    /**
     * 设置数据
     */
    fun setData(list1: ArrayList<String>?) {
        historyList.clear()
        list1?.apply {
            historyList.addAll(this)
        }
        checkSearchHistoryIsEmpty()
    }

    /**
     * 检查搜索历史是否为空
     */
    private fun checkSearchHistoryIsEmpty() {
        viewBinding?.apply {
            // When viewBinding is null, neither the notify nor the visibility change happens.
            myRecyclerview.adapter?.notifyDataSetChanged()
            // historyList is never null, so this test only checks whether the list is empty.
            if (historyList.isNullOrEmpty()) {
                clearHistoryView.visibility = View.GONE
                myRecyclerview.visibility = View.GONE
            } else {
                clearHistoryView.visibility = View.VISIBLE
                myRecyclerview.visibility = View.VISIBLE
            }
        }

    }
}
