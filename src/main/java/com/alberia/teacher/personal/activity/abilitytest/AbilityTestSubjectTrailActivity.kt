/*
 * Lets a teacher choose one of four problem options and upload a trial-lecture video. The upload
 * button opens the system video picker. onActivityResult rejects videos over 100 MB or over 10
 * minutes, then shows a progress dialog and passes the URI to UploadFileToOssPresenter. The
 * presenter reports back through uploadFileToOssPresenterListener. On success the returned path is
 * stored and a non-cancellable dialog is shown whose OK button closes the screen; on error the
 * progress dialog is dismissed and a toast is shown.
 */
package com.alberia.teacher.personal.activity.abilitytest

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Build
import android.provider.MediaStore
import android.view.View
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.ToastUtil
import com.alberia.common.utils.fileutils.FileSizeUtil
import com.alberia.common.utils.fileutils.FileUriUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.enums.OSSUploadType
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.UploadFileToOssPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.databinding.ActivityTestSubjectTrailBinding

class AbilityTestSubjectTrailActivity : BaseActivity<ActivityTestSubjectTrailBinding>() {

    override fun initViewBinding(): ActivityTestSubjectTrailBinding? {
        val viewBinding = ActivityTestSubjectTrailBinding.inflate(layoutInflater)
        // The first option starts selected, so exactly one option is selected from the start;
        // changeViewSelectedStatus keeps it that way.
        viewBinding.problemView1.isSelected = true
        return viewBinding
    }

    //用于上传文件到 OSS
    private var uploadFileToOssPresenter: UploadFileToOssPresenter? = null
    private var videoPath: Any = ""
    /**
     * Holds the path that the presenter returns on a successful upload.
     */
    private var ossSavePath: String = ""

    override fun activityOnCreate() {
        super.activityOnCreate()
        // The listener property is initialized when the activity is constructed, so it is already
        // non-null here; the lifecycle is handed to the presenter along with it.
        uploadFileToOssPresenter = UploadFileToOssPresenter(
            MyApplication.getInstance(),
            MyApplication.getInstance().commonRetrofitHttpClient,
            uploadFileToOssPresenterListener, lifecycle
        )
    }

    override fun setListener() {
        viewBinding?.let {
            it.problemView1.setOnClickListener { v ->
                changeViewSelectedStatus(v)
            }
            it.problemView2.setOnClickListener { v ->
                changeViewSelectedStatus(v)
            }
            it.problemView3.setOnClickListener { v ->
                changeViewSelectedStatus(v)
            }
            it.problemView4.setOnClickListener { v ->
                changeViewSelectedStatus(v)
            }
            it.uploadVideoButton.setOnClickListener {
                toChooseVideoActivity()
            }
        }
    }

    //去选择视频
    private fun toChooseVideoActivity() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        // The picked video comes back to onActivityResult under REQUEST_VIDEO_LIST_CODE.
        startActivityForResult(intent, IntentConstants.REQUEST_VIDEO_LIST_CODE)
    }

    private val uploadFileToOssPresenterListener: NormalViewInterface<String> =
        object : NormalViewInterface<String> {
            override fun onSuccess(data: String?, type: String) {
                // A null result shows nothing. The progress dialog stays up until one of the
                // dialog's buttons is clicked, since both button handlers dismiss it.
                if (data != null) {
                    ossSavePath = data
                    myBaseOkCancelDialog?.let {
                        it.setDialogClickListener(okCancelDialogListener)
                        it.setCanceledOnTouchOutside(false)
                        it.setCancelable(false)
                        it.showDialog("试讲视频已上传成功")
                    }
                }
            }

            override fun onError(error: String, type: String) {
                dismissProgressDialog()
                ToastUtil.showToast(this@AbilityTestSubjectTrailActivity, "视频上传失败")
            }

            override fun onError(entity: BaseHttpEntity<String>?, exceptionStr: String?) {
                super.onError(entity, exceptionStr)
            }
        }

    private val okCancelDialogListener: OkCancelDialogListener = object : OkCancelDialogListener {
        override fun clickDialogCancelView(type: Any?) {
            // Cancel only removes the progress dialog and leaves the user on this screen.
            dismissProgressDialog()
        }

        override fun clickDialogOkView(type: Any?, data: Any?) {
            // OK removes both dialogs and closes the screen.
            dismissProgressDialog()
            baseOkCancelDialog?.dismiss()
            finish()
        }
    }

    /**
     * Keeps a single selection. A tap on the already selected view is ignored; otherwise all four
     * are cleared and the tapped one is selected. For example, tapping problemView3 while
     * problemView1 is selected leaves only problemView3 selected.
     */
    private fun changeViewSelectedStatus(v: View?) {
        v?.let {
            if (v.isSelected) {
                return
            }
            viewBinding?.let {
                it.problemView1.isSelected = false
                it.problemView2.isSelected = false
                it.problemView3.isSelected = false
                it.problemView4.isSelected = false
            }
            v.isSelected = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for this request code that carry data are handled; resultCode is not
        // checked.
        if (requestCode == IntentConstants.REQUEST_VIDEO_LIST_CODE && data != null) {
            //获取到视频的 uri 地址
            val uri = data.data
            // The size is read in megabytes: on Android Q and later by querying the URI through
            // the content resolver, and on earlier versions by resolving a file path from the URI
            // and measuring the file.
            uri?.let {
                //判断视频大小 100M以内
                val videoLength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //高版本获取选中视频文件的大小
                    FileSizeUtil.getFileSizeByUri(
                        contentResolver,
                        uri,
                        FileSizeUtil.SIZETYPE_MB
                    )
                } else {
                    FileSizeUtil.getFileOrFilesSize(
                        FileUriUtil.getRealPathFromUri(this, data.data),
                        FileSizeUtil.SIZETYPE_MB
                    )
                }
                // Exactly 100 MB is allowed and 100.1 is rejected. return@let leaves only the let
                // block, so nothing is uploaded.
                if (videoLength > 100) {
                    ToastUtil.showToast(this, "试讲视频文件大小不得超过100M")
                    return@let
                }
                //判断视频时长小于等于10分钟（时长单位为毫秒）
                val retriever = MediaMetadataRetriever()
                // The retriever reads metadata straight from the content URI, and it is released
                // as soon as the duration has been read.
                retriever.setDataSource(this, uri)
                val durationStr = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION
                )
                retriever.release()
                // If no duration is reported it counts as 0, which passes the length check.
                val duration = durationStr?.toLong() ?: 0L
                // The limit is 10 * 60 * 1000 = 600,000 ms; a video of 600,001 ms is rejected, and
                // one of exactly ten minutes passes.
                if (duration > 10 * 60 * 1000L) {
                    ToastUtil.showToast(this, "试讲视频时间不得超过10分钟")
                    return@let
                }
                // This progress dialog is closed on upload error or by either button of the
                // success dialog.
                showProgressDialog(false)
                // The upload is tagged with the "mp4" extension and the string form of the
                // TEACHER_TRAIL_COURSE type value; the result arrives in
                // uploadFileToOssPresenterListener.
                uploadFileToOssPresenter?.let { presenter ->
                    presenter.uploadFile(
                        uri,
                        "mp4",
                        OSSUploadType.TEACHER_TRAIL_COURSE
                            .value.toString()
                    )
                }
            }
        }
    }
}
