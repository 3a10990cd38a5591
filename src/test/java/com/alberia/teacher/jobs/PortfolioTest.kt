package com.alberia.teacher.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.extensions.getFormatDateString
import com.alberia.common.extensions.toMondayCalendar
import com.alberia.common.extensions.toNextDayOfMonth
import com.alberia.common.extensions.toNextWeekDateCalendar
import com.alberia.lib_alberia.freetime.TeacherFreeTimeItemEntity
import com.alberia.teacher.R
import com.alberia.teacher.personal.activity.freetime.PersonalFreeTimeActivity
import com.alberia.teacher.personal.activity.teach_style.PersonalTeachStyleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Jobs 40, 42: the teaching style and the free-time slots. */
@Config(qualifiers = "w400dp-h3000dp")
class PortfolioTest : MineSteps() {
    @Test
    fun teachingStyleIsSaved() {
        val main = signedIn("13800004001")
        var style = fromMine(main, R.id.jiaoxuefengge_view, PersonalTeachStyleActivity::class.java)
        // the screen takes one tap a second
        fun tap(id: Int) { Thread.sleep(1100); style.findViewById<View>(id).performClick(); shadowOf(style.mainLooper).idle() }
        waitUntil("the empty form") { style.findViewById<TextView>(R.id.ok_view).text == "新增" }
        tap(R.id.jiangshifengge_view)
        clickInDialog("幽默风趣"); clickInDialog("耐心细致"); clickInDialog("确定(2/2)")
        tap(R.id.shanjiaoxuesheng_view)
        clickInDialog("初中生"); clickInDialog("确定(1/2)")
        tap(R.id.radiogroup)
        clickInDialog("线上")
        style.findViewById<TextView>(R.id.teach_trait_view).text = "善于启发，注重方法"
        style.findViewById<TextView>(R.id.range_start_view).text = "300"
        style.findViewById<TextView>(R.id.range_end_view).text = "200"
        tap(R.id.ok_view)
        assertEquals("请填写正确的课酬范围", ShadowToast.getTextOfLatestToast())
        style.findViewById<TextView>(R.id.range_end_view).text = "400"
        tap(R.id.ok_view)
        confirmDialog("教学风格添加成功")
        assertTrue(style.isFinishing)
        style = fromMine(main, R.id.jiaoxuefengge_view, PersonalTeachStyleActivity::class.java)
        waitUntil("the saved style") { style.findViewById<TextView>(R.id.ok_view).text == "修改" }
        assertTrue(visibleTexts(style).containsAll(listOf("幽默风趣,耐心细致", "初中生", "线上", "善于启发，注重方法", "300", "400")))
    }

    @Test
    fun freeTimeSlotsAddAndRemove() {
        val main = signedIn("13800004201")
        val monday = Calendar.getInstance().toMondayCalendar().toNextWeekDateCalendar(1).getFormatDateString()
        val tuesday = Calendar.getInstance().toMondayCalendar().toNextWeekDateCalendar(1).toNextDayOfMonth(1).getFormatDateString()
        seed("a free slot") { client.addPersonalFreeTime("seed", arrayListOf(TeacherFreeTimeItemEntity(beginTime = "$monday 09:00:00", endTime = "$monday 10:00:00")), it) }
        val free = fromMine(main, R.id.kongxianshijian_view, PersonalFreeTimeActivity::class.java)
        val grid = free.findViewById<RecyclerView>(R.id.free_time_gridview)
        fun cell(p: Int) = grid.findViewHolderForAdapterPosition(p)!!.itemView
        free.findViewById<View>(R.id.next_week_view).performClick()
        // rows from 06~07, a label then Monday..Sunday: Monday 09~10 is 3 * 8 + 1, Tuesday 10~11 is 4 * 8 + 2
        waitUntil("the seeded slot next week") { grid.findViewHolderForAdapterPosition(25)?.itemView?.isSelected == true }
        clickText(free, "设置")
        cell(25).performClick()
        cell(34).performClick()
        Thread.sleep(1100)
        clickText(free, "保存")
        waitUntil("the saved slots") { ShadowToast.getTextOfLatestToast() == "保存成功" && !cell(25).isSelected && cell(34).isSelected }
        val saved = asTeacher("GET", "teacher/freetime/getFreetimeList")
        assertTrue(saved, saved.contains("$tuesday 10:00:00") && !saved.contains("$monday 09:00:00"))
    }
}
