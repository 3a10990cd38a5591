/*
 * Builds and shows XPopup confirm dialogs with one shared look. The shorter showConfirmDialog
 * overloads fill in defaults and pass through to the eight-parameter version, which is the only
 * one that builds a dialog. showSimpleConfirmDialog builds its own dialog with caller-set padding
 * and the cancel button hidden. Both builders register a SimpleCallback: its onCreated sets text
 * colours and padding, and its onBackPressed returns true. Each builder stores the view in
 * mConfirmPopupView and then calls show() on it.
 */
package com.alberia.lib_alberia.dialog

import android.app.Activity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.alberia.lib_alberia.R

/**
 * Holds the most recently built dialog. Each show call overwrites it; the onCreated styling
 * reads its own argument rather than this field.
 */
object XpopUtils {
    /**
     * Only the two builder methods write this field, and each one overwrites it before calling
     * show.
     */
    var mConfirmPopupView: ConfirmPopupView? = null

    /**
     * 只需要确认
     * content  提示信息
     * onClick  点击事件
     * isHideCancel  是否隐藏 取消
     */
    fun showConfirmDialog(
        mActivity: Activity,
        content: String,
        isHideCancel: Boolean = false,
        onClick: () -> Unit
    ) {
        // The empty strings are not null, so the "取消"/"确定" defaults in the full overload do not
        // apply and the empty strings reach asConfirm as they are.
        showConfirmDialog(mActivity, "", content, "", "", isHideCancel, onClick)
    }

    /**
     * 确认取消，title 为空
     * content  提示信息
     * cancelBtnText  取消按钮文本
     * confirmBtnText  确认按钮文本
     * onClick  点击事件
     * isHideCancel  是否隐藏 取消
     */
    fun showConfirmDialog(
        mActivity: Activity,
        content: String,
        cancelBtnText: String?,
        confirmBtnText: String?,
        isHideCancel: Boolean = false,
        onClick: () -> Unit
    ) {
        showConfirmDialog(
            mActivity,
            "",
            content,
            cancelBtnText,
            confirmBtnText,
            isHideCancel,
            onClick
        )
    }

    /**
     * 确认取消
     * title 标题
     * content  提示信息
     * cancelBtnText  取消按钮文本
     * confirmBtnText  确认按钮文本
     * onClick  点击事件
     * isHideCancel  是否隐藏 取消
     */
    fun showConfirmDialog(
        mActivity: Activity,
        title: String,
        content: String,
        cancelBtnText: String?,
        confirmBtnText: String?,
        isHideCancel: Boolean = false,
        onClick: () -> Unit
    ) {
        // The trailing empty lambda is the onCancelClick argument, so a cancel tap does nothing
        // extra here.
        showConfirmDialog(
            mActivity,
            title,
            content,
            cancelBtnText,
            confirmBtnText,
            isHideCancel,
            onClick
        ) { }
    }

    /**
     * 确认取消，title 为空
     * content  提示信息
     * onOkClick  确认点击事件
     * onCancelClick  取消点击事件
     * isHideCancel  是否隐藏 取消
     */
    fun showConfirmDialog(
        mActivity: Activity,
        content: String,
        isHideCancel: Boolean = false,
        onOkClick: () -> Unit,
        onCancelClick: () -> Unit
    ) {
        // As with the single-callback form, the title and both button texts are empty strings
        // rather than null, so the default labels are not used.
        showConfirmDialog(
            mActivity,
            "",
            content,
            "",
            "",
            isHideCancel,
            onOkClick,
            onCancelClick
        )
    }

    /**
     * 确认取消
     * title 标题
     * content  提示信息
     * cancelBtnText  取消按钮文本
     * confirmBtnText  确认按钮文本
     * onOkClick  确认点击事件
     * onCancelClick  取消点击事件
     * isHideCancel  是否隐藏 取消
     */
    fun showConfirmDialog(
        mActivity: Activity,
        title: String,
        content: String,
        cancelBtnText: String?,
        confirmBtnText: String?,
        isHideCancel: Boolean = false,
        onOkClick: () -> Unit,
        onCancelClick: () -> Unit
    ) {
        // The callback is registered before asConfirm so its onCreated hook is attached to the
        // view that asConfirm builds.
        mConfirmPopupView = XPopup.Builder(mActivity)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated(pv: BasePopupView) {
                    // This local shadows the field. The as? cast means any other popup type skips
                    // all of the styling below instead of throwing.
                    val mConfirmPopupView = pv as? ConfirmPopupView
                    mConfirmPopupView?.contentTextView?.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_222222
                        )
                    )
                    // Horizontal padding is 10dp converted to pixels for the current screen
                    // density, for example 20px at density 2.0. Top and bottom padding stay at 0.
                    mConfirmPopupView?.contentTextView?.setPadding(
                        ConvertUtils.dp2px(
                            10f
                        ), 0, ConvertUtils.dp2px(10f), 0
                    )
                    mConfirmPopupView?.cancelTextView?.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_222222
                        )
                    )
                    mConfirmPopupView?.confirmTextView?.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_default
                        )
                    )
                }

                // Returning true marks the back key as handled by this callback, so pressing back
                // does not close the dialog.
                override fun onBackPressed(popupView: BasePopupView): Boolean {
                    return true
                }
            }).asConfirm(
                title,
                content,
                cancelBtnText ?: "取消",
                confirmBtnText ?: "确定",
                { onOkClick() }, { onCancelClick() }, isHideCancel
            )
        // show runs on the view just stored, so the field holds the dialog that is now on screen.
        mConfirmPopupView?.show()
    }


    /**
     *
     * 确认按钮，title 为空
     * content  提示信息
     * confirmBtnText  确认按钮文本
     * popRact  内容内边距
     * onOkClick  点击事件
     */
    fun showSimpleConfirmDialog(
        mActivity: Activity,
        content: String,
        confirmBtnText: String?,
        popRact: XpopRact,
        onOkClick: () -> Unit = {}
    ) {
        // A cancel label is still passed, but the final true hides the cancel button, and its
        // callback is null.
        mConfirmPopupView = XPopup.Builder(mActivity)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated(pv: BasePopupView) {
                    val mConfirmPopupView = pv as? ConfirmPopupView
                    mConfirmPopupView?.contentTextView?.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_222222
                        )
                    )
                    // XpopRact values go straight to setPadding, which takes pixels, so the caller
                    // must convert any dp values first.
                    mConfirmPopupView?.contentTextView?.setPadding(
                        popRact.left,
                        popRact.top,
                        popRact.right,
                        popRact.bottom,
                    )
                    mConfirmPopupView?.cancelTextView?.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_222222
                        )
                    )
                    mConfirmPopupView?.confirmTextView?.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_default
                        )
                    )

                    val layoutParams =
                        mConfirmPopupView?.contentTextView?.layoutParams as ViewGroup.MarginLayoutParams
                    // The content text view gets a 15dp top margin, which replaces its previous
                    // top margin.
                    layoutParams.topMargin = ConvertUtils.dp2px(15f)
                    // The params are assigned back because changing the margin on the object alone
                    // does not request a new layout; setLayoutParams does.
                    mConfirmPopupView?.contentTextView?.layoutParams = layoutParams
                }

                // Returns true, as in the other builder, so the back key does not close this
                // dialog either.
                override fun onBackPressed(popupView: BasePopupView): Boolean {
                    return true
                }
            }).asConfirm(
                "",
                content,
                "取消",
                confirmBtnText ?: "确定",
                { onOkClick() }, null, true
            )
        // As in showConfirmDialog, the field is assigned before show is called on it.
        mConfirmPopupView?.show()
    }
}
