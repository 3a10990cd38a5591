/*
 * Crops an image handed in as the intent's data Uri, uploads the crop and returns the presenter's
 * result string to the caller. activityOnCreate reads the Uri and an OSS business type, onResume
 * loads the Uri into the clip view, and the right title button clips to a file path and asks
 * UploadFileToOssPresenter to upload it as jpg. The presenter answers through onSuccess, which
 * sets RESULT_CLIP_IMG_CODE with the returned string and finishes, or through onError, which only
 * shows a toast and leaves the screen open.
 */
package com.alberia.lib_alberia.activity

import android.content.Intent
import android.net.Uri
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.interfaces.NormalTitleViewClickListener
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.SystemUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.databinding.ActivityClipImageBinding
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.UploadFileToOssPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

class ClipImageActivity : BaseActivity<ActivityClipImageBinding>(),
    NormalViewInterface<String> {
    private var uploadFileToOssPresenter: UploadFileToOssPresenter? = null
    private var uri: Uri? = null
    private var ossBusinessType: Int? = null

    override fun initViewBinding(): ActivityClipImageBinding {
        return ActivityClipImageBinding.inflate(layoutInflater)
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        SystemUtil.changeStatusBarTextColor(this,false)
        uploadFileToOssPresenter = UploadFileToOssPresenter(
            applicationContext,
            MyApplication.instance.commonRetrofitHttpClient, this, lifecycle
        )
        uri = intent?.data
        // A missing extra becomes -1, which clickTitleBarRight treats as invalid and refuses to
        // upload.
        ossBusinessType = intent?.getIntExtra(
            IntentConstants.OSS_BUSINESS_TYPE_KEY,
            -1
        ) ?: -1
    }

    override fun setListener() {
        viewBinding?.titleView?.setClickListener(clickListener)
    }

    override fun onResume() {
        super.onResume()
        val binding = viewBinding ?: return
        val clipUri = uri
        // setImagePath is called again on every resume, not only the first time the screen
        // appears.
        if (clipUri != null) {
            binding.sourceImgView.setImagePath(clipUri)
        }
    }

    override fun onSuccess(data: String?, type: String) {
        LogUtil.error(data ?: "pp")
        ToastUtil.showToast(this, "图片上传成功")
        dismissProgressDialog()
        closeClipActivity(data)
    }

    private fun closeClipActivity(data: String?){
        val resultCode: Int = IntentConstants.RESULT_CLIP_IMG_CODE
        val intent = Intent()
        // IS_FROM_CLIP_KEY lets the caller tell this result apart; IMAGE_PATH_KEY carries the
        // presenter's string, which may be null.
        intent.putExtra(
            IntentConstants.IS_FROM_CLIP_KEY,
            true
        )
        intent.putExtra(
            IntentConstants.IMAGE_PATH_KEY,
            data
        )
        setResult(resultCode, intent)
        finish()
    }

    override fun onError(entity: BaseHttpEntity<String>, type: String?) {
        super.onError(entity, type)
    }

    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        // The presenter's error text is not shown; the user always sees one fixed failure message.
        ToastUtil.showToast(this, "图片上传失败！")
    }

    private val clickListener: NormalTitleViewClickListener =
        object : NormalTitleViewClickListener {
            override fun clickTitleBarLeft() {
                finish()
            }

            override fun clickTitleBarCenter() {}
            override fun clickTitleBarRight() {
                // The dialog goes up before clipping, so each early return below dismisses it; on
                // the upload path onSuccess or onError dismisses it.
                showProgressDialog()
                val filePath = viewBinding?.sourceImgView?.clip()
                if (filePath.isNullOrEmpty()) {
                    ToastUtil.showToast(this@ClipImageActivity, "图片裁剪失败！")
                    dismissProgressDialog()
                    return
                }
                ossBusinessType?.let { ossBusinessTypeValue ->
                    if (ossBusinessTypeValue < 0) {
                        ToastUtil.showToast(this@ClipImageActivity, "图片裁剪失败！")
                        dismissProgressDialog()
                        return
                    }
                    uploadFileToOssPresenter?.uploadFile(
                        filePath,
                        "jpg",
                        ossBusinessTypeValue.toString()
                    )
                }

            }
        }
}
