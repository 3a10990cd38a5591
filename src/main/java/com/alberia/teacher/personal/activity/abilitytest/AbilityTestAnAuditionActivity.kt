/*
 * Runs a timed, paged exam. Two reusable page views take turns hosting the questions, chosen by
 * page index % 2. AbilityTestPageLayout performs the page changes and reports them through the
 * listener. Both navigation buttons are disabled when a page change starts and re-enabled in the
 * animation-end callbacks, which also set the next button's label and submit state. A countdown
 * starts on the first resume, and when it finishes a dialog is shown that cannot be dismissed.
 */
package com.alberia.teacher.personal.activity.abilitytest

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alberia.common.base.BaseActivity
import com.alberia.common.dialog.OkCancelDialog
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.LogUtil
import com.alberia.teacher.databinding.ActivityAbilityTestAnAuditionAndKnowledgePageBinding
import com.alberia.teacher.personal.customview.CircleCountDownTimeView
import com.alberia.teacher.personal.customview.abilitytest.AbilityTestAnAuditionPageView
import com.alberia.teacher.personal.customview.abilitytest.AbilityTestPageLayout

class AbilityTestAnAuditionActivity :BaseActivity<ActivityAbilityTestAnAuditionAndKnowledgePageBinding>(){

    /**
     * Set only when a page animation ends. It chooses which reused page view to read the answer
     * from.
     */
    private var currentShowQuestionIndex = 0

    /**
     * Passed to initChild. The last index, pageCount - 1 (9 here), puts the next button into its
     * submit state.
     */
    private var pageCount = 10

    // two page views are reused alternately, selected by page index % 2
    private val pageViewList:ArrayList<AbilityTestAnAuditionPageView> = ArrayList()

    /**
     * Both page views are added before the listener is set and initChild runs, so page callbacks
     * that index pageViewList find both entries.
     */
    override fun activityOnCreate() {
        super.activityOnCreate()
        pageViewList.add(AbilityTestAnAuditionPageView(this))
        pageViewList.add(AbilityTestAnAuditionPageView(this))
        viewBinding?.let {
            val pageLayout = it.pageLayout
            pageLayout?.let { pageLayout ->
                pageLayout.setAnimationListener(pageChangeAnimationListener)
                pageLayout.initChild(pageCount)
            }
        }
    }

    override fun initViewBinding(): ActivityAbilityTestAnAuditionAndKnowledgePageBinding {
        return ActivityAbilityTestAnAuditionAndKnowledgePageBinding.inflate(layoutInflater)
    }

    override fun firstInOnResume() {
        super.firstInOnResume()
        viewBinding?.let {
            val countDownView = it.countDownView
            countDownView?.let { countDownView ->
                countDownView.startCountDown(20* 60 * 1000L,1000L)
            }
        }

    }

    override fun setListener() {
        viewBinding?.let {
            it.countDownView.setMyCountDownCallback(countDownCallback)
            it.closeView.setOnClickListener { finish() }
            // isSelected becomes true only on the last page, so there this click does not advance
            // to another page.
            it.nextButton.setOnClickListener { view -> clickNextButton(view.isSelected) }
            it.previousButton.setOnClickListener { showPreviousQuestion() }
        }
    }

    private val countDownCallback = object : CircleCountDownTimeView.CountDownCallback{
        override fun onProgress(progress: Int, millisUntilFinished: Long) {
        }

        // Back presses and outside taps cannot close the dialog, so the user has to choose a
        // button. Choosing cancel finishes the activity.
        override fun onFinish() {
            getMyBaseOkCancelDialog()?.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setDialogClickListener(okCancelDialogListener)
                showDialog("考试时间已到！是否提交答案！")
            }
        }

    }

    private val okCancelDialogListener : OkCancelDialogListener = object : OkCancelDialogListener{
        override fun clickDialogCancelView(type: Any?) {
            finish()
        }

        override fun clickDialogOkView(type: Any?, data: Any?) {

        }

    }

    private fun clickNextButton(selected:Boolean){
        if (!selected){
            showNextQuestion()
        }
    }

    private fun showPreviousQuestion(){
        viewBinding?.let {
            // Both buttons stay disabled until an animation-end callback turns them back on, so a
            // second page change cannot start during the animation.
            it.previousButton.isEnabled = false
            it.nextButton.isEnabled = false
            it.pageLayout.lastQuestion()
        }
    }

    private fun showNextQuestion(){
        viewBinding?.let {
            // The index modulo 2 picks the view that holds the current page. For example, page 3
            // maps to pageViewList[1].
            val currentAnswer = pageViewList[currentShowQuestionIndex % 2].getCurrentAnswer()
            LogUtil.error("sss-====$currentAnswer")
            it.previousButton.isEnabled = false
            it.nextButton.isEnabled = false
            it.pageLayout.nextQuestion()
        }
    }

    private val pageChangeAnimationListener = object : AbilityTestPageLayout.PageChangeListener{
        // Only the first view is attached at the start. Previous is disabled because this is page
        // 0, and next is enabled only when there is more than one page.
        override fun onInitPage(willShowView: View) {
            if (willShowView is ViewGroup){
                viewBinding?.previousButton?.isEnabled = false
                viewBinding?.nextButton?.isEnabled = pageCount > 1
                pageViewList[0]
                willShowView.addView(pageViewList[0])
            }
        }

        override fun pageInAnimationStart(willShowView: View, showPageIndex: Int) {
            // Touch is turned off on every view and then turned back on only for the incoming
            // page's view, so the outgoing page ignores input during the transition. Page 4, for
            // example, uses pageViewList[0].
            for (pageView in pageViewList){
                pageView.setCanTouch(false)
            }
            val pageView = pageViewList[showPageIndex % 2]
            pageView.setCanTouch(true)
            (willShowView as ViewGroup).addView(pageView)
        }

        // With pageCount 10 and showPageIndex 9, previous is enabled, and next is marked selected
        // and given the submit label.
        override fun pageInAnimationEnd(showPageIndex: Int) {
            currentShowQuestionIndex = showPageIndex
            viewBinding?.previousButton?.isEnabled = showPageIndex > 0
            viewBinding?.nextButton?.isEnabled = true
            viewBinding?.nextButton?.isSelected = showPageIndex >= pageCount - 1
            viewBinding?.nextButton?.text = if (showPageIndex >= pageCount - 1) "提交答案" else "下一题"
        }

        // Same steps as pageInAnimationStart: only the view for showPageIndex % 2 accepts touch,
        // and that view is attached to the incoming container.
        override fun pageOutAnimationStart(willShowView: View, showPageIndex: Int) {
            for (pageView in pageViewList){
                pageView.setCanTouch(false)
            }
            val pageView = pageViewList[showPageIndex % 2]
            pageView.setCanTouch(true)
            (willShowView as ViewGroup).addView(pageView)
        }

        // Same rules as pageInAnimationEnd, except the label is read back from the isSelected
        // value just set.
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
