/*
 * Shows chat conversations from a ConversationProvider as MyConversationItemEntity rows whose
 * extra data, of type CONVERSATION, subclasses fetch through the two abstract getService methods.
 * A full load (first resume, refresh, reload or a RefreshChatList event) clears the list and map,
 * fetches up to 100 conversations, drops duplicate ids and passes the ids on. Change batches from
 * MyCustomConversationListener are queued and applied one at a time: known chats update in place
 * and re-sort, unknown ones go to insertedConversationList. The queue advances only through
 * insertNext.
 */
package com.alberia.lib_alberia.app_package.msg_module.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils
import com.alberia.common.base.BaseFragment
import com.alberia.common.utils.LogUtil
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.app_package.msg_module.adapter.BaseChatListConversationAdapter
import com.alberia.lib_alberia.app_package.msg_module.entity.MyConversationItemEntity
import com.alberia.lib_alberia.app_package.msg_module.listener.MyCustomConversationListener
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.customview.RecycleViewHelper
import com.alberia.lib_alberia.databinding.LayoutRecyclerviewBinding
import java.lang.ref.WeakReference

abstract class BaseChatListFragment<CONVERSATION>
constructor(protected val conversationProvider: ConversationProvider?) :
    BaseFragment<LayoutRecyclerviewBinding>(), MyCustomRecyclerView.RefreshCallback,
    EmptyReloadTipView.ReloadListener, MyCustomConversationListener {

    /**
     * JvmName avoids a JVM clash with getMyAdapter and setMyAdapter below; the adapter outlives
     * view recreation, so it is built once.
     */
    @get:JvmName("myAdapterOf") @set:JvmName("myAdapterOf") protected var myAdapter: BaseChatListConversationAdapter<*, *>? = null

    /**
     * Renamed getter avoids clashing with getWeakReferenceListener; null until fragmentOnCreate
     * wraps this fragment.
     */
    @get:JvmName("weakReferenceListenerOf")
    protected var weakReferenceListener: WeakReference<MyCustomConversationListener>? = null
    protected fun getWeakReferenceListener() = weakReferenceListener

    @get:JvmName("myCustomConversationItemListOf")
    protected val myCustomConversationItemList: ArrayList<MyConversationItemEntity<CONVERSATION>> =
        ArrayList()
    protected fun getMyCustomConversationItemList() = myCustomConversationItemList

    /**
     * Extra info keyed by String; this class only clears it, along with the item list, on each
     * full load.
     */
    protected val otherInfoMap = HashMap<String, CONVERSATION>()


    override fun fragmentOnCreate() {
        super.fragmentOnCreate()

        weakReferenceListener = WeakReference<MyCustomConversationListener>(this)

        // Lifecycle-bound to this fragment; a non-empty id list refetches extra info for just
        // those chats, an empty or null one is ignored.
        LiveEventBus.get<ArrayList<String>>("CurrChatChanged").observe(this) {
            if (it != null && it.isNotEmpty()) {
                getServiceConversationOtherInfo(it)
            }
        }

        LiveEventBus.get<Boolean>("RefreshChatList").observe(this) {
            requestDatas()
        }

    }

    override fun initViewBinding(
        layoutInflater: LayoutInflater, container: ViewGroup?
    ): LayoutRecyclerviewBinding {
        val binding = LayoutRecyclerviewBinding.inflate(layoutInflater, container, false)
        binding.myRecyclerview.setRefreshListener(this@BaseChatListFragment)
        binding.myRecyclerview.layoutManager = LinearLayoutManager(context)
        // getAdapter runs only when no adapter exists, so an inflated-again view reuses the same
        // instance; this makes the !! below hold.
        if (getMyAdapter() == null) {
            setMyAdapter(getAdapter())
        }
        RecycleViewHelper.setRecyclerViewNoAni(binding.myRecyclerview.recyclerView, getMyAdapter()!!)
        binding.myRecyclerview.adapter = getMyAdapter()
        return binding
    }


    override fun fragmentFirstInOnResume() {
        super.fragmentFirstInOnResume()
        showProgressDialog(false)
        requestDatas()
    }

    /**
     * Keeps the first conversation per id in order, e.g. ids [a, b, a, c] give [a, b, c].
     */
    fun getNoRepeatList(list: ArrayList<ConversationInfo>): List<ConversationInfo> {
        val resultList = ArrayList<ConversationInfo>()
        list.forEach { curr ->
            if(!isInList(curr, resultList)){
                resultList.add(curr)
            }
        }
        return resultList
    }

    fun getNoRepeatList2(list: ArrayList<MyConversationItemEntity<CONVERSATION>>): List<MyConversationItemEntity<CONVERSATION>> {
        val resultList = ArrayList<MyConversationItemEntity<CONVERSATION>>()
        list.forEach { curr ->
            if(!isInList2(curr, resultList)){
                resultList.add(curr)
            }
        }
        return resultList
    }

    private fun isInList(
        curr: ConversationInfo, list: ArrayList<ConversationInfo>
    ): Boolean {
        list.forEach {
            if(curr.id == it.id){
                return true
            }
        }
        return false
    }

    private fun isInList2(
        curr: MyConversationItemEntity<CONVERSATION>, list: ArrayList<MyConversationItemEntity<CONVERSATION>>
    ): Boolean {
        list.forEach {
            if(curr.chatId == it.chatId){
                return true
            }
        }
        return false
    }


    override fun onRefresh() {
        viewBinding?.myRecyclerview?.setRefreshing(true)
        requestDatas()
    }

    /**
     * Always restarts from an empty list, so pages from onLoadMore append after this first page of
     * up to 100.
     */
    fun requestDatas() {
        myCustomConversationItemList.clear()
        otherInfoMap.clear()
        conversationProvider?.loadConversation(
            0, 100, loadConversationListener
        )
    }

    private val loadConversationListener = object : IUIKitCallback<List<ConversationInfo>> {
        override fun onSuccess(data: List<ConversationInfo>?) {
            val ids = ArrayList<String>()
            // Offline, nothing is added and ids stays empty, so the empty view shows even if the
            // provider returned data.
            if (MyApplication.instance.networkIsConnected()) {
                getNoRepeatList(data as ArrayList<ConversationInfo>).forEach {
                    myCustomConversationItemList.add(MyConversationItemEntity<CONVERSATION>().apply {
                        chatId = it.id
                        conversationInfo = it
                    })
                    ids.add(it.id)
                }
            }
            // When ids exist, this callback leaves the progress dialog and loading state as they
            // are.
            if (ids.isNotEmpty()) {
                getServiceConversationOtherInfo(ids)
            } else {
                showOrHideEmptyView()
            }
        }

        override fun onError(module: String?, errCode: Int, errMsg: String?) {
            showOrHideEmptyView()
        }
    }

    override fun onLoadMore() {
        // Stops once the provider reports all pages loaded.
        if (conversationProvider?.isLoadFinished == true) {
            return
        }
        conversationProvider?.loadMoreConversation(100, loadConversationListener)
    }

    override fun reloadMethod() {
        viewBinding?.let {
            it.root.removeEmptyView()
        }
        showProgressDialog(false)
        requestDatas()
    }

    /**
     * Decides by the adapter's item count, not the item list; the progress dialog and loading flag
     * reset either way.
     */
    protected fun showOrHideEmptyView() {
        dismissProgressDialog()
        viewBinding?.myRecyclerview?.setNowIsLoading(false)
        viewBinding?.let {
            if ((it.myRecyclerview.adapter?.itemCount ?: 0) <= 0) {
                //列表为空
                it.myRecyclerview.adapter?.notifyDataSetChanged()
                // This fragment is the reload listener, so reloadMethod restarts the load.
                it.root.showEmptyView(this)
            } else {
                it.root.removeEmptyView()
            }
        }
    }

    override fun onNewConversation(conversationList: List<ConversationInfo>?) {
        LogUtil.error("onNewConversation==$conversationList")
        //有新的聊天列表增加
        if (conversationList != null && conversationList.isNotEmpty()) {
            reFactUpdate(conversationList)
        }
    }

    override fun onConversationChanged(conversationList: List<ConversationInfo>?) {
        LogUtil.error("onConversationChanged==$conversationList")
        //聊天列表有变化
        if (conversationList != null && conversationList.isNotEmpty()) {
            reFactUpdate(conversationList)
        }
    }

    /**
     * FIFO of pending change batches; isUpdating stays true while the head batch is processed.
     */
    private val needUpdateList = ArrayList<List<ConversationInfo>>()
    private var isUpdating: Boolean = false
    /**
     * E.g. batch A arrives while idle: queued and processed at once; B arriving meanwhile is only
     * queued, and the next insertNext drops A and starts B.
     */
    private fun reFactUpdate(conversationList: List<ConversationInfo>) {
        needUpdateList.add(conversationList)
        if (!isUpdating) {
            isUpdating = true
            onUpdateConversation(needUpdateList[0])
        }
    }

    /**
     * Drops the finished head batch and starts the next; with none left, isUpdating resets so the
     * next reFactUpdate runs immediately.
     */
    fun insertNext() {
        if (needUpdateList.size > 0) {
            needUpdateList.removeAt(0)
            if (needUpdateList.size > 0) {
                onUpdateConversation(needUpdateList[0])
            } else {
                isUpdating = false
            }
        } else {
            isUpdating = false
        }
    }

    private fun onUpdateConversation(conversationList: List<ConversationInfo>?) {
        // Both collections describe only the current batch, so they reset first.
        oldChatIdIndexMap.clear()
        insertedConversationList.clear()
        val tempConversationList = ArrayList<ConversationInfo>()
        conversationList?.forEach {
            // Only conversations for which isNeedUpdate returns false are applied; if none remain,
            // the batch ends at once.
            if (!ConversationUtils.isNeedUpdate(it)) {
                tempConversationList.add(it)
            }
        }
        if (tempConversationList.isEmpty()) {
            insertNext()
            return
        }
        // Shadows the queue field of the same name; holds only conversations already in the list.
        val needUpdateList = ArrayList<ConversationInfo>()
        val needUpdateOnlineStateIds = ArrayList<String>()
        val newInsertIds = ArrayList<String>()
        // Sorting the batch fixes the order in which new conversations enter
        // insertedConversationList.
        tempConversationList.sort()
        tempConversationList.forEach {
            val chatId = it.id
            val findNeedUpdateItemIndexById = findNeedUpdateItemIndexById(chatId)
            if (findNeedUpdateItemIndexById >= 0) {
                //说明是需要更新其部分数据的item
                myCustomConversationItemList[findNeedUpdateItemIndexById].conversationInfo = it
                // The index recorded is the position before the re-sort below.
                oldChatIdIndexMap[it.id] = findNeedUpdateItemIndexById
                needUpdateList.add(it)
                if(it.lastMessage.msgType == 128){
                    //该类型消息需重新获取会话的附加信息
                    needUpdateOnlineStateIds.add(it.id)
                }
            } else {
                //新增的会话
                insertedConversationList.add(it)
                newInsertIds.add(it.id)
            }
        }
        // E.g. list [x, y], batch [y, z]: y's info is replaced in place and the list re-sorted; z
        // goes to insertedConversationList and newInsertIds.
        if (needUpdateList.isNotEmpty()) {
            myCustomConversationItemList.sort()
            // De-duplicating by chatId after the sort keeps the earlier entry per chat before the
            // full redraw.
            val resultList2 = getNoRepeatList2(myCustomConversationItemList)
            myCustomConversationItemList.clear()
            myCustomConversationItemList.addAll(resultList2)
            viewBinding?.myRecyclerview?.adapter?.notifyDataSetChanged()
        }
        if (newInsertIds.isNotEmpty()) {
            getServiceNewInsertConversationOtherInfo(newInsertIds)
        }
        if (needUpdateOnlineStateIds.isNotEmpty()) {
            getServiceConversationOtherInfo(needUpdateOnlineStateIds)
        }
        // If either fetch started, the queue is not advanced here and stays paused until
        // insertNext is called again.
        if(newInsertIds.isEmpty() && needUpdateOnlineStateIds.isEmpty()){
            insertNext()
        }
    }

    /**
     * First match by chatId, or -1 when the chat is not listed.
     */
    private fun findNeedUpdateItemIndexById(id: String): Int {
        myCustomConversationItemList.forEachIndexed { index, curr ->
            if (curr.chatId == id) {
                return index
            }
        }
        return -1
    }

    /**
     * New conversations of the current batch in sorted order, readable by subclasses via
     * getInsertedConversationList.
     */
    @get:JvmName("insertedConversationListOf")
    protected val insertedConversationList = ArrayList<ConversationInfo>()
    protected fun getInsertedConversationList() = insertedConversationList

    private val oldChatIdIndexMap = HashMap<String, Int>()


    private fun updateItemRange(startIndex: Int, count: Int) {
        viewBinding?.myRecyclerview?.adapter?.notifyItemRangeChanged(
            startIndex, count
        )
    }

    private fun updateItemByIndex(index: Int) {
        viewBinding?.myRecyclerview?.adapter?.notifyItemChanged(index)
    }


    protected fun getMyAdapter(): BaseChatListConversationAdapter<*, *>? {
        return myAdapter
    }

    protected fun setMyAdapter(myAdapter: BaseChatListConversationAdapter<*, *>?) {
        this.myAdapter = myAdapter
    }

    abstract fun getAdapter(): BaseChatListConversationAdapter<*, *>

    /**
     * Gets ids needing extra info: the full loaded page, ids from CurrChatChanged, or updated
     * chats whose last message has msgType 128.
     */
    abstract fun getServiceConversationOtherInfo(ids: ArrayList<String>)

    /**
     * Gets ids of chats first seen in a change batch.
     */
    abstract fun getServiceNewInsertConversationOtherInfo(ids: ArrayList<String>)

}
