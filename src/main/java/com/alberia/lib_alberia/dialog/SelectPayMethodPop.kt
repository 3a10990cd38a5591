/*
 * Bottom popup that shows the amount and a single payment option. Tapping the option shows its
 * check mark, reports 1 to callBack and closes the popup. The title bar's left button closes it
 * without calling callBack.
 */
package com.alberia.lib_alberia.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.NormalTitleViewClickListener
import com.alberia.common.view.NormalTitleView
import com.alberia.lib_alberia.R

class SelectPayMethodPop(context: Activity,private val money:String,val callBack:(Int)->Unit) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.select_pay_method_pop
    }
    override fun onCreate() {
        val title_view = findViewById<NormalTitleView>(R.id.title_view)
        // The money string is shown unchanged inside parentheses, followed by the currency label.
        findViewById<TextView>(R.id.mMoney).text="($money 铛铛币)"
        title_view.setClickListener(object : NormalTitleViewClickListener {
            override fun clickTitleBarLeft() {
                dismiss()
            }
        })
        findViewById<View>(R.id.mPay1).singleClikcListener {
            findViewById<ImageView>(R.id.mIvCheck).visibility = View.VISIBLE
            // Code 1 is the only value this popup ever reports.
            callBack.invoke(1)
            dismiss()
        }

    }
}
