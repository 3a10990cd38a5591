package com.alberia.teacher.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.alberia.lib_alberia.activity.ChooseJobKeywordActivity
import com.alberia.teacher.AppTest
import com.alberia.teacher.R
import com.alberia.teacher.job_wanted.activity.JobWantedIntentionActivity
import com.alberia.teacher.job_wanted.activity.JobWantedIntentionAddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** My job intentions. */
class JobWantedTest : AppTest() {
    @Test
    fun addingEditingAndDeletingAJobIntention() {
        val main = signedIn("13800000020")
        openTab(main, R.id.home_job_position_view)
        putOffTip(main)
        main.findViewById<View>(R.id.add_view).tap()
        val list = follow(main, JobWantedIntentionActivity::class.java).get()
        val items = list.findViewById<ViewGroup>(R.id.list_layout)

        // add: the position is required; then a position with a preference and a salary range
        val add = openForm(list) { list.findViewById<View>(R.id.add_button).tap() }
        tap(add, R.id.save_button)
        assertEquals("请选择您的职位名称", ShadowToast.getTextOfLatestToast())
        tap(add, R.id.job_name_view)
        waitUntil("the positions") { "数学老师" in seenInLists(add, "数学老师") }
        clickText(add, "数学老师")
        waitUntil("the preferences") { "双休" in dialogTexts() }
        clickInDialog("双休")
        clickInDialog(id = R.id.ok_view)
        add.findViewById<View>(R.id.mOk).tap()
        tap(add, R.id.salary_range_view)
        clickInDialog(id = R.id.ok_view)
        tap(add, R.id.save_button)
        closeForm(list, add, "求职意向添加成功！")
        waitUntil("the new intention listed") { items.childCount == 1 && "数学老师" in visibleTexts(list) }
        assertTrue("双休" in visibleTexts(list))

        // edit: add a keyword, from those of the position's type (学科教师)
        val edit = openForm(list) { items.getChildAt(0).tap() }
        assertTrue("数学老师" in visibleTexts(edit))
        waitUntil("the keywords to load") { tap(edit, R.id.job_keyword_view); shadowOf(edit).peekNextStartedActivity() != null }
        val keywords = follow(edit, ChooseJobKeywordActivity::class.java).get()
        waitUntil("the keywords") { "竞赛辅导" in seenInLists(keywords, "竞赛辅导") }
        clickText(keywords, "竞赛辅导")
        keywords.findViewById<View>(R.id.right_view).tap()
        shadowOf(edit).receiveResult(keywords.intent, shadowOf(keywords).resultCode, shadowOf(keywords).resultIntent)
        tap(edit, R.id.save_button)
        closeForm(list, edit, "求职意向修改成功！")
        waitUntil("the keyword listed") { "竞赛辅导" in visibleTexts(list) }

        // delete
        val del = openForm(list) { items.getChildAt(0).tap() }
        tap(del, R.id.delete_button)
        confirmDialog("the delete question")
        closeForm(list, del, "求职意向删除成功！")
        waitUntil("the intention gone") { items.childCount == 0 }
        assertFalse("数学老师" in visibleTexts(list))

        // the job status and start time: once the list has answered, each row opens its choices, and each pick is saved
        pickInRow(list, R.id.status_view, "在职-考虑机会")
        pickInRow(list, R.id.time_view, "一个月内到岗")
        assertTrue(asTeacher("POST", "teacher/teacher/job/intention/select").let { "在职-考虑机会" in it && "一个月内到岗" in it })
    }


    /** Taps the row [id] of [list], picks [choice] in the choices it opens and waits for the save. */
    private fun pickInRow(list: Activity, id: Int, choice: String) {
        list.findViewById<View>(id).tap()
        clickInDialog(choice)
        waitUntil("the save") { ShadowDialog.getLatestDialog()?.isShowing != true }
    }

    /** The form takes one tap a second. */
    private fun tap(form: Activity, id: Int) {
        Thread.sleep(1001)
        form.findViewById<View>(id).tap()
    }

    private fun openForm(list: Activity, tap: () -> Unit): Activity {
        tap()
        return follow(list, JobWantedIntentionAddActivity::class.java).get()
    }

    /** The form's success tip is OKed; its answer goes back to the list, which reloads. */
    private fun closeForm(list: Activity, form: Activity, tip: String) {
        waitUntil(tip) { ShadowDialog.getLatestDialog()?.let { it.isShowing && tip in visibleTexts(form) + dialogTexts() } == true }
        confirmDialog(tip)
        assertTrue(form.isFinishing)
        shadowOf(list).receiveResult(form.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
    }

}
