/*
 * Runs a three-step personal qualification wizard whose real-name, education and
 * teacher-qualification fragments sit in a fixed list, with nowSelectedIndex choosing the one
 * shown in the info layout. The Next button checks the current step through its fragment's getData
 * and moves on only when that returns no message. On the last step, all three fragments write
 * their fields into one map, which UserQualificationPresenter submits as new or as an update. A
 * successful call opens a tip dialog whose click returns to MainActivity. Picker and camera
 * results go through ClipImageActivity for cropping, and most activity results are then passed on
 * to the visible fragment.
 */
package com.alberia.teacher.personal.activity.qualification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.ArrayMap
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.showAndHide
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.NormalTitleViewClickListener
import com.alberia.common.utils.SPUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.activity.ClipImageActivity
import com.alberia.lib_alberia.dialog.QualificationAuthTipDialog
import com.alberia.lib_alberia.enums.OSSUploadType
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.notification.entity.NotificationCustomContentEntity
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.constant.TeacherAppConstants
import com.alberia.teacher.databinding.ActivityQualificationAuthBinding
import com.alberia.teacher.personal.entity.UserQualificationInfo
import com.alberia.teacher.personal.fragment.qualification.AuthEducationFragment
import com.alberia.teacher.personal.fragment.qualification.AuthRealNameInfoFragment
import com.alberia.teacher.personal.fragment.qualification.AuthTeacherQualificationFragment
import com.alberia.teacher.personal.fragment.qualification.BaseUserAuthFragment
import com.alberia.teacher.personal.presenter.UserQualificationPresenter
import java.util.ArrayList

/**
 * 个人认证页面
 */
class QualificationAuthActivity : BaseActivity<ActivityQualificationAuthBinding>(), NormalViewInterface<Any>, DialogClickListener<Any, Any> {
    companion object {
        /**
         * 自动判断跳转页面
         */
        fun autoToActivity(activity: Activity?, notifyEntity: NotificationCustomContentEntity?) {
            // A null activity does nothing. A cached isAuthTeacher of 0 leads to the prepare page,
            // or straight to this page if the "don't show" preference is true. Any other value,
            // including a null userinfo (null == 0 is false), leads to the status page. Example:
            // isAuthTeacher 0 with the preference never saved gives getData null, hence false,
            // hence QualificationAuthPrepareActivity. The notification entity goes along under
            // PARENT_ITEM_KEY in every case.
            activity?.let {
                val intent = if (MyTeacherApplication.instance.appCacheInfo.userinfo?.isAuthTeacher == 0) {
                    //跳转个人认证准备页面，不再提示时直接跳转个人认证页面
                    val isToAuth: Boolean = SPUtil.getData(it, TeacherAppConstants.TIP_AUTH_PREPARE_NOTSHOW, Boolean::class.java) ?: false

                    Intent(
                        it,
                        if (isToAuth) QualificationAuthActivity::class.java else QualificationAuthPrepareActivity::class.java
                    ).putExtra(IntentConstants.PARENT_ITEM_KEY, notifyEntity)
                } else {
                    //跳转认证状态页
                    Intent(
                        it,
                        QualificationAuthStatusActivity::class.java
                    ).putExtra(IntentConstants.PARENT_ITEM_KEY, notifyEntity)
                }

                ActivityCompat.startActivity(it, intent, null)
            }
        }

        /**
         * Starts with no extras, so qualificationInfo stays null, the title follows the authType 0
         * branch, and the final step submits rather than updates.
         */
        fun toActivity(activity: Activity?) {
            activity?.let {
                ActivityCompat.startActivity(
                    it,
                    Intent(it, QualificationAuthActivity::class.java),
                    null
                )
            }
        }
    }

    /**
     * Created in activityOnCreate; every use goes through ?. because it is null until then.
     */
    private var qualificationPresenter: UserQualificationPresenter? = null
    /**
     * The list order sets the step index of each fragment, and the casts in setListener,
     * submitQualificationInfo and onActivityResult assume exactly this order.
     */
    private val fragmentList: ArrayList<BaseUserAuthFragment<*>> =
        arrayListOf(AuthRealNameInfoFragment(), AuthEducationFragment(), AuthTeacherQualificationFragment())
    /**
     * Index into fragmentList of the step on screen; it changes only by one at a time, through the
     * Next button and prePage.
     */
    private var nowSelectedIndex: Int = 0
    /**
     * Existing qualification data from the launching Intent; when non-null, submission becomes an
     * update instead of a new submit.
     */
    private var qualificationInfo: UserQualificationInfo? = null

    /**
     * Copied from nowSelectedIndex by setStep; onActivityResult uses it to pick which fragment
     * supplies the camera photo uri.
     */
    var currStep = 0

    /**
     * Setting needGetUserInfo marks the user info for reloading in MainActivity. The dialog
     * reports its click back to this activity, so onDialogClick ends the flow.
     */
    override fun onSuccess(data: Any?, type: String) {
        MainActivity.needGetUserInfo = true

        QualificationAuthTipDialog(this).apply {
            setDialogClickListener(this@QualificationAuthActivity)
            showCustomTipMsg("您已成功提交个人认证资料，平台将对您提交的资料进行审核，审核期间您可以继续登录平台进行体验")
        }
    }

    /**
     * The error text from the presenter is shown as a toast.
     */
    override fun onError(error: String, type: String) {
        ToastUtil.showToast(this, error)
    }

    /**
     * Hands entity errors to NormalViewInterface's default handling.
     */
    override fun onError(entity: BaseHttpEntity<Any>, type: String) {
        super<NormalViewInterface>.onError(entity, type)
    }

    override fun initViewBinding(): ActivityQualificationAuthBinding {
        return ActivityQualificationAuthBinding.inflate(layoutInflater)
    }

    /**
     * prePage moves back one step and consumes the press. On the first step it finishes and
     * returns false, so the default back handling also runs.
     */
    override fun onBackPressed() {
        if (prePage()) return
        super.onBackPressed()
    }

    override fun activityOnCreate() {
        super.activityOnCreate()

        // A missing authType extra reads as 0 and gets the same title as 1. Values without a
        // branch keep whatever title the layout sets.
        when (intent.getIntExtra("authType", 0)) {
            2 -> {
                viewBinding?.titleView?.setTitleText("个人认证-学生家教老师")
            }
            3 -> {
                viewBinding?.titleView?.setTitleText("个人认证")
            }
            1 -> {
                viewBinding?.titleView?.setTitleText("个人认证-专职老师")
            }
            0 -> {
                viewBinding?.titleView?.setTitleText("个人认证-专职老师")
            }
        }

        // The presenter receives this activity as its view and the activity lifecycle.
        qualificationPresenter = UserQualificationPresenter(
            MyTeacherApplication.instance.teacherHttpClient,
            this,
            lifecycle
        )

        viewBinding?.previousButton?.visibility = View.GONE

        // Each fragment gets the same existing info before the first one is shown, so all of them
        // can read it.
        qualificationInfo = intent?.getParcelableExtra(IntentConstants.ITEM_INFO_KEY)

        fragmentList.forEach {
            it.qualificationInfo = qualificationInfo
        }

        replaceFragment()
    }

    override fun setListener() {
        viewBinding?.run {
            titleView.setClickListener(object : NormalTitleViewClickListener {
                override fun clickTitleBarLeft() {
                    prePage()
                }

                override fun clickTitleBarRight() {

                }

            })
            previousButton.setOnClickListener {
                prePage()
            }

            // At the last index the button submits. Before that it only checks the current step.
            // Example: at index 1, if AuthEducationFragment.getData() returns "", the index
            // becomes 2 and the button label changes to the submit text.
            nextButton.setOnClickListener {
                if (nowSelectedIndex >= fragmentList.size - 1) {
                    submitQualificationInfo()
                } else {
                    val s = when (nowSelectedIndex) {
                        0 -> (fragmentList[0] as AuthRealNameInfoFragment).getData()
                        1 -> (fragmentList[1] as AuthEducationFragment).getData()
                        2 -> (fragmentList[2] as AuthTeacherQualificationFragment).getData()
                        else -> ""
                    }

                    // getData returns a message to show; null or empty means the step passed its
                    // checks.
                    if (!s.isNullOrEmpty()) {
                        showToast(s)
                    } else {
                        nowSelectedIndex++
                        replaceFragment()
                    }
                }
            }
        }
    }

    /**
     * Returns true when it stepped back. On step 0 it finishes the activity and returns false, so
     * callers can tell the two cases apart.
     */
    fun prePage(): Boolean {
        if (nowSelectedIndex == 0) {
            finish()
            return false
        }

        nowSelectedIndex--
        replaceFragment()

        return true
    }

    /**
     * 提交个人认证信息
     */
    private fun submitQualificationInfo() {
        // The fragments fill one shared map in step order. Each getData(map) returns a message,
        // empty when its fields are valid. The first non-empty message is toasted, later fragments
        // are not read, and nothing is sent.
        val qualificationParamsMap = ArrayMap<String, Any?>()
        var s = (fragmentList[0] as AuthRealNameInfoFragment).getData(qualificationParamsMap)

        if (s.isEmpty()) {
            s = (fragmentList[1] as AuthEducationFragment).getData(qualificationParamsMap)

            if (s.isEmpty()) {
                s = (fragmentList[2] as AuthTeacherQualificationFragment).getData(qualificationParamsMap)

                if (s.isEmpty()) {
                    // No prior qualification data means a new submission; otherwise the same map
                    // is sent as an update.
                    if (qualificationInfo == null) {
                        qualificationPresenter?.submitQualification(qualificationParamsMap)
                    } else {
                        qualificationPresenter?.updateQualification(qualificationParamsMap)
                    }
                } else {
                    ToastUtil.showToast(this, s)
                }
            } else {
                ToastUtil.showToast(this, s)
            }
        } else {
            ToastUtil.showToast(this, s)
        }
    }

    /**
     * 替换Fragment
     */
    private fun replaceFragment() {
        // Shows the fragment for nowSelectedIndex in info_layout, then brings the step icons,
        // progress bar, Previous visibility and Next label in line with that index.
        val baseUserAuthFragment = fragmentList[nowSelectedIndex]

        supportFragmentManager.showAndHide(R.id.info_layout, baseUserAuthFragment)

        setStep(nowSelectedIndex)
        viewBinding?.run {
            authProgress.setNowStep(nowSelectedIndex)
            previousButton.visibility = if (nowSelectedIndex <= 0) View.GONE else View.VISIBLE
            // Only the last index, 2 for three fragments, gets the submit label; earlier steps get
            // the next-step label.
            nextButton.setText(if (nowSelectedIndex >= fragmentList.size - 1) "提交审核" else "下一步")
        }
    }

    /**
     * 设置步骤
     */
    fun setStep(step: Int) {
        // Steps before the current one show the ok drawable, the current one its curr drawable and
        // later ones wait drawables. Connector bars fill with color_default: one bar at step 0,
        // three at step 1, all four at step 2. Other values only change currStep.
        currStep = step
        when (step) {
            0 -> {
                viewBinding?.mIvStep1?.setImageResource(R.drawable.auth_step_curr1)
                viewBinding?.mIvStep2?.setImageResource(R.drawable.auth_step_wait2)
                viewBinding?.mIvStep3?.setImageResource(R.drawable.auth_step_wait3)
                viewBinding?.mIvStepP1?.setBackgroundResource(R.color.color_default)
                viewBinding?.mIvStepP2?.setBackgroundResource(R.color.color_f2f2f2)
                viewBinding?.mIvStepP3?.setBackgroundResource(R.color.color_f2f2f2)
                viewBinding?.mIvStepP4?.setBackgroundResource(R.color.color_f2f2f2)
                viewBinding?.mTvStep1?.setTextColor(ContextCompat.getColor(this, R.color.color_default))
                viewBinding?.mTvStep2?.setTextColor(ContextCompat.getColor(this, R.color.color_aaaaaa))
                viewBinding?.mTvStep3?.setTextColor(ContextCompat.getColor(this, R.color.color_aaaaaa))
            }
            1 -> {
                viewBinding?.mIvStep1?.setImageResource(R.drawable.auth_step_ok)
                viewBinding?.mIvStep2?.setImageResource(R.drawable.auth_step_curr2)
                viewBinding?.mIvStep3?.setImageResource(R.drawable.auth_step_wait3)
                viewBinding?.mIvStepP1?.setBackgroundResource(R.color.color_default)
                viewBinding?.mIvStepP2?.setBackgroundResource(R.color.color_default)
                viewBinding?.mIvStepP3?.setBackgroundResource(R.color.color_default)
                viewBinding?.mIvStepP4?.setBackgroundResource(R.color.color_f2f2f2)
                viewBinding?.mTvStep1?.setTextColor(ContextCompat.getColor(this, R.color.color_default))
                viewBinding?.mTvStep2?.setTextColor(ContextCompat.getColor(this, R.color.color_default))
                viewBinding?.mTvStep3?.setTextColor(ContextCompat.getColor(this, R.color.color_aaaaaa))
            }
            2 -> {
                viewBinding?.mIvStep1?.setImageResource(R.drawable.auth_step_ok)
                viewBinding?.mIvStep2?.setImageResource(R.drawable.auth_step_ok)
                viewBinding?.mIvStep3?.setImageResource(R.drawable.auth_step_curr3)
                viewBinding?.mIvStepP1?.setBackgroundResource(R.color.color_default)
                viewBinding?.mIvStepP2?.setBackgroundResource(R.color.color_default)
                viewBinding?.mIvStepP3?.setBackgroundResource(R.color.color_default)
                viewBinding?.mIvStepP4?.setBackgroundResource(R.color.color_default)
                viewBinding?.mTvStep1?.setTextColor(ContextCompat.getColor(this, R.color.color_default))
                viewBinding?.mTvStep2?.setTextColor(ContextCompat.getColor(this, R.color.color_default))
                viewBinding?.mTvStep3?.setTextColor(ContextCompat.getColor(this, R.color.color_default))
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // With no returned uri, nothing happens. A picked image goes to ClipImageActivity tagged
        // with the TEACHER_QUALIFICATION upload type. The early return means the fragment never
        // sees the picker result itself.
        if (requestCode == IntentConstants.REQUEST_PIC_LIST_CODE) { //图片选择器
            data?.data?.let { uri ->
                this.startActivityForResult(Intent(this, ClipImageActivity::class.java).apply {
                    putExtra(
                        IntentConstants.OSS_BUSINESS_TYPE_KEY,
                        OSSUploadType.TEACHER_QUALIFICATION.value
                    )
                    this.data = uri
                }, IntentConstants.REQUEST_CLIP_IMG_CODE)
            }
            return
        } else if (requestCode == IntentConstants.REQUEST_TAKE_PICTURE_CODE) { //照相
            // Runs only on RESULT_OK. The photo uri is taken from the current step's fragment, not
            // from the result Intent, and a null uri skips cropping.
            if (resultCode == RESULT_OK) {
                var uri: Uri? = null
                when (currStep) {
                    0 -> uri = (fragmentList[currStep] as AuthRealNameInfoFragment).getUri()
                    1 -> uri = (fragmentList[currStep] as AuthEducationFragment).getUri()
                    2 -> uri = (fragmentList[currStep] as AuthTeacherQualificationFragment).getUri()
                }
                if (uri != null) {
                    this.startActivityForResult(Intent(this, ClipImageActivity::class.java).apply {
                        putExtra(
                            IntentConstants.OSS_BUSINESS_TYPE_KEY,
                            OSSUploadType.TEACHER_QUALIFICATION.value
                        )
                        this.data = uri
                    }, IntentConstants.REQUEST_CLIP_IMG_CODE)
                }

            }
        } else if (requestCode == 12232) {//设置真实姓名
            (fragmentList[currStep] as AuthRealNameInfoFragment).setRealName()
        }

        // Every result except the picker one reaches the fragment on screen, including
        // REQUEST_CLIP_IMG_CODE results coming back from ClipImageActivity.
        fragmentList[nowSelectedIndex].onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The dialog's type and data are ignored; any click opens MainActivity and closes this wizard.
     */
    override fun onDialogClick(type: Any?, data: Any?) {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
