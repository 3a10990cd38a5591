/*
 * Registers a user with a phone number, an SMS code and a password typed twice, plus an agreement
 * check. Both presenters report back to this activity through onSuccess and onError, and the type
 * string tells them apart: "SMS_CODE" is an SMS send, and any other type is treated as a completed
 * registration. A successful SMS send starts a 60-second CountDownPresenter, whose onProgress and
 * onComplete callbacks lock the send button, relabel it, and then free it again. The agreement
 * documents are opened for a result, and onActivityResult records which one came back.
 */
package com.alberia.teacher.personal.activity.normal

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.utils.SPUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.AgreementStatusTextView
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.activity.UserAgreementActivity
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.CountDownPresenter
import com.alberia.lib_alberia.mvp.p.userlogin.GetSmsCodePresenter
import com.alberia.lib_alberia.mvp.p.userlogin.RegisterPresenter
import com.alberia.lib_alberia.mvp.v.CountDownViewInterface
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ActivityRegisterBinding
import com.alberia.teacher.personal.activity.complete.FillUserinfoActivity

/**
 * 用户注册界面
 */
class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), NormalViewInterface<Any>,
    CountDownViewInterface, AgreementStatusTextView.ClickListener {

    //注册Presenter
    private var registerPresenter: RegisterPresenter? = null

    //获取验证码Presenter
    private var getSmsCodePresenter: GetSmsCodePresenter? = null

    //倒计时Presenter
    private var countDownPresenter: CountDownPresenter? = null

    //是否已经同意用户协议
    private var hasAgreeAgreement = false

    //是否已经同意隐私政策
    private var hasAgreePrivacy = false

    //控制注册按钮是否可点击
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Each of the four input fields shares this watcher, so every edit in any of them
        // re-evaluates the register button.
        override fun afterTextChanged(s: Editable?) {
            checkRegisterButtonCanEnable()
        }
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        registerPresenter =
            RegisterPresenter(
                MyApplication.instance.commonRetrofitHttpClient,
                this,
                lifecycle
            )
        // Both presenters get this activity as their view, so their results arrive in onSuccess
        // and onError below.
        getSmsCodePresenter  = GetSmsCodePresenter(MyApplication.instance.commonRetrofitHttpClient, this, lifecycle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this result code counts. Any type other than "agreement", including "privacy",
        // "sdk" or a missing extra, marks the privacy policy as agreed.
        if (resultCode == IntentConstants.RESULT_AGREEMENT_CODE) {
            //同意用户协议、隐私政策
            if (data?.getStringExtra(IntentConstants.TYPE_KEY) == "agreement") {
                hasAgreeAgreement = true
            } else {
                hasAgreePrivacy = true
            }
        }
    }

    override fun initViewBinding(): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(layoutInflater)
    }

    override fun setListener() {
        // The label lets the register click pass the binding itself as this@binding.
        viewBinding?.run binding@{
            //返回
            returnView.setOnClickListener {
                finish()
            }
            //短信验证码
            sendVcode.setOnClickListener {
                // The phone number is read when the button is clicked, so it is whatever the field
                // holds at that moment.
                sendVCode(phoneEdittext.text.toString())
            }
            //控制注册按钮是否可用
            phoneEdittext.addTextChangedListener(textWatcher)
            vcodeEdittext.addTextChangedListener(textWatcher)
            passwordEdittext.addTextChangedListener(textWatcher)
            againPasswordEdittext.addTextChangedListener(textWatcher)
            //协议点击监听器
            agreementCheckbox.setClickListener(this@RegisterActivity)
            //注册
            finishView.setOnClickListener {
                registerUser(this@binding)
            }

            //同意协议checkbox
            mIsChecked.setOnClickListener {
                // Tapping the image and tapping the view found by agreement_checkbox flip the same
                // isChecked flag, so a tap on each cancels out.
                isChecked = !isChecked;   //取反
                mIsChecked.setImageResource(if (isChecked) R.drawable.register_checked else R.drawable.register_normal);  //切换
                // The recheck looks only at the four text fields, so this toggle never changes
                // whether the register button is enabled; isChecked is only sent with the register
                // request.
                checkRegisterButtonCanEnable()
            }

            //同意协议textview被点击(找id)
            findViewById<View>(R.id.agreement_checkbox).setOnClickListener {
                isChecked = !isChecked;   //取反
                mIsChecked.setImageResource(if (isChecked) R.drawable.register_checked else R.drawable.register_normal);  //切换
                checkRegisterButtonCanEnable()
            }
        }
    }

    /**
     * Starts unchecked, and its current value is read when registration is submitted.
     */
    private var isChecked = false  //checkBox是否选中，默认为假，即不选中

    //控制注册按钮是否可点击
    private fun checkRegisterButtonCanEnable() {
        viewBinding?.run {
            //注册按钮
            val finishView = this.finishView
            // The button is enabled only when all four fields are non-empty. Nothing here checks
            // the format or that the two passwords match; both passwords go to the presenter as
            // typed.
            finishView.isEnabled =
                (phoneEdittext.text.toString().isNotEmpty()
                        && vcodeEdittext.text.toString().isNotEmpty()
                        && passwordEdittext.text.toString().isNotEmpty()
                        && againPasswordEdittext.text.toString().isNotEmpty())
        }
    }

    //用户注册
    private fun registerUser(binding: ActivityRegisterBinding) {
        val phone = binding.phoneEdittext.text.toString()
        val vcode = binding.vcodeEdittext.text.toString()
        val password = binding.passwordEdittext.text.toString()
        val ensurePassword = binding.againPasswordEdittext.text.toString()
        val isChecked=this.isChecked
        // The progress dialog opens before the request, and onError dismisses it on failure.
        showProgressDialog()
        registerPresenter?.userRegister(phone, vcode, password, ensurePassword, "1",isChecked)
    }

    //发送验证码
    private fun sendVCode(phone: String) {
        getSmsCodePresenter?.getSmsCode(phone, "1", "0")
    }

    override fun onSuccess(data: Any?, type: String) {
        // Any type other than "SMS_CODE" is handled as a successful registration.
        if (type == "SMS_CODE") {
            ToastUtil.showToast(this, "验证码发送成功！")
            // Destroys any earlier countdown before making a new one, so two timers never drive
            // the send button at once.
            countDownPresenter?.run {
                onDestroy()
            }
            countDownPresenter =
                CountDownPresenter(60 * 1000L, 1000L, this, lifecycle)
            countDownPresenter?.startCountDown()
        } else {
            //注册成功
            ToastUtil.showToast(this, "注册成功！")
            registerSuccess()
        }
    }

    //注册成功事件处理
    private fun registerSuccess() {
        //清空之前保存的登录信息
        SPUtil.save(this, "USERINFO_KEY", "")
        //跳转到完善资料页面
        FillUserinfoActivity.toActivity(this)
        // Finishing removes the registration screen, so going back from the fill-info screen does
        // not return here.
        finish()
    }

    override fun onError(error: String, type: String) {
        // Handles failures from both presenters the same way: the dialog closes and the error text
        // is shown as given.
        dismissProgressDialog()
        ToastUtil.showToast(this, error)
    }

    override fun onProgress(nowProgress: Long) {
        viewBinding?.run {
            // The send button is disabled on every tick and is enabled again only in onComplete.
            sendVcode.isEnabled = false
            sendVcode.text = "${nowProgress / 1000}S后重发"
        }
    }

    override fun onComplete() {
        countDownPresenter?.run {
            onDestroy()
        }
        // Clearing the reference means the next successful SMS send builds a fresh countdown.
        countDownPresenter = null
        viewBinding?.run {
            sendVcode.isEnabled = true
            sendVcode.text = "发送验证码"
        }
    }

    override fun onError(entity: BaseHttpEntity<Any>?, type: String?) {
        super.onError(entity, type)
    }

    override fun click(type: String) {
        when (type) {
            "normal" -> {
                viewBinding?.agreementCheckbox?.run {
                    // Flips the agreement view's selected state, treating a missing view or value
                    // as false.
                    isSelected = !((viewBinding?.agreementCheckbox?.isSelected) ?: false)
                }
            }
            "privacy" -> {
                toAgreementActivity("user_privacy.txt", "隐私权政策", type)
            }
            "sdk" -> {
                // The third-party list opens the same file as the privacy policy, with a different
                // title.
                toAgreementActivity("user_privacy.txt", "第三方共享清单", type)
            }
            "agreement" -> {
                toAgreementActivity("user_agreement.txt", "用户服务协议", type)
            }
        }
    }

    //跳转到阅读文档页
    private fun toAgreementActivity(fileName: String, title: String, type: String) {
        val intent = Intent(this, UserAgreementActivity::class.java)
        intent.putExtra(IntentConstants.NAME_KEY, fileName)
        intent.putExtra(IntentConstants.TITLE_KEY, title)
        intent.putExtra(IntentConstants.TYPE_KEY, type)
        // Request code 1000 is not checked in onActivityResult; only the result code and TYPE_KEY
        // decide what is recorded.
        startActivityForResult(intent, 1000)
    }
}
