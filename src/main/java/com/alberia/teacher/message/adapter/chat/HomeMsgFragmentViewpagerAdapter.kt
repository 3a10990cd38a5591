/*
 * Feeds a ViewPager2 with two pages, a chat list that gets the optional conversation provider and
 * an interaction list, and gives each page position its tab title.
 */
package com.alberia.teacher.message.adapter.chat

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import com.alberia.teacher.message.fragment.HomeMsgChatListFragment
import com.alberia.teacher.message.fragment.HomeMsgInteractListFragment

/**
 * 首页消息模块 Fragment 容器 adapter
 */
class HomeMsgFragmentViewpagerAdapter(
    fragment: Fragment,
    private val conversationProvider: ConversationProvider?,
) : FragmentStateAdapter(fragment) {

    /**
     * Both fragments are built once with the adapter, so createFragment returns these same
     * instances and the page count stays at two.
     */
    val fragments: ArrayList<Fragment> =
        arrayListOf<Fragment>(
            HomeMsgChatListFragment(conversationProvider), HomeMsgInteractListFragment()
        )

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun getItemTitle(position: Int): String {
        // Any position other than 0 falls through to the second title.
        return if (position == 0) "聊天" else "互动"
    }
}
