/*
 * Confirms either a password change or a registration, then sends the user to LoginActivity. The
 * TYPE_KEY extra chooses the text, and it falls back to "password" when the extra is missing.
 */
package com.alberia.teacher.personal.activity.normal

import android.content.Intent
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.teacher.databinding.ActivityReturnToLoginBinding

/**
 * 回到登录界面
 */
class ReturnToLoginActivity : BaseActivity<ActivityReturnToLoginBinding>() {
    override fun initViewBinding(): ActivityReturnToLoginBinding {
        return ActivityReturnToLoginBinding.inflate(layoutInflater)
    }

    private lateinit var type: String

    override fun activityOnCreate() {
        super.activityOnCreate()
        type = intent?.getStringExtra(IntentConstants.TYPE_KEY) ?: "password"

        viewBinding?.run {
            // Any type other than "password" shows the registration text.
            if (type == "password") {
                tipTextview1.text = "密码修改成功"
                tipTextview2.text = "您的密码修改已成功提交"
            } else {
                tipTextview1.text = "注册成功"
                tipTextview2.text = "注册信息已经成功提交，请保持所填写的联系电话畅通，稍后示例平台专人与您联系。您现在即可登录示例平台，维护您机构信息，提交资质认证"
            }
        }
    }

    override fun setListener() {
        viewBinding?.run {
            //返回登录
            toLoginView.setOnClickListener {
                startActivity(Intent(this@ReturnToLoginActivity, LoginActivity::class.java))
                // Finishing this screen means going back from login does not return to the
                // confirmation.
                finish()
            }
        }
    }
}
