/*
 * Lets a teacher choose a qualification certificate type and attach a certificate image, then
 * submits both through UserQualificationPresenter. An optional UserQualificationInfo passed in the
 * intent prefills the type and image. Tapping the image opens BottomChoosePicDialog. The gallery
 * or camera result is passed to ClipImageActivity, and the path that activity returns is stored in
 * imagePath and shown with Glide. Submit reads imagePath and the type tag, and the presenter
 * reports back through onSuccess or onError; success shows a tip dialog whose click opens
 * MainActivity.
 */
package com.alberia.teacher.personal.activity.qualification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.ArrayMap
import android.view.View
import com.lxj.xpopup.XPopup
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.cornerCenterCropLoad
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.dialog.BottomDialogItemView
import com.alberia.lib_alberia.activity.ClipImageActivity
import com.alberia.lib_alberia.dialog.BottomChoosePicDialog
import com.alberia.lib_alberia.dialog.QualificationAuthTipDialog
import com.alberia.lib_alberia.enums.OSSUploadType
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.databinding.ActivityAuthTeacherQualificationBinding
import com.alberia.teacher.personal.entity.UserQualificationInfo
import com.alberia.teacher.personal.presenter.UserQualificationPresenter
import com.bumptech.glide.Glide

/**
 * 描    述：上传证件
 */
class QualificationReplenishAuthActivity :
    BaseActivity<ActivityAuthTeacherQualificationBinding>(),
    NormalViewInterface<Any>,
    DialogClickListener<Any, Any> {

    /**
     * Created in activityOnCreate, so calls on it go through the safe-call operator.
     */
    private var qualificationPresenter: UserQualificationPresenter? = null

    /**
     * Also holds the contentUri of a camera capture, which onActivityResult reads back after the
     * photo is taken.
     */
    private var bottomChoosePicDialog: BottomChoosePicDialog? = null

    private var qualificationInfo: UserQualificationInfo? = null
    /**
     * Set either from a prefilled certificateImg or from the clip result; submit refuses to send
     * while it is null or empty.
     */
    private var imagePath: String? = null

    companion object {
        /**
         * Builds a new list on each call, and its order matters: bottomDialogItemCallBack tags a
         * choice as position + 1, so position 0 gives tag 1 and position 2 gives tag 3.
         */
        fun iniCertificateDatas(): ArrayList<String> {
            val certificateDatas = ArrayList<String>()
            certificateDatas.add("教师资格证")
            certificateDatas.add("学生证")
            certificateDatas.add("其他证书")
            return certificateDatas
        }

        /**
         * The extra key must match the one read in activityOnCreate; passing no info leaves the
         * form empty.
         */
        fun toActivity(activity: Activity, qualificationInfo: UserQualificationInfo? = null) {
            activity.startActivity(
                Intent(activity, QualificationReplenishAuthActivity::class.java).apply {
                    putExtra("mUserQualificationInfo", qualificationInfo)
                }
            )
        }
    }

    override fun initViewBinding(): ActivityAuthTeacherQualificationBinding {
        return ActivityAuthTeacherQualificationBinding.inflate(layoutInflater)
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // 初始化
        qualificationInfo = intent.getParcelableExtra("mUserQualificationInfo")
        // Prefill runs only when the caller supplied existing qualification info.
        if (qualificationInfo != null) {
            setViewData()
        }

        bottomChoosePicDialog = BottomChoosePicDialog(this)

        qualificationPresenter = UserQualificationPresenter(
            MyTeacherApplication.instance.teacherHttpClient,
            this,
            lifecycle
        )
        iniCertificateDatas()
    }

    /**
     * Sets both the label and the tag from the stored info and copies certificateImg into
     * imagePath, so an unchanged prefilled form passes submit validation without a new upload.
     */
    fun setViewData() {
        qualificationInfo?.let {
            getViewBinding()?.let { binding ->
                binding.mSelectCertificate.setTextAndTag(
                    it.certificateValue,
                    it.certificateType
                )

                // cornerCenterCropLoad returns a nullable request, so into is skipped when it
                // yields null.
                Glide.with(binding.mIvCertificate)
                    .cornerCenterCropLoad(it.certificateImg)
                    ?.into(binding.mIvCertificate)

                imagePath = it.certificateImg
            }
        }
    }

    override fun setListener() {
        getViewBinding()?.let { binding ->
            // 选择证书类型，type "4" 对应证书列表
            binding.mSelectCertificate.singleClikcListener {
                // The "4" passed here is the key bottomDialogItemCallBack matches on to route the
                // selection back to mSelectCertificate.
                XPopup.Builder(this).asCustom(
                    BottomDialogItemView(
                        this@QualificationReplenishAuthActivity,
                        iniCertificateDatas(),
                        "4",
                        ::bottomDialogItemCallBack
                    )
                ).show()
            }

            binding.mIvCertificate.singleClikcListener {
                bottomChoosePicDialog?.showDialog()
            }

            // 提交
            binding.mTvSubmit.singleClikcListener {
                // Validation checks the certificate label first, then the image, and stops at the
                // first missing one.
                val certificateValue = binding.mSelectCertificate.text.toString()
                if (certificateValue.isEmpty()) {
                    ToastUtil.showToast(this@QualificationReplenishAuthActivity, "请选择资质证书")
                    return@singleClikcListener
                }
                if (imagePath.isNullOrEmpty()) {
                    ToastUtil.showToast(this@QualificationReplenishAuthActivity, "请上传资质证书")
                    return@singleClikcListener
                }

                val paramsMap: ArrayMap<String, Any?> = ArrayMap<String, Any?>().apply {
                    put("certificateImg", imagePath)
                    // The type sent is the view's tag, which is either the prefilled
                    // certificateType or the position + 1 set by bottomDialogItemCallBack.
                    put("certificateType", getViewBinding()?.mSelectCertificate?.getTagById())
                    put(
                        "realName", MyTeacherApplication.instance.appCacheInfo.userinfo?.realName
                    )
                }
                qualificationPresenter?.submitReplenishQualification(paramsMap)
            }

            binding.mTvCancel.singleClikcListener {
                finish()
            }
        }
    }

    /**
     * Only type "4" is handled; callbacks with any other type change nothing.
     */
    private fun bottomDialogItemCallBack(view: View, position: Int, type: String) {
        when (type) {
            "4" -> {
                getViewBinding()?.let { binding ->
                    binding.mSelectCertificate.setTextAndTag(
                        iniCertificateDatas()[position],
                        (position + 1) as Any
                    )
                }
            }
        }
    }

    override fun onSuccess(data: Any?, type: String) {
        // Tells MainActivity to fetch user info again, since the qualification data has changed.
        MainActivity.setNeedGetUserInfo(true)
        val dialog: QualificationAuthTipDialog = QualificationAuthTipDialog(this).apply {
            setDialogClickListener(this@QualificationReplenishAuthActivity)
        }
        dialog.showCustomTipMsg("您已成功提交个人认证资料，平台将对您提交的资料进行审核，审核期间您可以继续登录平台进行体验")
    }

    override fun onError(error: String, type: String) {
        ToastUtil.showToast(this@QualificationReplenishAuthActivity, error);
    }

    /**
     * Any click on the tip dialog, whatever its type or data, leaves for MainActivity and closes
     * this screen.
     */
    override fun onDialogClick(type: Any?, data: Any?) {
        startActivity(Intent(this@QualificationReplenishAuthActivity, MainActivity::class.java))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 如果是本地图片返回的，则裁剪图片上传图片服务器
        if (requestCode == IntentConstants.REQUEST_PIC_LIST_CODE) {
            // The gallery branch does not check resultCode; it goes on only when the result
            // carries a non-null Uri.
            if (data != null) {
                val uri: Uri? = data.data
                if (uri != null) {
                    val intent = Intent(this, ClipImageActivity::class.java)
                    intent.putExtra(
                        IntentConstants.OSS_BUSINESS_TYPE_KEY, OSSUploadType.TEACHER_QUALIFICATION.value
                    )
                    intent.data = uri
                    startActivityForResult(intent, IntentConstants.REQUEST_CLIP_IMG_CODE)
                }
            }
        }
        // 如果是拍照返回的，则裁剪图片上传图片服务器
        else if (requestCode == IntentConstants.REQUEST_TAKE_PICTURE_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                return
            }
            // A camera result carries no data Uri, so the image location is taken from the dialog
            // that started the capture.
            val contentUri: Uri? = bottomChoosePicDialog?.contentUri
            if (contentUri != null) {
                val intent = Intent(this, ClipImageActivity::class.java)
                intent.putExtra(
                    IntentConstants.OSS_BUSINESS_TYPE_KEY, OSSUploadType.TEACHER_QUALIFICATION.value
                )
                intent.data = contentUri
                startActivityForResult(intent, IntentConstants.REQUEST_CLIP_IMG_CODE)
            }
        }
        // 如果是裁剪返回的包含图片url，则显示图片
        else if (requestCode == IntentConstants.REQUEST_CLIP_IMG_CODE && resultCode == IntentConstants.RESULT_CLIP_IMG_CODE) {
            if (data != null) {
                val isFromClip = data.getBooleanExtra(IntentConstants.IS_FROM_CLIP_KEY, false)
                if (isFromClip) {
                    // 获取路径显示图片
                    imagePath = data.getStringExtra(IntentConstants.IMAGE_PATH_KEY)
                    showImageViewData()
                }
            }
        }
    }

    /**
     * Reloads the preview from the current imagePath, so it shows the latest clipped image.
     */
    private fun showImageViewData() {
        getViewBinding()?.let { binding ->
            Glide.with(binding.mIvCertificate)
                .cornerCenterCropLoad(imagePath)
                ?.into(binding.mIvCertificate)
        }
    }
}
