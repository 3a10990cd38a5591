/*
 * Drives the profile wizard end to end: a teacher whose profile is not yet complete picks an
 * identity, fills step one field by field through pickers and dialogs, then fills step two and
 * confirms the done tip. The steps must run in this order, because each tap opens the screen or
 * dialog that the next line reads, and the step-two fragment exists only after step one's continue
 * is accepted. The test ends by reading the user info back from the backend as the teacher and
 * checking that each saved field is in the returned JSON text.
 */
package com.alberia.teacher.jobs

import android.view.View
import android.widget.TextView
import com.alberia.teacher.AppTest
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.personal.activity.complete.ChooseTeacherIdentityActivity
import com.alberia.teacher.personal.activity.complete.CompleteOrUpdateUserinfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The profile wizard (identity, step one, step two). */
class ProfileWizardTest : AppTest() {
    @Test
    fun completingTheProfileThroughTheWizard() {
        // perfect = false starts the account unfinished; the last check expects isPerfectInfo to
        // be 1 after the wizard saves.
        signedIn("13800001201", perfect = false)
        // no screen of the app starts the identity choice: it opens as its manifest entry allows
        val choose = launch(ChooseTeacherIdentityActivity::class.java).get()
        choose.findViewById<View>(R.id.teacher_type).tap()
        choose.findViewById<View>(R.id.ok_button).tap()
        val w = follow(choose, CompleteOrUpdateUserinfoActivity::class.java).get()
        // tap finds a view by id under a given root, by default the wizard's whole window, so
        // views inside the title bar or the step-two fragment are reached by passing that root.
        fun tap(id: Int, root: View = w.window.decorView) { root.findViewById<View>(id).tap() }
        // The pickers appear asynchronously, so ok waits until their tv_ok button exists before
        // tapping it; each field below that ends with ok() accepts the picker's preselected value.
        fun ok() { waitUntil("the picker") { w.findViewById<View>(R.id.tv_ok) != null }; tap(R.id.tv_ok) }
        // step one: going on without the current identity is refused
        tap(R.id.continue_button)
        assertEquals("请选择当前身份", ShadowToast.getTextOfLatestToast())
        w.findViewById<TextView>(R.id.username_view).text = "王芳"
        w.findViewById<TextView>(R.id.school_view).text = "华东师范大学"
        // The sex dialog opens only once the dictionaries have loaded, so the tap is repeated
        // inside the wait until a dialog is showing.
        waitUntil("the dictionaries") { tap(R.id.sex_layout); ShadowDialog.getLatestDialog()?.isShowing == true }
        clickInDialog("女")
        tap(R.id.nickNameLayout)
        clickText(w, "王老师")
        // The nickname choice is confirmed with the right_view found inside the mTitle bar, which
        // scopes the lookup to that bar.
        tap(R.id.right_view, w.findViewById(R.id.mTitle))
        tap(R.id.birthday_layout); ok()
        tap(R.id.mCurrLocationTv); ok()
        tap(R.id.education_layout); ok()
        tap(R.id.join_in_work_time_layout); clickInDialog(id = R.id.ok_view)
        tap(R.id.job_position_layout)
        // The positions come from the backend, so the wait holds until the wanted entry has been
        // seen in a list.
        waitUntil("the positions") { "数学老师" in seenInLists(w, "数学老师") }
        clickText(w, "数学老师")
        tap(R.id.mOk)
        tap(R.id.mSalaryLayout); ok()
        tap(R.id.now_identity_textview)
        clickInDialog("文化课老师")
        tap(R.id.continue_button)
        // step two: the teaching identity
        val two = w.normalIdentityFragmentStepTwo!!.requireView()
        waitUntil("step two") { two.isShown && two.findViewById<View>(R.id.teach_school_view) != null }
        two.findViewById<TextView>(R.id.teach_school_view).text = "第一实验小学"
        tap(R.id.teacher_title_layout, two)
        clickInDialog("高级教师")
        tap(R.id.save_button, two)
        confirmDialog("the done tip")
        // the tip's OK closes the wizard and ends on the main screen
        follow(w, MainActivity::class.java)
        // Every expected field is matched as a raw JSON fragment, so its quoting and spacing must
        // match the backend's serialization exactly.
        val info = asTeacher("GET", "user/info/getUserInfo")
        for (f in listOf("\"realName\":\"王芳\"", "\"nickName\":\"王老师\"", "\"positionValue\":\"数学老师\"", "\"teacherTitleValue\":\"高级教师\"", "\"teachSchool\":\"第一实验小学\"", "\"isPerfectInfo\":1",
                "\"currentIdentityValue\":\"文化课老师\"", "\"lessonTeacherIdentity\":1"))
            // The fragment doubles as the failure message, naming the field that was not saved.
            assertTrue(f, f in info)
    }
}
