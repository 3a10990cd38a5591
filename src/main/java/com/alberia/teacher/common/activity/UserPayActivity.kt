/*
 * Bare screen that inflates ActivityUserPayBinding as its layout and registers no listeners.
 */
package com.alberia.teacher.common.activity

import com.alberia.common.base.BaseActivity
import com.alberia.teacher.databinding.ActivityUserPayBinding

class UserPayActivity : BaseActivity<ActivityUserPayBinding>() {
    override fun setListener() {}

    override fun initViewBinding() = ActivityUserPayBinding.inflate(layoutInflater)
}
