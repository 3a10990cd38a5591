/*
 * Bare screen that inflates ActivityTestBinding as its layout and registers no listeners.
 */
package com.alberia.teacher.common.activity

import com.alberia.common.base.BaseActivity
import com.alberia.teacher.databinding.ActivityTestBinding

class TestActivity : BaseActivity<ActivityTestBinding>() {
    override fun setListener() {}

    override fun initViewBinding() = ActivityTestBinding.inflate(layoutInflater)
}
