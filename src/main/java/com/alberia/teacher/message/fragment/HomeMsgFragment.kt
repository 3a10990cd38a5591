/*
 * Top-level message screen: a ViewPager2 with pages from HomeMsgFragmentViewpagerAdapter, tied to
 * a TabLayout whose tab titles come from that adapter. The code treats page 0 as
 * HomeMsgChatListFragment and page 1 as HomeMsgInteractListFragment. requestDatas refreshes only
 * the selected tab's page, while refreshAllDatas, also run on network reconnect, refreshes both
 * pages.
 */
package com.alberia.teacher.message.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import com.alberia.common.base.BaseFragment
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.utils.SystemUtil
import com.alberia.teacher.databinding.FragmentHomeMessageBinding
import com.alberia.teacher.message.adapter.chat.HomeMsgFragmentViewpagerAdapter

class HomeMsgFragment(
    private val conversationProvider: ConversationProvider? = null
) : BaseFragment<FragmentHomeMessageBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeMessageBinding {
        val viewBinding = FragmentHomeMessageBinding.inflate(inflater, container, false).apply {
            viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewpager.isSaveEnabled = true
            // With swiping off, pages change only through tab selection or setCurrentItem.
            viewpager.isUserInputEnabled = false
            viewpager.adapter = HomeMsgFragmentViewpagerAdapter(this@HomeMsgFragment, conversationProvider)
        }
        // Grows the top background view by the status bar height, editing its layout params in
        // place. For example, a 24 px status bar and a 56 px layout height give 80 px.
        viewBinding.topStatusnbarBgView.run {
            this@HomeMsgFragment.context?.let {
                val statusBarHeight = SystemUtil.getStatusBarHeight(it)
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                val marginTop = statusBarHeight
                val addedHeight = marginTop + layoutParams.height
                layoutParams.height = addedHeight
            }
        }
        return viewBinding
    }


    override fun setListener() {
    }

    /**
     * TabLayoutMediator calls this for each tab; if the adapter is not found, the tab keeps no
     * text.
     */
    private val tabConfigurationStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
        viewBinding?.viewpager?.getAdapterByType<HomeMsgFragmentViewpagerAdapter>()?.let {
            tab.text = it.getItemTitle(position)
        }
    }

    override fun fragmentFirstInOnResume() {
        super.fragmentFirstInOnResume()
        viewBinding?.let {
            // Attached on the first resume, after the view binding exists.
            TabLayoutMediator(it.tablayout, it.viewpager, tabConfigurationStrategy).attach()
        }
    }

    override fun onNetworkReConnect() {
        refreshAllDatas()
    }

    /**
     * 请求数据
     */
    fun requestDatas() {
        (viewBinding?.viewpager?.adapter as HomeMsgFragmentViewpagerAdapter).let {
            val position = viewBinding?.tablayout?.selectedTabPosition
            // Any other position, including null when the binding is gone, refreshes nothing.
            when(position) {
                0 -> {
                    (it.fragments[0] as HomeMsgChatListFragment).requestDatas()
                }
                1 -> {
                    (it.fragments[1] as HomeMsgInteractListFragment).requestDatas()
                }
            }
        }
    }

    /**
     * 强制刷新所有数据
     */
    fun refreshAllDatas() {
        (viewBinding?.viewpager?.adapter as HomeMsgFragmentViewpagerAdapter).run {
            (fragments[0] as HomeMsgChatListFragment).refreshAllDatas()
            (fragments[1] as HomeMsgInteractListFragment).refreshAllDatas()
        }
    }

    fun changetToChatting() {
        // Posted to the tab layout's queue. The page switch and the chat list's radio3 check then
        // run later on the UI thread.
        viewBinding?.tablayout?.post {
            viewBinding?.viewpager?.setCurrentItem(0)
            (viewBinding?.viewpager?.adapter as HomeMsgFragmentViewpagerAdapter).run {
                (fragments[0] as HomeMsgChatListFragment).changetToChatting()
            }
        }
    }
}
