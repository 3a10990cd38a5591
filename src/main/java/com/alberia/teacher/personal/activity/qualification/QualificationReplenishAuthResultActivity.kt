/*
 * Shows the outcome of a supplementary qualification review, using either data carried in a
 * notification or data fetched through UserQualificationPresenter. activityOnCreate reads the
 * optional notification extra and builds the presenter. getData then picks a path. With no
 * notification it requests the info, and onSuccess passes the result on to setViewData. With a
 * notification it maps the fields into a new UserQualificationInfo and renders that directly.
 * setViewData keeps the rendered info in mUserQualificationInfo, and the submit button hands it to
 * QualificationReplenishAuthActivity. getData reads the extra that activityOnCreate stores, so it
 * needs activityOnCreate to have run first.
 */
package com.alberia.teacher.personal.activity.qualification

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.cornerCenterCropLoad
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.valueIsNullOrEmpty
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.notification.entity.NotificationCustomContentEntity
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.ActivityQualificationReplenishAuthStatusBinding
import com.alberia.teacher.personal.entity.UserQualificationInfo
import com.alberia.teacher.personal.presenter.UserQualificationPresenter

/**
 * 资质认证结果页面
 */
class QualificationReplenishAuthResultActivity :
    BaseActivity<ActivityQualificationReplenishAuthStatusBinding>(),
    NormalViewInterface<Any> {
    /**
     * Holds the info last passed to setViewData. While it is null, the submit button's click does
     * nothing.
     */
    private var mUserQualificationInfo: UserQualificationInfo? = null
    /**
     * Created with this activity as its view, so request results arrive in onSuccess and onError.
     */
    private var qualificationPresenter: UserQualificationPresenter? = null
    override fun initViewBinding() = ActivityQualificationReplenishAuthStatusBinding.inflate(
        layoutInflater
    )

    override fun activityOnCreate() {
        super.activityOnCreate()
        //判断是否从通知进入
        if (intent.hasExtra(IntentConstants.PARENT_ITEM_KEY)) {
            // The cast is to a nullable type, so an extra whose value is null yields null instead
            // of throwing, and getData then takes the network path.
            mNotificationCustomContentEntity =
                intent.getSerializableExtra(IntentConstants.PARENT_ITEM_KEY) as NotificationCustomContentEntity?
        }
        qualificationPresenter = UserQualificationPresenter(
            MyTeacherApplication.instance.getTeacherHttpClient(),
            this,
            lifecycle
        )
    }


    override fun setListener() {
        viewBinding?.run {
            // Only acts once setViewData has stored some info. It opens the resubmission screen
            // with the same object that is on display.
            submitButton?.setOnClickListener {
                mUserQualificationInfo?.run {
                    QualificationReplenishAuthActivity.toActivity(
                        this@QualificationReplenishAuthResultActivity,
                        this
                    )
                }
            }
        }
    }

    /**
     * Becomes true only on the notification branch of getData.
     */
    var isFromNotify = false

    //通知带参数
    private var mNotificationCustomContentEntity: NotificationCustomContentEntity? = null
    override fun getData() {
        super.getData()
        if (mNotificationCustomContentEntity == null) {
            qualificationPresenter?.getReplenishQualificationInfo(null)
        } else {
            isFromNotify = true
            val userQualificationInfo = UserQualificationInfo()
            // Notification status codes are translated into this page's codes: 0 becomes 3 and 1
            // becomes 2. For example, a notification with status 0 ends up in the status 3 branch
            // of setViewData, which shows mClFailt, the fail reason, the remark and the submit
            // button.
            if (mNotificationCustomContentEntity!!.status == 0) userQualificationInfo.status = 3
            else if (mNotificationCustomContentEntity!!.status == 1) userQualificationInfo.status =
                2
            userQualificationInfo.failReason = mNotificationCustomContentEntity!!.failReason
            userQualificationInfo.remark = mNotificationCustomContentEntity!!.remark
            userQualificationInfo.certificateType =
                mNotificationCustomContentEntity!!.certificateType
            userQualificationInfo.certificateName =
                mNotificationCustomContentEntity!!.certificateName
            userQualificationInfo.certificateImg =
                mNotificationCustomContentEntity!!.certificateImg
            // On this branch the data comes only from the notification, so no request is sent.
            setViewData(userQualificationInfo)
        }
    }

    /**
     * A null result or any object that is not a UserQualificationInfo is ignored, whatever the
     * type string is.
     */
    override fun onSuccess(data: Any?, type: String) {
        data?.run {
            if (this is UserQualificationInfo) setViewData(this)
        }
    }

    private fun setViewData(userQualificationInfo: UserQualificationInfo) {
        viewBinding?.run {
            mUserQualificationInfo = userQualificationInfo
            // The image and certificate row are hidden only when certificateImg and
            // certificateName are both empty. If either one is present, both views are shown.
            if (valueIsNullOrEmpty(userQualificationInfo.certificateImg) && valueIsNullOrEmpty(
                    userQualificationInfo.certificateName
                )
            ) {
                mIvCationImg.visibility = View.GONE
                mCationType.visibility = View.GONE
            } else {
                mIvCationImg.visibility = View.VISIBLE
                mCationType.visibility = View.VISIBLE
            }
            // The Glide load runs even when the image view has just been hidden.
            Glide.with(mIvCationImg)
                .cornerCenterCropLoad(userQualificationInfo.certificateImg)
                ?.into(mIvCationImg)
            mIvCationImg.setTagById(userQualificationInfo.certificateImg)
            mCationType.setRightTextValue(userQualificationInfo.certificateValue)

            // Status 1 shows only statusTextview3. Status 2 shows the mClFailt container but hides
            // its failure-specific children and sets the success text. Status 3 fills in and shows
            // the fail reason, the remark and the resubmit button. Any other value leaves these
            // views as they were.
            when (userQualificationInfo.status) {
                1 -> {
                    statusTextview3.visibility = View.VISIBLE
                    mClFailt.visibility = View.GONE
                    submitButton.visibility = View.GONE

                }

                2 -> {
                    statusTextview3.visibility = View.GONE
                    mClFailt.visibility = View.VISIBLE
                    submitButton.visibility = View.GONE
                    mTvFailReason.visibility = View.GONE
                    nameTipView.visibility = View.GONE
                    mTvRemark.visibility = View.GONE
                    idnumTipView.visibility = View.GONE
                    spaceview1.visibility = View.GONE
                    statusImgview.isSelected = true
                    statusTextview1.text = "认证成功"
                }

                3 -> {
                    statusTextview3.visibility = View.GONE
                    mClFailt.visibility = View.VISIBLE
                    submitButton.visibility = View.VISIBLE
                    // Only status 3 writes failReason and remark, so these texts are blank in the
                    // other states unless the layout sets them.
                    mTvFailReason.text = userQualificationInfo.failReason
                    mTvRemark.text = userQualificationInfo.remark
                }
            }
        }
    }

    override fun onError(entity: BaseHttpEntity<Any>?, error: String?) {
        super.onError(entity, error)

    }

    /**
     * Request errors are shown to the user only as a toast.
     */
    override fun onError(error: String, type: String) {
        ToastUtil.showToast(this, error)
    }

    companion object {
        /**
         * When notifyEntity is null, putExtra still adds the key, so hasExtra is true but the
         * extra reads back as null. The page then loads its data from the network rather than from
         * the notification.
         */
        fun toActivity(
            activity: Activity,
            notifyEntity: NotificationCustomContentEntity?
        ) {
            activity.startActivity(
                Intent(
                    activity,
                    QualificationReplenishAuthResultActivity::class.java
                ).putExtra(IntentConstants.PARENT_ITEM_KEY, notifyEntity)
            )
        }
    }
}
