/*
 * Shows the full conversation list: the base list fragment supplies chat ids, this fragment asks
 * ConversationNormalPresenter for extra server info on them, and onSuccess merges that info into
 * myCustomConversationItemList. There are two request paths, one for the whole list and one for
 * newly inserted conversations, and onSuccess tells them apart by the presenter type name. The
 * full-list path and onError always call insertNext() to start the next round, while the insert
 * path calls it only when it merged something. The fragment's listener is added to
 * MainActivity.conversationEventListenerList on create and removed on destroy, so these two steps
 * must stay paired.
 */
package com.alberia.teacher.message.fragment.chat

import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import com.alberia.common.extensions.replaceNull
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.ItemLongClickListener
import com.alberia.lib_alberia.app_package.msg_module.entity.MyConversationItemEntity
import com.alberia.lib_alberia.app_package.msg_module.fragment.BaseChatListFragment
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.organization.message.adapter.chat.MsgChatListAllItemAdapter
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.message.activity.TeacherMsgChatActivity
import com.alberia.teacher.message.entity.ConversationItemOtherInfoEntity
import com.alberia.teacher.message.presenter.ConversationNormalPresenter
import java.util.ArrayList

class MsgChatListAllPartFragment(conversationProvider: ConversationProvider?) :
    BaseChatListFragment<ConversationItemOtherInfoEntity>(conversationProvider),
    ItemClickListener<MyConversationItemEntity<ConversationItemOtherInfoEntity>>,
    ItemLongClickListener<MyConversationItemEntity<ConversationItemOtherInfoEntity>>,
    NormalViewInterface<Any> {

    /**
     * Android recreates fragments through a no-argument constructor, and this one passes a null
     * provider to the primary constructor.
     */
    constructor() : this(null)

    private var msgNormalPresenter: ConversationNormalPresenter? = null

    override fun fragmentOnCreate() {
        super.fragmentOnCreate()
        // Registers this fragment's listener in the list held by MainActivity; onDestroy removes
        // the same object, or the list would keep it after the fragment is gone.
        weakReferenceListener?.let {
            MainActivity.conversationEventListenerList.add(it)
        }
        msgNormalPresenter = ConversationNormalPresenter(this, this.lifecycle)
    }

    override fun setListener() {

    }

    override fun getAdapter(): MsgChatListAllItemAdapter {
        // This fragment is passed twice, as both the click and the long-click listener, and the
        // adapter starts from the current merged list.
        return MsgChatListAllItemAdapter(this, this).apply {
            this.setData(myCustomConversationItemList)
        }
    }

    override fun getServiceConversationOtherInfo(ids: ArrayList<String>) {
        // The answer arrives in onSuccess under the CONVERSATION_ITEM_OTHER_INFO type name.
        msgNormalPresenter?.getConversationItemOtherInfoByID(ids)
    }

    override fun getServiceNewInsertConversationOtherInfo(ids: ArrayList<String>) {
        // The answer arrives in onSuccess under the CONVERSATION_ITEM_OTHER_INFO_INSERT type name.
        msgNormalPresenter?.getConversationItemOtherInfoOfInsertByID(ids)
    }

    override fun onItemClickListener(type: String?, itemData: MyConversationItemEntity<ConversationItemOtherInfoEntity>?) {
        itemData?.let {
            activity?.apply {
                // When the other info is missing, jobType is sent as -1 and the title as an empty
                // string.
                TeacherMsgChatActivity.startToChatActivity(
                    this,
                    itemData.chatId,
                    itemData.conversationInfo?.title.replaceNull(),
                    itemData.otherInfo?.organId.replaceNull(),
                    itemData.otherInfo?.jobType ?: -1,
                    itemData.otherInfo?.title ?: "",
                    itemData.otherInfo?.jobId.toString()
                )
            }
        }
    }

    override fun onItemLongClickListener(itemData: MyConversationItemEntity<ConversationItemOtherInfoEntity>) {

    }

    override fun onSuccess(data: Any?, type: String) {
        // Loading states are closed first, before either response type is handled.
        dismissProgressDialog()
        viewBinding?.myRecyclerview?.setNowIsLoading(false)
        if (type == ConversationNormalPresenter.Type.CONVERSATION_ITEM_OTHER_INFO_INSERT.name) {
            //处理通过聊天id插入新的item的后台数据请求
            if (data is ArrayList<*>) {
                data.forEach { singleData ->
                    if (singleData is ConversationItemOtherInfoEntity) {
                        // Entries are keyed by chatId and later looked up by conversation id; a
                        // repeated chatId overwrites the earlier entry.
                        otherInfoMap[singleData.chatId.replaceNull()] = singleData
                    }
                }
            }
            // 合并数据
            if (otherInfoMap.isNotEmpty() && insertedConversationList.isNotEmpty()) {
                // Walks the inserted list from last to first. For example, with inserted ids [a,
                // b, c] and info only for a and c, c is appended and then a.
                var i = insertedConversationList.size - 1
                while (i >= 0) {
                    val conversationInfo = insertedConversationList[i--]
                    //将信息合并，添加到 myCustomConversationItemList 中
                    if (otherInfoMap.containsKey(conversationInfo.id)) {
                        myCustomConversationItemList.add(
                            MyConversationItemEntity<ConversationItemOtherInfoEntity>().apply {
                                this.chatId = conversationInfo.id
                                this.otherInfo = otherInfoMap[conversationInfo.id]
                                this.conversationInfo = conversationInfo
                            }
                        )
                    }
                }
                //变更、刷新数据
                val noRepeatList2 = getNoRepeatList2(myCustomConversationItemList)
                // The deduplicated result replaces the contents of the same list object, so code
                // that holds this list sees the new items.
                myCustomConversationItemList.clear()
                myCustomConversationItemList.addAll(noRepeatList2)
                (myAdapter as? MsgChatListAllItemAdapter)?.notifyDataSetChanged()
                //开始下一次循环
                insertNext()
            }
            //判断是否需要加载空页面
            showOrHideEmptyView()
        } else if (type == ConversationNormalPresenter.Type.CONVERSATION_ITEM_OTHER_INFO.name) {
            //处理通过列表ID获取列表信息接口的网络请求后续
            if (data is ArrayList<*>) {
                data.forEach { singleData ->
                    if (singleData is ConversationItemOtherInfoEntity) {
                        otherInfoMap[singleData.chatId.replaceNull()] = singleData
                    }
                }
            }
            //清除无效data
            if (otherInfoMap.isNotEmpty()) {
                // Walks backwards with a post-decrement. For a size of 3, i=2 reads index 2 and
                // then becomes 1, so a miss removes index i+1=2. Removing from the back never
                // moves the items at 0 and 1 that are still to be visited.
                var i = myCustomConversationItemList.size - 1
                while (i >= 0) {
                    val singData = myCustomConversationItemList[i--]
                    if (otherInfoMap.containsKey(singData.chatId)) {
                        singData.otherInfo = otherInfoMap[singData.chatId]
                    } else {
                        myCustomConversationItemList.removeAt(i + 1)
                    }
                }
                // sort() relies on the entity's own compareTo, and deduplication runs on the
                // sorted list.
                myCustomConversationItemList.sort()
                val noRepeatList2 = getNoRepeatList2(myCustomConversationItemList)
                myCustomConversationItemList.clear()
                myCustomConversationItemList.addAll(noRepeatList2)
            } else {
                // With no info returned, no item can be kept, so the list empties and the empty
                // page is shown.
                myCustomConversationItemList.clear()
            }
            //变更、刷新数据
            (myAdapter as? MsgChatListAllItemAdapter)?.setData(myCustomConversationItemList)
            //开始下一次循环
            insertNext()
            //判断是否需要加载空页面
            showOrHideEmptyView()
        }
    }

    override fun onError(error: String, type: String) {
        // A failure of either request type still moves on to the next round and rechecks the empty
        // page.
        insertNext()
        showOrHideEmptyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        weakReferenceListener?.let {
            MainActivity.conversationEventListenerList.remove(it)
        }
    }
}
