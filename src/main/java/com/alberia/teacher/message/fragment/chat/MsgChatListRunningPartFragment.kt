/*
 * Shows a chat conversation list whose rows are enriched with extra info that
 * ConversationNormalPresenter fetches from a service. The base fragment asks for that info through
 * getServiceConversationOtherInfo for a full refresh, or through
 * getServiceNewInsertConversationOtherInfo for newly inserted conversations. The presenter answers
 * through onSuccess or onError, and the request is identified by a Type name. A full refresh keeps
 * only the rows that have info, then sorts them and removes duplicates, while an insert adds only
 * the conversations that have info. The fragment's listener is added to MainActivity's shared list
 * on create and removed from it on destroy.
 */
package com.alberia.teacher.message.fragment.chat

import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import com.alberia.common.extensions.replaceNull
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.ItemLongClickListener
import com.alberia.lib_alberia.app_package.msg_module.entity.MyConversationItemEntity
import com.alberia.lib_alberia.app_package.msg_module.fragment.BaseChatListFragment
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.message.activity.TeacherMsgChatActivity
import com.alberia.teacher.message.adapter.MsgChatListRunningItemAdapter
import com.alberia.teacher.message.entity.ConversationItemOtherInfoEntity
import com.alberia.teacher.message.presenter.ConversationNormalPresenter
import com.alberia.teacher.message.presenter.ConversationNormalPresenter.Type

class MsgChatListRunningPartFragment(conversationProvider: ConversationProvider?) :
    BaseChatListFragment<ConversationItemOtherInfoEntity>(conversationProvider),
    ItemClickListener<MyConversationItemEntity<ConversationItemOtherInfoEntity>>,
    ItemLongClickListener<MyConversationItemEntity<ConversationItemOtherInfoEntity>>, NormalViewInterface<Any> {
    //消息Presenter
    private var msgNormalPresenter: ConversationNormalPresenter? = null

    override fun fragmentOnCreate() {
        super.fragmentOnCreate()
        // If getWeakReferenceListener returns null, nothing is registered. onDestroy removes
        // whatever it returns at that point, so both calls need to yield the same object for the
        // entry to leave the list.
        getWeakReferenceListener()?.apply {
            MainActivity.conversationEventListenerList.add(this)
        }
        // Passing this fragment as the view is how the presenter's results reach onSuccess and
        // onError.
        msgNormalPresenter = ConversationNormalPresenter(this, this.lifecycle)
    }

    override fun getAdapter(): MsgChatListRunningItemAdapter {
        return MsgChatListRunningItemAdapter(this, this).apply {
            // The adapter starts with the conversation list that the base class holds at creation
            // time.
            this.setData(getMyCustomConversationItemList())
        }
    }

    override fun setListener() {

    }

    override fun getServiceConversationOtherInfo(ids: ArrayList<String>) {
        msgNormalPresenter?.getRunningItemsOtherInfoByID(ids)
    }

    override fun getServiceNewInsertConversationOtherInfo(ids: ArrayList<String>) {
        msgNormalPresenter?.getRunningItemsOtherInfoOfInsertByID(ids)
    }

    override fun onItemClickListener(
        type: String?,
        itemData: MyConversationItemEntity<ConversationItemOtherInfoEntity>?
    ) {
        itemData ?: return
        activity?.apply {
            // When otherInfo is missing, jobType falls back to -1 and the title to an empty
            // string. Calling toString on a null jobId gives the string "null".
            TeacherMsgChatActivity.startToChatActivity(
                this,
                itemData.chatId,
                itemData.conversationInfo?.title.replaceNull(),
                itemData.otherInfo?.organId,
                itemData.otherInfo?.jobType ?: -1,
                itemData.otherInfo?.title ?: "",
                itemData.otherInfo?.jobId.toString()
            )
        }
    }

    override fun onItemLongClickListener(itemData: MyConversationItemEntity<ConversationItemOtherInfoEntity>) {

    }

    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        viewBinding?.myRecyclerview?.setNowIsLoading(false)
        // Each returned entity is stored in otherInfoMap under its chatId. The map is never
        // cleared here, so entries from earlier responses are still used for matching.
        if (type == Type.CONVERSATION_ITEM_OTHER_INFO_INSERT.name) {
            if (data is ArrayList<*>) {
                for (i in data) {
                    if (i is ConversationItemOtherInfoEntity) {
                        otherInfoMap[i.chatId.replaceNull()] = i
                    }
                }
            }
            if (otherInfoMap.isNotEmpty() && getInsertedConversationList().isNotEmpty()) {
                // Walks the inserted conversations from last to first and appends each one that
                // has info. For example, inserted [a, b, c] with info only for a and c appends c,
                // then a.
                for (i in getInsertedConversationList().size - 1 downTo 0) {
                    val insertItem = getInsertedConversationList()[i]
                    if (otherInfoMap.containsKey(insertItem.id)) {
                        getMyCustomConversationItemList().add(MyConversationItemEntity<ConversationItemOtherInfoEntity>().apply {
                            chatId = insertItem.id
                            otherInfo = otherInfoMap[insertItem.id]
                            conversationInfo = insertItem
                        })
                    }
                }
                //过滤重复数据并且填充数据
                getNoRepeatList2(getMyCustomConversationItemList()).also { repeatList ->
                    getMyCustomConversationItemList().clear()
                    // The deduplicated result replaces the contents of the existing list instead
                    // of a new list being assigned, so anything holding that list sees the change.
                    getMyCustomConversationItemList().addAll(repeatList)
                }
                // A full refresh is used because appending and deduplicating can shift any
                // position.
                viewBinding?.myRecyclerview?.adapter?.notifyDataSetChanged()
                // On this path, insertNext runs only when both the map and the inserted list are
                // non-empty. Otherwise only the empty view is re-checked.
                insertNext()
            }
            showOrHideEmptyView()
        } else if (type == Type.CONVERSATION_RUNNING_ITEM_OTHER_INFO.name) {
            if (data is ArrayList<*>) {
                for (i in data) {
                    if (i is ConversationItemOtherInfoEntity) {
                        otherInfoMap[i.chatId.replaceNull()] = i
                    }
                }
            }
            if (otherInfoMap.isNotEmpty()) {
                // Walking backwards lets removeAt(i) drop a row without shifting rows not yet
                // visited. For example, [x, y, z] with info only for y removes z, updates y and
                // removes x, leaving [y].
                for (i in getMyCustomConversationItemList().size - 1 downTo 0) {
                    val item = getMyCustomConversationItemList()[i]
                    if (otherInfoMap.containsKey(item.chatId)) {
                        item.otherInfo = otherInfoMap[item.chatId]
                    }else{
                        getMyCustomConversationItemList().removeAt(i)
                    }
                }
                // Uses the natural ordering of the items and runs before deduplication.
                getMyCustomConversationItemList().sort()
                //过滤重复数据并且填充数据
                getNoRepeatList2(getMyCustomConversationItemList()).also { repeatList ->
                    getMyCustomConversationItemList().clear()
                    getMyCustomConversationItemList().addAll(repeatList)
                }
            } else {
                // With no info known at all, every row is dropped.
                getMyCustomConversationItemList().clear()
            }
            (viewBinding?.myRecyclerview?.adapterByType as? MsgChatListRunningItemAdapter)?.setData(
                getMyCustomConversationItemList()
            )
            // Unlike the insert path, this path always calls insertNext.
            insertNext()
            showOrHideEmptyView()
        }
    }

    override fun onError(error: String, type: String) {
        // Errors leave the data unchanged. The next pending update starts and the empty view is
        // re-evaluated.
        insertNext()
        showOrHideEmptyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        getWeakReferenceListener()?.apply {
            MainActivity.conversationEventListenerList.remove(this)
        }
    }

}
