/*
 * Drives the teacher's home profile page: it fills in the avatar, nickname, auth-status banner,
 * activity counters and resume-completion hints, and sends taps on to other screens. The three
 * presenters are created in fragmentOnCreate and report back through onSuccess and onError, where
 * a type string picks the branch. RECORD fills the counters, NOTIFICATION_UN_READ_COUNT fills the
 * badges, and the DETAILS types fill the hints. User info is read from the application cache, and
 * onResume asks MainActivity to reload it and requests the resume variant that matches
 * teacherType. The companion helpers read that same cache, including the resumeInfo that setTip
 * stores there, to choose the auth screen and build missing-info counts and tip lists.
 */
package com.alberia.teacher.personal.fragment

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alberia.common.base.BaseFragment
import com.alberia.common.custom.refresh.SwipeRefresh
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.extensions.isNull
import com.alberia.common.interfaces.NormalTitleViewClickListener
import com.alberia.common.utils.SPUtil
import com.alberia.common.utils.SystemUtil
import com.alberia.lib_alberia.dialog.TipBean
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.lib_alberia.mvp.p.NotificationPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.common.activity.SettingActivity
import com.alberia.teacher.constant.TeacherAppConstants
import com.alberia.teacher.databinding.FragmentHomeUserinfoBinding
import com.alberia.teacher.interview.activity.InterviewAwaitListActivity
import com.alberia.teacher.job_position.activity.JobPositionApplyForRecordActivity
import com.alberia.teacher.job_wanted.activity.JobWantedIntentionActivity
import com.alberia.teacher.lesson_order.activity.LessonOrderPushListActivity
import com.alberia.teacher.lesson_order.activity.LessonOrderRecordListActivity
import com.alberia.teacher.notification.NotificationActivity
import com.alberia.teacher.personal.activity.abilitytest.AbilityTestActivity
import com.alberia.teacher.personal.activity.album.TeacherAlbumActivity
import com.alberia.teacher.personal.activity.complete.FillUserinfoActivity
import com.alberia.teacher.personal.activity.experience.UserEducationExperienceActivity
import com.alberia.teacher.personal.activity.experience.UserWorkExperienceActivity
import com.alberia.teacher.personal.activity.freetime.PersonalFreeTimeActivity
import com.alberia.teacher.personal.activity.normal.PlatformBootActivity
import com.alberia.teacher.personal.activity.normal.TeacherUpgradeActivity
import com.alberia.teacher.personal.activity.qualification.QualificationAuthActivity
import com.alberia.teacher.personal.activity.qualification.QualificationAuthPrepareActivity
import com.alberia.teacher.personal.activity.qualification.QualificationAuthStatusActivity
import com.alberia.teacher.personal.activity.qualification.QualificationReplenishAuthActivity
import com.alberia.teacher.personal.activity.qualification.QualificationReplenishAuthResultActivity
import com.alberia.teacher.personal.activity.resume.PersonalResumeDetailsOfFullTimeTypeActivity
import com.alberia.teacher.personal.activity.resume.PersonalResumeDetailsOfPartTimeTypeActivity
import com.alberia.teacher.personal.activity.resume.PersonalResumeManagerActivity
import com.alberia.teacher.personal.activity.successcase.SuccessCaseActivity
import com.alberia.teacher.personal.activity.teach_style.PersonalTeachStyleActivity
import com.alberia.teacher.personal.activity.trialteach.SubjectTeachVideoActivityList
import com.alberia.teacher.personal.entity.PersonalOperateRecordCountEntity
import com.alberia.teacher.personal.entity.PersonalResumeDetailsResponseEntity
import com.alberia.teacher.personal.presenter.HomeUserinfoFragmentPresenter
import com.alberia.teacher.personal.presenter.PersonalResumePresenter
import java.util.ArrayList

class HomeUserInfoFragment : BaseFragment<FragmentHomeUserinfoBinding>(), SwipeRefresh.OnRefreshListener,
    NormalViewInterface<Any> {
    /**
     * Snapshot of the cached user info. It is reloaded only on first resume and in
     * loadUserinfoFinish(true), so onResume and the personType click use whatever was last loaded.
     */
    private var userinfo: UserClientUserInfo? = null
    /**
     * The presenters stay null until fragmentOnCreate, and every call goes through ?., so a call
     * made before creation does nothing.
     */
    private var homeUserinfoFragmentPresenter: HomeUserinfoFragmentPresenter? = null
    private var personalResumePresenter: PersonalResumePresenter? = null
    private var mNotificationPresenter: NotificationPresenter? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeUserinfoBinding {
        // The message icon is placed at 1.5 times the status-bar height, and the unread badge sits
        // 15dp lower. For example, a 24px status bar gives a 36px top margin for the icon and 36px
        // + dp2px(15) for the badge.
        return FragmentHomeUserinfoBinding.inflate(inflater, container, false).apply {
            //动态设置消息距离
            val defaultHeight = SystemUtil.getStatusBarHeight(root.context)
            (notificationView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                defaultHeight * 3 / 2
            (unreadNumTipview.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                defaultHeight * 3 / 2 + ConvertUtils.dp2px(15F)
            // Both bus keys trigger the same full reload plus an unread-count fetch. The fragment
            // is the lifecycle owner, so delivery follows the fragment's lifecycle, not the
            // view's.
            LiveEventBus.get<Boolean>("ReFreshMine").observe(this@HomeUserInfoFragment) {
                onRefresh()
                getPushUnReadNum()
            }
            LiveEventBus.get<Boolean>("ReFreshUnReadNum").observe(this@HomeUserInfoFragment) {
                onRefresh()
                getPushUnReadNum()
            }
        }
    }

    override fun fragmentOnCreate() {
        super.fragmentOnCreate()
        // Each presenter gets this fragment as its view callback and the fragment lifecycle, and
        // all results return through onSuccess or onError.
        homeUserinfoFragmentPresenter = HomeUserinfoFragmentPresenter(this, lifecycle)
        personalResumePresenter = PersonalResumePresenter(this, lifecycle)
        mNotificationPresenter = NotificationPresenter(this, lifecycle)
    }


    /**
     * On the first resume the fragment requests the counters and unread count, re-arms the
     * custom-operate flag and draws the cached user without waiting for the network. onResume then
     * sends the other requests.
     */
    override fun fragmentFirstInOnResume() {
        super.fragmentFirstInOnResume()
        homeUserinfoFragmentPresenter?.getPersonalRecordNumData()
        getPushUnReadNum()
        setNeedRunCustomOperate(true)
        userinfo = MyTeacherApplication.getInstance().appCacheInfo.userinfo
        setViewData(userinfo)
    }

    private fun getPushUnReadNum() {
        mNotificationPresenter?.getPushUnReadNum()
    }

    /**
     * Every tappable entry shares viewOnClickListener, and dispatchOnClick below matches the
     * clicked view against the binding's views by equality. A view added here also needs a branch
     * there, or its tap falls through to the empty else.
     */
    override fun setListener() {
        viewBinding?.apply {
            swiperefreshlayout.setOnRefreshListener(this@HomeUserInfoFragment)
            notificationView.setOnClickListener(viewOnClickListener)
            avatarView.setOnClickListener(viewOnClickListener)
            quanzhijianliView.setOnClickListener(viewOnClickListener)
            jianzhijianliView.setOnClickListener(viewOnClickListener)
            shezhiView.setOnClickListener(viewOnClickListener)
            kedanqiangdanView.setOnClickListener(viewOnClickListener)
            zhiweitoudiView.setOnClickListener(viewOnClickListener)
            daimianshiView.setOnClickListener(viewOnClickListener)
            goutongzhongView.setOnClickListener(viewOnClickListener)
            liulanjiluView.setOnClickListener(viewOnClickListener)
            authTipLayout.setOnClickListener(viewOnClickListener)
            authTipImageview.setOnClickListener(viewOnClickListener)
            personType.setOnClickListener(viewOnClickListener)
            mTvTeacheVideo.setOnClickListener(viewOnClickListener)
            mSuccessCaseTv.setOnClickListener(viewOnClickListener)
            jiaoxuefenggeView.setOnClickListener(viewOnClickListener)
            gongzuojingliView.setOnClickListener(viewOnClickListener)
            qiuzhiyixiangView.setOnClickListener(viewOnClickListener)
            wodexiangceView.setOnClickListener(viewOnClickListener)
            juzhuweizhiView.setOnClickListener(viewOnClickListener)
            fujianjianliView.setOnClickListener(viewOnClickListener)
            jiaoyujingliView.setOnClickListener(viewOnClickListener)
            kongxianshijianView.setOnClickListener(viewOnClickListener)
            // Only the right title action does anything; it opens notifications, the same as
            // notificationView.
            mHomeInfoTitle.setClickListener(object : NormalTitleViewClickListener{
                override fun clickTitleBarLeft() {

                }

                override fun clickTitleBarRight() {
                    toNotificationActivity()
                }

                override fun clickTitleBarCenter() {

                }

            })
            // Once scrollY reaches the title height minus 50dp, the compact title tip is shown and
            // pull-to-refresh is switched off, so a downward drag mid-page scrolls instead of
            // refreshing. For example, a 400px title at 3x density (150px for 50dp) switches at
            // scrollY 250.
            mHomeUserInfoSv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY >= mHomeInfoTitle.height - ConvertUtils.dp2px(50f)){
                    mHomeInfoTitleTip.visibility = View.VISIBLE
                    swiperefreshlayout.isEnabled = false
                }else {
                    mHomeInfoTitleTip.visibility = View.GONE
                    swiperefreshlayout.isEnabled = true
                }
            }
        }
    }

    /**
     * The when compares views by equality. liulanjiluView is matched but does nothing, and unknown
     * views fall into else.
     */
    override fun dispatchOnClick(v: View) {
        viewBinding?.apply {
            when (v) {
                notificationView -> toNotificationActivity()
                quanzhijianliView -> toFullTimeTypeResumeDetailsActivity()
                jianzhijianliView -> toPartTimeTypeResumeDetailsActivity()
                shezhiView -> toSettingActivity()
                avatarView -> toCompleteInfoActivity()
                // The banner and the icon both open the auth flow. The icon passes
                // isIgnoreReplenish = true, which skips the redirect to the part-time result
                // screen inside toAuthActivity.
                authTipLayout -> toAuthActivity(requireActivity())
                authTipImageview -> toAuthActivity(requireActivity(), true)
                personType -> {
                    // This branch uses the userinfo snapshot. Full-time (type 2) with main auth
                    // passed (2) and part-time status 0 or 3 opens the part-time auth screen.
                    // Full-time with main auth not passed shows the dialog. Any other mix,
                    // including teacherType 1 or null userinfo, does nothing.
                    if (userinfo?.teacherType == 2 && userinfo?.isAuthTeacher == 2 && (userinfo?.isPluralistAuthTeacher == 0 || userinfo?.isPluralistAuthTeacher == 3)){
                        QualificationReplenishAuthActivity.toActivity(requireActivity())
                    }else if (userinfo?.teacherType == 2 && userinfo?.isAuthTeacher != 2) {
                        //全职认证没有通过
                        getMyOneButtonTipDialog()?.let {
                            it.showDialog(
                                "您尚未完成当前身份的资质认证,请您先完成当前全职应聘身份认证,再进行兼职授课功能认证."
                            )
                        }
                    }
                }
                kedanqiangdanView -> toGrabbingOrdersRecordActivity()
                zhiweitoudiView -> toRecruitRecordActivity()
                daimianshiView -> toInterviewManagerActivity()
                goutongzhongView -> toChatIsRunningFragment()
                liulanjiluView -> {}
                mTvTeacheVideo -> {
                    toTeacheVideoActivity()
                }

                mSuccessCaseTv -> {
                    toSuccessCaseActivity()
                }

                jiaoxuefenggeView -> {
                    toPersonalTeachStyleActivity()
                }

                kongxianshijianView -> {
                    toPersonalFreeTimeActivity()
                }
                gongzuojingliView -> {
                    toTeachExperienceActivity()
                }
                qiuzhiyixiangView -> {
                    toQiuZhiYiXiangActivity()
                }
                wodexiangceView -> {
                    toMyAlbumActivity()
                }
                jiaoyujingliView -> {
                    toUserEducationExperienceActivity()
                }
                fujianjianliView -> {
                    toPersonalResumeActivity()
                }
                else -> {}
            }

        }
    }

    private fun toNotificationActivity() {
        NotificationActivity.toActivity(activity)
    }

    private fun toFullTimeTypeResumeDetailsActivity() {
        startActivity(Intent(activity, PersonalResumeDetailsOfFullTimeTypeActivity::class.java))
    }

    private fun toPartTimeTypeResumeDetailsActivity() {
        startActivity(Intent(activity, PersonalResumeDetailsOfPartTimeTypeActivity::class.java))
    }


    /**
     * This runs only when hosted by MainActivity. The message fragment is swapped in first, and
     * the switch to its chatting tab is posted 100 ms later rather than called right after
     * replaceFragment.
     */
    private fun toChatIsRunningFragment() {
        with(activity) {
            if (this != null && this is MainActivity) {
                replaceFragment("HomeMsgFragment")
                Handler(requireActivity().mainLooper).postDelayed({ (this as MainActivity).homeMsgFragment.changetToChatting() }, 100)
            }
        }

    }

    private fun toPersonalFreeTimeActivity() {
        PersonalFreeTimeActivity.toActivity(activity)
    }

    private fun toPersonalResumeActivity() {
        PersonalResumeManagerActivity.toActivity(activity)
    }

    private fun toUserEducationExperienceActivity() {
        startActivity(Intent(activity, UserEducationExperienceActivity::class.java))
    }

    private fun toQiuZhiYiXiangActivity() {
        JobWantedIntentionActivity.toJobWantedIntentionActivity(activity)
    }

    private fun toInterviewManagerActivity() {
        InterviewAwaitListActivity.toActivity(activity)
    }

    private fun toRecruitRecordActivity() {
        startActivity(Intent(activity, JobPositionApplyForRecordActivity::class.java))
    }

    private fun toTeacherExamActivity() {
        startActivity(Intent(activity, AbilityTestActivity::class.java))
    }

    private fun toSuccessCaseActivity() {
        startActivity(Intent(activity, SuccessCaseActivity::class.java))
    }

    private fun toPersonalTeachStyleActivity() {
        PersonalTeachStyleActivity.toActivity(activity)
    }

    private fun toTeachExperienceActivity() {
        startActivity(Intent(activity, UserWorkExperienceActivity::class.java))
    }

    private fun toPlatformBootActivity() {
        startActivity(Intent(activity, PlatformBootActivity::class.java))
    }

    private fun toSettingActivity() {
        startActivity(Intent(activity, SettingActivity::class.java))
    }

    private fun toTeacheVideoActivity() {
        startActivity(Intent(context, SubjectTeachVideoActivityList::class.java))
    }

    private fun toGrabbingOrdersRecordActivity() {
        startActivity(Intent(context, LessonOrderRecordListActivity::class.java))
    }

    private fun toPushRecordActivity() {
        startActivity(Intent(context, LessonOrderPushListActivity::class.java))
    }

    private fun toCompleteInfoActivity() {
        FillUserinfoActivity.toActivity(requireActivity())

    }

    private fun toTeacherUpgradeActivity() {
        startActivity(Intent(context, TeacherUpgradeActivity::class.java))
    }

    /**
     * On success the cache is re-read and the header redrawn; on failure the old view is kept. The
     * counters are re-requested in both cases.
     */
    fun loadUserinfoFinish(isSuccess: Boolean = true) {
        if (isSuccess) {
            userinfo = MyTeacherApplication.getInstance().appCacheInfo.userinfo
            setViewData(userinfo)
        }
        homeUserinfoFragmentPresenter?.getPersonalRecordNumData()
    }

    /**
     * Each resume does three things: flags MainActivity to reload user info and starts that load,
     * refreshes the counters, and fetches the resume variant for the stored teacherType. Type 1
     * gets part-time details and type 2 gets full-time; null or any other type fetches none, so
     * the hint rows stay as they were.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null && activity is MainActivity) {
            MainActivity.setNeedGetUserInfo(true)
            (activity as MainActivity).getUserInfo()
        }
        homeUserinfoFragmentPresenter?.getPersonalRecordNumData()
        if (userinfo?.teacherType == 1) {
            personalResumePresenter?.getPersonalResumeDetailsOfPartTimeType()
        } else if (userinfo?.teacherType == 2) {
            personalResumePresenter?.getPersonalResumeDetailsOfFullTimeType()
        }
    }

    /**
     * A null user returns before touching any view, so the previous render stays on screen.
     */
    private fun setViewData(data: UserClientUserInfo?) {
        if (data == null) {
            return
        }
        viewBinding?.apply {
            // The avatar is loaded with center-crop and the default circle avatar as placeholder
            // while it loads.
            Glide.with(avatarView).customCenterCropLoad(
                data.headImg,
                false
            )?.placeholder(R.drawable.img_default_circle_avatar)?.into(avatarView)
            // A sex value of 0 marks the icon selected; every other value, including 1, leaves it
            // unselected.
            sexView.isSelected = data.sex == 0
            mNickName.text = data.nickName
                isvipTipView.isSelected = data.payUser == 1
            // The auth icon and both identity flags are cleared before recomputing, so nothing
            // from an earlier render of a different user or status survives.
            authTipImageview.setImageDrawable(null)
            personType.isSelected = false
            personTypeFull.isSelected = false
            var value: Int
            // A full-timer whose main auth passed and whose part-time status is nonzero shows the
            // part-time status; everyone else shows the main status. For example, isAuthTeacher 2,
            // teacherType 2 and isPluralistAuthTeacher 3 give value 3, so setAuthText picks
            // tipvalue6.
            if (data.isAuthTeacher == 2 && data.teacherType!=null && data.teacherType == 2 && data.isPluralistAuthTeacher!=0){
                value = data.isPluralistAuthTeacher
            }else{
                value = data.isAuthTeacher
            }
            setAuthText(data, value)
            // Teachers (type 1) get both identity marks. Others always get the full-time mark, and
            // get the part-time mark only when part-time auth is 2.
            if (data.teacherType == 1) {
                personTypeFull.isSelected = true
                personType.isSelected = true
            } else {
                personTypeFull.isSelected = true
                personType.isSelected = data.isPluralistAuthTeacher == 2
            }
            // With isPerfectInfo 1 the nickname and phone are shown. Otherwise the nickname slot
            // shows a completion prompt and the phone text is left unchanged.
            if (data.isPerfectInfo == 1){
                mNickName.text = "${data.nickName}"
                teacherPhoneView.text = "${data.mobileValue}"
            }else{
                mNickName.text = "请完善您的用户信息"
            }
            ///// choose teacherIdentityType
            chooseTeacherIdentityTypeViewStub(data,this)
        }
    }

    /**
     * isAuth is the status picked in setViewData, not always isAuthTeacher. The icon follows
     * isAuthTeacher alone. For statuses 1 and 3, isAuthTeacher equal to the status means it is the
     * main auth's; otherwise it is the part-time status, since the main auth has already passed.
     */
    private fun setAuthText(entity: UserClientUserInfo, isAuth: Int) {
        viewBinding?.apply {
            // The success icon depends only on the main auth, so it also shows while a part-time
            // status is pending.
            if (entity.isAuthTeacher == 2) {
                authTipImageview.setImageResource(if (entity.teacherType == 1) R.drawable.icon_home_userinfo_auth_success_teacher_identity else R.drawable.icon_home_userinfo_auth_success_other_identity)
            }
            // The when sets banner visibility and the button label as side effects and yields the
            // string resource for the tip text. An unrecognised status falls back to tipvalue2
            // without changing visibility or label.
            authTipvalueTextview.setText(
                when (isAuth) {
                    0 -> {
                        authTipLayout.visibility = View.VISIBLE
                        toAuthView.text = "去认证"
                        R.string.home_userinfo_auth_tipvalue1
                    }

                    1 -> {
                        authTipLayout.visibility = View.VISIBLE
                        toAuthView.text = "去查看"
                        if (entity.isAuthTeacher == 1) R.string.home_userinfo_auth_tipvalue2 else R.string.home_userinfo_auth_tipvalue5
                    }

                    2 -> {
                        authTipImageview.setImageResource(if (entity.teacherType == 1) R.drawable.icon_home_userinfo_auth_success_teacher_identity else R.drawable.icon_home_userinfo_auth_success_other_identity)
                        authTipLayout.visibility = View.GONE
                        toAuthView.text = "已认证"
                        R.string.home_userinfo_auth_tipvalue3
                    }

                    3 -> {
                        authTipLayout.visibility = View.VISIBLE
                        toAuthView.text = "去查看"
                        if (entity.isAuthTeacher == 3) R.string.home_userinfo_auth_tipvalue4 else R.string.home_userinfo_auth_tipvalue6
                    }

                    else -> R.string.home_userinfo_auth_tipvalue2
                }
            )
        }

    }

    /**
     * Builds a two-line counter label: the number is large, bold and dark, and the caption below
     * it is smaller and grey. When the fragment has no context, the text comes back without spans.
     */
    private fun getFormatValue(num: String, tipVlaue: String): SpannableStringBuilder {
        val value = SpannableStringBuilder("${num}\n${tipVlaue}")
        context?.apply {
            value.setSpan(
                AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.textsize_54)),
                0,
                num.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            value.setSpan(
                TypefaceSpan("default-bold"),
                0,
                num.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            value.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_222222)),
                0,
                num.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The caption starts right after the newline. For "12\n抢单记录", tipIndex is 3, so the
            // caption spans 3 to 7 and the number spans 0 to 2.
            val tipIndex = value.indexOf(tipVlaue)
            value.setSpan(
                AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.textsize_36)),
                tipIndex,
                value.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            value.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_888888)),
                tipIndex,
                value.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return value
    }

    /**
     * 1老师，2职员
     */
    private fun chooseTeacherIdentityTypeViewStub(entity: UserClientUserInfo, it: FragmentHomeUserinfoBinding){
        // Teacher type 1 shows the part-time resume entry, the teacher item group and the tip row,
        // and type 2 hides them. Any other value, including null, leaves their visibility as it
        // was.
        when (entity.teacherType) {
            1 -> {
                it.jianzhijianliView.visibility = View.VISIBLE
                it.teacherItemGroup.visibility = View.VISIBLE
                it.mLlTip.visibility = View.VISIBLE
            }

            2 -> {
                it.jianzhijianliView.visibility = View.GONE
                it.teacherItemGroup.visibility = View.GONE
                it.mLlTip.visibility = View.GONE
            }
        }
    }


    private fun toMyAlbumActivity() {
        TeacherAlbumActivity.startActivity(requireActivity())
    }

    /**
     * A pull clears the video entry's dot and then reuses onResume to resend every request. The
     * spinner stops only in onSuccess for RECORD or in onError.
     */
    override fun onRefresh() {
        viewBinding?.apply {
            mTvTeacheVideo?.hidePoint()
        }
        onResume()
    }


    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        // Only the counter reply stops the refresh spinner. The unread-count and resume replies
        // leave it running until the counters arrive or an error comes in.
        if (type == HomeUserinfoFragmentPresenter.Type.RECORD.name) {
            viewBinding?.apply {
                swiperefreshlayout.setRefreshing(false)
            }
            if (data is PersonalOperateRecordCountEntity) {
                val entity = data
                viewBinding?.apply {
                    // Each counter is drawn as its number above a caption by getFormatValue. The
                    // string template turns a null count into the text "null".
                    kedanqiangdanView.text = getFormatValue("${entity.courseCount}", "抢单记录")
                    zhiweitoudiView.text = getFormatValue("${entity.positionCount}", "职位投递")
                    daimianshiView.text = getFormatValue("${entity.waitInterviewCount}", "待面试")
                    goutongzhongView.text = getFormatValue("${entity.chatingCount}", "沟通中")
                    liulanjiluView.text = getFormatValue("${entity.browseHistoryCount}", "浏览记录")
                }

            }
        } else if (type == "NOTIFICATION_UN_READ_COUNT") {
            if (data is Int) {
                viewBinding?.apply {
                    unreadNumTipview?.let {
                        // The title badge and the header badge get the same value. Counts above 99
                        // show as 99 (150 becomes "99"), and zero or negative counts hide the
                        // badge.
                        it.visibility = if (data > 0) {
                            unreadNumTipview.text = "${if (data > 99) "99" else data.toString()}"
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    unreadNumTipviewTip?.let {
                        it.visibility = if (data > 0) {
                            unreadNumTipviewTip.text = "${if (data > 99) "99" else data.toString()}"
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }

                }
            }
        } else if (type == "DETAILS_PART_TIME") {
            if (data is PersonalResumeDetailsResponseEntity) {
                setTip(data)
            }
        } else if (type == "DETAILS_FULL_TIME") {
            if (data is PersonalResumeDetailsResponseEntity) {
                setTip(data)
            }
        }
    }

    /**
     * The resume is stored in the app cache first so lessonTips and posTips can read it later.
     * Each row then shows its dot when its section is empty and picks the matching tip or tip2
     * string, whose markup Html.fromHtml renders.
     */
    private fun setTip(data: PersonalResumeDetailsResponseEntity){
        MyTeacherApplication.getInstance().appCacheInfo.resumeInfo = data
        viewBinding?.apply {
            //自我
            mTvTeacheVideo.pointVisiblity =
                data.teacherTryTeachListVOList.isNullOrEmpty()
            if (mTvTeacheVideo.pointVisiblity) {
                val text = getString(R.string.teacher_mine_video_tip)
                mTvTeacheVideo.text = Html.fromHtml(text)
            } else {
                val text = getString(R.string.teacher_mine_video_tip2)
                mTvTeacheVideo.text = Html.fromHtml(text)
            }
            jiaoxuefenggeView.pointVisiblity = data.tteachStyleVO.isNull()
            if (jiaoxuefenggeView.pointVisiblity) {
                val text = getString(R.string.teacher_mine_style_tip)
                jiaoxuefenggeView.text = Html.fromHtml(text)
            } else {
                val text = getString(R.string.teacher_mine_style_tip2)
                jiaoxuefenggeView.text = Html.fromHtml(text)
            }
            mSuccessCaseTv.pointVisiblity =
                data.tuserTeacherSuccessCaseList.isNullOrEmpty()
            if (mSuccessCaseTv.pointVisiblity) {
                val text = getString(R.string.teacher_mine_case_tip)
                mSuccessCaseTv.text = Html.fromHtml(text)
            } else {
                val text = getString(R.string.teacher_mine_case_tip2)
                mSuccessCaseTv.text = Html.fromHtml(text)
            }

            kongxianshijianView.pointVisiblity =
                data.teacherFreetimeVOList.isNullOrEmpty()
            if (kongxianshijianView.pointVisiblity) {
                val text = getString(R.string.teacher_mine_time_tip)
                kongxianshijianView.text = Html.fromHtml(text)
            } else {
                val text = getString(R.string.teacher_mine_time_tip2)
                kongxianshijianView.text = Html.fromHtml(text)
            }


            //意向
            qiuzhiyixiangView.pointVisiblity =
                data.jobIntentionList.isNullOrEmpty()
            if (qiuzhiyixiangView.pointVisiblity) {
                val text = getString(R.string.teacher_mine_want_tip)
                qiuzhiyixiangView.text = Html.fromHtml(text)
            } else {
                val text = getString(R.string.teacher_mine_want_tip2)
                qiuzhiyixiangView.text = Html.fromHtml(text)
            }

            //经历
            gongzuojingliView.pointVisiblity =
                data.teacherTeachHistoryVOSList.isNullOrEmpty()
            if (gongzuojingliView.pointVisiblity) {
                val text = getString(R.string.teacher_mine_work_tip)
                gongzuojingliView.text = Html.fromHtml(text)
            } else {
                val text = getString(R.string.teacher_mine_work_tip2)
                gongzuojingliView.text = Html.fromHtml(text)
            }
            jiaoyujingliView.pointVisiblity =
                data.teacherEduHistoryList.isNullOrEmpty()
            if (jiaoyujingliView.pointVisiblity) {
                val text = getString(R.string.teacher_mine_edu_tip)
                jiaoyujingliView.text = Html.fromHtml(text)
            } else {
                val text = getString(R.string.teacher_mine_edu_tip2)
                jiaoyujingliView.text = Html.fromHtml(text)
            }


            //相册
            var count = 0
            // The album counts how many of its three parts are empty, from 0 to 3, and formats
            // that number into the text. For example, empty honors and videos with photos present
            // give count 2, a dot, and the tip string formatted with 2.
            if (data.honorList.isNullOrEmpty()) {
                count += 1
            }
            if (data.personalPhotoList.isNullOrEmpty()) {
                count += 1
            }
            if (data.videoList.isNullOrEmpty()) {
                count += 1
            }
            // Even when nothing is missing the count (0) is still formatted into the tip2 string.
            wodexiangceView.pointVisiblity = count != 0
            if (wodexiangceView.pointVisiblity) {
                val text = getString(R.string.teacher_mine_album_tip)
                wodexiangceView.text = Html.fromHtml(String.format(text, count))
            } else {
                val text = getString(R.string.teacher_mine_album_tip2)
                wodexiangceView.text = Html.fromHtml(String.format(text, count))
            }

            fujianjianliView.pointVisiblity =
                data.teacherResumeList.isNullOrEmpty()
            if (fujianjianliView.pointVisiblity) {
                val text = getString(R.string.teacher_mine_resume_tip)
                fujianjianliView.text = Html.fromHtml(text)
            } else {
                val text = getString(R.string.teacher_mine_resume_tip2)
                fujianjianliView.text = Html.fromHtml(text)
            }
        }
    }

    /**
     * Every request type ends here on failure, so the spinner and progress dialog are cleared and
     * the error is shown whichever call failed.
     */
    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        viewBinding?.apply {
            swiperefreshlayout.setRefreshing(false)
        }
        showToast(error)
    }

    /**
     * When the fragment is shown again, the unread count and all onResume requests are refreshed,
     * and the flag is re-armed so the next reappearance does the same.
     */
    override fun runCustomOperateOnShowInWindowAgain() {
        super.runCustomOperateOnShowInWindowAgain()
        getPushUnReadNum()
        onResume()
        setNeedRunCustomOperate(true)
    }

    companion object {


        /**
         * First, a full-timer whose main auth passed, with part-time status 1 or 3 and not
         * ignoring the redirect, goes to the part-time result screen. Otherwise an intent is built
         * for the prepare screen, or for the auth screen directly once the stored
         * TIP_AUTH_PREPARE_NOTSHOW preference is true. That intent is launched only when
         * isAuthTeacher is 0; a null user or any other status opens the status screen instead.
         */
        fun toAuthActivity(context: Activity?, isIgnoreReplenish:Boolean = false) {
            val userinfo = MyTeacherApplication.getInstance().appCacheInfo.userinfo
            //是否已经兼职老师认证
            if (userinfo?.teacherType == 2 && userinfo.isAuthTeacher == 2 && !isIgnoreReplenish && (userinfo.isPluralistAuthTeacher == 1 || userinfo.isPluralistAuthTeacher == 3)){
                // In this branch the caller must pass a non-null activity, because the !! throws
                // on null.
                toQualificationReplenishAuthResultActivity(context!!)
                return
            }
            val intent = context?.let {
                Intent(
                    it,
                    if (SPUtil.getData<Boolean>(
                            it,
                            TeacherAppConstants.TIP_AUTH_PREPARE_NOTSHOW,
                            Boolean::class.java
                        ) == true
                    ) QualificationAuthActivity::class.java else QualificationAuthPrepareActivity::class.java
                )
            }
                ?: Intent(context, QualificationAuthPrepareActivity::class.java)
            // The authType extra comes from identity. Type 1 with lessonTeacherIdentity 1, 2 or 4
            // gives 0, 1 or 2, and other identities add no extra. Type 2 always gives 3.
            if (userinfo?.teacherType == 1) {
                if (userinfo.lessonTeacherIdentity==1){
                    intent.putExtra("authType",0)
                }else if (userinfo.lessonTeacherIdentity==2){
                    intent.putExtra("authType",1)
                }else if (userinfo.lessonTeacherIdentity==4){
                    intent.putExtra("authType",2)
                }
            } else if (userinfo?.teacherType == 2) {
                intent.putExtra("authType",3)
            }
            // A null context starts nothing, so the fallback intent built from a null context is
            // never launched.
            if (context != null) {
                if (userinfo == null || userinfo.isAuthTeacher != 0) {
                    context.startActivity(Intent(context,QualificationAuthStatusActivity::class.java))
                }else{
                    context.startActivity(intent)
                }
            }
        }

        private fun toQualificationReplenishAuthResultActivity(context: Activity?){
            context?.apply {
                QualificationReplenishAuthResultActivity.toActivity(this,null)
            }
        }

        /**
         * Counts missing profile fields in the cached user info. Eleven fields are always checked,
         * and currentIdentityValue is added only for teacherType 1, so the most is 12 for teachers
         * and 11 otherwise. When the cache is null, the ten isNullOrEmpty checks all count.
         */
        fun getInfoCount(): Int {
            var count = 0
            val userinfo = MyTeacherApplication.getInstance().appCacheInfo.userinfo
            if (userinfo?.headImg.isNullOrEmpty()) {
                count += 1
            }
            if (userinfo?.realName.isNullOrEmpty()) {
                count += 1
            }
            if (userinfo?.nickName.isNullOrEmpty()) {
                count += 1
            }
            if (userinfo?.allInfo?.sex.isNull()) {
                count += 1
            }
            if (userinfo?.allInfo?.birthDate.isNullOrEmpty()) {
                count += 1
            }
            if (userinfo?.allInfo?.currentStayAreaName.isNullOrEmpty()) {
                count += 1
            }
            if (userinfo?.allInfo?.graduationSchool.isNullOrEmpty()) {
                count += 1
            }
            if (userinfo?.allInfo?.educationValue.isNullOrEmpty()) {
                count += 1
            }
            if (userinfo?.teacherType == 1) {
                if (userinfo.currentIdentityValue.isNullOrEmpty()) {
                    count += 1
                }
            }
            if (userinfo?.allInfo?.attendWorkTime.isNullOrEmpty()) {
                count += 1
            }
            if (userinfo?.positionValue.isNullOrEmpty()) {
                count += 1
            }
            if (userinfo?.allInfo?.nowWages.isNullOrEmpty()) {
                count += 1
            }
            return count
        }

        /**
         * Built fresh on every read from the cached resume, in a fixed order of trial video,
         * success case, teaching style, then free time. Each tip carries a key string as its third
         * value. With no cached resume, every isNullOrEmpty check adds its tip.
         */
        val lessonTips: ArrayList<TipBean> get() {
            val tips = ArrayList<TipBean>()
            val data = MyTeacherApplication.getInstance().appCacheInfo.resumeInfo
                //自我
                if (data?.teacherTryTeachListVOList.isNullOrEmpty()) {
                    tips.add(TipBean("缺少试讲视频", "100%hr会关注", "TIP_TEACHER_TRIAL"))
                }
                if (data?.tuserTeacherSuccessCaseList.isNullOrEmpty()) {
                    tips.add((TipBean("缺少成功案例", "100%hr会关注", "TIP_TEACHER_CASE")))
                }
                if (data?.tteachStyleVO.isNull()) {
                    tips.add((TipBean("添加个人教学风格", "80%hr会索取", "TIP_TEACHER_STYLE")))
                }
                if (data?.teacherFreetimeVOList.isNullOrEmpty()) {
                    tips.add((TipBean("添加个人空闲时间", "80%hr会关注", "TIP_TEACHER_TIME")))
                }
            return tips
        }

        /**
         * The album tip is added once if any of photos, honors or videos is empty. setTip, by
         * contrast, counts the empty parts.
         */
        val posTips: ArrayList<TipBean> get() {
            val tips = ArrayList<TipBean>()
            val data = MyTeacherApplication.getInstance().appCacheInfo.resumeInfo
                if (data?.teacherTeachHistoryVOSList.isNullOrEmpty()) {
                    tips.add((TipBean("缺少最近个人经历", "100%hr会关注", "TIP_TEACHER_WORK")))
                }
                if (data?.teacherEduHistoryList.isNullOrEmpty()) {
                    tips.add((TipBean("缺少个人教育经历", "100%hr会关注", "TIP_TEACHER_EDU")))
                }
                if (data?.teacherResumeList.isNullOrEmpty()) {
                    tips.add((TipBean("添加个人附件简历", "80%hr会索取", "TIP_TEACHER_RESUME")))
                }
                if (data?.personalPhotoList.isNullOrEmpty() || data?.honorList.isNullOrEmpty() || data?.videoList.isNullOrEmpty()) {
                    tips.add((TipBean("添加个人图片、视频", "80%hr会关注", "TIP_TEACHER_ALBUM")))
                }
            return tips
        }
    }


}
