/*
 * Shows the teacher upgrade screen, whose upgrade button opens UserPayActivity through
 * toPayActivity.
 */
package com.alberia.teacher.personal.activity.normal

import android.content.Intent
import com.alberia.common.base.BaseActivity
import com.alberia.teacher.common.activity.UserPayActivity
import com.alberia.teacher.databinding.ActivityPersonalUpgradeBinding

class TeacherUpgradeActivity : BaseActivity<ActivityPersonalUpgradeBinding>() {
    override fun activityOnCreate() {
        super.activityOnCreate()
    }

    override fun setListener() {
        // The safe calls skip wiring when getViewBinding returns null, so the button then does
        // nothing.
        getViewBinding()?.upgradeButton?.setOnClickListener {
            toPayActivity()
        }
    }

    override fun initViewBinding(): ActivityPersonalUpgradeBinding =
        ActivityPersonalUpgradeBinding.inflate(layoutInflater)

    private fun toPayActivity() {
        startActivity(Intent(this, UserPayActivity::class.java))
    }
}
