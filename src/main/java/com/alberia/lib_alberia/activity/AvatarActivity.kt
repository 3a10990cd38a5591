/*
 * Shows a user's avatar and lets them replace it. The title bar's right action opens a
 * picture-choosing dialog, and the picked image comes back through onActivityResult. That image
 * goes to the system crop activity, and the cropped file is uploaded through
 * UploadFileToOssPresenter, which answers in onSuccess or onError. State moves through
 * avatarImgPath (a String path or an Int resource id from the starting intent, later the uploaded
 * result) and newPath (the crop output file). When the avatar changed, finish() hands the new path
 * back to the caller as the activity result.
 */
package com.alberia.lib_alberia.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.interfaces.NormalTitleViewClickListener
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.SystemUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.databinding.ActivityAvatarBinding
import com.alberia.lib_alberia.dialog.BottomChoosePicDialog
import com.alberia.lib_alberia.mvp.p.UploadFileToOssPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * @Description 头像查看
 */

class AvatarActivity : BaseActivity<ActivityAvatarBinding>(), NormalViewInterface<String> {

    /**
     * The app's own pictures folder, writable without a storage permission (its cache when no
     * external storage is mounted); the crop output file "cutcamera.jpg" is created and cleared here.
     */
    val path by lazy { (getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: cacheDir).path }
    /**
     * Set when a crop result or an upload succeeds; finish() returns a result only when it is
     * true.
     */
    private var avatarHasChange: Boolean = false
    /**
     * Typed Any so Glide can load either a String path or an Int resource id.
     */
    private var avatarImgPath: Any? = null
    private var title: String? = null
    private var choosePicDialog: BottomChoosePicDialog? = null
    /**
     * Passed unchanged to the upload call; it holds the text "null" when the extra is missing,
     * because of toString() in activityOnCreate.
     */
    private var businessType: String = ""
    private var uploadFileToOssPresenter: UploadFileToOssPresenter? = null

    private val titleClickListener = object : NormalTitleViewClickListener {
        override fun clickTitleBarLeft() {
            finish()
        }

        override fun clickTitleBarRight() {
            // Created on the first tap and reused afterwards; onStop dismisses it and clears the
            // field, so the next tap builds a fresh dialog.
            choosePicDialog = choosePicDialog ?: BottomChoosePicDialog(this@AvatarActivity)
            choosePicDialog?.showDialog()
        }

        override fun clickTitleBarCenter() {
        }
    }

    companion object {
        /**
         * Started for a result with REQUEST_AVATAR_CODE, so the caller receives RESULT_AVATAR_CODE
         * plus the new path when the avatar changed.
         */
        fun startActivity(activity: Activity, headPath: String, businessType: String, title: String) {
            Intent(activity, AvatarActivity::class.java).let {
                it.putExtra(IntentConstants.IMAGE_PATH_KEY, headPath)
                it.putExtra(IntentConstants.TYPE_KEY, businessType)
                it.putExtra(IntentConstants.TITLE_KEY, title)
                activity.startActivityForResult(it, IntentConstants.REQUEST_AVATAR_CODE)
            }
        }
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        SystemUtil.changeStatusBarTextColor(this, false)
        // 清除相机的拍照缓存
        File(path, "cutcamera.jpg").let {
            // This is the same file cutForPhoto recreates as the crop output.
            if (it.exists())
                it.delete()
        }
        // The String extra is preferred; only when it is absent is the same key read as an Int,
        // with -1 meaning none, so avatarImgPath may stay null.
        val pathString = intent?.getStringExtra(IntentConstants.IMAGE_PATH_KEY)
        businessType = intent?.getStringExtra(IntentConstants.TYPE_KEY).toString()
        pathString?.let {
            avatarImgPath = it
        } ?: run {
            val pathInt = intent?.getIntExtra(IntentConstants.IMAGE_PATH_KEY, -1)
            if (pathInt != -1)
                avatarImgPath = pathInt
        }
        title = intent?.getStringExtra(IntentConstants.TITLE_KEY)
        // Built with this activity as the view and its lifecycle, so upload results arrive in
        // onSuccess and onError.
        uploadFileToOssPresenter = UploadFileToOssPresenter(this.applicationContext, MyApplication.instance.commonRetrofitHttpClient, this, this.lifecycle)
    }

    override fun initViewBinding(): ActivityAvatarBinding {
        return ActivityAvatarBinding.inflate(layoutInflater)
    }

    override fun getData() {
        getViewBinding()?.let {
            // The default circle avatar serves as both placeholder and error image, which also
            // covers a null avatarImgPath.
            Glide.with(it.avatarImageview).load(avatarImgPath).error(R.drawable.img_default_circle_avatar).placeholder(R.drawable.img_default_circle_avatar).into(it.avatarImageview)
        }
        getViewBinding()?.let {
            title?.let { t -> it.titleView.setTitleText(t) }
        }
    }

    override fun setListener() {
        getViewBinding()?.let { v ->
            v.titleView?.let {
                it.setClickListener(titleClickListener)
            }
        }
    }

    /**
     * Three cases are checked in order: a picked picture is forwarded to cropping, a crop result
     * flagged IS_FROM_CLIP_KEY replaces the avatar without an upload, and a RESULT_OK crop uploads
     * newPath.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IntentConstants.REQUEST_PIC_LIST_CODE) {
            LogUtil.error("this is dddd=" + data)
            // The pick is forwarded only when it carries a data Uri, since resultCode is not
            // checked. If cutForPhoto returns null or no activity handles the crop action, the
            // exception is caught and printed.
            data?.data?.let {
                try {
                    startActivityForResult(cutForPhoto(it),IntentConstants.REQUEST_CLIP_IMG_CODE)
                }catch (e:Exception)
                {
                    e.printStackTrace()
                }
            }
        }
        // Custom crop screen result: its returned path becomes the avatar, and the return skips
        // the upload branch below.
        if (requestCode == IntentConstants.REQUEST_CLIP_IMG_CODE && resultCode == IntentConstants.RESULT_CLIP_IMG_CODE) {
            // 裁剪回来
            data?.getBooleanExtra(IntentConstants.IS_FROM_CLIP_KEY,false).let {
                if (it == true) {
                    avatarImgPath = data?.getStringExtra(IntentConstants.IMAGE_PATH_KEY)
                    avatarHasChange = true
                    return
                }
            }
        }
        if (requestCode == IntentConstants.REQUEST_CLIP_IMG_CODE && resultCode == Activity.RESULT_OK) {
            // 裁剪文件为空时从返回数据中取图片
            if (FileUtils.getSize(File(newPath)) == "0.000B") {
                newPath = data?.let { getOutFilePath(it) } ?: ""
            }

            if (newPath.isEmpty())
                return
            uploadFileToOssPresenter?.uploadFile(newPath, "jpg", businessType)
        }
    }

    /**
     * Prefers a Bitmap in the "data" extra and saves it as JPEG at quality 60 to
     * cacheDir/cutted.jpg, overwriting any earlier copy. Without that bitmap it returns the
     * "filePath" string extra. It returns "" when there are no extras, no bitmap, or the write
     * fails.
     */
    private fun getOutFilePath(data: Intent):String {
        var outFilePath: String = ""
        var bmp: Bitmap? = null
        if (data.extras != null && data.extras?.getParcelable<Bitmap>("data") != null) {
            bmp = data.extras?.getParcelable<Bitmap>("data")
        } else if (data.extras != null) {
            return data.extras?.getString("filePath") ?: ""
        }
        bmp ?: return ""
        val tempPath = cacheDir.path
        val imgFile = File(tempPath)
        if (!imgFile.exists()) {
            imgFile.mkdirs()
        }
        val filePath = tempPath + File.separator + "cutted.jpg"
        val outFile = File(filePath)
        try {
            val out = FileOutputStream(outFile)
            bmp?.compress(Bitmap.CompressFormat.JPEG, 60, out)
            out.flush()
            out.close()
            outFilePath = filePath
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return outFilePath
    }

    /**
     * Absolute path of the crop output. It is set by cutForPhoto, read when the crop returns, and
     * deleted after an upload succeeds.
     */
    var newPath: String = ""

    /**
     * Builds a CROP action intent with the picked image as input and a newly emptied cutcamera.jpg
     * as output, setting newPath as a side effect. It returns null only when creating the file
     * throws.
     */
    private fun cutForPhoto(uri: Uri): Intent? {
        try {
            val intent = Intent("com.android.camera.action.CROP")
            val protraitFile = File(path, "cutcamera.jpg")
            if (protraitFile.exists()) {
                protraitFile.delete()
            }
            protraitFile.createNewFile()
            newPath = protraitFile.absolutePath
            val out = Uri.fromFile(protraitFile)
            // crop 为true是设置在开启的intent中设置显示的view可以剪裁
            intent.putExtra("crop", true)
            val board = Build.BOARD
            val brand = Build.BRAND
            val model = Build.MODEL
            val manufacturer = Build.MANUFACTURER
            val product = Build.PRODUCT
            // Matching models and brands get a different aspect pair from the 10:10 square used
            // otherwise.
            if (model.contains("EDI-AL10", true) || model.contains("HUAWEI", true)) {
                intent.putExtra("aspectX", 9998)
                intent.putExtra("aspectY", 9999)
            }
            else if (brand.contains("HUAWEI", true) || brand.contains("HONOR", true)) {
                intent.putExtra("aspectX", 9998)
                intent.putExtra("aspectY", 9999)
            } else {
                // 剪切的宽高比为1：1
                intent.putExtra("aspectX", 10)
                intent.putExtra("aspectY", 10)
            }
            // The square output side is a third of the screen width minus 100 px; for example,
            // 1080 gives 360 - 100 = 260.
            val width = (ScreenUtils.getScreenWidth() / 3) - 100
            // 裁剪图片的宽度
            intent.putExtra("outputX", width)
            // 裁剪图片的高度
            intent.putExtra("outputY", width)
            intent.putExtra("scale", true)
            //设置为true直接返回bitmap
            intent.putExtra("return-data", true)
            // Both a returned bitmap and an output Uri are requested, which is why
            // onActivityResult checks the file first and falls back to getOutFilePath.
            intent.setDataAndType(uri, "image/*")
            //设置输出的文件
            intent.putExtra("output", out)
            intent.putExtra("noFaceDetection", false)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            return intent
        } catch (e: IOException) {
            e.toString()
            e.printStackTrace()
        }
        return null
    }

    override fun onStop() {
        super.onStop()
        choosePicDialog?.dismiss()
        choosePicDialog = null
    }

    /**
     * The result is set before super.finish() so it reaches the caller; the title bar's back
     * action also ends here.
     */
    override fun finish() {
        if (avatarHasChange) {
            setResult(IntentConstants.RESULT_AVATAR_CODE, Intent().putExtra(IntentConstants.IMAGE_PATH_KEY, avatarImgPath.toString()))
        }
        super.finish()
    }

    /**
     * The local crop file is deleted, and the string from the presenter becomes avatarImgPath,
     * which finish() reports back.
     */
    override fun onSuccess(data: String?, type: String) {
        File(newPath).let {
            if (it.exists())
                it.delete()
        }
        avatarHasChange = true
        dismissProgressDialog()
        avatarImgPath = data
        getViewBinding()?.let {
            Glide.with(it.avatarImageview).load(avatarImgPath).error(R.drawable.img_default_circle_avatar).into(it.avatarImageview)
        }
    }

    /**
     * Only the progress dialog is closed and a toast shown; avatarImgPath and the crop file stay
     * as they were.
     */
    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        ToastUtil.showToast(this, "图片上传失败！")
    }

    override fun onDestroy() {
        super.onDestroy()
        avatarImgPath = null
    }
}
