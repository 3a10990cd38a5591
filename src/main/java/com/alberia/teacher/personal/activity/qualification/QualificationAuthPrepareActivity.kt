/*
 * Shows the list of documents to prepare before qualification authentication, titled according to
 * the authType extra. On confirm it records the checkbox state in SPUtil under
 * TIP_AUTH_PREPARE_NOTSHOW, then replaces itself with QualificationAuthActivity.
 */
package com.alberia.teacher.personal.activity.qualification

import android.content.Intent
import com.alberia.common.base.BaseActivity
import com.alberia.common.utils.SPUtil
import com.alberia.teacher.constant.TeacherAppConstants
import com.alberia.teacher.databinding.ActivityQualificationAuthPrepareBinding

// 准备资料页面
class QualificationAuthPrepareActivity :
    BaseActivity<ActivityQualificationAuthPrepareBinding>() {

    override fun initViewBinding(): ActivityQualificationAuthPrepareBinding =
        ActivityQualificationAuthPrepareBinding.inflate(layoutInflater)

    override fun setListener() {
        // 通过上 一个页面传递过来的认证类型，来显示当前页面的信息
        val authType = intent.getIntExtra("authType", 0)
        val viewBinding = getViewBinding()
        // A missing extra reads as 0. Types 0 and 1 share the lecturer title, while 2 and 3 have
        // their own; any other value leaves the layout's title unchanged.
        when (authType) {
            0 -> {
                viewBinding?.titleView?.setTitleText("讲师资质认证准备资料")
            }
            1 -> {
                viewBinding?.titleView?.setTitleText("讲师资质认证准备资料")
            }
            2 -> {
                viewBinding?.titleView?.setTitleText("学生家教资质认证准备资料")
            }
            3 -> {
                viewBinding?.titleView?.setTitleText("个人资质认证准备资料")
            }
        }
        viewBinding?.okView?.setOnClickListener {
            // The state is saved on every confirm, so unchecking overwrites an earlier true.
            SPUtil.save(this@QualificationAuthPrepareActivity,
                TeacherAppConstants.TIP_AUTH_PREPARE_NOTSHOW,
                viewBinding.checkbox.isChecked)
            startActivity(Intent(this@QualificationAuthPrepareActivity,
                QualificationAuthActivity::class.java))
            // Finishing here means pressing back on the auth page skips this page.
            finish()
        }
    }
}
