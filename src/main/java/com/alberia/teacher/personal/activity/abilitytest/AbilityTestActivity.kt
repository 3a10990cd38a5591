/*
 * Entry screen for the ability test: once the view binding exists, each of its three start views
 * opens a different exam activity through an explicit Intent, with no extras. Those activities are
 * the knowledge exam, AbilityTestAnAuditionActivity and AbilityTestSubjectTrailActivity.
 */
package com.alberia.teacher.personal.activity.abilitytest

import android.content.Intent
import com.alberia.common.base.BaseActivity
import com.alberia.teacher.databinding.ActivityAbilityTestBinding

class AbilityTestActivity : BaseActivity<ActivityAbilityTestBinding>() {
    override fun initViewBinding(): ActivityAbilityTestBinding {
        return ActivityAbilityTestBinding.inflate(layoutInflater)
    }

    /**
     * If viewBinding is null, this block is skipped and none of the three start views gets a click
     * handler.
     */
    override fun setListener() {
        viewBinding?.let {
            it.startKnowledgeExamView.setOnClickListener {
                toKnowledgeExamActivity()
            }

            it.startInterviewExamView.setOnClickListener {
                toInterviewExamActivity()
            }

            it.startTrialExamView.setOnClickListener {
                toTrialExamActivity()
            }
        }
    }

    private fun toKnowledgeExamActivity() {
        startActivity(Intent(this, AbilityTestKnowledgeActivity::class.java))
    }

    private fun toInterviewExamActivity() {
        startActivity(Intent(this, AbilityTestAnAuditionActivity::class.java))
    }

    private fun toTrialExamActivity() {
        startActivity(Intent(this, AbilityTestSubjectTrailActivity::class.java))
    }

}
