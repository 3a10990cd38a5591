/*
 * Provides a base activity that inflates a view binding, registers itself in an activity stack
 * and, only once a stored agreement flag is true, wires keyboard-hiding touch handling and an
 * account-ban listener. onCreate runs status-bar setup, binding creation, setContentView,
 * activityOnCreate and setListener in that order. onResume is gated by the same flag and calls
 * firstInOnResume and getData once, then notFirstInOnResume on later resumes. A companion flag,
 * isHasNet, holds the last connectivity state shared by every activity, so onNetworkChange can
 * pass a reconnect on to BaseFragment children. The class also keeps lazily created progress, tip
 * and ok/cancel dialogs that are reused across calls, logout flows that clear the stored token and
 * user info, and an image zoom popup.
 */
package com.alberia.common.base

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ScrollView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.alberia.common.R
import com.alberia.common.constants.Constants
import com.alberia.common.dialog.ImageViewerPopup
import com.alberia.common.dialog.MyProgressDialog
import com.alberia.common.dialog.OkCancelDialog
import com.alberia.common.dialog.OkTipDialog
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.NormalTitleViewClickListener
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.systembar.StatusBarUtils
import com.alberia.common.utils.ActivityStackUtil
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.SPUtil
import com.alberia.common.utils.SystemUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.NetworkStatusTipView
import com.alberia.common.view.NormalTitleView

/**
 * Subclasses supply the binding through initViewBinding and their listeners through setListener.
 * Clicks routed through onClick are throttled and then forwarded to dispatchOnClick.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), View.OnClickListener,
    NormalTitleViewClickListener {
    /**
     * Stays true until the first startOnResume. It decides whether firstInOnResume and getData
     * run, or notFirstInOnResume.
     */
    protected var isFirstInOnResume = true

    /**
     * Assigned only in startBaseOnCreate. Until the agreement flag is true it stays null, and
     * every hide-keyboard call through the safe call does nothing.
     */
    var mImm: InputMethodManager? = null
    /**
     * Reached from onNetworkChange only on an offline-to-online transition. Every attached
     * fragment that is a BaseFragment is notified, and other fragments are skipped.
     */
    protected open fun onNetworkReConnect() {
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is BaseFragment<*>) {
                fragment.onNetworkReConnect()
            }
        }
        LogUtil.error("onNetworkReConnect", "onNetworkReConnect")
    }

    var viewBinding: T? = null
        protected set

    /**
     * The JvmName gives this getter its own JVM name, so it does not clash with the accessor
     * generated for the viewBinding property.
     */
    @JvmName("getViewBindingOf")
    fun getViewBinding(): T? = viewBinding
    var viewerPopup: ImageViewerPopup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStackUtil.add(this)
        changeStatubas()
        // A subclass may assign viewBinding before calling super.onCreate; otherwise
        // initViewBinding provides it.
        if (viewBinding == null) {
            viewBinding = initViewBinding()
        }
        setContentView(viewBinding?.root)
        // Runs after setContentView so that findViewById can locate the title view.
        activityOnCreate()
        setListener()
        // The rest of the setup waits for the stored agreement boolean. startBaseOnCreate is
        // public, so it can also be invoked on its own.
        if (SPUtil.getData(this, "IS_AGREE", Boolean::class.java, "AGREEMENT") == true) {
            startBaseOnCreate()
        }
    }

    fun startBaseOnCreate() {
        mImm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Observing with this activity as the lifecycle owner ties the subscription to its
        // lifecycle. The payload is cast to String?, so senders must post a string or null.
        LiveEventBus.get<Any>("AccountBanned").observe(this) {
            handleAccountBanned(it as String?)
        }
        viewBinding?.run {
            // Tapping an empty area of the root hides the soft keyboard.
            root.setOnClickListener {
                mImm?.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        if (null != viewBinding) {
            // The listener returns false, so the root still handles the touch normally, including
            // the click listener set just above.
            viewBinding!!.root.setOnTouchListener { v, event ->
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    if (null != this@BaseActivity.currentFocus) {
                        if (this@BaseActivity.currentFocus?.windowToken != null) {
                            mImm?.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                        }
                    }
                }
                false
            }
        }
        val viewGroup = viewBinding?.root as ViewGroup
        // Only direct children of the root are scanned. For each ScrollView, its content view
        // hides the keyboard on any touch action and does not consume the event.
        for (i in 0 until viewGroup.childCount) {
            val childAt = viewGroup.getChildAt(i)
            if (childAt is ScrollView) {
                childAt.getChildAt(0).setOnTouchListener { v, event ->
                    mImm?.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    false
                }
            }
        }
    }

    /**
     * Both login classes are resolved by reflection, and whichever loads picks the destination,
     * with the organization class checked first. A non-cancelable tip is shown only if the top
     * activity is a BaseActivity. Clicking it logs out, then either just dismisses progress
     * (already on that login screen) or finishes all activities and opens login. If neither class
     * loads, only this activity finishes. A null or empty msg falls back to the built-in text.
     */
    private fun handleAccountBanned(msg: String?) {
        val topActivity = ActivityUtils.getTopActivity()
        var orgLoginActivity: Class<*>? = null
        try {
            orgLoginActivity =
                Class.forName("com.alberia.organization.organization.activity.personal.LoginActivity")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var teacherLoginActivity: Class<*>? = null
        try {
            teacherLoginActivity =
                Class.forName("com.alberia.teacher.personal.activity.normal.LoginActivity")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (topActivity is BaseActivity<*>) {
            topActivity.getMyOneButtonTipDialog(false, object : DialogClickListener<Any, Any> {
                override fun onDialogClick(type: Any?, data: Any?) {
                    okTipDialog?.dismiss()
                    userLogout()
                    if (orgLoginActivity != null) {
                        //当前activity是登录界面
                        if (topActivity.javaClass == orgLoginActivity) {
                            dismissProgressDialog()
                        } else {
                            ActivityUtils.finishAllActivities()
                            //被封号退到登录页面
                            startActivity(Intent(this@BaseActivity, orgLoginActivity))
                        }
                    } else if (teacherLoginActivity != null) {
                        //当前activity是登录界面
                        if (topActivity.javaClass == teacherLoginActivity) {
                            dismissProgressDialog()
                        } else {
                            ActivityUtils.finishAllActivities()
                            //被封号退到登录页面
                            startActivity(Intent(this@BaseActivity, teacherLoginActivity))
                        }
                    } else finish()
                }
            })?.showDialog(if (msg.isNullOrEmpty()) {
                "当前登录账号已被封禁，如有疑问请联系本企业管理员。"
            } else msg)
        }
    }

    /**
     * Handles touches that no view consumed: the keyboard is hidden on ACTION_DOWN, then super
     * decides the result.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (null != currentFocus) {
                if (currentFocus?.windowToken != null) {
                    mImm?.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    protected abstract fun initViewBinding(): T?
    protected abstract fun setListener()
    /**
     * Called in onCreate before the content view is set. The default passes true to SystemUtil.
     */
    open fun changeStatubas() {
        SystemUtil.changeStatusBarTextColor(this, true)
    }

    /**
     * Not invoked by this class's lifecycle methods, so subclasses call it themselves. The SDK
     * check is there because navigationBarColor exists from API 21.
     */
    open fun setSystemBar() {
        StatusBarUtils.setStatusBarDarkTheme(this, true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = Color.parseColor("#FFFFFF")
        }
    }

    override fun onResume() {
        super.onResume()
        if (SPUtil.getData(this, "IS_AGREE", Boolean::class.java, "AGREEMENT") == true) {
            startOnResume()
        }
    }

    fun startOnResume() {
        // Offline marks the state as disconnected. Online only marks it connected when the tip
        // view is currently visible.
        if (!BaseApplication.nowNetworkIsConnected) {
            showOrHideNetworkTipView(false)
        } else {
            if (netWorkTipViewIsVisibile()) {
                showOrHideNetworkTipView(true)
            }
        }
        if (isFirstInOnResume) {
            isFirstInOnResume = false
            firstInOnResume()
            getData()
        } else {
            notFirstInOnResume()
        }
    }

    protected open fun getData() {}
    protected open fun firstInOnResume() {}
    protected open fun notFirstInOnResume() {}
    fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * Changes the shared display metrics in place and only ever raises density. Example: with
     * widthPixels 1080 and DESIGN_W_DP 360, newXdpi is 3.0; if INCH_DP were 160, the target is
     * 480, applied only when densityDpi is below 480. scaledDensity is set equal to density, which
     * drops any user font scale. Not called by this class's lifecycle methods.
     */
    fun initDensity() {
        val dm = resources.displayMetrics
        val newXdpi = dm.widthPixels.toFloat() / Constants.DESIGN_W_DP
        val targetDnDPI = Constants.INCH_DP * newXdpi
        if (targetDnDPI > dm.densityDpi) {
            dm.density = newXdpi
            dm.densityDpi = targetDnDPI.toInt()
            dm.scaledDensity = dm.density
        }
        LogUtil.error("targetDmDPI= " + targetDnDPI + ",targetDm= " + newXdpi + ",dm.densityDpi= " + dm.densityDpi + ",dm.density= " + dm.density + ",h= " + ScreenUtils.getScreenHeight() + ",w= " + ScreenUtils.getScreenWidth())
    }

    open fun activityOnCreate() {
        // Layouts without a NormalTitleView under title_view are left alone. Overrides must call
        // super to keep the left-button finish behaviour.
        val titleView = findViewById<View>(R.id.title_view)
        if (titleView is NormalTitleView) {
            titleView.setClickListener(this)
        }
    }

    override fun clickTitleBarLeft() {
        finish()
    }

    override fun clickTitleBarCenter() {}
    override fun clickTitleBarRight() {}
    /**
     * Dismissing the progress dialog here keeps it from staying attached to the window of a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        ActivityStackUtil.remove(this)
        viewBinding = null
        dismissProgressDialog()
    }

    /**
     * Removes the activity from the stack as soon as it finishes, rather than waiting for
     * onDestroy.
     */
    override fun finish() {
        super.finish()
        ActivityStackUtil.remove(this)
        dismissProgressDialog()
    }

    private var progressDialog: MyProgressDialog? = null
    /**
     * If the dialog is already showing, only its text changes and the cancel arguments are
     * ignored. Otherwise the old instance is destroyed and a new one is built with the requested
     * cancel behaviour.
     */
    fun showProgressDialog(
        hasBg: Boolean = true,
        canCancel: Boolean = false,
        message: String = "正在加载中..."
    ) {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.setProgressTipText(message)
        } else {
            progressDialog?.onDestroy()
            progressDialog = MyProgressDialog(this, R.style.Dialog_NoBG)
            progressDialog?.setCancelable(canCancel)
            progressDialog?.setCanceledOnTouchOutside(canCancel)
            progressDialog?.show(message)
        }
    }

    /**
     * Dismisses without clearing the reference; the next showProgressDialog destroys it.
     */
    fun dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    protected var okTipDialog: OkTipDialog? = null

    @JvmName("getOkTipDialogOf")
    fun getOkTipDialog(): OkTipDialog? = okTipDialog

    @JvmName("getMyBaseOkCancelDialogOf")
    fun getMyBaseOkCancelDialog(): OkCancelDialog = myBaseOkCancelDialog

    @JvmName("getBaseOkCancelDialogOf")
    fun getBaseOkCancelDialog(): OkCancelDialog? = baseOkCancelDialog
    /**
     * Lazily creates baseOkCancelDialog, so every dialog flow below reuses one instance and only
     * swaps its listener and message.
     */
    val myBaseOkCancelDialog: OkCancelDialog
        get() {
            if (baseOkCancelDialog == null) baseOkCancelDialog = OkCancelDialog(this)
            return baseOkCancelDialog!!
        }

    fun getMyOneButtonTipDialog(
        isCanCancel: Boolean = true,
        listener: DialogClickListener<Any, Any>? = null
    ): OkTipDialog? {
        // The listener is attached only when the dialog is first built. Later calls keep the
        // original listener unless setDialogClickListener is called, as
        // toLoginActivityWithOneButtonDialog does.
        if (okTipDialog == null) okTipDialog = OkTipDialog(this, listener)
        okTipDialog?.setCancelable(isCanCancel)
        okTipDialog?.setCanceledOnTouchOutside(isCanCancel)
        return okTipDialog
    }

    fun toLoginActivityWithOneButtonDialog(msg: String = "请重新登录！") {
        // 在已经跳转登录页的情况下过滤
        if (javaClass != ActivityStackUtil.getLoginActivityClass()) {
            baseOkCancelDialog?.dismiss()
            // Logout happens before the dialog appears, so stored credentials are cleared even if
            // the button is never pressed.
            userLogout()
            getMyOneButtonTipDialog()?.run {
                setDialogClickListener(toLoginActivityOneButtonDialogListener)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                showDialog(msg)
            }
        }
    }

    /**
     * Clears the session again, then opens login if a login class is registered. In every case it
     * finishes this activity and all activities in the stack.
     */
    private val toLoginActivityOneButtonDialogListener: DialogClickListener<Any, Any> =
        object : DialogClickListener<Any, Any> {
            override fun onDialogClick(type: Any?, data: Any?) {
                userLogout()
                baseOkCancelDialog?.dismiss()
                ActivityStackUtil.getLoginActivityClass()?.let {
                    val intent = Intent(this@BaseActivity, it)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
                finish()
                ActivityStackUtil.finishAllActivity()
            }
        }


    /**
     * Unlike the one-button flow, logout happens only when OK triggers toLogin. The cancel
     * callback is empty, so the session is kept.
     */
    fun toLoginActivityWith2ButtonDialog(msg: String = "请重新登录！") {
        // 在已经跳转登录页的情况下过滤
        if (javaClass != ActivityStackUtil.getLoginActivityClass()) {
            baseOkCancelDialog?.dismiss()
            myBaseOkCancelDialog?.run {
                setDialogClickListener(toLoginActivityTwoButtonDialogListener)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                showDialog(msg)
            }
        }
    }

    private val toLoginActivityTwoButtonDialogListener: OkCancelDialogListener =
        object : OkCancelDialogListener {
            override fun clickDialogOkView(type: Any?, data: Any?) {
                toLogin()
            }

            override fun clickDialogCancelView(type: Any?) {}
        }

    /**
     * Order: clear credentials, dismiss the dialog, start login with CLEAR_TASK, then finish this
     * activity and everything in the stack.
     */
    fun toLogin() {
        userLogout()
        baseOkCancelDialog?.dismiss()
        ActivityStackUtil.getLoginActivityClass()?.let {
            val intent = Intent(this@BaseActivity, it)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
        finish()
        ActivityStackUtil.finishAllActivity()
    }

    fun userLogout() {
        // Clears both the persisted token and user info and the in-memory Constants.TOKEN, so
        // requests made afterwards see an empty token.
        BaseApplication.baseInstance?.logoutIM(null)
        SPUtil.save(this, "TOKEN", "")
        SPUtil.save(this, "USERINFO_KEY", "")
        Constants.TOKEN = ""
    }

    /**
     * 显示认证状态弹窗
     *
     * @param authActivityClass
     */
    fun showAuthStatusDialog(
        authActivityClass: Class<*>,
        tipMessage: String = "您的账号尚未认证，\n请您先前往认证！"
    ) {
        baseOkCancelDialog?.dismiss()
        myBaseOkCancelDialog?.run {
            setDialogClickListener(authStatusDialogListener)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // The target class travels as the dialog data; authStatusDialogListener opens it when
            // OK is pressed.
            showDialog(tipMessage, null, authActivityClass)
        }
    }

    fun showAuthStatusDialog(
        tipMessage: String = "应聘前\n请先完成个人身份认证",
        listener: OkCancelDialogListener? = null
    ): OkCancelDialog {
        baseOkCancelDialog?.dismiss()
        myBaseOkCancelDialog?.run {
            setDialogClickListener(listener)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            showDialog(tipMessage)
        }
        // Returns the shared dialog so callers can configure it further. A null listener leaves
        // both buttons without callbacks.
        return baseOkCancelDialog!!
    }

    /**
     * 显示用户信息完整弹窗
     *
     * @param activityClass
     * @param tipMessage
     */
    fun showCompleteUserInfoDialog(
        activityClass: Class<*>,
        tipMessage: String = "您的账号用户信息未完善，\n请先完善信息！"
    ) {
        baseOkCancelDialog?.dismiss()
        myBaseOkCancelDialog?.run {
            // Reuses the auth listener, so OK simply opens activityClass.
            setDialogClickListener(authStatusDialogListener)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            showDialog(tipMessage, null, activityClass)
        }
    }

    private val authStatusDialogListener: OkCancelDialogListener =
        object : OkCancelDialogListener {
            override fun clickDialogOkView(type: Any?, data: Any?) {
                baseOkCancelDialog?.dismiss()
                // Any data that is not a Class is ignored, and the dialog is dismissed either way.
                if (data != null) {
                    if (data is Class<*>) {
                        startActivity(Intent(this@BaseActivity, data))
                    }
                }
            }

            override fun clickDialogCancelView(type: Any?) {}
        }

    fun onNetworkChange(connected: Boolean, networkType: Int, ipType: Int, networkID: String?) {
        LogUtil.error("connected====$connected   networkType=$networkType ipType=$ipType networkID=$networkID")
        // Example: isHasNet is false and connected arrives true, so onNetworkReConnect fires and
        // the flag then becomes true. Repeated connected events do not fire again.
        if (!isHasNet && connected) {
            onNetworkReConnect()
        }
        showOrHideNetworkTipView(connected)
    }

    private var networkTipView: NetworkStatusTipView? = null
    private fun netWorkTipViewIsVisibile(): Boolean {
        // Counts as visible only when the tip view exists, has a parent and is VISIBLE.
        return networkTipView != null && networkTipView?.parent != null && networkTipView?.visibility == View.VISIBLE
    }

    private fun showOrHideNetworkTipView(connected: Boolean) {
        if (networkTipView == null) {
            networkTipView = NetworkStatusTipView(this)
        }
        // isHasNet changes only when the binding root is attached to a parent ViewGroup; otherwise
        // the previous state stays.
        if (networkTipView != null && viewBinding != null && viewBinding!!.root != null && viewBinding!!.root.parent is ViewGroup) {
            if (connected) {
                isHasNet = true
            } else {
                isHasNet = false
            }
        }
    }

    companion object {
        /**
         * Shared by all activities, so an update from one activity affects the reconnect check in
         * another.
         */
        var isHasNet = true
    }

    override fun onClick(v: View?) {
        // Example: clicks at 0 ms and 600 ms, where the second is dropped; a click at 1000 ms or
        // later passes. A null view still updates the timestamp.
        if ((System.currentTimeMillis() - lastClickViewTime) < 1000) {
            return
        }
        lastClickViewTime = System.currentTimeMillis()
        if (v != null) {
            dispatchOnClick(v)
        }
    }

    protected open fun dispatchOnClick(v: View) {}
    protected var lastClickViewTime: Long = 0

    var baseOkCancelDialog: OkCancelDialog? = null
        protected set

    /**
     * Opens the viewer with no source view to animate from.
     */
    fun toZoom(currPos: Int, urls: List<Any>) {
        toZoom(null, currPos, urls)
    }

    fun toZoom(
        imageView: ImageView?,
        currPos: Int,
        urls: List<Any>
    ) {
        // A new popup is built on each call. isDestroyOnDismiss releases it when it closes.
        viewerPopup = ImageViewerPopup(this)
        //如果需要与Recyclerview结合，只需要传入与ImageView一样的画面上的相对位置
        viewerPopup?.setSrcView(imageView, currPos)
        viewerPopup?.setImageUrls(urls)
        // A single image turns off infinite paging; with more images paging wraps around.
        if (urls.size == 1) {
            viewerPopup?.isInfinite(false)
        } else {
            viewerPopup?.isInfinite(true)
        }
        viewerPopup?.setXPopupImageLoader(SmartGlideImageLoader())
        viewerPopup?.isShowIndicator(false)
        viewerPopup?.isShowPlaceholder(false)
        viewerPopup?.isShowSaveButton(false)
        val loader = SmartGlideImageLoader()
        // The loader set here replaces the one set earlier. Indicator, placeholder and save button
        // are hidden beforehand.
        viewerPopup?.setXPopupImageLoader(loader)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(viewerPopup)
            .show()
    }
}
