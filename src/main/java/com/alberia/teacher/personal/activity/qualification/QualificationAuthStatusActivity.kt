/*
 * Displays a qualification-authentication record (name, ID number, ID card photos, education, an
 * optional certificate) with a review-status banner. The record is either mapped locally in
 * getData from a notification entity passed in the intent, or fetched by
 * UserQualificationPresenter and delivered through onSuccess. Both paths end in setViewData. That
 * method stores each image URL as its view's tag and the whole record as the submit button's tag,
 * and the click handlers read those tags back to open ImageActivity or QualificationAuthActivity.
 * Presenter failures surface as a toast.
 */
package com.alberia.teacher.personal.activity.qualification

import android.content.Intent
import android.os.Parcelable
import android.view.Gravity
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.cornerCenterCropLoad
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.valueIsNullOrEmpty
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.activity.ImageActivity
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.notification.entity.NotificationCustomContentEntity
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.ActivityQualificationAuthStatusBinding
import com.alberia.teacher.personal.entity.UserQualificationInfo
import com.alberia.teacher.personal.presenter.UserQualificationPresenter

class QualificationAuthStatusActivity : BaseActivity<ActivityQualificationAuthStatusBinding>(),
    NormalViewInterface<Any> {
    /**
     * Built in activityOnCreate with this activity as its view; the safe call in getData skips
     * fetching while it is null.
     */
    private var qualificationPresenter: UserQualificationPresenter? = null
    /**
     * Becomes true in getData only when the record is built from the notification instead of
     * fetched.
     */
    var isFromNotify = false
    /**
     * Non-null only when the intent carried a non-null PARENT_ITEM_KEY extra, and its presence
     * decides in getData whether a request is made.
     */
    private var mNotificationCustomContentEntity: NotificationCustomContentEntity? = null

    override fun initViewBinding(): ActivityQualificationAuthStatusBinding =
        ActivityQualificationAuthStatusBinding.inflate(layoutInflater)

    override fun activityOnCreate() {
        super.activityOnCreate()
        if (intent.hasExtra(IntentConstants.PARENT_ITEM_KEY)) {
            val serializableExtra =
                intent.getSerializableExtra(IntentConstants.PARENT_ITEM_KEY)
            serializableExtra?.let {
                mNotificationCustomContentEntity = it as NotificationCustomContentEntity
            }
        }
        qualificationPresenter =
            UserQualificationPresenter(MyTeacherApplication.instance.teacherHttpClient,
                this, lifecycle)
    }

    override fun setListener() {
        getViewBinding()?.apply {
            // Until setViewData has tagged a view with a String URL, toImageActivity ignores the
            // tap.
            idcardFaceView.setOnClickListener {
                val tag = it.getTagById()
                toImageActivity(tag)
            }
            idcardBackView.setOnClickListener {
                val tag = it.getTagById()
                toImageActivity(tag)
            }
            educationImageview.setOnClickListener {
                val tag = it.getTagById()
                toImageActivity(tag)
            }
            qualificationImageview.setOnClickListener {
                val tag = it.getTagById()
                toImageActivity(tag)
            }
            // This tag is the whole UserQualificationInfo, and it is set only for statuses other
            // than 1 and 2.
            submitButton.setOnClickListener {
                val tag = it.getTagById()
                toQualificationActivity(tag)
            }
        }
    }

    /**
     * Non-UserQualificationInfo tags are ignored. For teacherType 1, lessonTeacherIdentity 1, 2 or
     * 4 gives authType 0, 1 or 2; teacherType 2 gives 3. Any other combination, including null
     * user info, adds no authType extra.
     */
    private fun toQualificationActivity(tag: Any?) {
        if (tag is UserQualificationInfo) {
            val intent = Intent(this, QualificationAuthActivity::class.java)
            val userinfo: UserClientUserInfo? = MyTeacherApplication.instance.appCacheInfo.userinfo
            intent.putExtra(IntentConstants.ITEM_INFO_KEY, tag as Parcelable)
            if (userinfo?.teacherType == 1) {
                when (userinfo?.lessonTeacherIdentity) {
                    1 -> {
                        intent.putExtra("authType", 0)
                    }
                    2 -> {
                        intent.putExtra("authType", 1)
                    }
                    4 -> {
                        intent.putExtra("authType", 2)
                    }
                }
            } else if (userinfo?.teacherType == 2) {
                intent.putExtra("authType", 3)
            }
            startActivity(intent)
        }
    }

    private fun toImageActivity(tag: Any?) {
        if (tag is String) {
            val intent = Intent(this@QualificationAuthStatusActivity, ImageActivity::class.java)
            intent.putExtra(IntentConstants.IMAGE_PATH_KEY, tag)
            startActivity(intent)
        }
    }

    override fun getData() {
        super.getData()
        // Without a notification the record arrives later through onSuccess; with one it is mapped
        // at once and no request is made.
        if (mNotificationCustomContentEntity == null) {
            qualificationPresenter?.getQualificationInfo(null)
        } else {
            isFromNotify = true
            val qualificationInfo = UserQualificationInfo()
            mNotificationCustomContentEntity?.apply {
                // Notification codes differ from record codes: 0 becomes 3 and 1 becomes 2, the
                // codes setViewData checks. Any other value leaves the status a new
                // UserQualificationInfo starts with.
                if (status == 0) {// 未通过
                    qualificationInfo.status = 3
                } else if (status == 1) {// 通过
                    qualificationInfo.status = 2
                }
                qualificationInfo.failReason = failReason
                qualificationInfo.realName = realName
                qualificationInfo.identityNo = identityNo
                qualificationInfo.identityFaceImg = identityFaceImg
                qualificationInfo.identityBackImg = identityBackImg
                qualificationInfo.certificateName = certificateName
                qualificationInfo.certificateImg = certificateImg
                qualificationInfo.educationName = educationName
                qualificationInfo.educationImg = educationImg
                setViewData(qualificationInfo)
            }
        }
    }

    /**
     * Only a UserQualificationInfo payload is shown; other data and the type string are ignored.
     */
    override fun onSuccess(data: Any?, type: String) {
        if (data is UserQualificationInfo) {
            setViewData(data)
        }
    }

    /**
     * Fills every field first and derives visibility afterwards. The order matters because the
     * isAuthTeacher check at the end overrides the submit-button and field visibility set earlier.
     */
    private fun setViewData(data: UserQualificationInfo) {
        getViewBinding()?.let {
            it.statusTextview2.gravity = Gravity.CENTER
            it.usernameView.text = data.realName
            it.idnumberView.text = data.identityNo
            Glide.with(it.idcardFaceView).cornerCenterCropLoad(data.identityFaceImg)
                ?.into(it.idcardFaceView)
            // The URL is kept as the tag so a tap can open this image in ImageActivity.
            it.idcardFaceView.setTagById(data.identityFaceImg)
            Glide.with(it.idcardBackView).cornerCenterCropLoad(data.identityBackImg)
                ?.into(it.idcardBackView)
            it.idcardBackView.setTagById(data.identityBackImg)

            Glide.with(it.educationImageview).cornerCenterCropLoad(data.educationImg)
                ?.into(it.educationImageview)
            it.educationImageview.setTagById(data.educationImg)
            it.educationTextview.text = data.educationName ?: ""
            // For example, a certificate name with no image still shows the image view, the name
            // and tipView4 together.
            if (!data.certificateImg.valueIsNullOrEmpty()
                || !data.certificateName.valueIsNullOrEmpty()
            ) {
                // 任何一项存在，任何一项都显示出来
                it.qualificationImageview.isVisible = true
                it.qualificationTextview.isVisible = true
                it.tipView4.isVisible = true
            } else {
                it.qualificationImageview.isVisible = false
                it.qualificationTextview.isVisible = false
                it.tipView4.isVisible = false
            }
            Glide.with(it.qualificationImageview).cornerCenterCropLoad(data.certificateImg)
                ?.into(it.qualificationImageview)
            it.qualificationImageview.setTagById(data.certificateImg)
            it.qualificationTextview.text = data.certificateName.replaceNull()

            val status = data.status
            // Status 3 keeps the server's failReason. Statuses 2 and 1 overwrite data.failReason
            // with fixed text that statusTextview2 then shows. Any other status, such as 0, gets
            // the not-certified label with whatever failReason came in. The overwrite only happens
            // when the submit button is hidden, so the record tagged onto it never carries this
            // text.
            it.statusTextview1.text = when (status) {
                3 -> "审核未通过"
                2 -> {
                    data.failReason = "如需修改 请联系示例招聘平台"
                    "审核通过"
                }
                1 -> {
                    data.failReason = "您的资质正在审核中..."
                    "正在审核中"
                }
                else -> "未认证"
            }
            it.statusTextview2.text = data.failReason
            // Only status 2 marks the icon selected.
            it.statusImgview.isSelected = status == 2
            if (status == 1) {// 正在审核 不显示状态图标和文字
                it.statusImgview.isVisible = false
                it.statusTextview1.isVisible = false
                it.statusTextview3.isVisible = true
                it.topSpaceline.isVisible = false
            } else {
                it.statusImgview.isVisible = true
                it.statusTextview1.isVisible = true
                it.statusTextview3.isVisible = false
                it.topSpaceline.isVisible = true
            }
            // Statuses 1 and 2 hide the button without retagging it. Any other status tags it with
            // this record for toQualificationActivity.
            if (status in arrayOf(1, 2)) {
                it.submitButton.isVisible = false
            } else {
                it.submitButton.setTagById(data)
                it.submitButton.isVisible = true
            }
            val userinfo = MyTeacherApplication.instance.appCacheInfo.userinfo
            // Because this runs last, isAuthTeacher 2 hides the submit button even when the status
            // branch above showed it.
            if (userinfo?.isAuthTeacher == 2) {
                // 隐藏提交按钮；没有身份证号时隐藏全部资料项，只保留状态说明
                it.submitButton.isVisible = false
                if (data.identityNo.isNullOrEmpty()) {
                    it.topSpaceline.isVisible = false

                    it.nameTipView.isVisible = false
                    it.usernameView.isVisible = false
                    it.spaceview1.isVisible = false
                    it.idnumTipView.isVisible = false
                    it.idnumberView.isVisible = false
                    it.spaceview2.isVisible = false
                    it.tipView2.isVisible = false
                    it.idcardFaceView.isVisible = false
                    it.idcardBackView.isVisible = false
                    it.tipView3.isVisible = false

                    it.educationTextview.isVisible = false
                    it.educationImageview.isVisible = false
                    it.tipView4.isVisible = false
                    it.qualificationTextview.isVisible = false
                    it.qualificationImageview.isVisible = false
                }
            }
        }
    }

    /**
     * Errors only show a toast, and the views keep whatever they displayed before.
     */
    override fun onError(error: String, type: String) {
        ToastUtil.showToast(this, error)
    }
}
