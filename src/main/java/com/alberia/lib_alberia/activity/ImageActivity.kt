/*
 * Shows a large image whose path comes from the starting intent and, when the caller allows it,
 * lets the user replace it with a newly picked and cropped picture. The right title button opens a
 * BottomChoosePicDialog. onActivityResult forwards a picked image Uri to ClipImageActivity, and a
 * matching crop result updates imgPath and sets imageHasChange. onResume reloads imgPath into the
 * image view. finish() returns the new path only when the image was replaced.
 */
package com.alberia.lib_alberia.activity

import android.content.Intent
import com.bumptech.glide.Glide
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.customLoadBig
import com.alberia.common.interfaces.NormalTitleViewClickListener
import com.alberia.common.utils.SystemUtil
import com.alberia.lib_alberia.databinding.ActivityImageBinding
import com.alberia.lib_alberia.dialog.BottomChoosePicDialog

/**
 * 展示大图，可通过右上角选择新图片并裁剪替换
 */
class ImageActivity: BaseActivity<ActivityImageBinding>() {

    /**
     * Read from the BOOLEAN_KEY extra, defaulting to false; when false the right title view is
     * hidden, so the replace flow cannot be opened.
     */
    private var canShowRightTitleOperateView = false;

    /**
     * Set only after a valid crop result; finish() checks it to decide whether to send the new
     * path back.
     */
    private var imageHasChange = false

    /**
     * Starts as an empty string, is overwritten by the IMAGE_PATH_KEY extra (null if that extra is
     * absent), and later by the cropped image path.
     */
    private var imgPath: String? = ""


    override fun initViewBinding(): ActivityImageBinding? {
        return ActivityImageBinding.inflate(layoutInflater)
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        SystemUtil.changeStatusBarTextColor(this, false)
        imgPath = intent?.getStringExtra(IntentConstants.IMAGE_PATH_KEY)

        canShowRightTitleOperateView = intent?.getBooleanExtra(IntentConstants.BOOLEAN_KEY, false)?: false

        if (!canShowRightTitleOperateView) {
            viewBinding?.titleView?.hideRightView()
        }
    }


    override fun setListener() {
        viewBinding?.titleView?.setClickListener(titleClickListener)

        viewBinding?.imageview?.setTouchListener()
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.apply {
            // Loading here rather than in activityOnCreate means a path changed in
            // onActivityResult is displayed, because Android delivers results before onResume.
            Glide.with(imageview).customLoadBig(imgPath)?.into(imageview)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for the picking request that carries a Uri is passed to ClipImageActivity as
        // intent data, along with this activity's OSS_BUSINESS_TYPE_KEY value (-1 when it is
        // missing).
        if (requestCode == IntentConstants.REQUEST_PIC_LIST_CODE && data != null) {
            // 从相册中选择 图片
            (data.data)?.let {

                val intent = Intent(this@ImageActivity, ClipImageActivity::class.java)
                // 添加业务类型数据
                intent.putExtra(IntentConstants.OSS_BUSINESS_TYPE_KEY, this@ImageActivity.intent?.getIntExtra(IntentConstants.OSS_BUSINESS_TYPE_KEY, -1))
                // 添加传递的Uri对象
                intent.setData(it)
                startActivityForResult(intent, IntentConstants.REQUEST_CLIP_IMG_CODE)
            }
        }

        // The path is replaced only when the request code and RESULT_CLIP_IMG_CODE both match and
        // the returned intent has IS_FROM_CLIP_KEY set to true.
        if (requestCode == IntentConstants.REQUEST_CLIP_IMG_CODE && resultCode == IntentConstants.RESULT_CLIP_IMG_CODE && data != null) {
            if (data?.getBooleanExtra(IntentConstants.IS_FROM_CLIP_KEY, false) == true) {
                imgPath = data?.getStringExtra(IntentConstants.IMAGE_PATH_KEY)

                imageHasChange = true
            }
        }
    }



    override fun onStop() {
        super.onStop()
        // The dialog is dismissed and released when the activity stops, so the next right-button
        // click builds a new one.
        choosePicDialog?.dismiss()
        choosePicDialog = null
    }



    /**
     * Created lazily on the first right-button click and reused until onStop clears it.
     */
    private var choosePicDialog: BottomChoosePicDialog? = null
    private val titleClickListener = object : NormalTitleViewClickListener {
        override fun clickTitleBarLeft() {
            finish()
        }

        override fun clickTitleBarRight() {
            if (choosePicDialog == null) {
                choosePicDialog = BottomChoosePicDialog(this@ImageActivity)
            }
            choosePicDialog?.showDialog()
        }

        override fun clickTitleBarCenter() {

        }

    }

    override fun finish() {
        // The left title button also ends here, so any exit path returns RESULT_IMAGE_CODE with
        // the new path after a replacement; otherwise no result is set here.
        if (imageHasChange) {
            setResult(IntentConstants.RESULT_IMAGE_CODE, Intent().putExtra(IntentConstants.IMAGE_PATH_KEY, imgPath))
        }
        super.finish()
    }



}
