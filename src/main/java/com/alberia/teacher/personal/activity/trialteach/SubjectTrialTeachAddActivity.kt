/*
 * Adds a trial-teaching video for a chosen subject. The user picks a subject from a right-side
 * drawer and a video from the gallery. Submitting first uploads the video to OSS, then sends the
 * record through UserSubjectTrialPresenter. The video cover's tag holds the uploaded OSS path: an
 * empty tag means the current video still needs uploading, and the upload callback calls
 * addSubjectTrialItem again. On startup, training-type dictionaries are loaded in two rounds: the
 * parent list first, then the child lists keyed by each parent item.
 */
package com.alberia.teacher.personal.activity.trialteach

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import com.aliyun.player.aliyunlistplayer.MyAliyunListPlayerActivity
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.cornerCenterCropLoad
import com.alberia.common.extensions.getTagStringById
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.valueIsNullOrEmpty
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.common.utils.fileutils.FileSizeUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.activity.VideoListActivity
import com.alberia.lib_alberia.customview.SelectTree3ListDrawerPop
import com.alberia.lib_alberia.customview.TreeAll
import com.alberia.lib_alberia.dialog.BottomChoosePicDialog
import com.alberia.lib_alberia.dialog.BottomSelectItemDialog
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.enums.OSSUploadType
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.GetDictionaryPresenter
import com.alberia.lib_alberia.mvp.p.UploadFileToOssPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ActivitySubjectTrialTeachAddBinding
import com.alberia.teacher.enums.SubjectTrialTeachAddDictionaryEnums
import com.alberia.teacher.personal.presenter.UserSubjectTrialPresenter

/**
 * 添加试讲视频
 */
class SubjectTrialTeachAddActivity : BaseActivity<ActivitySubjectTrialTeachAddBinding>(),
    NormalViewInterface<Any> {

    /**
     * Path returned by a successful OSS upload; the same value is also stored as the cover view's
     * tag, which is what addSubjectTrialItem actually checks.
     */
    private var ossSavePath = ""

    /**
     * Holds the gallery Uri once a video is picked; null means nothing has been chosen, so a cover
     * click opens the picker instead of the player.
     */
    private var videoPath: Any? = null //选择的视频路径

    private var userSubjectTrialPresenter: UserSubjectTrialPresenter? = null
    private var uploadOssPresenter: UploadFileToOssPresenter? = null
    private var bottomChooseItemDialog: BottomSelectItemDialog? = null

    // 字典数据
    private var dictionaryMap = HashMap<String, ArrayList<DicItemEntity>>()
    /**
     * Kept so onBackPressed can close the subject drawer before leaving the screen.
     */
    private var mSelectSubjectPop: BasePopupView? = null
    /**
     * Last subject picked in the drawer; it is passed back to the drawer as a one-item list when
     * the drawer is reopened.
     */
    var mTreeAll: TreeAll? = null

    override fun initViewBinding(): ActivitySubjectTrialTeachAddBinding =
        ActivitySubjectTrialTeachAddBinding.inflate(layoutInflater)

    override fun onError(entity: BaseHttpEntity<Any>?, s: String?) {
        super.onError(entity, s)
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // All three presenters get the activity lifecycle. Dictionary and upload results go to the
        // separate callback objects below, while the trial-item submission reports to this
        // activity's own onSuccess and onError.
        userSubjectTrialPresenter =
            UserSubjectTrialPresenter(MyTeacherApplication.instance.teacherHttpClient, this, lifecycle)
        uploadOssPresenter = UploadFileToOssPresenter(
            MyApplication.instance, MyApplication.instance.commonRetrofitHttpClient,
            uploadFileToOssPresenterListener, lifecycle
        )
        getDictionaryPresenter = GetDictionaryPresenter(
            viewInterface = getDictionaryPresenterCallback,
            lifecycle = lifecycle
        );
    }

    private var getDictionaryPresenter: GetDictionaryPresenter? = null
    /**
     * 是否为首次获取父级字典
     */
    private var isGetParentDic = true


    override fun getData() {
        super.getData()
        showProgressDialog(false)
        // Starts the first dictionary round; the progress dialog is closed in
        // getDictionaryPresenterCallback on either success or error.
        getDictionaryPresenter?.getDictionaryList(arrayListOf(SubjectTrialTeachAddDictionaryEnums.TRAINING_TYPE.name))
    }


    private val getDictionaryPresenterCallback =
        object : NormalViewInterface<java.util.HashMap<String, java.util.ArrayList<DicItemEntity>>> {
            override fun onError(
                entity: BaseHttpEntity<java.util.HashMap<String, java.util.ArrayList<DicItemEntity>>>?,
                s: String?
            ) {
                super.onError(entity, s)
            }

            // Each response is merged into dictionaryMap. Only the first response starts a second
            // request, made with every item key from the merged map. isGetParentDic is cleared
            // before that request, so the child response ends the chain instead of looping. If
            // there are no parent items, no second request is made.
            override fun onSuccess(data: java.util.HashMap<String, java.util.ArrayList<DicItemEntity>>?, type: String) {
                dismissProgressDialog()
                data?.let {
                    dictionaryMap.putAll(it)
                }
                if (isGetParentDic) {
                    isGetParentDic = false
                    val mutableList = mutableListOf<String?>()
                    dictionaryMap.forEach {
                        it.value.forEach {
                            mutableList.add(it.key)
                        }
                    }
                    if (mutableList.isNotEmpty()) {
                        getDictionaryPresenter?.getDictionaryList(mutableList as ArrayList<String>)
                    }
                }

            }

            override fun onError(error: String, type: String) {
                dismissProgressDialog()
            }
        }


    override fun setListener() {
        viewBinding?.apply {
            mSubjectLL.singleClikcListener {
                // The drawer is rebuilt on each click with the NEW_KEMU dictionary name, and
                // popCallBack receives the selection.
                mSelectSubjectPop = XPopup.Builder(this@SubjectTrialTeachAddActivity)
                    .popupPosition(PopupPosition.Right)
                    .isViewMode(true)
                    .asCustom(
                        SelectTree3ListDrawerPop(
                            this@SubjectTrialTeachAddActivity,
                            UserinfoDictionaryEnums.NEW_KEMU.name,
                            true,
                            ::popCallBack,
                            mTreeAll?.run { arrayListOf(this) })
                    )
                mSelectSubjectPop?.show()
            }

            // A cover tap either opens the gallery, when no video is chosen, or plays the chosen
            // Uri in MyAliyunListPlayerActivity as a single-item list.
            videoCorverview.singleClikcListener {
                videoPath.let {
                    if (it == null) {
                        toChooseVideoActivity()
                    } else {
                        MyAliyunListPlayerActivity.toActivity(
                            this@SubjectTrialTeachAddActivity,
                            arrayListOf(videoPath.toString())
                        )
                    }
                }
            }

            okButton.singleClikcListener {
                addSubjectTrialItem()
            }
            mVideoTitleTip.rightView.singleClikcListener { toChooseVideoActivity() }
        }
    }


    /**
     * 上传视频到阿里云
     */
    private fun uploadVideoToOss() {
        // A Uri with an empty string counts as no selection. If videoPath is null or the upload
        // presenter is missing, control falls through to the final toast. The return inside the
        // let leaves the whole function, so that toast is skipped once an upload has started.
        videoPath?.let {
            if (it is Uri && it.toString().isEmpty()) {
                ToastUtil.showToast(this@SubjectTrialTeachAddActivity, "请选择您的试讲视频")
                dismissProgressDialog()
                return
            }
            showProgressDialog(message = "视频上传中...")
            uploadOssPresenter?.let { presenter ->
                presenter.uploadFile(
                    it,
                    "mp4",
                    OSSUploadType.TEACHER_TRAIL_COURSE.value.toString()
                )
                return
            }
        }
        dismissProgressDialog()
        ToastUtil.showToast(this@SubjectTrialTeachAddActivity, "请选择您的试讲视频")
    }


    /**
     * 从相册中选择视频
     */
    private fun toChooseVideoActivity() {
        // The video list opens only after BottomChoosePicDialog grants permission; the result
        // comes back in onActivityResult under REQUEST_VIDEO_LIST_CODE.
        BottomChoosePicDialog.requestPermiss(this) {
            VideoListActivity.startActivity(this, 100, IntentConstants.REQUEST_VIDEO_LIST_CODE)
        }
    }

    private val uploadFileToOssPresenterListener = object : NormalViewInterface<String> {
        // When an upload succeeds, its path is saved as the cover tag so the repeated
        // addSubjectTrialItem call skips uploading and submits. showProgress is false because the
        // upload's progress dialog is still showing.
        override fun onSuccess(s: String?, type: String) {
            s?.let {
                ossSavePath = it
                viewBinding?.videoCorverview?.setTagById(ossSavePath)
                //添加我的试讲信息
                addSubjectTrialItem(false)
            }
        }

        override fun onError(entity: BaseHttpEntity<String>?, s: String?) {
            super.onError(entity, s)
        }

        // Upload failure only closes the progress dialog and shows a toast. The tag stays empty,
        // so the next submit tries the upload again.
        override fun onError(error: String, type: String) {
            dismissProgressDialog()
            ToastUtil.showToast(this@SubjectTrialTeachAddActivity, "视频上传失败")
        }
    }

    private val dialogClickListener = object : DialogClickListener<Any, Any> {
        // Runs when the success dialog's button is tapped. It returns RESPONSE_REFRESH_CODE to the
        // screen that opened this one, then closes.
        override fun onDialogClick(type: Any?, data: Any?) {
            setResult(IntentConstants.RESPONSE_REFRESH_CODE)
            finish()
        }

    }


    /**
     * Called when the trial item is submitted. Any earlier tip dialog is dismissed. The new one
     * cannot be cancelled by back or an outside touch, so the button's listener is the only way
     * out.
     */
    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        getMyOneButtonTipDialog()?.apply {
            okTipDialog?.dismiss()
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            dialogClickListener = this@SubjectTrialTeachAddActivity.dialogClickListener
            showDialog("添加视频上传成功")
        }
    }

    /**
     * Submission errors close the progress dialog and show the presenter's message as-is.
     */
    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        ToastUtil.showToast(this, error)
    }

    /**
     * 对视频进行添加提交信息
     */
    private fun addSubjectTrialItem(showProgress: Boolean = true) {
        if (showProgress) {
            showProgressDialog()
        }
        if (viewBinding?.videoCorverview?.getTagStringById().valueIsNullOrEmpty()) {
            //视频未上传到阿里云
            uploadVideoToOss()
        } else {
            userSubjectTrialPresenter?.addUserTrialItem(viewBinding) {
                dismissProgressDialog()
            }
        }
    }

    companion object {
        fun toActivity(activity: Activity) {
            val intent =
                Intent(activity, SubjectTrialTeachAddActivity::class.java)
            // Opened with REQUEST_NORMAL_CODE, so the caller can detect the refresh result set by
            // dialogClickListener.
            ActivityCompat.startActivityForResult(
                activity, intent,
                IntentConstants.REQUEST_NORMAL_CODE, null
            )
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //相册视频
        if (requestCode == IntentConstants.REQUEST_VIDEO_LIST_CODE && data != null) {
            val uri = data.data
            if (uri != null) {
                try {
                    // A new pick clears the cover tag, so an OSS path from an earlier video is
                    // never submitted with this one. This happens before the size check, so an
                    // oversized pick still replaces the previous selection.
                    videoPath = uri
                    viewBinding?.videoCorverview?.setTagById("")
                    // The size is requested from FileSizeUtil with the unit argument SIZETYPE_MB and
                    // compared against 100.
                    if (FileSizeUtil.getFileSizeByUri(contentResolver, uri, FileSizeUtil.SIZETYPE_MB) > 100) {
                        ToastUtil.showToast(
                            this@SubjectTrialTeachAddActivity,
                            "试讲视频文件大小不得超过100M"
                        )
                        return
                    }
                    videoPath?.run {
                        viewBinding?.apply {
                            tipTextview.visibility = View.GONE
                            val metadataRetriever = MediaMetadataRetriever()
                            metadataRetriever.setDataSource(this@SubjectTrialTeachAddActivity, uri)
                            //时长单位为毫秒 36000000 即 10小时
                            val durationText =
                                metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            metadataRetriever.release()
                            // If the retriever returns no duration, the value is 0L, which always
                            // passes the length check below.
                            val duration = if (durationText != null) {
                                durationText.toLong()
                            } else {
                                0L
                            }
                            if (duration > 36000000) {
                                ToastUtil.showToast(
                                    this@SubjectTrialTeachAddActivity,
                                    "试讲视频时间不得超过10分钟"
                                )
                                return
                            }
                            // The cover thumbnail and the play icon are shown only after the size
                            // and length checks pass.
                            Glide.with(videoCorverview)
                                .cornerCenterCropLoad(videoPath)
                                ?.error(R.drawable.video_error_add)
                                ?.into(videoCorverview)

                            viewBinding?.apply {
                                mPlay.visibility = View.VISIBLE
                            }
                        }
                    }
                } catch (e: Exception) {
                    // If reading the Uri throws, the code resolves a file path. It warns about the
                    // format only when that path exists and does not end in .mp4; otherwise the
                    // failure passes silently.
                    val file = UriUtils.uri2File(uri)
                    val fileName = file?.absolutePath
                    if (fileName.isNotNullOrEmpty()) {
                        if (fileName?.endsWith(".mp4") == false) {
                            ToastUtil.showToast(this, "上传视频格式不正确")
                        }
                    }
                }
            }
        }
    }


    /**
     * 选择科目回调
     */
    private fun popCallBack(dicItemEntityAllList: List<TreeAll>) {
        // Only the first tree from the drawer is used. Its third-level value becomes the label,
        // and the whole TreeAll is stored as the subject view's tag for later reading.
        mTreeAll = dicItemEntityAllList[0]
        viewBinding?.mSubjectTv?.text = mTreeAll?.tree3?.value
        viewBinding?.mSubjectTv?.setTagById(mTreeAll)
    }


    override fun onBackPressed() {
        // Back first closes an open subject drawer and only leaves the activity when no drawer is
        // showing.
        if (mSelectSubjectPop != null && mSelectSubjectPop!!.isShow) {
            mSelectSubjectPop!!.dismiss()
            return
        }
        super.onBackPressed()
    }

}
