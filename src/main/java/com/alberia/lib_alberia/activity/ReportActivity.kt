/*
 * Report form that checks a title and content field and then shows a timed success flow. On
 * submit, an empty title or empty content shows a toast and stops the flow. Otherwise a progress
 * dialog appears, and after two seconds a one-button tip dialog says the report succeeded; tapping
 * it closes the page.
 */
package com.alberia.lib_alberia.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import com.alberia.common.base.BaseActivity
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.databinding.ActivityReportBinding

/**
 * 举报页面
 */
class ReportActivity : BaseActivity<ActivityReportBinding>() {


    companion object {
        fun toActivity(activity: Activity) {
            val intent = Intent(activity, ReportActivity::class.java)
            // Started with plain startActivity, so the caller gets no result back.
            activity.startActivity(intent)

        }
    }

    /**
     * 初始化 viewBinding
     *
     * @return VB
     */
    override fun initViewBinding(): ActivityReportBinding {
        return ActivityReportBinding.inflate(layoutInflater)
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
    }

    override fun setListener() {
        viewBinding?.agreeButton?.setOnClickListener {
            // The title is checked before the content, so only the first empty field's toast is
            // shown per click.
            if (viewBinding?.usernameView?.text.isNullOrEmpty()) {
                ToastUtil.showToast(this, "请填写举报标题")
                return@setOnClickListener
            }

            if (viewBinding?.mEtReport?.text.isNullOrEmpty()) {
                ToastUtil.showToast(this, "请填写举报内容")
                return@setOnClickListener
            }

            showProgressDialog(message = "举报中")

            // After a fixed 2000 ms delay on the main looper, the success dialog appears; its
            // click finishes the activity.
            Handler(mainLooper).postDelayed(Runnable {
                getMyOneButtonTipDialog(listener = object : DialogClickListener<Any?, Any?> {
                    override fun onDialogClick(type: Any?, data: Any?) {
                        finish()
                    }

                })?.showDialog("举报成功")
            }, 2000)
        }
    }

}
