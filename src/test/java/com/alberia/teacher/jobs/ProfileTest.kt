package com.alberia.teacher.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alberia.common.constant.IntentConstants
import com.alberia.teacher.AppTest
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.personal.activity.complete.UpdateStep1UserinfoActivity
import com.alberia.teacher.personal.activity.complete.UpdateStep2UserinfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 10-11: editing the profile. */
class ProfileTest : AppTest() {
    @Test
    fun editingBasicInfoSavesIt() {
        signedIn(mobile = "13800000010")
        // as the resume screen opens it (UpdateStep1UserinfoActivity.toActivity)
        val intent = Intent(app, UpdateStep1UserinfoActivity::class.java)
            .putExtra(IntentConstants.TYPE_KEY, MyTeacherApplication.instance.appCacheInfo.userinfo?.teacherType)
        var edit = launch(UpdateStep1UserinfoActivity::class.java, intent).get()
        val school = { edit.findViewById<TextView>(R.id.school_view) }
        waitUntil("the form filled") { school().text.isNotEmpty() }
        // an empty school is refused
        school().text = ""
        edit.findViewById<View>(R.id.save_button).performClick()
        assertEquals("请填写您的毕业院校", ShadowToast.getTextOfLatestToast())
        school().text = "华东师范大学"
        edit.findViewById<View>(R.id.save_button).performClick()
        waitUntil("the saved tip") { "信息修改完成" in dialogTexts() }
        // reopened, the form shows what the backend keeps
        edit = launch(UpdateStep1UserinfoActivity::class.java, intent).get()
        waitUntil("the form filled again") { school().text.isNotEmpty() }
        assertEquals("华东师范大学", school().text.toString())
    }

    @Test
    fun editingTeachingIdentitySavesIt() {
        signedIn(mobile = "13800000011")
        // as the resume screen opens it (UpdateStep2UserinfoActivity.toActivity)
        val cached = { MyTeacherApplication.instance.appCacheInfo.userinfo }
        var old = cached()
        var edit = launch(UpdateStep2UserinfoActivity::class.java, Intent(app, UpdateStep2UserinfoActivity::class.java)).get()
        val title = { edit.findViewById<TextView>(R.id.teacher_title_view) }
        waitUntil("the user info") { cached() !== old }
        shadowOf(Looper.getMainLooper()).idle()
        edit.findViewById<TextView>(R.id.teach_school_view).text = "第一实验小学"
        edit.findViewById<View>(R.id.teacher_title_layout).performClick()
        waitUntil("the title picker") { ShadowDialog.getLatestDialog()?.isShowing == true && "高级教师" in dialogTexts() }
        clickInDialog("高级教师")
        assertEquals("高级教师", title().text.toString())
        edit.findViewById<View>(R.id.save_button).performClick()
        waitUntil("the saved tip") { "信息修改完成" in dialogTexts() }
        // reopened, the form shows what the backend keeps
        old = cached()
        edit = launch(UpdateStep2UserinfoActivity::class.java, Intent(app, UpdateStep2UserinfoActivity::class.java)).get()
        waitUntil("the user info again") { cached() !== old }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("高级教师", title().text.toString())
        assertEquals("第一实验小学", edit.findViewById<TextView>(R.id.teach_school_view).text.toString())
    }

    /** The texts in the dialog shown last. */
    private fun dialogTexts(): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { walk(it) }
        return out
    }
}
