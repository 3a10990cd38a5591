/*
 * Shows a centered date-picking dialog at 90% of screen width and passes the date chosen in
 * dateView to a listener. onCreate attaches the inherited viewOnClickListener to both buttons, and
 * dispatchOnClick tells them apart by comparing the clicked view. Cancel dismisses the dialog,
 * while OK reads the date and forwards it to whatever listener setListener stored.
 */
package com.alberia.common.custom.datepicker

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.alberia.common.base.BaseDialog
import com.alberia.common.databinding.DialogCustomDateLayoutBinding
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.ScreenUtil
import com.alberia.common.utils.ToastUtil
import java.util.Calendar

class CustomDateDialog(context:Context):BaseDialog<DialogCustomDateLayoutBinding>(context){// 日期选择框
    private var clickListenter: DialogClickListener<Any,Calendar>?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewBinding(DialogCustomDateLayoutBinding.inflate(layoutInflater))
        viewBinding?.run {
            cancelButton.setOnClickListener(viewOnClickListener)
            okButton.setOnClickListener(viewOnClickListener)
            // 重置参数
            val params = window?.attributes
            params?.gravity = Gravity.CENTER // 居中显示弹窗
            // 设置宽度
            val wmLayoutParams = WindowManager.LayoutParams()
            // The width is 90% of the screen width, so a width of 1080 gives (1080 * 0.9f).toInt()
            // = 972; the height follows the content.
            wmLayoutParams.width = (ScreenUtil.getScreenWidth(context) * 0.9f).toInt()
            wmLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            setContentView(root, wmLayoutParams)
        }
    }

    override fun dispatchOnClick(v: View) {
        super.dispatchOnClick(v)
        viewBinding?.run {
            // Compares view references, so only these exact button instances match.
            if (v == cancelButton) {
                dismiss()
            } else if(v == okButton){ // 点击确定
                clickOkMethod()
            }
        }
    }

    // 点击确定的操作
    private fun clickOkMethod(){
        val chooseDate = viewBinding?.dateView?.getDate()
        // Both a picked date and a listener are required; if either is missing, the same toast
        // shows and the dialog stays open.
        if(chooseDate == null || clickListenter==null){
            ToastUtil.showToast(context,"未选中日期！")
            return
        }
        // The first argument is always null, and the dialog is not dismissed here, so it stays
        // visible after the callback.
        clickListenter?.onDialogClick(null,chooseDate)
    }

    // 设置回调
    fun setListener(listener: DialogClickListener<Any, Calendar>?){
        // Passing null clears the listener, after which OK only shows the toast.
        this.clickListenter = listener
    }
}
