/*
 * Asks the user to choose a teacher or other identity before opening
 * CompleteOrUpdateUserinfoActivity. setListener registers this activity as the click handler for
 * the back view and the OK button, and dispatchOnClick routes each click either to finish() or to
 * toCompleteActivity().
 */
package com.alberia.teacher.personal.activity.complete

import android.view.View
import com.alberia.common.base.BaseActivity
import com.alberia.common.utils.ToastUtil
import com.alberia.teacher.databinding.ActivityChooseTeacherIdentityBinding

class ChooseTeacherIdentityActivity : BaseActivity<ActivityChooseTeacherIdentityBinding>() {
    override fun initViewBinding(): ActivityChooseTeacherIdentityBinding {
        return ActivityChooseTeacherIdentityBinding.inflate(layoutInflater)
    }

    override fun setListener() {
        viewBinding?.let {
            it.returnView.setOnClickListener(this)
            it.okButton.setOnClickListener(this)
        }
    }

    override fun dispatchOnClick(v: View) {
        // Base handling runs before this screen's own routing.
        super.dispatchOnClick(v)
        viewBinding?.let {
            when (v) {
                it.returnView -> finish()
                it.okButton -> toCompleteActivity()
            }
        }
    }

    // Identity type passed on: 1 for teacher, 2 for other
    private fun toCompleteActivity() {
        viewBinding?.let {
            // Teacher is tested first, so it takes precedence if both options report checked.
            if (it.teacherType.isChecked) {
                CompleteOrUpdateUserinfoActivity.toActivity(this, 1, true)
            } else if (it.otherType.isChecked) {
                CompleteOrUpdateUserinfoActivity.toActivity(this, 2, true)
            } else {
                // With no option checked, a prompt toast appears and the screen stays open.
                ToastUtil.showToast(this, "请先选择您的身份！")
            }

        }
    }
}
