/*
 * Fragment base that logs each lifecycle callback, builds and reuses a view binding, and routes
 * clicks to one dispatchOnClick. Subclasses hook in through fragmentOnCreate, then iniDatas and
 * setListener, then fragmentFirstInOnResume, in that lifecycle order. A deferred-action flag lets
 * callers ask for runCustomOperateOnShowInWindowAgain to run once the fragment is shown again
 * after its first resume. Dialogs, progress, toasts and image zoom are delegated to the host when
 * it is a BaseActivity.
 */
package com.alberia.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alberia.common.dialog.OkCancelDialog
import com.alberia.common.dialog.OkTipDialog
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.ViewOnClickDispatchListener
import com.alberia.common.utils.LogUtil

abstract class BaseFragment<T : ViewBinding>:Fragment(), ViewOnClickDispatchListener {

    /**
     * Not cleared in onDestroyView, so a later onCreateView returns the same root view instead of
     * inflating again.
     */
    var viewBinding: T? = null

    /**
     * The property's getter already has this JVM name, so the function is renamed on the JVM.
     */
    @JvmName("getViewBindingOf")
    fun getViewBinding(): T? = viewBinding

    /**
     * Set to true only in onPause, and reset to false in onCreate, onCreateView, onViewCreated and
     * onResume.
     */
    protected var isPause = false   //fragment是否处于暂停状态
    //是否为首次进入onResume
    protected var isFirstInOnResume = true
    protected var okTipDialog: OkTipDialog? = null
    protected var baseOkCancelDialog: OkCancelDialog? = null
    /**
     * Callers set this to ask for runCustomOperateOnShowInWindowAgain on the next reshow. It is
     * cleared just before that call, so each request runs at most once.
     */
    var isNeedRunCustomOperate = false

    @JvmName("setNeedRunCustomOperateOf")
    fun setNeedRunCustomOperate(needRun: Boolean) { isNeedRunCustomOperate = needRun }

    @JvmName("isFirstInOnResumeOf")
    protected fun isFirstInOnResume(): Boolean = isFirstInOnResume

    protected abstract fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?):T
    protected abstract fun setListener()

    /**
     * 将控件的点击事件全部集中一块处理
     * @param v 被点击的控件
     */
    override fun dispatchOnClick(v: View) {

    }

    /**
     * 响应点击事件，已将所有点击事件分发至此
     */
    protected val viewOnClickListener: View.OnClickListener = View.OnClickListener {
        // Forwards every click to dispatchOnClick, so subclasses handle all clicks in one
        // override.
        dispatchOnClick(it)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.error("onAttach", this::class.java.simpleName)
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        LogUtil.error("onAttachFragment", this::class.java.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.error("onDestroyView", this::class.java.simpleName)
    }

    /**
     * 这个是从无网络到有网络时才会调用的
     */
    open fun onNetworkReConnect(){
        LogUtil.error("onNetworkReConnect","onNetworkReConnect")
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.error("onDetach", this::class.java.simpleName)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.error("onHiddenChanged==${hidden}  isAdded==${isAdded} isVisible==${isVisible}", this::class.java.simpleName)
        // Runs the pending action when the fragment is unhidden, but not before its first
        // onResume, which clears the flag anyway.
        if (!isHidden && !isFirstInOnResume && isNeedRunCustomOperate){
            isNeedRunCustomOperate = false
            runCustomOperateOnShowInWindowAgain()
        }
    }

    protected open fun runCustomOperateOnShowInWindowAgain(){

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isPause = false
        LogUtil.error("onCreateView", this::class.java.simpleName)
        // Inflates only the first time; later view creations reuse the stored binding.
        if (viewBinding == null) {
            viewBinding =initViewBinding(inflater, container)
        }
        return viewBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPause = false
        LogUtil.error("onCreate", this::class.java.simpleName)
        fragmentOnCreate()
    }

    /**需要在初始化(调用onCreate函数之后)获取网络数据的请写在这个方法中**/
    protected open fun fragmentOnCreate(){

    }

    override fun onResume() {
        super.onResume()
        isPause = false
        LogUtil.error("onResume isHidden==${isHidden}   isVisible==${isVisible}", this::class.java.simpleName)
        if (isFirstInOnResume) {
            isFirstInOnResume = false
            // A request made before the first resume is dropped here rather than run.
            isNeedRunCustomOperate = false
            fragmentFirstInOnResume()
        } else if (!isHidden && isVisible && isNeedRunCustomOperate){   //再次显示且有待执行的操作
            isNeedRunCustomOperate = false
            runCustomOperateOnShowInWindowAgain()
        }
    }

    /**需要在当前fragment在运行onResume函数之后,仅在第一次运行onResume的函数之后执行时才会运行的代码写在这个方法体内**/
    protected open fun fragmentFirstInOnResume(){

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isPause = false
        LogUtil.error("onViewCreated", this::class.java.simpleName)
        // Data setup runs before listeners are attached, and both run only after the view exists.
        iniDatas()
        setListener()
    }

    /*** 可获得fragmentArgs的参数 ***/
    open fun iniDatas(){
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        LogUtil.error("onPause", this::class.java.simpleName)
    }

    override fun onStop() {
        super.onStop()
        LogUtil.error("onStop", this::class.java.simpleName)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.error("onDestroy", this::class.java.simpleName)
        // Nothing is dismissed when the host is not a BaseActivity or the fragment is detached.
        dismissProgressDialog()
    }

    fun showProgressDialog(hasBg:Boolean = true,canCancel:Boolean = false){
        (activity as? BaseActivity<*>)?.showProgressDialog(hasBg,canCancel)
    }

    fun dismissProgressDialog(){
        (activity as? BaseActivity<*>)?.dismissProgressDialog()
    }

    /**得到通用的确定/取消的对话框[OkCancelDialog] */
    fun getMyBaseOkCancelDialog(): OkCancelDialog? {
        // A BaseActivity host supplies its own dialog, any other host gets a new OkCancelDialog,
        // and with no activity the context is tried next. The result is also kept in
        // baseOkCancelDialog.
        baseOkCancelDialog = when(val activity=activity){
            null->{
                null
            }
            is BaseActivity<*>->{
                activity.getMyBaseOkCancelDialog()
            }
            else->{
                OkCancelDialog(activity)
            }
        }

        if (baseOkCancelDialog == null){
            baseOkCancelDialog = context?.let{
                OkCancelDialog(it)
            }
        }
        return baseOkCancelDialog
    }

    /**获取仅有一个确定按钮的提示窗口
     * isCanCancel     是否允许取消 默认允许
     * dialogClickListener  自定义对话框点击监听 默认没有
     * */
    fun getMyOneButtonTipDialog(isCanCancel:Boolean = true,dialogClickListener: DialogClickListener<Any, Any>? = null): OkTipDialog? {
        // Same lookup order as the confirm/cancel dialog. isCanCancel and dialogClickListener are
        // passed on only to a BaseActivity host.
        okTipDialog = when(val activity=activity){
            null->{
                null
            }
            is BaseActivity<*>->{
                activity.getMyOneButtonTipDialog(isCanCancel, dialogClickListener)
            }
            else->{
                OkTipDialog(activity)
            }
        }
        if (okTipDialog == null){
            okTipDialog = context?.let { OkTipDialog(it) }
        }
        return okTipDialog
    }

    /**显示提示消息*/
    fun showToast(msg: String){
        (activity as? BaseActivity<*>)?.showToast(msg)
    }

    /**进入图片放大预览*/
    fun toZoom(imageView: ImageView?,currPos: Int, urls: List<Any>){
        // Both zoom overloads do nothing unless the host activity is a BaseActivity.
        activity?.let {
            if (it is BaseActivity<*>){
                it.toZoom(imageView,currPos,urls)
            }
        }
    }
    /**进入图片放大预览*/
    fun toZoom(currPos: Int, urls: List<Any>){
        activity?.let {
            if (it is BaseActivity<*>){
                it.toZoom(currPos,urls)
            }
        }
    }
}
