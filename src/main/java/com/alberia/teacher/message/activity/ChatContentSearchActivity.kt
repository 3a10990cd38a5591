/*
 * Lets the user search chat message content. Typed text is debounced by 500 ms on a main-thread
 * handler and then passed to the presenter, while the keyboard search action, a tapped history
 * entry and a tapped result also save the term to history. The presenter answers through onSuccess
 * with a type name, which switches the content area between the history fragment and the results
 * fragment and feeds that fragment its data. nowSearchContentValue is the shared state: the
 * debounced runnable sets it only for a new non-empty term, and refresh, load-more and result
 * clicks all reuse it. The presenter and both fragments are created in activityOnCreate, so each
 * use goes through a null-safe call.
 */
package com.alberia.teacher.message.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.tencent.qcloud.tuicore.util.SoftKeyBoardUtil
import com.alberia.common.base.BaseActivity
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.setTextSelection
import com.alberia.common.extensions.showAndHide
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.OnEditViewTextChangedListener
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.utils.CommonPageInfo
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ActivityChatContentSearchBinding
import com.alberia.teacher.message.adapter.search.ChatContentNowSearchedDataListAdapter
import com.alberia.teacher.message.adapter.search.ChatContentSearchHistoryListAdapter
import com.alberia.teacher.message.entity.ChatContentSearchItemEntity
import com.alberia.teacher.message.fragment.search.ChatContentNowSearchedDataFragment
import com.alberia.teacher.message.fragment.search.ChatContentSearchHistoryFragment
import com.alberia.teacher.message.presenter.ChatContentSearchPresenter

class ChatContentSearchActivity :
    BaseActivity<ActivityChatContentSearchBinding>(),
    NormalViewInterface<Any>,
    MyCustomRecyclerView.RefreshCallback,
    EmptyReloadTipView.ReloadListener,
    ItemClickListener<Any> {

    companion object {
        /**
         * Starts the screen with no extras; a null context starts nothing.
         */
        fun toActivity(context: Context?) {
            context?.run {
                startActivity(
                    Intent(
                        context,
                        ChatContentSearchActivity::class.java
                    )
                )
            }
        }
    }

    override fun initViewBinding() = ActivityChatContentSearchBinding.inflate(layoutInflater)

    private var chatSearchPresenter: ChatContentSearchPresenter? = null

    private var historySearchFragment: ChatContentSearchHistoryFragment? = null
    private var searchDataFragment: ChatContentNowSearchedDataFragment? = null

    override fun activityOnCreate() {
        super.activityOnCreate()
        chatSearchPresenter = ChatContentSearchPresenter(
            this,
            lifecycle
        )
        // The history fragment gets the presenter directly, while the results fragment receives
        // this activity for all three parameters.
        historySearchFragment = ChatContentSearchHistoryFragment(chatSearchPresenter, this)
        searchDataFragment = ChatContentNowSearchedDataFragment(this, this, this)
    }

    override fun getData() {
        super.getData()
        // The HISTORY response to this request is what first brings the history fragment onto the
        // screen.
        chatSearchPresenter?.getSearchHistoryData()
    }

    /**
     * Tied to the main looper so the debounced search runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /***
     * 现在正在搜索的内容
     */
    private var nowSearchContentValue = ""

    /**********************↓↓↓↓↓↓ 输入搜索内容的内容相关 ↓↓↓↓↓↓***************************/

    override fun setListener() {
        viewBinding?.run {
            cancelView.setOnClickListener {
                finish()
            }
            searchEdittext.setOnEditorActionListener(onEditorActionListener)
            searchEdittext.addTextChangedListener(
                OnEditViewTextChangedListener(
                    searchEdittext,
                    onEditTextAfterChangedListener
                )
            )
        }
    }

    /***
     * 搜索框文字改变的监听
     */
    private val onEditTextAfterChangedListener = object : OnEditViewTextChangedListener.AfterChanged {
        override fun afterChanged(view: EditText) {
            // Each change cancels the pending run and posts it again 500 ms later, so a search
            // starts only after typing pauses; typing "a" then "b" quickly leads to one run, for
            // "ab".
            handler.removeCallbacks(editViewChangeRunnable)
            editViewChangeRunnable.inputTextStr = view.text.toString()
            handler.postDelayed(editViewChangeRunnable, 500)
        }
    }

    /***
     * 搜索框文字改变的处理
     */
    private val editViewChangeRunnable = object : Runnable {
        // Written just before every post, so the runnable searches the captured text rather than
        // reading the EditText when it runs.
        var inputTextStr = ""
        override fun run() {
            if (inputTextStr.isNotNullOrEmpty()) {
                // Empty or unchanged terms are skipped, so clearing the box leaves the last
                // results and nowSearchContentValue untouched.
                if (nowSearchContentValue != inputTextStr) {
                    nowSearchContentValue = inputTextStr
                    chatSearchPresenter?.searchDataByInputContent(nowSearchContentValue)
                } else {
                    //和现在搜索的内容是一样的，不更新了
                }
            } else {
                //空的不处理
            }
        }
    }

    /***
     * 键盘回车 搜索回调
     */
    private val onEditorActionListener = TextView.OnEditorActionListener { view, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val inputContent = view?.text?.toString().replaceNull()
            if (inputContent.isEmpty()) {
                ToastUtil.showToast(this, "请填写搜索内容")
            } else {
                // The term is saved to history even when it matches the current search, which the
                // runnable then skips.
                SoftKeyBoardUtil.hideKeyBoard(view?.windowToken)
                chatSearchPresenter?.saveContentToSearchHistory(inputContent)
                editViewChangeRunnable.inputTextStr = inputContent
                // The pending delayed run is dropped and the runnable is posted at once, so Enter
                // searches without the 500 ms wait.
                handler.removeCallbacks(editViewChangeRunnable)
                handler.post(editViewChangeRunnable)
            }
        }
        // Every editor action is reported as handled, not only the search action.
        return@OnEditorActionListener true
    }

    /**********************↑↑↑↑↑↑ 输入搜索内容的内容相关 ↑↑↑↑↑↑***************************/

    override fun onSuccess(data: Any?, type: String) {
        // Response types are matched against the presenter's enum constant names.
        if (type == ChatContentSearchPresenter.Type.CLEAR_HISTORY.name) {
            //恢复记录列表数据
            replaceFragment(historySearchFragment)
            historySearchFragment?.setData(null)
        } else if (type == ChatContentSearchPresenter.Type.HISTORY.name) {
            replaceFragment(historySearchFragment)
            // The safe cast gives null for data that is not a list, and null is passed on to
            // setData.
            historySearchFragment?.setData(data as? ArrayList<String>)
        } else if (type == ChatContentSearchPresenter.Type.GET_LIST.name) {
            replaceFragment(searchDataFragment)
            data?.let {
                // A null GET_LIST payload only switches to the results fragment and changes no
                // data.
                showSearchedData(data as PageCommonEntity<ChatContentSearchItemEntity>)
            }
        }
    }

    override fun onError(error: String, type: String) {
        // The refresh indicator is stopped for an error of any type, including history requests.
        searchDataFragment?.setIsRefreshing(false)
        ToastUtil.showToast(this, error)
    }

    private fun replaceFragment(fragment: Fragment?) {
        fragment?.run {
            // The fragment transaction runs only when the fragment is hidden, so repeated
            // responses of one type do not repeat it.
            if (!isVisible) {
                supportFragmentManager.showAndHide(R.id.content_layout, this)
            }
        }
    }

    /**********************↓↓↓↓↓↓ 搜索的数据 相关 ↓↓↓↓↓↓***************************/

    private val loadMoerInfoUtil = CommonPageInfo()

    private fun showSearchedData(pageData: PageCommonEntity<ChatContentSearchItemEntity>) {
        loadMoerInfoUtil.setCanLoadMoreData(pageData.isLastPage)
        searchDataFragment?.run {
            // The keyword is set before the records are handed over, so the fragment has it when
            // the list is filled.
            setNowKeyword(nowSearchContentValue)
            // A first page replaces the list and any later page is appended to it.
            if (pageData.isFirstPage) {
                setData(pageData.records)
            } else {
                addData(pageData.records)
            }
        }
    }

    override fun onRefresh() {
        // A refresh repeats the current term from the first page.
        chatSearchPresenter?.searchDataByInputContent(nowSearchContentValue, loadMoerInfoUtil.firstPage)
    }

    override fun onLoadMore() {
        // The page number to load next comes from loadMoerInfoUtil, which showSearchedData updates
        // after each page.
        chatSearchPresenter?.searchDataByInputContent(nowSearchContentValue, loadMoerInfoUtil.needLoadPageNum)
    }

    override fun reloadMethod() {
        // The refresh indicator is turned on here before onRefresh runs.
        searchDataFragment?.setIsRefreshing(true)
        onRefresh()
    }

    /**********************↑↑↑↑↑↑ 搜索的数据 相关 ↑↑↑↑↑↑***************************/

    override fun onItemClickListener(type: String?, itemData: Any?) {
        // The type is the simple class name of the adapter that was clicked, which tells result
        // clicks apart from history clicks.
        if (type == ChatContentNowSearchedDataListAdapter::class.simpleName) {
            //搜索的结果点击
            itemData?.run {
                if (itemData is ChatContentSearchItemEntity) {
                    val searchedContent = itemData.getSearchWrapperContent(nowSearchContentValue)
                    // An empty wrapped text is not saved, but the chat is opened anyway.
                    if (searchedContent.isNotEmpty()) {
                        chatSearchPresenter?.saveContentToSearchHistory(searchedContent)
                    }
                    // Opens the chat for the clicked item; null ids and names pass through
                    // replaceNull, and jobId is turned into a string.
                    TeacherMsgChatActivity.startToChatActivity(
                        this@ChatContentSearchActivity,
                        itemData.chatId.replaceNull(),
                        itemData.nickName.replaceNull(),
                        itemData.organId.replaceNull(),
                        itemData.jobType,
                        itemData.title,
                        itemData.jobId.toString()
                    )
                }
            }
        } else if (type == ChatContentSearchHistoryListAdapter::class.simpleName) {
            //历史记录点击
            if (itemData is String) {
                viewBinding?.searchEdittext?.setTextSelection(itemData.replaceNull())
                chatSearchPresenter?.saveContentToSearchHistory(itemData)
                editViewChangeRunnable.inputTextStr = itemData
                // Posted without removing a pending run; a later run with the same text is skipped
                // by the equality check in the runnable.
                handler.post(editViewChangeRunnable)
            }
        }
    }

}
