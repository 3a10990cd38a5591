/*
 * Callback contract for the evaluation dialog's two buttons, each receiving the clicking view's
 * class name.
 */
package com.alberia.lib_alberia.app_package.interview_package

interface InterviewEvaluateClickListener {
    
    // 点击回调带有触发点击的View的类名，以便于区分来源做不同的处理
    
    /**
     * 点击了评价弹框的不评价
     */
    fun clickNoView(type: String)
    
    
    /**
     * 点击了评价弹框的立即评价
     */
    fun clickOkView(type: String)
    
}
