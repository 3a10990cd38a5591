/*
 * Opens screens that no navigation in the tests reaches, launching each directly after the setup
 * the splash screen would do. The ability-test test moves from the start screen into the
 * knowledge, audition and trial screens, checking that the knowledge page's WebView loaded the
 * bundled asset and that the quiz's next button relabels on its last page. The second test opens
 * the boot, upgrade and test screens and follows their buttons. Both call agreed() and
 * startTeacherApplication() before any launch, so the screens start as they would once the terms
 * were accepted.
 */
package com.alberia.teacher.jobs

import android.webkit.WebView
import com.alberia.teacher.AppTest
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.TestActivity
import com.alberia.teacher.common.activity.UserPayActivity
import com.alberia.teacher.personal.activity.abilitytest.AbilityTestActivity
import com.alberia.teacher.personal.activity.abilitytest.AbilityTestAnAuditionActivity
import com.alberia.teacher.personal.activity.abilitytest.AbilityTestKnowledgeActivity
import com.alberia.teacher.personal.activity.abilitytest.AbilityTestKnowledgeResultActivity
import com.alberia.teacher.personal.activity.abilitytest.AbilityTestSubjectTrailActivity
import com.alberia.teacher.personal.activity.normal.PlatformBootActivity
import com.alberia.teacher.personal.activity.normal.TeacherUpgradeActivity
import com.alberia.teacher.personal.activity.trialteach.SubjectTeachVideoActivityList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The screens that only private or absent callers start open with their layouts. */
class RemainingScreensTest : AppTest() {
    @Test
    fun theAbilityTestScreensOpen() {
        agreed()
        app.startTeacherApplication() // as SplashActivity does once the terms were accepted
        val start = launch(AbilityTestActivity::class.java).get()
        clickText(start, "知识测试")
        val quiz = follow(start, AbilityTestKnowledgeActivity::class.java).get()
        val page = quiz.findViewById<android.view.ViewGroup>(R.id.page_layout)
        // Walks the view tree depth first and collects every WebView, since the page's WebView
        // sits at some depth under page_layout.
        fun webViews(v: android.view.View): List<WebView> =
            if (v is WebView) listOf(v) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) } else emptyList()
        // The first WebView found must have loaded the bundled test.html asset.
        assertEquals("file:///android_asset/test.html", shadowOf(webViews(page).first()).lastLoadedUrl)
        assertTrue(visibleTexts(quiz).contains("下一题"))
        // The same page-turn check runs for the knowledge quiz here and for the audition screen
        // below.
        turnToTheLastPageAndBack(quiz)
        // The start screen is still used after following into the quiz, so the other entries are
        // opened from it in turn.
        clickText(start, "面试测试")
        turnToTheLastPageAndBack(follow(start, AbilityTestAnAuditionActivity::class.java).get())
        clickText(start, "试讲测试")
        val trial = follow(start, AbilityTestSubjectTrailActivity::class.java).get()
        // The trial screen must open with its first problem already selected.
        assertTrue(trial.findViewById<android.view.View>(R.id.problem_view1).isSelected)
        // The result screen is launched on its own only to see it open without failing.
        launch(AbilityTestKnowledgeResultActivity::class.java)
    }

    /** On the last of the quiz's 10 pages next reads 提交答案; a page back it reads 下一题 again and turns on. */
    private fun turnToTheLastPageAndBack(quiz: android.app.Activity) {
        val next = quiz.findViewById<android.widget.TextView>(R.id.next_button)
        // turn taps a button and then advances the clock past the slide, so the label read
        // afterwards belongs to the new page.
        fun turn(button: Int) {
            quiz.findViewById<android.view.View>(button).tap()
            shadowOf(quiz.mainLooper).idleFor(java.time.Duration.ofMillis(1300)) // the page's slide
        }
        // From page 1, nine turns reach page 10, the last of the ten.
        repeat(9) { turn(R.id.next_button) }
        assertEquals("提交答案", next.text.toString())
        turn(R.id.previous_button)
        assertEquals("下一题", next.text.toString())
        turn(R.id.next_button)
        assertEquals("提交答案", next.text.toString())
    }

    @Test
    fun theBootUpgradeAndTestScreensOpen() {
        agreed()
        app.startTeacherApplication() // as SplashActivity does once the terms were accepted
        val boot = launch(PlatformBootActivity::class.java).get()
        // At least one visible text on the boot screen must end in 日.
        assertTrue(visibleTexts(boot).any { it.endsWith("日") })
        boot.findViewById<android.view.View>(R.id.course_status_itemview).tap()
        // The intent is taken from the shadow without starting it, so the video list only has to
        // be requested.
        assertEquals(SubjectTeachVideoActivityList::class.java.name, shadowOf(boot).nextStartedActivity.component?.className)
        val upgrade = launch(TeacherUpgradeActivity::class.java).get()
        upgrade.findViewById<android.view.View>(R.id.upgrade_button).tap()
        // The !! fails the test if the pay screen has no pay button.
        follow(upgrade, UserPayActivity::class.java).get().findViewById<android.view.View>(R.id.pay_button)!!
        launch(TestActivity::class.java)
    }
}
