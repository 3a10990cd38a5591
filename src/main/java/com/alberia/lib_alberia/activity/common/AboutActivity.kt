/*
 * Shows an about screen whose logo depends on a boolean extra passed at launch, shows the app's
 * version name, and wires taps on the phone row and two license rows. toActivity puts the flag
 * into the intent under IntentConstants.BOOLEAN_KEY, activityOnCreate reads it into isTeacher, and
 * getData uses it to choose the logo, so the logo is only right if activityOnCreate has run before
 * getData.
 */
package com.alberia.lib_alberia.activity.common

import android.app.Activity
import android.content.Intent
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.utils.AppVersionUtil
import com.alberia.common.utils.SystemUtil
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    companion object {
        /**
         * Starts this screen from the given activity, with isTeacher sent as a boolean extra.
         */
        fun toActivity(activity: Activity, isTeacher: Boolean) {
            Intent(activity, AboutActivity::class.java).apply {
                putExtra(IntentConstants.BOOLEAN_KEY, isTeacher)
            }.run {
                activity.startActivity(this)
            }
        }
    }

    override fun initViewBinding() = ActivityAboutBinding.inflate(layoutInflater)

    /**
     * Stays false when the intent or the extra is missing, which selects the about_org logo.
     */
    var isTeacher: Boolean = false

    override fun activityOnCreate() {
        super.activityOnCreate()
        intent?.let {
            isTeacher = it.getBooleanExtra(IntentConstants.BOOLEAN_KEY, false)

        }
    }

    override fun getData() {
        viewBinding?.also {
            if (isTeacher) {
                it.mLogo?.setImageResource(R.drawable.about_per)
            } else {
                it.mLogo.setImageResource(R.drawable.about_org)

            }
            // The version text comes from AppVersionUtil for this context.
            it.mVersion.text = AppVersionUtil.getAppVersionName(this)

        }

    }

    override fun setListener() {
        viewBinding?.also {
            singleClikcListener(it.mPhone) {
                SystemUtil.callNumber(this, "4000000000")
            }

            singleClikcListener(it.mlicense) {
                // Opens the zoom viewer at index 0 of a one-image list; if viewerPopup is still
                // null after toZoom, the isInfinite call is skipped.
                toZoom(0, arrayListOf(R.drawable.license))
                viewerPopup?.isInfinite(false)
            }
            singleClikcListener(it.mTalentsLicense) {
                toZoom(0, arrayListOf(R.drawable.license_zhaopin))
                viewerPopup?.isInfinite(false)
            }
        }
    }
}
