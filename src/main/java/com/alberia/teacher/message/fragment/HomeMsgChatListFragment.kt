/*
 * Hosts three conversation-list child fragments and shows one at a time, according to which radio
 * button is checked. fragmentOnCreate builds the fragments, the first resume shows the radio1
 * fragment, and each later check change swaps the shown fragment through replaceFragment.
 * requestDatas refreshes only the checked button's fragment, while refreshAllDatas refreshes all
 * three.
 */
package com.alberia.teacher.message.fragment

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.Fragment

import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import com.alberia.common.base.BaseFragment
import com.alberia.common.extensions.showAndHide
import com.alberia.teacher.R
import com.alberia.teacher.databinding.FragmentMsgChatListBinding
import com.alberia.teacher.message.activity.ChatContentSearchActivity
import com.alberia.teacher.message.fragment.chat.MsgChatListAllPartFragment
import com.alberia.teacher.message.fragment.chat.MsgChatListGreetPartFragment
import com.alberia.teacher.message.fragment.chat.MsgChatListRunningPartFragment

class HomeMsgChatListFragment(
    private val conversationProvider: ConversationProvider? = null
) : BaseFragment<FragmentMsgChatListBinding>(), RadioGroup.OnCheckedChangeListener {
    /**
     * Keys are the radio button ids, the same values onCheckedChanged receives as checkedId, so a
     * check change looks up its fragment directly.
     */
    val fragmentList = ArrayMap<Int, Fragment>()

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMsgChatListBinding {
        return FragmentMsgChatListBinding.inflate(layoutInflater).also {
            radio3 = it.radio3
        }
    }

    override fun fragmentOnCreate() {
        super.fragmentOnCreate()
        // The all and running lists share the provider; the greet list is built without it.
        fragmentList[R.id.radio1] = MsgChatListAllPartFragment(conversationProvider)
        fragmentList[R.id.radio2] = MsgChatListGreetPartFragment()
        fragmentList[R.id.radio3] = MsgChatListRunningPartFragment(conversationProvider)
    }

    override fun setListener() {
        viewBinding?.let {
            it.radiogroup.setOnCheckedChangeListener(this)
            it.searchTipView.setOnClickListener {
                ChatContentSearchActivity.toActivity(context)
            }
        }
    }

    /**
     * Also fires for checks made in code, such as the one in changetToChatting.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        replaceFragment(checkedId)
    }

    /**
     * Reads fragmentList entries directly, so it relies on fragmentOnCreate having run. Any state
     * other than radio1 or radio2 checked, including no button checked, falls to the radio3
     * fragment.
     */
    fun requestDatas() {
        viewBinding?.let {
            if (it.radio1.isChecked) {
                (fragmentList[R.id.radio1] as MsgChatListAllPartFragment).requestDatas()
            } else if (it.radio2.isChecked) {
                (fragmentList[R.id.radio2] as MsgChatListGreetPartFragment).requestDatas()
            } else {
                (fragmentList[R.id.radio3] as MsgChatListRunningPartFragment).requestDatas()
            }
        }
    }

    fun refreshAllDatas() {
        viewBinding?.let {
            (fragmentList[R.id.radio1] as MsgChatListAllPartFragment).requestDatas()
            (fragmentList[R.id.radio2] as MsgChatListGreetPartFragment).requestDatas()
            (fragmentList[R.id.radio3] as MsgChatListRunningPartFragment).requestDatas()
        }
    }

    var radio3: RadioButton? = null
    fun changetToChatting() {
        // The check is posted to the button's queue instead of being made at once. The resulting
        // check change reaches onCheckedChanged and shows the radio3 fragment.
        viewBinding?.radio3?.post {
            viewBinding?.radio3?.isChecked = true
        }
    }

    override fun fragmentFirstInOnResume() {
        super.fragmentFirstInOnResume()
        replaceFragment(R.id.radio1)
    }

    private fun replaceFragment(id: Int) {
        // An id with no entry, or a null fragmentManager, leaves the shown fragment as it is.
        fragmentList[id]?.let { targetFragment ->
            fragmentManager?.let {
                it.showAndHide(R.id.fragment_content_view, targetFragment)
            }
        }
    }
}
