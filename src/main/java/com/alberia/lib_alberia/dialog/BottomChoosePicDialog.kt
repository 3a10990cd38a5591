/*
 * Lets an Activity pick an image or video from the gallery, or capture one with the camera, from a
 * bottom menu. showDialog records the media URI, both request codes and the MIME type, then shows
 * a BottomItemDialog whose row clicks come back to onClick. Each action first requests
 * permissions. The gallery branch then starts ACTION_PICK for images or VideoListActivity for
 * videos. The camera branch writes into a FileProvider-backed file whose path and URI it keeps.
 * Results reach the host activity under the stored request codes. When this object is registered
 * as an observer, ON_DESTROY drops the activity and the dialog.
 */
package com.alberia.lib_alberia.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.ArrayMap
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.qcloud.tuikit.tuichat.util.PermissionUtils
import com.alberia.common.constant.IntentConstants
import com.alberia.common.dialog.BottomItemDialog
import com.alberia.common.utils.DateUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.activity.VideoListActivity
import java.io.File
import java.io.IOException
import java.util.Date

class BottomChoosePicDialog(private var context: Activity?) : LifecycleObserver,
    View.OnClickListener {
    companion object {
        /**
         * All four permissions are requested together. RxPermissions emits true only when every
         * one is granted, so callBack runs then; any denial shows the permission dialog instead.
         */
        fun requestPermiss(activity: FragmentActivity, callBack: () -> Unit) {
            RxPermissions(activity).request(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).subscribe {
                if (it) {
                    callBack.invoke()
                } else {
                    PermissionUtils.showPermissionDialog(activity)
                }
            }
        }
    }

    /**
     * Each showDialog call overwrites these defaults. onClick and the capture code read them
     * later, so they reflect the most recent call.
     */
    private var actionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    private var requestCode = IntentConstants.REQUEST_PIC_LIST_CODE
    private var requestCode2 = IntentConstants.REQUEST_TAKE_PICTURE_CODE
    private var type = "image/*"
    private var type_img = "image/*"
    private var type_video = "video/*"

    /**
     * With context cleared, later clicks and permission callbacks find no activity and launch
     * nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        context = null
        bottomItemDialog?.dismiss()
        bottomItemDialog = null
    }

    private var bottomItemDialog: BottomItemDialog? = null
    /**
     * These keys label the menu rows, and onClick compares the clicked view's id with them, so
     * they must stay distinct.
     */
    private val TYPE_CAMERA = 120
    private val TYPE_GALLERY = 123
    private val TYPE_CANCEL = 234
    fun showDialog(isPicture:Boolean=true,canTakePicture:Boolean=false){
        if(isPicture){
            showDialog(uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                code=IntentConstants.REQUEST_PIC_LIST_CODE,
                code2=IntentConstants.REQUEST_TAKE_PICTURE_CODE,
                type=type_img,canTakePicture)
        }else{
            showDialog(uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                code=IntentConstants.REQUEST_VIDEO_LIST_CODE,
                code2= IntentConstants.REQUEST_TAKE_VIDEO_CODE,
                type=type_video,canTakePicture)
        }
    }
    private fun showDialog(
        uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        code: Int = IntentConstants.REQUEST_PIC_LIST_CODE,
        code2: Int = IntentConstants.REQUEST_TAKE_PICTURE_CODE,
        type: String = type_img,
        canTakePicture:Boolean=false
    ) {
        actionUri = uri
        requestCode = code
        requestCode2 = code2
        this.type = type
        context?.let {
            val arr = ArrayMap<Int, String>()
            if(canTakePicture) arr[TYPE_CAMERA] = if(this.type.contains("video")) "录制" else "拍照"
            arr[TYPE_GALLERY] = "从手机相册中选择"
            arr[TYPE_CANCEL] = "取消"
            // The dialog is built once from the first rows map and then reused. Only dismiss() or
            // onDestroy clear it, so a later call with different rows needs one of those first.
            if(bottomItemDialog==null){
                bottomItemDialog=BottomItemDialog(it,arr,this)
            }
            bottomItemDialog?.show()
        }
    }

    fun dismiss() {
        bottomItemDialog?.dismiss()
        bottomItemDialog = null
    }

    override fun onClick(v: View?) {
        // A null view ends the click at once, and an id matching no key does nothing.
        when (v?.id ?: return) {
            TYPE_CAMERA -> {
                bottomItemDialog?.dismiss()
                (context as? FragmentActivity)?.let {
                    requestPermiss(it) {
                        dispatchTakePhothOrVideoIntent()
                    }
                }
            }
            TYPE_GALLERY -> {
                bottomItemDialog?.dismiss()
                (context as? FragmentActivity)?.let {
                    requestPermiss(it) {
                        if(type==type_img){
                            val intent =
                                Intent(Intent.ACTION_PICK, actionUri)
                            intent.setDataAndType(
                                actionUri,
                                type
                            )
                            // The picked item returns through the activity's onActivityResult
                            // under requestCode.
                            context?.startActivityForResult(intent, requestCode)
                        }else{
                            VideoListActivity.startActivity(context!!,100,requestCode)
                        }
                    }
                }
            }
            TYPE_CANCEL -> {
                bottomItemDialog?.dismiss()
            }
        }
    }

    /**
     * Assigned just before the capture intent starts. It holds the content URI the camera app
     * writes to and is read-only from outside.
     */
    var contentUri: Uri? = null
        private set

    //生成图片的保存地址
    lateinit var currentPhotoPath: String
    /**
     * Creates an empty, uniquely named file such as JPEG_yyyyMMdd_HHmmss_<random>.jpg, or an MP4_
     * prefix with .mp4 for video. If the external Pictures dir is null, createTempFile uses the
     * system temp directory. It throws IOException on failure.
     */
    private fun createImageFile(isImg:Boolean=true): File {
        // Create an image file name
        val timeStamp: String = DateUtil.getDateString(Date(), "yyyyMMdd_HHmmss")
        val storageDir: File? = context?.applicationContext?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "${if(isImg) "JPEG" else "MP4"}_${timeStamp}_", /* prefix */
            if(isImg) ".jpg" else ".mp4", /* suffix */
            storageDir /* directory */
        ).apply {
            // currentPhotoPath is lateinit, so reading it before any capture file was created
            // throws.
            currentPhotoPath = absolutePath
        }
    }

    //跳转系统拍照
    private fun dispatchTakePhothOrVideoIntent(){
        // The picture request code selects image capture; any other code, such as the video one,
        // selects video capture.
        val action=if(requestCode2==IntentConstants.REQUEST_TAKE_PICTURE_CODE) MediaStore.ACTION_IMAGE_CAPTURE else MediaStore.ACTION_VIDEO_CAPTURE
        val takePictureIntent = Intent(action)
        context?.let { ctx->
            if (!ctx.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                ToastUtil.showToast(ctx, "您的设备没有可用的相机！请检查并确认！")
                return
            }
            // resolveActivity gives null when no app handles the intent, and then nothing happens
            // silently.
            takePictureIntent.resolveActivity(ctx.packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile(action == MediaStore.ACTION_IMAGE_CAPTURE)
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    val photoURI: Uri =
                        FileProvider.getUriForFile(
                            ctx,
                            "${ctx.packageName}.fileProvider",
                            it
                        )
                    contentUri=photoURI
                    // The read grant lets the camera app use the URI, and EXTRA_OUTPUT tells it to
                    // write the full result there.
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    ctx.startActivityForResult(takePictureIntent, requestCode2)
                }
            }
        }
    }

}
