/*
 * A vertical panel for the first step of the interview evaluation dialog, with a tip text, a
 * confirm button and a decline button. The panel fills its parent and has the same margin_xl
 * padding on all four sides. One shared click handler sends confirm clicks to clickOkView and
 * decline clicks to clickNoView. Each callback gets the string "InterviewEvaluateStep1View", so a
 * single listener can tell this step apart from step 2. Until setEvaluateClickListener is called,
 * clicks do nothing.
 */
package com.alberia.lib_alberia.app_package.interview_package.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alberia.common.extensions.isTeacher
import com.alberia.common.view.BaseClickListener
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.app_package.interview_package.InterviewEvaluateClickListener
import com.alberia.lib_alberia.databinding.ViewInterviewEvaluateStep1LayoutBinding

/**
 * 用户面试评价弹框的步骤1
 */
class InterviewEvaluateStep1View : LinearLayout {
    
    private val binding: ViewInterviewEvaluateStep1LayoutBinding
    
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ViewInterviewEvaluateStep1LayoutBinding.inflate(LayoutInflater.from(context), this)
        
        val padding = resources.getDimensionPixelSize(R.dimen.margin_xl)
        setPadding(padding, padding, padding, padding)
        orientation = VERTICAL
        // The view sets its own layout params here, so the panel fills its parent unless the code
        // that adds it passes other params.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        
        // Kotlin runs property initializers before the body of a secondary constructor, so
        // baseClickListener is already built here even though it is declared further down.
        binding.okView.setOnClickListener(baseClickListener)
        binding.noView.setOnClickListener(baseClickListener)
        // The confirm button gets one of two pressed-state backgrounds, chosen by
        // context.isTeacher().
        binding.okView.setBackgroundResource(if (context!!.isTeacher()) R.drawable.selector_pressed_corner_4dp_7330df_bg else R.drawable.selector_pressed_corner_4dp_7f7afb_bg)
    }
    
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    
    constructor(context: Context?) : this(context, null)
    
    
    private var interviewEvaluateClickListener: InterviewEvaluateClickListener? = null
    
    /**
     * 设置评价弹框的文字
     */
    fun setViewText(titleTip: String = "", okText: String = "", noText: String = "") {
        // An empty argument keeps the text from the layout, so setViewText(okText = "Go") changes
        // only the confirm button.
        if (titleTip.isNotEmpty()) {
            binding.tipview.text = titleTip
        }
        if (okText.isNotEmpty()) {
            binding.okView.text = okText
        }
        if (noText.isNotEmpty()) {
            binding.noView.text = noText
        }
    }
    
    /**
     * 设置评价弹框的点击监听器
     */
    fun setEvaluateClickListener(listener: InterviewEvaluateClickListener) {
        interviewEvaluateClickListener = listener
    }
    
    
    private val baseClickListener = object : BaseClickListener() {
        override fun dispatchOnClick(v: View) {
            // Only okView and noView use this handler, so every click that is not on okView counts
            // as a decline.
            if (v == binding.okView)
                interviewEvaluateClickListener?.clickOkView(this@InterviewEvaluateStep1View.javaClass.simpleName)
            else
                interviewEvaluateClickListener?.clickNoView(this@InterviewEvaluateStep1View.javaClass.simpleName)
        }
    }
    
    /**
     * 设置评价弹框的tip文字
     */
    fun setTipMsg(s: String) {
        // Unlike setViewText, this sets the tip even when s is empty.
        binding.tipview.text = s
    }
    
}
