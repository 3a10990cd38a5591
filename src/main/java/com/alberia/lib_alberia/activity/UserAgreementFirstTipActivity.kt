/*
 * First-launch consent screen, which the caller starts for a result through toActivity. The int
 * type extra picks the logo and agree-button drawables at inflation time. Agreeing stores IS_AGREE
 * in the AGREEMENT preferences and returns RESPONSE_NORMAL_CODE, Back returns RESULT_FINISH, and
 * refusing opens RefuseAgreementDialog. Link taps in the checkbox text arrive through click(),
 * which opens ProtocolActivity with an asset file, a title and a type.
 */
package com.alberia.lib_alberia.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.utils.SPUtil
import com.alberia.common.view.AgreementStatusTextView
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.databinding.ActivityAgreementFirstTipLayoutBinding
import com.alberia.lib_alberia.dialog.RefuseAgreementDialog

/**
 * 第一次进入app Tip
 */
class UserAgreementFirstTipActivity : BaseActivity<ActivityAgreementFirstTipLayoutBinding>(),
    AgreementStatusTextView.ClickListener {

    override fun initViewBinding(): ActivityAgreementFirstTipLayoutBinding {
        val binding = ActivityAgreementFirstTipLayoutBinding.inflate(layoutInflater)
        // Type 1 uses the teacher drawables. Any other value, including the default -1 when the
        // extra is absent, uses the org ones.
        if (intent.getIntExtra(IntentConstants.TYPE_KEY, -1) == 1){
            binding.logoView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.agree_protocol_teacher, 0, 0);
            binding.agreeButton.setBackgroundResource( R.drawable.login_bg)
        }else{
            binding.agreeButton.setBackgroundResource( R.drawable.login_org_bg)
            binding.logoView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.agree_protocol_org, 0, 0);
        }

        return binding
    }

    override fun setListener() {
        viewBinding?.apply {
            // Both buttons are handled in dispatchOnClick, while the checkbox text reports its
            // link taps through click().
            refuseButton.setOnClickListener(this@UserAgreementFirstTipActivity)
            agreeButton.setOnClickListener(this@UserAgreementFirstTipActivity)
            agreementCheckbox.setClickListener(this@UserAgreementFirstTipActivity)
        }
    }

    override fun dispatchOnClick(v: View) {
        super.dispatchOnClick(v)
        viewBinding?.apply {
            // Views are matched by identity; any other view reaches only the super call.
            when (v) {
                agreeButton -> {
                    //是否同意了用户协议
                    SPUtil.save(this@UserAgreementFirstTipActivity,"IS_AGREE", true, "AGREEMENT");
                    setResult(IntentConstants.RESPONSE_NORMAL_CODE)
                    finish()
                }
                refuseButton -> {
                    RefuseAgreementDialog(this@UserAgreementFirstTipActivity).show()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back returns a code different from the agree code, so the caller can tell the two apart;
        // super.onBackPressed is not called, so this finish is the only close step.
        setResult(IntentConstants.RESULT_FINISH)
        finish()
    }

    /**
     * 隐私政策点击回调
     */
    override fun click(type: String) {
        // Unknown types are ignored. "privacy" and "sdk" read the same file but pass different
        // titles and types.
        when (type) {
            "privacy" -> {
                toAgreementActivity(
                    "user_privacy.txt",
                    "隐私权政策",
                    type
                )
            }
            "sdk" -> {
                toAgreementActivity(
                    "user_privacy.txt",
                    "第三方共享清单",
                    type
                )
            }
            "agreement" -> {
                toAgreementActivity(
                    "user_agreement.txt",
                    "用户服务协议",
                    type
                )
            }
        }
    }

    private fun toAgreementActivity(fileName: String, title: String, type: String) {
        ProtocolActivity.toActivity(this, fileName, title, type);
    }

    companion object {
        /**
         * Results go to the given activity's onActivityResult under REQUEST_NORMAL_CODE.
         */
        fun toActivity(activity: Activity,type:Int) {
            val intent = Intent(activity, UserAgreementFirstTipActivity::class.java);
            intent.putExtra(IntentConstants.TYPE_KEY,type)
            ActivityCompat.startActivityForResult(
                activity,
                intent,
                IntentConstants.REQUEST_NORMAL_CODE,null
            );
        }
    }
}
