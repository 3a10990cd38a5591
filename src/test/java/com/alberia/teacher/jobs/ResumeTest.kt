/*
 * Covers the résumé screens reached from the Mine tab: the full-time and part-time résumé views,
 * the attachment résumés, and the education and work histories. Each test signs in its own teacher
 * and, where needed, seeds records on the backend through the client with seed() before opening
 * the screen, so the screen's first load already shows them. Changes are made on child screens;
 * closeTipAndReturn then dismisses the tip and goes back to the list, whose reloaded contents are
 * awaited. The private tap sends raw touch events at a fraction of a row's width, because the
 * attachment rows open the preview or the item's menu depending on where they are touched.
 */
package com.alberia.teacher.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.alberia.lib_alberia.activity.DisplayResumeActivity
import com.alberia.lib_alberia.entity.EducationExperienceItemEntity
import com.alberia.teacher.R
import com.alberia.teacher.personal.activity.experience.UserEducationExperienceActivity
import com.alberia.teacher.personal.activity.experience.UserEducationExperienceAddActivity
import com.alberia.teacher.personal.activity.experience.UserWorkExperienceActivity
import com.alberia.teacher.personal.activity.experience.UserWorkExperienceAddActivity
import com.alberia.teacher.personal.activity.resume.PersonalResumeAddActivity
import com.alberia.teacher.personal.activity.resume.PersonalResumeDetailsOfFullTimeTypeActivity
import com.alberia.teacher.personal.activity.resume.PersonalResumeDetailsOfPartTimeTypeActivity
import com.alberia.teacher.personal.activity.resume.PersonalResumeManagerActivity
import com.alberia.teacher.personal.activity.resume.PersonalResumeRenameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The resumes, education history. */
class ResumeTest : MineSteps() {
    @Test
    fun fullTimeResumeShowsTheProfile() {
        val main = signedIn("13800003401")
        // startYear 201209 and endYear 201507 are year and month written as yyyymm numbers.
        seed("education") {
            client.addEducationExperience("seed", EducationExperienceItemEntity().apply {
                universityName = "华东师范大学"; eduLevel = 6; eduLevelType = 1; major = "数学"; startYear = 201209; endYear = 201507
            }, it)
        }
        // The seeded salary range of 8000 to 12000 must show on the résumé as 8-12k.
        seed("job intention") {
            client.addJobWantedIntentionItem("seed", map("positionKey" to "SXLS", "positionType" to "POSITION",
                "positionValue" to "数学老师", "salaryRangeStart" to 8000, "salaryRangeEnd" to 12000), it)
        }
        val resume = fromMine(main, R.id.quanzhijianli_view, PersonalResumeDetailsOfFullTimeTypeActivity::class.java)
        // Every section must appear: the nickname, the job intention with its position and range,
        // and the seeded education.
        waitUntil("the resume") { seenInLists(resume).containsAll(listOf("王老师", "求职意向", "数学老师", "8-12k", "教育经历", "华东师范大学")) }
    }

    @Test
    fun partTimeResumeDeletesTrialVideosAndSuccessCasesInline() {
        val main = signedIn("13800003501")
        // Two trial videos and two success cases are seeded, so after one of each is deleted the
        // remaining one shows that the list reloaded rather than emptied.
        for (t in listOf("分数的加法", "勾股定理")) seed("trial $t") {
            client.addUserSubjectTrialItem("seed", map("title" to t, "videoUrl" to backend.baseUrl() + "download/$t.mp4", "subjectValue" to "数学"), it)
        }
        for (c in listOf("期末提高30分", "考入重点中学")) seed("case $c") {
            client.addSuccessCasetem("seed", map("caseDescribe" to c, "caseTime" to "2023-06-01", "subjectValue" to "数学", "casePhotosList" to listOf<String>()), it)
        }
        val resume = fromMine(main, R.id.jianzhijianli_view, PersonalResumeDetailsOfPartTimeTypeActivity::class.java)
        waitUntil("the first video and case") { seenInLists(resume).containsAll(listOf("分数的加法", "期末提高30分")) }
        seenInLists(resume, "分数的加法")
        rowOf(resume, "分数的加法", R.id.mTvDel).tap()
        confirmDialog("the video's delete confirmation")
        // the screen reloads the resume from the backend: the other video now shows
        waitUntil("the video gone") { seenInLists(resume).let { "勾股定理" in it && "分数的加法" !in it } }
        seenInLists(resume, "期末提高30分")
        rowOf(resume, "期末提高30分", R.id.mTvDel).tap()
        // The case's confirmation is waited for by its text, and its 确定 button is clicked by text.
        waitUntil("the case's delete confirmation") { "您确实要删除此条案例吗" in visibleTexts(resume) }
        clickText(resume, "确定")
        waitUntil("the case gone") { seenInLists(resume).let { "考入重点中学" in it && "期末提高30分" !in it } }
    }

    @Test
    fun attachmentResumesAddPreviewRenameDelete() {
        val main = signedIn("13800003601")
        // Media permissions are granted before the list opens, since adding a file goes through
        // the system file picker.
        grantMediaPermissions()
        val list = fromMine(main, R.id.fujianjianli_view, PersonalResumeManagerActivity::class.java)
        // With no attachments the counter reads 0/3; it follows the number of files out of three.
        waitUntil("the empty list") { "0/3" in visibleTexts(list) }
        // add: the system's file picker answers with the chosen file, which goes to the OSS
        for (name in listOf("王老师简历", "教学经历")) {
            Thread.sleep(1100)
            list.findViewById<View>(R.id.add_view).tap()
            val add = follow(list, PersonalResumeAddActivity::class.java).get()
            add.findViewById<View>(R.id.add_view).tap()
            // A small file with a PDF header and its name in the body is written to the cache, so
            // the preview can later compare the fetched file's text.
            val file = File(app.cacheDir, "$name.pdf").apply { writeText("%PDF-1.4 $name") }
            // The first started activity is consumed and dropped; the picker is then answered
            // through the for-result record with RESULT_OK and the file's Uri.
            shadowOf(add).nextStartedActivity // the picker, answered here
            shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            Thread.sleep(1100)
            shadowOf(add.mainLooper).idleFor(java.time.Duration.ofMillis(100)) // a frame: the chosen file and upload show
            add.findViewById<View>(R.id.upload_view).tap()
            closeTipAndReturn(list, add)
            waitUntil("$name listed") { "$name.pdf" in visibleTexts(list) }
        }
        // Two files added give 2/3.
        assertEquals("2/3", list.findViewById<TextView>(R.id.resume_num_view).text.toString())
        // preview (external storage mounted): the file is fetched and shown
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(app.getExternalFilesDir(null), android.os.Environment.MEDIA_MOUNTED)
        // A tap at 30% of the row's width opens the preview; the taps at 90% below open the item's
        // menu.
        tap(rowOf(list, "王老师简历.pdf", 0), 0.3f)
        // The preview starts asynchronously, so the wait peeks at the next started activity
        // without consuming it.
        waitUntil("the preview") { shadowOf(list).peekNextStartedActivity() != null }
        val display = follow(list, DisplayResumeActivity::class.java).get()
        // The display screen gets a local filePath whose content must equal what was uploaded, so
        // the file made the round trip through the OSS.
        val file = File(display.intent.getStringExtra("filePath")!!)
        assertEquals("%PDF-1.4 王老师简历", file.readText())
        // the reader (stubs/tbsreader) shows the opened file under the screen's title
        assertTrue(visibleTexts(display).toString(), visibleTexts(display).containsAll(listOf("个人简历", "${file.name}\n${file.path}")))
        // rename from the item's menu
        tap(rowOf(list, "王老师简历.pdf", 0), 0.9f)
        clickInDialog("重命名")
        val rename = follow(list, PersonalResumeRenameActivity::class.java).get()
        val edit = rename.findViewById<com.alberia.common.view.CustomRightTipEditTextView>(R.id.edittext_view)
        // The rename field is prefilled with the name without its .pdf extension.
        assertEquals("王老师简历", edit.getTextString())
        edit.setText("王老师的简历")
        rename.findViewById<View>(R.id.right_view).tap()
        closeTipAndReturn(list, rename)
        // The list must show the new name and no longer the old one.
        waitUntil("the new name") { visibleTexts(list).let { "王老师的简历.pdf" in it && "王老师简历.pdf" !in it } }
        // delete from the item's menu
        Thread.sleep(1100)
        tap(rowOf(list, "教学经历.pdf", 0), 0.9f)
        clickInDialog("删除")
        confirmDialog("the delete confirmation")
        // Deleting the second file brings the counter down to 1/3.
        waitUntil("the deleted resume gone") { visibleTexts(list).let { "教学经历.pdf" !in it && "1/3" in it } }
    }

    /** A finger's tap on [v] at [at] of its width. */
    private fun tap(v: View, at: Float) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // a frame: the row is laid out
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) v.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, v.width * at, 1f, 0))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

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
        list.findViewById<View>(R.id.add_view).tap()
        var add = follow(list, UserEducationExperienceAddActivity::class.java).get()
        add.findViewById<View>(R.id.save_button).tap()
        assertEquals("请填写您的毕业院校！", ShadowToast.getTextOfLatestToast())
        add.findViewById<TextView>(R.id.mSchool).text = "北京师范大学"
        add.findViewById<View>(R.id.mEducationLavel).tap()
        // The left column is turned to index 4 and the right to index 1; the assert below expects
        // this pair to read 本科(非统招).
        ShadowDialog.getLatestDialog().findViewById<android.widget.NumberPicker>(R.id.left_picker).turnTo(4)
        ShadowDialog.getLatestDialog().findViewById<android.widget.NumberPicker>(R.id.right_picker).turnTo(1)
        clickInDialog(id = R.id.ok_view)
        assertEquals("本科(非统招)", add.findViewById<TextView>(R.id.mEducationLavel).text.toString())
        add.findViewById<TextView>(R.id.mMagor).text = "数学"
        // Start and end times are set as text directly instead of through their pickers.
        add.findViewById<TextView>(R.id.mStartTime).text = "2008-09"
        add.findViewById<TextView>(R.id.mEndTime).text = "2012-07"
        add.findViewById<View>(R.id.save_button).tap()
        closeTipAndReturn(list, add)
        waitUntil("the added school") { visibleTexts(list).containsAll(listOf("北京师范大学", "华东师范大学")) }
        // edit
        clickText(list, "北京师范大学")
        add = follow(list, UserEducationExperienceAddActivity::class.java).get()
        add.findViewById<TextView>(R.id.mSchool).text = "北京大学"
        add.findViewById<View>(R.id.save_button).tap()
        closeTipAndReturn(list, add)
        waitUntil("the edited school") { visibleTexts(list).containsAll(listOf("北京大学", "华东师范大学")) }
        // delete from its edit screen
        clickText(list, "华东师范大学")
        add = follow(list, UserEducationExperienceAddActivity::class.java).get()
        // Deletion happens on the edit screen: del_button opens a confirmation whose ok_button
        // confirms it.
        add.findViewById<View>(R.id.del_button).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).tap()
        closeTipAndReturn(list, add)
        // The seeded school must be gone while the edited one stays.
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
        list.findViewById<View>(R.id.add_view).tap()
        var add = follow(list, UserWorkExperienceAddActivity::class.java).get()
        add.findViewById<View>(R.id.save_button).tap()
        assertEquals("请填写您的任职单位！", ShadowToast.getTextOfLatestToast())
        add.findViewById<TextView>(R.id.school_view).text = "启明培训"
        add.findViewById<View>(R.id.mIndustryFl).tap()
        // The industries load asynchronously, so the wait holds until 学校 shows before clicking it;
        // mOk confirms the choice, and the positions below follow the same pattern.
        waitUntil("the industries") { "学校" in visibleTexts(add) }
        clickText(add, "学校")
        add.findViewById<View>(R.id.mOk).tap()
        add.findViewById<View>(R.id.mPositionFl).tap()
        waitUntil("the positions") { "英语老师" in visibleTexts(add) }
        clickText(add, "英语老师")
        add.findViewById<View>(R.id.mOk).tap()
        add.findViewById<TextView>(R.id.mStartTime).text = "2018-09"
        add.findViewById<TextView>(R.id.mEndTime).text = "2021-07"
        add.findViewById<TextView>(R.id.job_achievement_view).text = "教初三英语"
        add.findViewById<View>(R.id.save_button).tap()
        closeTipAndReturn(list, add)
        // Dates entered as 2018-09 and 2021-07 are listed as 2018.09-2021.07.
        waitUntil("the added job") { visibleTexts(list).containsAll(listOf("启明培训", "英语老师", "2018.09-2021.07", "育才中学")) }
        // edit
        clickText(list, "启明培训")
        add = follow(list, UserWorkExperienceAddActivity::class.java).get()
        add.findViewById<TextView>(R.id.school_view).text = "启明教育"
        add.findViewById<View>(R.id.save_button).tap()
        closeTipAndReturn(list, add)
        waitUntil("the edited job") { visibleTexts(list).containsAll(listOf("启明教育", "英语老师", "育才中学")) }
        // delete from its edit screen
        clickText(list, "育才中学")
        add = follow(list, UserWorkExperienceAddActivity::class.java).get()
        add.findViewById<View>(R.id.del_button).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).tap()
        closeTipAndReturn(list, add)
        waitUntil("the deleted job gone") { visibleTexts(list).let { !it.contains("育才中学") && it.contains("启明教育") } }
    }
}
