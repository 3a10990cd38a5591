/*
 * Shows a two-step interview feedback dialog anchored at the bottom, which cannot be dismissed
 * until showFinishTip runs. It starts on the step-one view, where a yes sends the evaluation at
 * once. A no records the status and swaps in the step-two view, whose yes or no then sends the
 * evaluation with or without that view's data. Both steps report back through clickOkView and
 * clickNoView, and the status field carries the step-one answer into the step-two request.
 */
package com.alberia.teacher.interview.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alberia.common.base.BaseDialog
import com.alberia.common.extensions.replaceNull
import com.alberia.common.utils.ScreenUtil
import com.alberia.lib_alberia.app_package.interview_package.InterviewEvaluateClickListener
import com.alberia.lib_alberia.app_package.interview_package.view.InterviewEvaluateStep1View
import com.alberia.lib_alberia.app_package.interview_package.view.InterviewEvaluateStep2View
import com.alberia.lib_alberia.databinding.DialogInterviewAwaitEvaluateLayoutBinding
import com.alberia.teacher.R
import com.alberia.teacher.interview.presenter.InterviewInvitationPresenter

class InterviewAwaitEvaluateDialog(
    context: Context,
    private var interviewID: String,
    private val interviewInvitationPresenter: InterviewInvitationPresenter?
) : BaseDialog<DialogInterviewAwaitEvaluateLayoutBinding>(context, R.style.Dialog_BG), InterviewEvaluateClickListener {

    /**
     * Set only by step-one clicks; step-two submissions reuse it, so a step-one no must come
     * before them.
     */
    private var status: String = ""
    private var step1View: InterviewEvaluateStep1View? = null
    private var step2View: InterviewEvaluateStep2View? = null
    private var finishView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches are disabled until showFinishTip enables them again.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setViewBinding(DialogInterviewAwaitEvaluateLayoutBinding.inflate(layoutInflater))

        viewBinding?.run {
            val attr = window?.attributes
            attr?.gravity = Gravity.BOTTOM
            // These root view params use the full screen width and a wrapped height, while the
            // window itself is pulled to the bottom.
            val params = WindowManager.LayoutParams().apply {
                width = ScreenUtil.getScreenWidth(context)
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }

            // The minimum height is 70% of the screen width, for example 756 px on a screen 1080
            // px wide.
            root.minimumHeight = (ScreenUtil.getScreenWidth(context) * 0.7).toInt()
            contentLayout.removeAllViews()
            contentLayout.addView(getStep1View())
            setContentView(root, params)
        }
    }

    /**
     * Creates the view lazily and registers this dialog as its listener only once; later calls
     * return the same instance.
     */
    private fun getStep1View(): InterviewEvaluateStep1View {
        if (this.step1View == null) {
            step1View = InterviewEvaluateStep1View(context)
            this.step1View?.setEvaluateClickListener(this)
        }
        return step1View!!
    }

    private fun getStep2View(): InterviewEvaluateStep2View {
        if (this.step2View == null) {
            step2View = InterviewEvaluateStep2View(context)
            this.step2View?.setEvaluateClickListener(this)
        }
        return step2View!!
    }

    private fun getFinishView(): TextView {
        if (this.finishView == null) {
            finishView = TextView(context)

            finishView?.run {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.img_interview_evaluate_finish_tip, 0, 0)
                text = "感谢您的反馈"
                setTextColor(ContextCompat.getColor(context, R.color.color_222222))
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textsize_60))
            }
        }
        return finishView!!
    }

    override fun clickOkView(type: String) {
        // Any type other than this exact string is treated as coming from the step-two view.
        if (type == "InterviewEvaluateStep1View") {
            status = "参加了"
            interviewInvitationPresenter?.run {
                interviewEvaluation(interviewID, status, "")
            }
        } else {
            interviewInvitationPresenter?.run {
                // A step-two yes posts the step-two view's data together with the status saved at
                // step one.
                interviewEvaluation(interviewID, status, step2View?.getNeedPostData().replaceNull())
            }
        }
    }

    override fun clickNoView(type: String) {
        if (type == "InterviewEvaluateStep1View") {
            status = "没有参加"
            viewBinding?.contentLayout?.run {
                removeAllViews()
                addView(getStep2View())
            }
        } else {
            interviewInvitationPresenter?.run {
                interviewEvaluation(interviewID, status, "")
            }
        }
    }

    /**
     * Makes the dialog dismissible again and replaces the step content with the finish tip view.
     */
    fun showFinishTip() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        viewBinding?.contentLayout?.run {
            removeAllViews()
            addView(getFinishView())
        }
    }

}
