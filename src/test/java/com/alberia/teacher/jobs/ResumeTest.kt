package com.alberia.teacher.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.util.ArrayMap
import com.alberia.common.extensions.getTagById
import com.alberia.lib_alberia.activity.DisplayResumeActivity
import com.alberia.lib_alberia.entity.EducationExperienceItemEntity
import com.alberia.lib_alberia.entity.PersonalResumeItemEntity
import com.alberia.teacher.personal.customview.PersonalResumeItemTextView
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.teacher.AppTest
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.personal.activity.experience.UserEducationExperienceActivity
import com.alberia.teacher.personal.activity.experience.UserEducationExperienceAddActivity
import com.alberia.teacher.personal.activity.experience.UserWorkExperienceActivity
import com.alberia.teacher.personal.activity.experience.UserWorkExperienceAddActivity
import com.alberia.common.extensions.setTextAndTag
import com.alberia.lib_alberia.customview.Tree2All
import com.alberia.lib_alberia.customview.TreeAllPre
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.Tree1
import com.alberia.lib_alberia.entity.Tree2
import com.alberia.lib_alberia.entity.Tree3
import com.alberia.teacher.personal.activity.resume.PersonalResumeAddActivity
import com.alberia.teacher.personal.activity.resume.PersonalResumeDetailsOfFullTimeTypeActivity
import com.alberia.teacher.personal.activity.resume.PersonalResumeDetailsOfPartTimeTypeActivity
import com.alberia.teacher.personal.activity.resume.PersonalResumeManagerActivity
import com.alberia.teacher.personal.activity.resume.PersonalResumeRenameActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Job 37: education history, add / edit / delete. */
@Config(qualifiers = "w400dp-h3000dp")
class ResumeTest : MineSteps() {
    @Test
    fun educationHistoryAddEditDelete() {
        val main = signedIn("13800003701")
        seed("education") {
            client.addEducationExperience("seed", EducationExperienceItemEntity().apply {
                universityName = "华东师范大学"; eduLevel = 6; eduLevelType = 1; major = "数学"; startYear = 201209; endYear = 201507
            }, it)
        }
        val list = fromMine(main, R.id.jiaoyujingli_view, UserEducationExperienceActivity::class.java)
        waitUntil("the list") { visibleTexts(list).contains("华东师范大学") }
        // add: saving an empty form is refused
        list.findViewById<View>(R.id.add_view).performClick()
        var add = follow(list, UserEducationExperienceAddActivity::class.java).get()
        add.findViewById<View>(R.id.save_button).performClick()
        assertEquals("请填写您的毕业院校！", ShadowToast.getTextOfLatestToast())
        add.findViewById<TextView>(R.id.mSchool).text = "北京师范大学"
        add.onDialogClick("BottomChooseEducationDialog", intArrayOf(4, 0))
        add.findViewById<TextView>(R.id.mMagor).text = "数学"
        add.findViewById<TextView>(R.id.mStartTime).text = "2008-09"
        add.findViewById<TextView>(R.id.mEndTime).text = "2012-07"
        add.findViewById<View>(R.id.save_button).performClick()
        closeTipAndReturn(list, add)
        waitUntil("the added school") { visibleTexts(list).containsAll(listOf("北京师范大学", "华东师范大学")) }
        // edit
        rowOf(list, "北京师范大学", 0).let { r -> generateSequence(r) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick() }
        add = follow(list, UserEducationExperienceAddActivity::class.java).get()
        add.findViewById<TextView>(R.id.mSchool).text = "北京大学"
        add.findViewById<View>(R.id.save_button).performClick()
        closeTipAndReturn(list, add)
        waitUntil("the edited school") { visibleTexts(list).containsAll(listOf("北京大学", "华东师范大学")) }
        // delete from its edit screen
        rowOf(list, "华东师范大学", 0).let { r -> generateSequence(r) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick() }
        add = follow(list, UserEducationExperienceAddActivity::class.java).get()
        add.findViewById<View>(R.id.del_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        closeTipAndReturn(list, add)
        waitUntil("the deleted school gone") { visibleTexts(list).let { !it.contains("华东师范大学") && it.contains("北京大学") } }
    }

    @Test
    fun workHistoryAddEditDelete() {
        val main = signedIn("13800003702")
        seed("work") {
            client.addUserWorkExperienceItem("seed", map("teachOrganization" to "育才中学", "positionValue" to "数学老师",
                "teachStartTime" to "2015-09", "teachEndTime" to "2018-07", "achievement" to "带毕业班"), it)
        }
        val list = fromMine(main, R.id.gongzuojingli_view, UserWorkExperienceActivity::class.java)
        waitUntil("the list") { visibleTexts(list).contains("育才中学") }
        // add: saving an empty form is refused
        list.findViewById<View>(R.id.add_view).performClick()
        var add = follow(list, UserWorkExperienceAddActivity::class.java).get()
        add.findViewById<View>(R.id.save_button).performClick()
        assertEquals("请填写您的任职单位！", ShadowToast.getTextOfLatestToast())
        add.findViewById<TextView>(R.id.school_view).text = "启明培训"
        add.findViewById<View>(R.id.mIndustryFl).performClick()
        waitUntil("the industries") { "学校" in visibleTexts(add) }
        clickText(add, "学校")
        add.findViewById<View>(R.id.mOk).performClick()
        add.findViewById<View>(R.id.mPositionFl).performClick()
        waitUntil("the positions") { "英语老师" in visibleTexts(add) }
        clickText(add, "英语老师")
        add.findViewById<View>(R.id.mOk).performClick()
        add.findViewById<TextView>(R.id.mStartTime).text = "2018-09"
        add.findViewById<TextView>(R.id.mEndTime).text = "2021-07"
        add.findViewById<TextView>(R.id.job_achievement_view).text = "教初三英语"
        add.findViewById<View>(R.id.save_button).performClick()
        closeTipAndReturn(list, add)
        waitUntil("the added job") { visibleTexts(list).containsAll(listOf("启明培训", "英语老师", "2018.09-2021.07", "育才中学")) }
        // edit
        clickText(list, "启明培训")
        add = follow(list, UserWorkExperienceAddActivity::class.java).get()
        add.findViewById<TextView>(R.id.school_view).text = "启明教育"
        add.findViewById<View>(R.id.save_button).performClick()
        closeTipAndReturn(list, add)
        waitUntil("the edited job") { visibleTexts(list).containsAll(listOf("启明教育", "英语老师", "育才中学")) }
        // delete from its edit screen
        clickText(list, "育才中学")
        add = follow(list, UserWorkExperienceAddActivity::class.java).get()
        add.findViewById<View>(R.id.del_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        closeTipAndReturn(list, add)
        waitUntil("the deleted job gone") { visibleTexts(list).let { !it.contains("育才中学") && it.contains("启明教育") } }
    }
}
