/*
 * Runs a timed knowledge test as a series of pages, one question per page, hosted in
 * AbilityTestPageLayout. Two web views are created once and reused in turn, picked by page index
 * modulo 2, so the outgoing and incoming pages use different instances while the page animation
 * runs. The previous and next buttons disable both buttons and ask the layout to move. The
 * layout's PageChangeListener callbacks then attach and load the chosen web view and, when the
 * animation ends, record currentShowQuestionIndex and enable the buttons again. A 20-minute
 * countdown starts on first resume, and when it ends a dialog asks whether to submit.
 */
package com.alberia.teacher.personal.activity.abilitytest

import android.view.View
import android.view.ViewGroup
import com.alberia.common.base.BaseActivity
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.view.MyCustomWebview
import com.alberia.teacher.databinding.ActivityAbilityTestAnAuditionAndKnowledgePageBinding
import com.alberia.teacher.personal.customview.CircleCountDownTimeView
import com.alberia.teacher.personal.customview.abilitytest.AbilityTestPageLayout

class AbilityTestKnowledgeActivity :
    BaseActivity<ActivityAbilityTestAnAuditionAndKnowledgePageBinding>() {

    /**
     * Number of question pages, passed to initChild and compared with the page index to find the
     * last page; with 10, index 9 is the last.
     */
    private var pageCount = 10

    override fun activityOnCreate() {
        super.activityOnCreate()
        //知识测试WEB，一题一页，两个实例按页码奇偶交替使用
        knowledgeWebviewList.add(MyCustomWebview(this))
        // Exactly two instances are needed because every lookup uses index % 2; for example, page
        // 3 uses instance 1 and page 4 uses instance 0.
        knowledgeWebviewList.add(MyCustomWebview(this))
        // The listener is set before initChild so that it receives any callback the layout makes
        // while building its pages; the web view list is already filled by this point.
        viewBinding?.pageLayout?.let {
            it.setAnimationListener(pageChangeAnimationListener)
            it.initChild(pageCount)
        }
    }

    private val countDownCallback: CircleCountDownTimeView.CountDownCallback =
        object : CircleCountDownTimeView.CountDownCallback {
            // The dialog cannot be dismissed by back or by an outside touch, so the user has to
            // pick one of its buttons.
            override fun onFinish() {
                //弹框，时间已到，是否提交试卷!!
                myBaseOkCancelDialog?.let {
                    it.setCancelable(false)
                    it.setCanceledOnTouchOutside(false)
                    it.setDialogClickListener(okCancelDialogListener)
                    it.showDialog("考试时间已到！是否提交答案！")
                }
            }

            override fun onProgress(progress: Int, millisUntilFinished: Long) {
            }

        }

    override fun initViewBinding(): ActivityAbilityTestAnAuditionAndKnowledgePageBinding? {
        return ActivityAbilityTestAnAuditionAndKnowledgePageBinding.inflate(layoutInflater)
    }

    override fun firstInOnResume() {
        super.firstInOnResume()
        viewBinding?.countDownView?.let {
            // Counts down 20 * 60 * 1000 = 1,200,000 ms (20 minutes) and ticks every 1000 ms.
            it.startCountDown(20 * 60 * 1000L, 1000L)
        }
    }

    private val okCancelDialogListener: OkCancelDialogListener =
        object : OkCancelDialogListener {
            override fun clickDialogCancelView(type: Any?) {
                // Cancelling the time-up dialog closes the test screen.
                finish()
            }

            override fun clickDialogOkView(type: Any?, data: Any?) {
            }
        }


    override fun setListener() {
        viewBinding?.let {
            it.countDownView.setMyCountDownCallback(countDownCallback)
            it.closeView.setOnClickListener {
                finish()
            }
            // The selected state marks the last page (set at animation end), and clickNextButton
            // uses it to decide whether to move on.
            it.nextButton.setOnClickListener { view ->
                clickNextButton(view.isSelected)
            }
            it.previousButton.setOnClickListener {
                showPreviousQuestion()
            }
        }
    }

    private fun clickNextButton(selected: Boolean) {
        // A selected button means the last question is shown and reads as the submit label, so a
        // click there does not change the page.
        if (!selected) {
            showNextQuestion()
        }
    }


    //上一题
    private fun showPreviousQuestion() {
        viewBinding?.let {
            // Both buttons stay disabled until an animation-end callback enables them again, so
            // taps during the animation cannot start a second page change.
            it.previousButton.isEnabled = false
            it.nextButton.isEnabled = false
            it.pageLayout.lastQuestion()
        }
    }

    //下一题
    private fun showNextQuestion() {
        viewBinding?.let {
            // Runs getCurrentAnswer in the web view of the page being left
            // (currentShowQuestionIndex % 2), and only if the page defines it, before the layout
            // moves on.
            knowledgeWebviewList[(currentShowQuestionIndex) % 2].loadUrl("javascript:if(window.getCurrentAnswer){window.getCurrentAnswer()}")
            it.previousButton.isEnabled = false
            it.nextButton.isEnabled = false
            it.pageLayout.nextQuestion()
        }
    }

    /**
     * Updated only when a page animation ends, so during an animation it still points at the page
     * being left.
     */
    private var currentShowQuestionIndex: Int = 0

    private val knowledgeWebviewList = ArrayList<MyCustomWebview>()

    private val pageChangeAnimationListener: AbilityTestPageLayout.PageChangeListener =
        object : AbilityTestPageLayout.PageChangeListener {
            // First page: previous is disabled, next is enabled only when pageCount exceeds 1, and
            // instance 0 loads the question page.
            override fun onInitPage(willShowView: View) {
                if (willShowView is ViewGroup) {
                    viewBinding?.let {
                        it.previousButton.isEnabled = false
                        it.nextButton.isEnabled = pageCount > 1
                    }
                    knowledgeWebviewList[0].loadUrl("file:///android_asset/test.html")
                    willShowView.addView(knowledgeWebviewList[0])
                }
            }

            // Touch is turned off on both instances and then turned back on for the incoming one.
            // For example, with showPageIndex 5, instance 1 reloads and is attached, while
            // instance 0 still shows page 4.
            override fun pageInAnimationStart(willShowView: View, showPageIndex: Int) {
                knowledgeWebviewList.forEach {
                    it.setCanTouch(false)
                }
                val currentShowWebview = knowledgeWebviewList[showPageIndex % 2]
                currentShowWebview.setCanTouch(true)
                currentShowWebview.loadUrl("file:///android_asset/test.html")
                (willShowView as ViewGroup).addView(currentShowWebview)
            }

            override fun pageInAnimationEnd(showPageIndex: Int) {
                currentShowQuestionIndex = showPageIndex
                viewBinding?.let {
                    it.previousButton.isEnabled = showPageIndex > 0
                    it.nextButton.isEnabled = true
                    // With pageCount 10, index 9 satisfies 9 >= 9, so the button becomes "提交答案"
                    // and further clicks stay on this page.
                    it.nextButton.isSelected = showPageIndex >= pageCount - 1
                    it.nextButton.text = if (it.nextButton.isSelected) "提交答案" else "下一题"
                }
            }

            // Does the same touch switching and web view loading as pageInAnimationStart, for the
            // layout's other animation direction.
            override fun pageOutAnimationStart(willShowView: View, showPageIndex: Int) {
                knowledgeWebviewList.forEach {
                    it.setCanTouch(false)
                }
                val currentWebview = knowledgeWebviewList[showPageIndex % 2]
                currentWebview.setCanTouch(true)
                currentWebview.loadUrl("file:///android_asset/test.html")
                (willShowView as ViewGroup).addView(currentWebview)
            }

            override fun pageOutAnimationEnd(showPageIndex: Int) {
                currentShowQuestionIndex = showPageIndex
                viewBinding?.let {
                    it.previousButton.isEnabled = showPageIndex > 0
                    it.nextButton.isEnabled = true
                    it.nextButton.isSelected = showPageIndex >= pageCount - 1
                    it.nextButton.text = if (it.nextButton.isSelected) "提交答案" else "下一题"
                }
            }
        }
}
