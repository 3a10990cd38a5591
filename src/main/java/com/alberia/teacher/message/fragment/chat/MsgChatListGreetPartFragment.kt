/*
 * Shows the list of greeting conversations. Its only data request is getConversationGreetList(),
 * made on first resume, on pull-to-refresh, on empty-page reload and whenever a CurrChatChanged
 * event is posted. A GREET_LIST success delivers a PageCommonEntity whose records replace the
 * adapter data. Both that success and any error end in showOrHideEmptyView(), which closes the
 * loading states and shows or removes the empty page. Tapping an item opens TeacherMsgChatActivity
 * for that chat.
 */
package com.alberia.teacher.message.fragment.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alberia.common.base.BaseFragment
import com.alberia.common.extensions.replaceNull
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.customview.RecycleViewHelper
import com.alberia.lib_alberia.databinding.LayoutRecyclerviewBinding
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.message.activity.TeacherMsgChatActivity
import com.alberia.teacher.message.adapter.MsgChatListGreetItemAdapter
import com.alberia.teacher.message.entity.MsgChatListGreetItemEntity
import com.alberia.teacher.message.presenter.ConversationNormalPresenter

class MsgChatListGreetPartFragment : BaseFragment<LayoutRecyclerviewBinding>(),
    MyCustomRecyclerView.RefreshCallback,
    NormalViewInterface<Any>,
    EmptyReloadTipView.ReloadListener,
    ItemClickListener<MsgChatListGreetItemEntity> {

    private var msgNormalPresenter: ConversationNormalPresenter? = null

    override fun fragmentOnCreate() {
        super.fragmentOnCreate()
        msgNormalPresenter = ConversationNormalPresenter(this, this.lifecycle)
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutRecyclerviewBinding {
        return LayoutRecyclerviewBinding.inflate(inflater, container, false).apply {
            // 刷新监听
            this.myRecyclerview.setRefreshListener(this@MsgChatListGreetPartFragment)
            //定义好Recyclerview并设置对应的Adapter
            this.myRecyclerview.setLayoutManager(LinearLayoutManager(context))
            val adapter = MsgChatListGreetItemAdapter(this@MsgChatListGreetPartFragment)
            // The adapter goes through the helper, which sets it up without item animations, and
            // is also handed to the custom view wrapping the RecyclerView.
            RecycleViewHelper.setRecyclerViewNoAni(this.myRecyclerview.recyclerView, adapter)
            this.myRecyclerview.setAdapter(adapter)

            // 收到 CurrChatChanged 事件时重新请求数据
            // 绑定此继承的生命周期 防止页面退出后 回调还在继续运行
            val msgEventFlag = "CurrChatChanged"
            LiveEventBus.get<Any>(msgEventFlag)
                .observe(this@MsgChatListGreetPartFragment) {
                    requestDatas()
                }
        }
    }

    override fun fragmentFirstInOnResume() {
        super.fragmentFirstInOnResume()
        // Only the first resume shows the progress dialog; later requests from refresh or events
        // rely on the list's own refresh state.
        showProgressDialog(false)
        msgNormalPresenter?.getConversationGreetList()
    }

    override fun setListener() {
    }

    override fun onRefresh() {
        viewBinding?.myRecyclerview?.setRefreshing(true)
        requestDatas()
    }

    /**
     * Load-more does nothing, so the list holds only the records of the latest single request.
     */
    override fun onLoadMore() {

    }

    fun requestDatas() {
        msgNormalPresenter?.getConversationGreetList()
    }

    override fun reloadMethod() {
        // The empty page is taken down before reloading; showOrHideEmptyView() puts it back if the
        // new result is still empty.
        viewBinding?.root?.removeEmptyView()
        onRefresh()
    }

    override fun onSuccess(data: Any?, type: String) {
        if (type == ConversationNormalPresenter.Type.GREET_LIST.name) {
            // A wrong data type makes the safe cast yield null, and any exception while setting
            // data is swallowed, so the empty-page check below still runs.
            try {
                //视图稍微操作下
                (data as? PageCommonEntity<*>)?.let { pageEntity ->
                    viewBinding?.myRecyclerview?.adapterByType<MsgChatListGreetItemAdapter>()?.setData(pageEntity.records)
                }
            } catch (e: Exception) {
            }
            //判断是否需要加载空页面
            showOrHideEmptyView()
        }
    }

    override fun onError(error: String, type: String) {
        showOrHideEmptyView()
    }

    /**
     * 判断空页面是否显示
     */
    private fun showOrHideEmptyView() {
        dismissProgressDialog()
        viewBinding?.myRecyclerview?.setNowIsLoading(false)
        //判断是否需要加载空页面
        if ((viewBinding?.myRecyclerview?.adapter?.itemCount ?: 0) <= 0) {
            viewBinding?.root?.showEmptyView(this)
        } else {
            viewBinding?.root?.removeEmptyView()
        }
    }

    override fun onItemClickListener(type: String?, itemData: MsgChatListGreetItemEntity?) {
        itemData?.let {
            activity?.apply {
                // Greeting items carry no job id, so null is passed for it, while a missing
                // jobType becomes -1 and a missing title an empty string.
                TeacherMsgChatActivity.startToChatActivity(
                    this,
                    itemData.chatId,
                    itemData.oppositeUserNickName.replaceNull(),
                    itemData.organId,
                    itemData.jobType ?: -1,
                    itemData.title ?: "",
                    null
                )
            }
        }
    }
}
