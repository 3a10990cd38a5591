/*
 * Runs the password-reset screen: the user enters a phone number, an SMS code and a new password
 * twice, then submits. GetSmsCodePresenter sends the code and ForgetPasswordPresenter submits the
 * reset. Both are built in activityOnCreate and report back to this activity's onSuccess and
 * onError, which tell the two calls apart by the type string. A successful SMS send starts a
 * 60-second CountDownPresenter that locks the send button through onProgress and unlocks it in
 * onComplete. A successful reset opens ReturnToLoginActivity and closes this screen.
 */
package com.alberia.teacher.personal.activity.normal

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.mvp.p.CountDownPresenter
import com.alberia.lib_alberia.mvp.p.userlogin.ForgetPasswordPresenter
import com.alberia.lib_alberia.mvp.p.userlogin.GetSmsCodePresenter
import com.alberia.lib_alberia.mvp.v.CountDownViewInterface
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.databinding.ActivityForgetPasswordBinding

class ForgetPasswordActivity : BaseActivity<ActivityForgetPasswordBinding>(), NormalViewInterface<Any>, CountDownViewInterface {

    private var forgetPasswordPresenter: ForgetPasswordPresenter? = null
    private var getSmsCodePresenter: GetSmsCodePresenter? = null
    /**
     * Stays null until an SMS code is sent successfully, and is set back to null in onComplete, so
     * at most one countdown drives the send button.
     */
    private var countDownPresenter: CountDownPresenter? = null

    override fun activityOnCreate() {
        super.activityOnCreate()
        this.forgetPasswordPresenter = ForgetPasswordPresenter(
                MyApplication.getInstance().commonRetrofitHttpClient,
                this,
                lifecycle
        )
        this.getSmsCodePresenter = GetSmsCodePresenter(
                MyApplication.getInstance().commonRetrofitHttpClient,
                this,
                lifecycle
        )
    }

    override fun initViewBinding(): ActivityForgetPasswordBinding {
        return ActivityForgetPasswordBinding.inflate(layoutInflater)
    }

    override fun setListener() {
        viewBinding?.let { binding ->
            binding.sendVcode.setOnClickListener {
                sendVCode(binding.phoneEdittext.text.toString())
            }
            // All four fields share one watcher, so an edit in any of them checks the finish
            // button again.
            binding.phoneEdittext.addTextChangedListener(textWatcher)
            binding.vcodeEdittext.addTextChangedListener(textWatcher)
            binding.passwordEdittext.addTextChangedListener(textWatcher)
            binding.againPasswordEdittext.addTextChangedListener(textWatcher)
            binding.finishView.setOnClickListener {
                resetPassword(binding)
            }
            binding.returnView.setOnClickListener { 
                finish()
            }
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            checkFinishButtonCanEnable()
        }

    }

    /**
     * The button is enabled only when all four fields are non-empty. For example, with phone, code
     * and password filled but the confirmation empty, it stays disabled. A null Editable counts as
     * empty through the false fallback.
     */
    private fun checkFinishButtonCanEnable() {
        viewBinding?.let { binding ->
            binding.finishView.isEnabled = (binding.phoneEdittext.text?.isNotEmpty() ?: false)
                    && (binding.vcodeEdittext.text?.isNotEmpty() ?: false)
                    && (binding.passwordEdittext.text?.isNotEmpty() ?: false)
                    && (binding.againPasswordEdittext.text?.isNotEmpty() ?: false)
        }
    }

    private fun sendVCode(mobile: String) {
        this.getSmsCodePresenter?.let { 
            getSmsCodePresenter?.getSmsCode(mobile, "1", "1")
        }
    }

    private fun resetPassword(binding: ActivityForgetPasswordBinding) {
        forgetPasswordPresenter?.let {
            // The dialog shown here is dismissed in onError. On success the activity finishes
            // instead.
            showProgressDialog()
            forgetPasswordPresenter?.resetPassword(
                binding.phoneEdittext.text.toString(),
                binding.vcodeEdittext.text.toString(),
                binding.passwordEdittext.text.toString(),
                binding.againPasswordEdittext.text.toString(),
            )
        }
    }

    override fun onSuccess(data: Any?, type: String) {
        // Only the SMS response carries type "SMS_CODE"; every other successful type is treated as
        // a completed reset.
        if (type == "SMS_CODE") {
            // 获取验证码成功
            ToastUtil.showToast(this, "验证码发送成功！")
            // Any running countdown is destroyed before a new one is made, so two timers never
            // write the button text at the same time.
            countDownPresenter?.onDestroy()
            // The countdown runs 60000 ms in total and ticks every 1000 ms.
            this.countDownPresenter = CountDownPresenter(60000L, 1000L, this, lifecycle)
            countDownPresenter?.startCountDown()
        } else {
            // 重置密码成功
            val intent = Intent(this, ReturnToLoginActivity::class.java)
            intent.putExtra(IntentConstants.TYPE_KEY, "password")
            startActivity(intent)
            finish()
        }
    }

    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        ToastUtil.showToast(this, error)
    }

    override fun onProgress(nowProgress: Long) {
        viewBinding?.let {
            it.sendVcode.apply {
                isEnabled = false
                // Integer division truncates the remaining time. For example, 45999 ms shows as
                // "45S后重发" (resend after 45 s).
                text = "${nowProgress / 1000}S后重发"
            }
            
        }
    }

    override fun onComplete() {
        // Releasing and clearing the presenter lets the next successful send create a fresh one;
        // the button then gets back its "发送验证码" (send code) label.
        countDownPresenter?.onDestroy()
        countDownPresenter = null
        viewBinding?.let {
            it.sendVcode.apply {
                isEnabled = true
                text = "发送验证码"
            }
        }
    }
    
}
