/*
 * Base for the qualification form fragments, giving them a qualificationInfo record that stays
 * null until assigned and that subclasses read to prefill views.
 */
package com.alberia.teacher.personal.fragment.qualification

import androidx.viewbinding.ViewBinding
import com.alberia.common.base.BaseFragment
import com.alberia.teacher.personal.entity.UserQualificationInfo

abstract class BaseUserAuthFragment<E : ViewBinding> : BaseFragment<E>() {
        var qualificationInfo: UserQualificationInfo? = null
}
