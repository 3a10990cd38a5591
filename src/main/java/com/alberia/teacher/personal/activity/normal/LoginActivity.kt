/*
 * Runs the login screen. On open it clears cached user data, creates the login and dictionary
 * presenters, and queues a background version check. Login goes ahead only once the agreement
 * toggle is on. A successful LoginResponseEntity stores the token, sets the push key and requests
 * area data, then either loads the dictionary before opening MainActivity or sends the user to
 * FillUserinfoActivity to complete the profile. The dictionary presenter reports to its own
 * listener object, so its results never reach this activity's onSuccess. Taps on the agreement
 * text open UserAgreementActivity with the matching document.
 */
package com.alberia.teacher.personal.activity.normal

import android.content.Intent
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.constants.Constants
import com.alberia.common.extensions.getObjId
import com.alberia.common.extensions.isIntNumber
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.SPUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.AgreementStatusTextView
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.activity.UserAgreementActivity
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.mvp.m.entity.LoginResponseEntity
import com.alberia.lib_alberia.mvp.p.GetDictionaryPresenter
import com.alberia.lib_alberia.mvp.p.userlogin.GetAreaPresenter2
import com.alberia.lib_alberia.mvp.p.userlogin.LoginPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.service.CheckVersionBackgroundService
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ActivityLoginBinding
import com.alberia.teacher.personal.activity.complete.FillUserinfoActivity

class LoginActivity : BaseActivity<ActivityLoginBinding>(), NormalViewInterface<Any> {

    // 登录
    private var loginPresenter: LoginPresenter? = null
    /**
     * Reports to getDictionaryPresenterListener rather than to the activity. That property is
     * already set by the time activityOnCreate runs, because property initializers run during
     * construction.
     */
    private var getDictionaryPresenter: GetDictionaryPresenter? = null

    /**
     * Records whether the user has agreed to the terms; loginMethod reads only this flag, not the
     * checkbox view's selected state.
     */
    private var isChecked = false
    override fun activityOnCreate() {
        super.activityOnCreate()
        // 清理本地缓存的数据
        com.alberia.teacher.MyTeacherApplication.getInstance().appCacheInfo.logout()
        this.loginPresenter = LoginPresenter(
            MyApplication.getInstance().commonRetrofitHttpClient,
            this,
            lifecycle
        )
        this.getDictionaryPresenter = GetDictionaryPresenter(
            MyApplication.getInstance().commonRetrofitHttpClient,
            this.getDictionaryPresenterListener,
            lifecycle
        )
        // 检查版本更新
        CheckVersionBackgroundService.enqueueWork(
            this,
            Intent().apply {
                if ("1".isIntNumber()) {
                    putExtra(IntentConstants.TYPE_KEY, 1)
                }
            },
            1
        )
    }

    override fun initViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun setListener() {
        viewBinding?.let { binding ->
            binding.loginView.setOnClickListener {
                loginMethod(binding)
            }
            binding.registerView.setOnClickListener {
                startToRegister()
            }
            binding.forgetPasswordView.setOnClickListener {
                startToForgetPassword()
            }
            binding.agreementCheckbox.setClickListener(object : AgreementStatusTextView.ClickListener {
                override fun click(type: String) {
                    // "normal" flips the selected state of the agreement text; each of the other
                    // three types opens a document with its own file, title and type.
                    when(type) {
                        "normal" -> {
                            viewBinding?.agreementCheckbox?.let { it.isSelected = !(viewBinding?.agreementCheckbox?.isSelected ?: false) }
                        }
                        "privacy" -> {
                            toAgreementActivity("user_privacy.txt", "隐私权政策", "privacy")
                        }
                        "sdk" -> {
                            toAgreementActivity("user_privacy.txt", "第三方共享清单", "sdk")
                        }
                        "agreement" -> {
                            toAgreementActivity("user_agreement.txt", "用户服务协议", "agreement")
                        }
                    }
                }
            })
            /**
             * 是否勾选
             */
            binding.mIsChecked.setOnClickListener{
                // The image and the agreement text both flip the same flag and redraw the same
                // icon, so the icon always matches isChecked.
                isChecked=!isChecked
                val i = if(isChecked) R.drawable.register_checked else R.drawable.register_normal
                binding.mIsChecked.setImageResource(i)
            }
            binding.agreementCheckbox.setOnClickListener{
                isChecked=!isChecked
                val i = if(isChecked) R.drawable.register_checked else R.drawable.register_normal
                binding.mIsChecked.setImageResource(i)
            }
        }
    }

    private fun startToForgetPassword() {
        startActivity(Intent(this, com.alberia.teacher.personal.activity.normal.ForgetPasswordActivity::class.java))
    }

    private fun startToRegister() {
        startActivity(Intent(this, RegisterActivity::class.java))
    }

    private fun loginMethod(binding: ActivityLoginBinding) {
        // Without agreement the method shows a toast and returns before the presenter is called or
        // any dialog is shown.
        if(!isChecked) {
            showToast("请阅读并同意相关用户协议,隐私政策,共享清单")
            return
        }
        this.loginPresenter?.let { presenter ->
            showProgressDialog()
            presenter.login(
                binding.usernameView.text,
                binding.passwordView.text,
                "1",
                "122"
            )
        }
    }

    override fun onSuccess(data: Any?, type: String) {
        LogUtil.error("ddddd=====${loginPresenter?.getObjId()}")
        // Only a LoginResponseEntity is acted on; any other data leaves the screen as it is.
        if (data is LoginResponseEntity) {
            // 登录成功
            if (data.userType == 2) {
                dismissProgressDialog()
                ToastUtil.showToast(this, "用户名不存在")
            } else {
                // The token is kept in memory in Constants and also saved in shared preferences
                // under "TOKEN".
                Constants.TOKEN = data.token
                SPUtil.save(MyApplication.getInstance(), "TOKEN", data.token)
                // If userinfo is null, the Kotlin nullable toString makes the push key the text
                // "null".
                Constants.PUSH_KEY = MyTeacherApplication.getInstance().appCacheInfo.userinfo?.userId.toString()
                GetAreaPresenter2.getDatas(this)
                // When isPerfectInfo is 1, the progress dialog stays open until the dictionary
                // listener dismisses it. Any other value closes the dialog and leads to profile
                // completion.
                if (data.isPerfectInfo == 1) {
                    this.getDictionaryPresenter?.getDictionaryList()
                } else {
                    dismissProgressDialog()
                    FillUserinfoActivity.toActivity(this)
                }
            }
        }
    }

    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        ToastUtil.showToast(this, error)
    }

    /**
     * Both outcomes open MainActivity and finish this screen. On success, putAll merges the map
     * into the app-wide dictionaryMap, replacing entries with the same key.
     */
    private val getDictionaryPresenterListener = object : NormalViewInterface<HashMap<String, ArrayList<DicItemEntity>>> {
        override fun onSuccess(data: HashMap<String, ArrayList<DicItemEntity>>?, type: String) {
            // 获取字典成功
            data?.let { MyApplication.getInstance().dictionaryMap.putAll(it) }
            dismissProgressDialog()
            startActivity(Intent(this@LoginActivity, com.alberia.teacher.common.activity.MainActivity::class.java))
            finish()
        }

        override fun onError(error: String, type: String) {
            // 获取字典失败，就先到首页
            dismissProgressDialog()
            startActivity(Intent(this@LoginActivity, com.alberia.teacher.common.activity.MainActivity::class.java))
            finish()
        }
    }

    /**
     * The document is chosen by the file name in NAME_KEY, with the title and type passed next to
     * it. The activity is started for a result with request code 1000.
     */
    private fun toAgreementActivity(fileName: String, title: String, type: String) {
        val intent = Intent(this, UserAgreementActivity::class.java)
        intent.putExtra(IntentConstants.NAME_KEY, fileName)
        intent.putExtra(IntentConstants.TITLE_KEY, title)
        intent.putExtra(IntentConstants.TYPE_KEY, type)
        startActivityForResult(intent, 1000)
    }

}
