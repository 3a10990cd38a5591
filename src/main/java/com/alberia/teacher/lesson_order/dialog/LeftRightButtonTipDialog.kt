/*
 * Shows a centred tip dialog with a title, body text and two buttons, and reports each click to a
 * listener held only through a weak reference. customShow opens the dialog and stores the type tag
 * and payload that the buttons send back as "<type>_left" or "<type>_right".
 */
package com.alberia.teacher.lesson_order.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.alberia.common.base.BaseDialog
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.ScreenUtil
import com.alberia.teacher.databinding.DialogLeftRightButtonTipLayoutBinding
import java.lang.ref.WeakReference

class LeftRightButtonTipDialog(
    context: Context,
    private val dialogClickListener: WeakReference<DialogClickListener<String, Any>>?
): BaseDialog<DialogLeftRightButtonTipLayoutBinding>(context) {
    private var type: String? = null
    private var data: Any? = null

    init {
        // Forces onCreate at construction so viewBinding is already set; without it the button
        // text setters would do nothing until the first show.
        create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogLeftRightButtonTipLayoutBinding.inflate(layoutInflater)
        viewBinding?.apply {
            leftButton.setOnClickListener{
                // With the default type "" the tag is "_left"; a null type becomes "null_left"
                // through the string template.
                dialogClickListener?.get()?.onDialogClick("${type}_left",data)
            }
            rightButton.setOnClickListener{
                dialogClickListener?.get()?.onDialogClick("${type}_right",data)
            }

            //设置弹框的显示位置
            window?.attributes?.apply {
                gravity = Gravity.CENTER
            }
            //设置弹框的宽
            val layoutParams = WindowManager.LayoutParams().apply {
                // 80% of the screen width, e.g. 1080 px gives 864 px.
                width = (ScreenUtil.getScreenWidth(context)*0.8).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setContentView(root, layoutParams)
        }
    }

    fun setLeftButtonText(value: String){
        viewBinding?.leftButton?.text = value
    }

    fun setRightButtonText(value: String){
        viewBinding?.rightButton?.text = value
    }
    fun customShow(tipTitle: String, tipContent: String,type: String? = "",data: Any? = null){
        super.show()
        this.type = type
        this.data = data
        viewBinding?.apply {
            tipTitleTextview.text = tipTitle
            tipContentTextview.text = tipContent
        }
    }
}
