/*
 * Hosts the five home tabs. A bottom view's click maps through tabTags to a fragment tag, and
 * replaceFragment hides all fragments, then shows or first adds the chosen one and marks its tab
 * as selected. On start the activity requests the IM user signature and, through the shared
 * needGetUserInfo flag, the user's details. Both answers arrive in onSuccess, and loginIM needs
 * the signature together with the txId from the cached user info. An IM conversation listener
 * forwards conversation changes to the weakly held listeners in the companion list and shows the
 * total unread count on the message tab.
 */
package com.alberia.teacher.common.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils
import com.alberia.common.base.BaseActivity
import com.alberia.lib_alberia.app_package.msg_module.listener.MyCustomConversationListener
import com.alberia.lib_alberia.mvp.p.GetUserDetailsInfoPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.common.fragment.HomeMainFragment
import com.alberia.teacher.databinding.ActivityMainBinding
import com.alberia.teacher.job_position.fragment.HomeJobPositionFragment
import com.alberia.teacher.lesson_order.fragment.HomeLessonOrderFragment
import com.alberia.teacher.message.fragment.HomeMsgFragment
import com.alberia.teacher.notification.NotificationDisptacher
import com.alberia.teacher.personal.fragment.HomeUserInfoFragment
import java.lang.ref.WeakReference

/**
 * 首页：五个底部标签切换五个Fragment（show/hide），显示IM未读数，登录IM并按需刷新用户信息
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), NormalViewInterface<Any> {

    private val conversationProvider = ConversationProvider()
    /**
     * newFragment returns this same instance for the message tag instead of building a new one.
     */
    val homeMsgFragment = HomeMsgFragment(conversationProvider)
    private var getUserDetailsInfoPresenter: GetUserDetailsInfoPresenter? = null

    // 底部标签id对应的Fragment tag
    private val tabTags = mapOf(
        R.id.home_main_view to "HomeMainFragment",
        R.id.home_job_position_view to "HomeJobPositionFragment",
        R.id.home_lesson_order_view to "HomeLessonOrderFragment",
        R.id.home_message_view to "HomeMsgFragment",
        R.id.home_mine_view to "HomeUserInfoFragment"
    )

    /**
     * The unread badge starts hidden until the conversation listener reports a count above zero.
     */
    override fun initViewBinding() =
        ActivityMainBinding.inflate(layoutInflater).apply { unreadNumTipview.visibility = View.GONE }

    override fun activityOnCreate() {
        super.activityOnCreate()
        getUserDetailsInfoPresenter = GetUserDetailsInfoPresenter(
            MyTeacherApplication.instance.commonRetrofitHttpClient, this, lifecycle
        )
        // The listener added here is removed again in onDestroy.
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
        // The home tab is the first one shown.
        replaceFragment("HomeMainFragment")
    }

    override fun setListener() {
        viewBinding?.run {
            listOf(homeMainView, homeJobPositionView, homeLessonOrderView, homeMessageView, homeMineView)
                .forEach { it.setOnClickListener(this@MainActivity) }
        }
    }

    override fun dispatchOnClick(v: View) {
        clickBottomViewByID(v.id)
    }

    override fun getData() {
        // 应用登录之后登录IM：先取UserSig，成功后在onSuccess里登录
        getUserDetailsInfoPresenter?.getTencentUserSig()
        needGetUserInfo = true // a new home screen follows a (new) login: its user's details, with the IM id, are loaded
        getUserInfo()
        NotificationDisptacher.dispatchPushInfo(this)
    }

    /**
     * On later resumes a fetch happens only if something has set needGetUserInfo back to true, for
     * example through setNeedGetUserInfo.
     */
    override fun notFirstInOnResume() {
        getUserInfo()
        NotificationDisptacher.dispatchPushInfo(this)
    }

    fun clickBottomViewByID(id: Int) {
        // Ids that are not in tabTags are ignored.
        tabTags[id]?.let { replaceFragment(it) }
    }

    /**
     * 显示tag对应的Fragment（首次时创建并添加），隐藏其他的，并选中对应的底部标签
     */
    fun replaceFragment(tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        // Every fragment is hidden, the target included. Showing it again below in the same
        // transaction leaves it visible, because the operations apply in order.
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(R.id.content_layout, newFragment(tag), tag)
        } else {
            transaction.show(fragment)
        }
        // Allowing state loss lets a tab switch made after onSaveInstanceState commit without
        // throwing. Such a change may be lost when the activity is restored.
        transaction.commitAllowingStateLoss()
        viewBinding?.run {
            listOf(homeMainView, homeJobPositionView, homeLessonOrderView, homeMessageView, homeMineView)
                .forEach { it.isSelected = tabTags[it.id] == tag }
        }
    }

    /**
     * Any unknown tag falls back to HomeMainFragment.
     */
    private fun newFragment(tag: String): Fragment = when (tag) {
        "HomeJobPositionFragment" -> HomeJobPositionFragment()
        "HomeLessonOrderFragment" -> HomeLessonOrderFragment()
        "HomeMsgFragment" -> homeMsgFragment
        "HomeUserInfoFragment" -> HomeUserInfoFragment()
        else -> HomeMainFragment()
    }

    /**
     * 仅在needGetUserInfo为true时获取用户信息，presenter把结果缓存（AppCacheInfoConfig.initUserInfo）
     */
    fun getUserInfo() {
        if (!needGetUserInfo) return
        // The flag is cleared before the request is sent, so repeated resumes cause at most one
        // request until it is set again. A failed request does not set it back.
        needGetUserInfo = false
        getUserDetailsInfoPresenter?.getUserDetailsInfo()
    }

    override fun onSuccess(data: Any?, type: String) {
        when (type) {
            GetUserDetailsInfoPresenter.TENCENT_USERSIG -> {
                // A non-string answer becomes an empty signature, and login is still attempted.
                userSig = data as? String ?: ""
                loginIM()
            }
            GetUserDetailsInfoPresenter.DETAILS -> {
                // the IM id comes with the user info: whichever of the two answers comes last logs in
                if (TUILogin.getLoginUser() != MyTeacherApplication.instance.getAppCacheInfo().userinfo?.txId) loginIM()
                // Tells the user tab, if it has been created yet, that loading succeeded.
                homeUserInfoFragment()?.loadUserinfoFinish(true)
            }
        }
    }

    /**
     * Stays empty until the signature answer arrives.
     */
    private var userSig = ""

    private fun loginIM() {
        // A missing txId is passed on as an empty id.
        MyTeacherApplication.instance.loginIM(MyTeacherApplication.instance.getAppCacheInfo().userinfo?.txId ?: "", userSig)
    }

    override fun onError(error: String, type: String) {
        // Only a failed details request reaches the user tab. Other failure types cause no action
        // here.
        if (type == GetUserDetailsInfoPresenter.DETAILS) homeUserInfoFragment()?.loadUserinfoFinish(false)
    }

    private fun homeUserInfoFragment() =
        supportFragmentManager.findFragmentByTag("HomeUserInfoFragment") as? HomeUserInfoFragment

    // IM会话变化分发给各会话列表，总未读数显示在消息标签上
    private val conversationListener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
            val infoList = ConversationUtils.convertV2TIMConversationList(conversationList)
            // A reference whose listener has been collected yields null and is skipped.
            conversationEventListenerList.forEach { it.get()?.onNewConversation(infoList) }
        }

        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
            val infoList = ConversationUtils.convertV2TIMConversationList(conversationList)
            conversationEventListenerList.forEach { it.get()?.onConversationChanged(infoList) }
        }

        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            viewBinding?.unreadNumTipview?.run {
                visibility = if (totalUnreadCount > 0) View.VISIBLE else View.GONE
                // Counts above 99 show as "99+". For example, 150 gives "99+" and 7 gives "7",
                // while zero hides the badge.
                text = if (totalUnreadCount > 99) "99+" else totalUnreadCount.toString()
            }
        }
    }

    override fun onDestroy() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
        super.onDestroy()
    }

    companion object {
        /**
         * One list is shared by all instances. Its entries are weak references, so this list does
         * not keep registrants alive.
         */
        val conversationEventListenerList = ArrayList<WeakReference<MyCustomConversationListener>>()

        /**
         * The setter gets the JVM name needGetUserInfo. This avoids a JVM signature clash with the
         * explicit setNeedGetUserInfo function below.
         */
        @set:JvmName("needGetUserInfo")
        var needGetUserInfo = true

        fun setNeedGetUserInfo(need: Boolean) {
            needGetUserInfo = need
        }
    }
}
