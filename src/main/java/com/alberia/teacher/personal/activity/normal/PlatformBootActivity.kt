/*
 * Shows a start screen with today's date and three entry rows (qualification authentication,
 * trial-lesson course, completing user info), and opens the matching screen for each tap. On the
 * first resume, setViewData fills in the date and reads the cached userinfo to set the
 * authentication label and the completion state. toAuthActivity later reads that label text back
 * to choose where to go, so the two label strings are the state the two methods share. If no
 * userinfo is cached, the authentication label keeps its layout text and the completion row stays
 * enabled with "去完善".
 */
package com.alberia.teacher.personal.activity.normal

import android.content.Intent
import com.alberia.common.base.BaseActivity
import com.alberia.common.utils.NavigationBarUtil
import com.alberia.common.utils.SPUtil
import com.alberia.common.utils.SystemUtil
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.constant.TeacherAppConstants
import com.alberia.teacher.databinding.ActivityPlatformBootBinding
import com.alberia.teacher.personal.activity.qualification.QualificationAuthActivity
import com.alberia.teacher.personal.activity.qualification.QualificationAuthPrepareActivity
import com.alberia.teacher.personal.activity.qualification.QualificationAuthStatusActivity
import com.alberia.teacher.personal.activity.trialteach.SubjectTeachVideoActivityList
import java.util.Calendar
import java.util.Locale

class PlatformBootActivity : BaseActivity<ActivityPlatformBootBinding>() {
    override fun activityOnCreate() {
        super.activityOnCreate()
        //改变状态栏文字颜色
        SystemUtil.changeStatusBarTextColor(this, false)
    }

    override fun initViewBinding(): ActivityPlatformBootBinding {
        val binding = ActivityPlatformBootBinding.inflate(layoutInflater)
        //修正标题栏高度
        binding.titleView.updateStatusBarHeightSpace(true)
        //调整下方虚拟按键的高度
        binding.root.setPadding(0, 0, 0, NavigationBarUtil.getNavigationBarHeight(this))
        return binding
    }

    override fun setListener() {
        // If the binding is null, no click listener is attached to any of the three rows.
        viewBinding?.let { binding ->
            //资质认证
            binding.aptitudeAuthStatusItemview.setOnClickListener {
                toAuthActivity()
            }
            //试讲课程
            binding.courseStatusItemview.setOnClickListener {
                toCourseTrailActivity()
            }
            //完善资料
            binding.completeUserinfoItemview.setOnClickListener {
                toCompleteInfoActivity()
            }
        }
    }

    override fun firstInOnResume() {
        super.firstInOnResume()
        setViewData()
    }

    //设置视图数据
    private fun setViewData() {
        viewBinding?.let { binding ->
            //日期显示
            val calendar = Calendar.getInstance(Locale.CHINA)
            //日期
            val day = calendar.get(Calendar.DAY_OF_MONTH).let {
                if (it < 10) {
                    "0${it}"
                } else {
                    "$it"
                }
            }
            binding.dayView.text = "${day}日"
            //月份
            val month = (calendar.get(Calendar.MONTH) + 1).let {
                if (it < 10) {
                    "0${it}"
                } else {
                    "$it"
                }
            }
            val year = calendar.get(Calendar.YEAR)
            binding.monthView.text = "${year}年${month}月"
            // Resets the completion view to its actionable state first, so it only changes when
            // userinfo exists and isPerfectInfo is above 0.
            binding.completeStatusView.isEnabled = true
            binding.completeStatusView.text = "去完善"
            //如果用户信息可用，认证、完善信息状态
            MyTeacherApplication.instance.appCacheInfo.userinfo?.run {
                //认证状态
                binding.aptitudeAuthStatusView.text = if (this.isAuthTeacher == 0) {
                    "去认证"
                } else {
                    "去查看"
                }
                //完善资料状态
                if (this.isPerfectInfo > 0) {
                    binding.completeStatusView.isEnabled = false
                    binding.completeStatusView.text = "已完善"
                }
            }
        }
    }

    //跳转到课程试讲页面
    private fun toCourseTrailActivity() {
        startActivity(Intent(this, SubjectTeachVideoActivityList::class.java))
    }

    //跳转到认证
    private fun toAuthActivity() {
        viewBinding?.aptitudeAuthStatusView?.run {
            // The destination depends on the exact label string set in setViewData; any other
            // text, including the layout default when no userinfo was cached, opens the status
            // screen.
            val intent = if (text == "去认证") {
                //去认证
                if (SPUtil.getData(this@PlatformBootActivity, TeacherAppConstants.TIP_AUTH_PREPARE_NOTSHOW, Boolean::class.java) == true) {
                    // The preparation screen is skipped only when the stored flag is true; false
                    // or a missing value opens QualificationAuthPrepareActivity.
                    Intent(this@PlatformBootActivity, QualificationAuthActivity::class.java)
                } else {
                    Intent(this@PlatformBootActivity, QualificationAuthPrepareActivity::class.java)
                }
            } else {
                //去查看状态
                Intent(this@PlatformBootActivity, QualificationAuthStatusActivity::class.java)
            }
            startActivity(intent)
        }
    }

    //跳转到完善资料页面
    private fun toCompleteInfoActivity() {
    }
}
