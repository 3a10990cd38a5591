/*
 * Drives the teacher profile screens against the test backend. A user with an incomplete profile
 * fills it in after sign-in, including a generated nickname, the pickers and an avatar that passes
 * through the system crop screen and is uploaded. The test then checks that the home screen's
 * cached user info holds every saved field. The two edit screens, for basic info and for teaching
 * identity, are each saved and reopened to show that their forms reload what the backend keeps.
 */
package com.alberia.teacher.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alberia.common.constant.IntentConstants
import com.alberia.lib_alberia.activity.AvatarActivity
import com.alberia.teacher.AppTest
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.personal.activity.complete.FillUserinfoActivity
import com.alberia.teacher.personal.activity.complete.UpdateStep1UserinfoActivity
import com.alberia.teacher.personal.activity.complete.UpdateStep2UserinfoActivity
import com.contrarywind.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The first profile, editing it. */
class ProfileTest : AppTest() {
    @Test
    fun fillingInTheFirstProfile() {
        // With an incomplete profile, sign-in lands on the fill screen instead of the home screen.
        val fill = signedIn("13800000009", perfect = false) as FillUserinfoActivity
        // the nickname is made from the real name: asked for first
        fill.findViewById<View>(R.id.nickNameLayout).tap()
        assertEquals("请填写您的真实姓名", ShadowToast.getTextOfLatestToast())
        fill.findViewById<EditText>(R.id.username_view).setText("王小明")
        // The tap is repeated inside the wait until the sex options appear in a dialog.
        waitUntil("the sexes") { fill.findViewById<View>(R.id.sex_layout).tap(); "男" in dialogTexts() }
        clickInDialog("男")
        // Nickname options appear only once the real name and sex are set.
        waitUntil("the nicknames") { fill.findViewById<View>(R.id.nickNameLayout).tap(); "王先生" in visibleTexts(fill) }
        clickText(fill, "王先生")
        fill.mBottomDialogNickName!!.findViewById<View>(R.id.right_view).tap()
        // the pickers: birthday, where one lives, education, position
        fill.findViewById<View>(R.id.birthday_layout).tap()
        // The year wheel starts at 1949, so item 41 is 1990, the year the final check expects.
        fill.findViewById<WheelView>(R.id.year).currentItem = 1990 - 1949
        fill.findViewById<View>(R.id.tv_ok).tap()
        fill.findViewById<View>(R.id.mCurrLocationTv).tap()
        waitUntil("the area picker") { fill.findViewById<View>(R.id.tv_ok) != null }
        // The area picker is confirmed with its default selection, which the final check expects
        // as the district.
        fill.findViewById<View>(R.id.tv_ok).tap()
        fill.findViewById<View>(R.id.education_layout).tap()
        // Wheel item 2 is the education value the final check compares.
        fill.findViewById<WheelView>(R.id.options1).currentItem = 2
        fill.findViewById<View>(R.id.tv_ok).tap()
        fill.findViewById<View>(R.id.job_position_layout).tap()
        waitUntil("the positions") { "数学老师" in seenInLists(fill, "数学老师") }
        clickText(fill, "数学老师")
        fill.findViewById<View>(R.id.mOk).tap()
        // the avatar: picked, cut by the system's crop screen, uploaded
        fill.findViewById<View>(R.id.avatar_layout).tap()
        // Peeking keeps the request intent without consuming it, so the avatar screen's result can
        // be answered with it later.
        val request = shadowOf(fill).peekNextStartedActivity()
        val avatar = follow(fill, AvatarActivity::class.java).get()
        avatar.findViewById<View>(R.id.right_view).tap()
        pickImage(avatar)
        val crop = shadowOf(avatar).nextStartedActivityForResult.intent
        // The crop request names an output URI. The test writes the picked image there, as the
        // crop screen would, before answering OK.
        val cropped = File(crop.getParcelableExtra<Uri>("output")!!.path!!)
        File(app.cacheDir, "picked.png").copyTo(cropped, overwrite = true)
        shadowOf(avatar).receiveResult(crop, Activity.RESULT_OK, Intent())
        // The cropped file disappearing is taken as the upload finishing.
        waitUntil("the upload") { !cropped.exists() }
        Thread.sleep(1100) // the screen takes no second tap within a second
        avatar.findViewById<View>(R.id.left_view).tap()
        // The returned image path is the backend object key, later checked in the store and as the
        // served head image address.
        val head = shadowOf(avatar).resultIntent.getStringExtra(IntentConstants.IMAGE_PATH_KEY)
        shadowOf(fill).receiveResult(request, shadowOf(avatar).resultCode, shadowOf(avatar).resultIntent)
        fill.findViewById<View>(R.id.finish_view).tap()
        waitUntil("the saved tip") { "个人信息完善成功" in dialogTexts() }
        clickInDialog(id = R.id.ok_button)
        follow(fill, MainActivity::class.java)
        // the home screen's own user-info call brings back what was saved
        val info = { MyTeacherApplication.instance.appCacheInfo.userinfo }
        waitUntil("the user info") { info()?.isPerfectInfo == 1 }
        assertNotNull(backend.ossObject(head))
        assertEquals(listOf("王小明", "王先生", backend.served(head), "1990", "东城区", "本科", "数学老师"), info()!!.run {
            // Only the first four characters of the birth date, the year, are compared.
            listOf(realName, nickName, headImg, birthDate?.take(4), currentStayAreaName, educationValue, positionValue) })
    }

    @Test
    fun editingBasicInfoSavesIt() {
        signedIn(mobile = "13800000010")
        // as the resume screen opens it (UpdateStep1UserinfoActivity.toActivity)
        val intent = Intent(app, UpdateStep1UserinfoActivity::class.java)
            .putExtra(IntentConstants.TYPE_KEY, MyTeacherApplication.instance.appCacheInfo.userinfo?.teacherType)
        var edit = launch(UpdateStep1UserinfoActivity::class.java, intent).get()
        val school = { edit.findViewById<TextView>(R.id.school_view) }
        // A non-empty school field shows the form was filled from the backend.
        waitUntil("the form filled") { school().text.isNotEmpty() }
        // an empty school is refused
        school().text = ""
        edit.findViewById<View>(R.id.save_button).tap()
        assertEquals("请填写您的毕业院校", ShadowToast.getTextOfLatestToast())
        school().text = "华东师范大学"
        // a nickname made from the real name and sex
        edit.findViewById<View>(R.id.nickNameLayout).tap()
        clickText(edit, "王先生")
        edit.mBottomDialogNickName!!.findViewById<View>(R.id.right_view).tap()
        // a photo, through the grid's add tile: uploaded when saved
        (edit.findViewById<ViewGroup>(R.id.img_gridview).getChildAt(0) as ViewGroup).findViewById<View>(R.id.imageview).tap()
        pickImage(edit)
        edit.findViewById<View>(R.id.save_button).tap()
        waitUntil("the saved tip") { "信息修改完成" in dialogTexts() }
        clickInDialog(id = R.id.ok_button)
        assertTrue(edit.isFinishing)
        // The backend's user info lists an http photo address, so the photo was uploaded on save.
        assertTrue(asTeacher("GET", "user/info/getUserInfo").contains("\"photos\":[\"http"))
        // reopened, the form shows what the backend keeps
        edit = launch(UpdateStep1UserinfoActivity::class.java, intent).get()
        waitUntil("the form filled again") { school().text.isNotEmpty() }
        assertEquals(listOf("华东师范大学", "王先生"), listOf(school().text.toString(), edit.findViewById<TextView>(R.id.nickname_view).text.toString()))
    }

    @Test
    fun editingTeachingIdentitySavesIt() {
        signedIn(mobile = "13800000011")
        // as the resume screen opens it (UpdateStep2UserinfoActivity.toActivity)
        val cached = { MyTeacherApplication.instance.appCacheInfo.userinfo }
        // The cached user info before the screen opens. The screen's own fetch replaces the cached
        // object, so a different instance marks that fetch as done.
        var old = cached()
        var edit = launch(UpdateStep2UserinfoActivity::class.java, Intent(app, UpdateStep2UserinfoActivity::class.java)).get()
        val title = { edit.findViewById<TextView>(R.id.teacher_title_view) }
        waitUntil("the user info") { cached() !== old }
        // Idles the main looper so the form applies the fetched info before fields are changed.
        shadowOf(Looper.getMainLooper()).idle()
        edit.findViewById<TextView>(R.id.teach_school_view).text = "第一实验小学"
        edit.findViewById<View>(R.id.teacher_title_layout).tap()
        // Waits for a showing dialog that offers the title.
        waitUntil("the title picker") { ShadowDialog.getLatestDialog()?.isShowing == true && "高级教师" in dialogTexts() }
        clickInDialog("高级教师")
        assertEquals("高级教师", title().text.toString())
        edit.findViewById<View>(R.id.save_button).tap()
        waitUntil("the saved tip") { "信息修改完成" in dialogTexts() }
        // reopened, the form shows what the backend keeps
        old = cached()
        edit = launch(UpdateStep2UserinfoActivity::class.java, Intent(app, UpdateStep2UserinfoActivity::class.java)).get()
        // The same identity check as before shows the reopened screen has loaded the saved data.
        waitUntil("the user info again") { cached() !== old }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("高级教师", title().text.toString())
        assertEquals("第一实验小学", edit.findViewById<TextView>(R.id.teach_school_view).text.toString())
    }

}
