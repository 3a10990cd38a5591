/*
 * A vertical panel for the second step of the interview evaluation dialog, with a date input and a
 * confirm button and a decline button. The panel fills its parent and has the same margin_xl
 * padding on all four sides. Its click handling mirrors step 1, but the string passed to the
 * callbacks is "InterviewEvaluateStep2View", so a shared listener can tell the two steps apart.
 * Callers read the entered value with getNeedPostData, usually from inside clickOkView.
 */
package com.alberia.lib_alberia.app_package.interview_package.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alberia.common.extensions.getTextString
import com.alberia.common.view.BaseClickListener
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.app_package.interview_package.InterviewEvaluateClickListener
import com.alberia.lib_alberia.databinding.ViewInterviewEvaluateStep2LayoutBinding

/**
 * 用户面试评价弹框的步骤2
 */
class InterviewEvaluateStep2View : LinearLayout {
    
    private val binding: ViewInterviewEvaluateStep2LayoutBinding
    
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ViewInterviewEvaluateStep2LayoutBinding.inflate(LayoutInflater.from(context), this)
        
        val padding = resources.getDimensionPixelSize(R.dimen.margin_xl)
        setPadding(padding, padding, padding, padding)
        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        
        // baseClickListener is already set here because property initializers run before this
        // constructor body.
        binding.okView.setOnClickListener(baseClickListener)
        binding.noView.setOnClickListener(baseClickListener)
    }
    
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    
    constructor(context: Context?) : this(context, null)
    
    
    /**
     * While this is null, button clicks are ignored.
     */
    private var interviewEvaluateClickListener: InterviewEvaluateClickListener? = null
    
    
    fun setEvaluateClickListener(listener: InterviewEvaluateClickListener) {
        interviewEvaluateClickListener = listener
    }
    
    
    private val baseClickListener = object : BaseClickListener() {
        override fun dispatchOnClick(v: View) {
            // Any click not on okView, which here can only be noView, goes to clickNoView.
            if (v == binding.okView)
                interviewEvaluateClickListener?.clickOkView(this@InterviewEvaluateStep2View.javaClass.simpleName)
            else
                interviewEvaluateClickListener?.clickNoView(this@InterviewEvaluateStep2View.javaClass.simpleName)
        }
    }
    
    /**
     * Returns whatever getTextString gives for the date input at the moment of the call, and does
     * no checks on format or emptiness.
     */
    fun getNeedPostData(): String? {
        return binding.dateEdittext.getTextString()
    }
    
    
}
