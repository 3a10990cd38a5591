/*
 * Shows the knowledge test result screen by inflating its layout; setListener registers no
 * listeners, so the screen has no click handling.
 */
package com.alberia.teacher.personal.activity.abilitytest

import com.alberia.common.base.BaseActivity
import com.alberia.teacher.databinding.ActivityAbilityTestKnowledgeResultBinding

class AbilityTestKnowledgeResultActivity :
    BaseActivity<ActivityAbilityTestKnowledgeResultBinding>() {

    override fun initViewBinding(): ActivityAbilityTestKnowledgeResultBinding? {
        return ActivityAbilityTestKnowledgeResultBinding.inflate(layoutInflater)
    }

    override fun setListener() {

    }
}
