/*
 * Drives the portfolio screens under the mine tab against the test backend: the teaching-style
 * form with its pay-range check, the weekly free-time grid, trial-lecture videos from adding
 * through playback to deleting, and the album's photos, honours and videos. Picking media is
 * answered the way the system would answer it. PhoneMedia is a content provider, registered by
 * onPhone under the media authority, that serves the files put on the phone, either by id or as
 * the list of external videos. Backend lists fetched with asTeacher confirm what each screen
 * saved. PhoneMedia.files lives in a companion object, so it outlasts a single test.
 */
package com.alberia.teacher.jobs

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.extensions.getFormatDateString
import com.alberia.common.extensions.toMondayCalendar
import com.alberia.common.extensions.toNextDayOfMonth
import com.alberia.common.extensions.toNextWeekDateCalendar
import com.alberia.lib_alberia.activity.VideoListActivity
import com.alberia.lib_alberia.entity.UserSubjectTrialItemEntity
import com.alberia.lib_alberia.freetime.TeacherFreeTimeItemEntity
import com.alberia.teacher.R
import com.alberia.teacher.personal.activity.album.TeacherAlbumActivity
import com.alberia.teacher.personal.activity.album.TeacherAlbumAddAlActivity
import com.alberia.teacher.personal.activity.freetime.PersonalFreeTimeActivity
import com.alberia.teacher.personal.activity.teach_style.PersonalTeachStyleActivity
import com.alberia.teacher.personal.activity.trialteach.SubjectTeachVideoActivityList
import com.alberia.teacher.personal.activity.trialteach.SubjectTrialTeachAddActivity
import com.alberia.teacher.personal.activity.trialteach.SubjectTrialTeachDetailsActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import java.io.File
import java.util.Calendar

/** The album, trial-lecture videos, the teaching style and the free-time slots. */
class PortfolioTest : MineSteps() {
    @Test
    fun teachingStyleIsSaved() {
        val main = signedIn("13800004001")
        var style = fromMine(main, R.id.jiaoxuefengge_view, PersonalTeachStyleActivity::class.java)
        // the screen takes one tap a second
        fun tap(id: Int) { Thread.sleep(1100); style.findViewById<View>(id).tap() }
        // The button reads the add label while no style is saved; after saving it reads the edit
        // label.
        waitUntil("the empty form") { style.findViewById<TextView>(R.id.ok_view).text == "新增" }
        tap(R.id.jiangshifengge_view)
        // The confirm label counts the selections against the limit, here two of two.
        clickInDialog("幽默风趣"); clickInDialog("耐心细致"); clickInDialog("确定(2/2)")
        tap(R.id.shanjiaoxuesheng_view)
        clickInDialog("初中生"); clickInDialog("确定(1/2)")
        tap(R.id.radiogroup)
        clickInDialog("线上")
        style.findViewById<TextView>(R.id.teach_trait_view).text = "善于启发，注重方法"
        style.findViewById<TextView>(R.id.range_start_view).text = "300"
        // An end of 200 below a start of 300 is refused with the toast checked below. Raising the
        // end to 400 lets the save through.
        style.findViewById<TextView>(R.id.range_end_view).text = "200"
        tap(R.id.ok_view)
        assertEquals("请填写正确的课酬范围", ShadowToast.getTextOfLatestToast())
        style.findViewById<TextView>(R.id.range_end_view).text = "400"
        tap(R.id.ok_view)
        confirmDialog("教学风格添加成功")
        assertTrue(style.isFinishing)
        style = fromMine(main, R.id.jiaoxuefengge_view, PersonalTeachStyleActivity::class.java)
        waitUntil("the saved style") { style.findViewById<TextView>(R.id.ok_view).text == "修改" }
        // The two chosen styles come back joined by a comma.
        assertTrue(visibleTexts(style).containsAll(listOf("幽默风趣,耐心细致", "初中生", "线上", "善于启发，注重方法", "300", "400")))
    }

    @Test
    fun freeTimeSlotsAddAndRemove() {
        val main = signedIn("13800004201")
        // Monday of the coming week: this week's Monday moved on by one week. Tuesday is that date
        // plus one day. Both formatted strings are used for the seed and for the backend check.
        val monday = Calendar.getInstance().toMondayCalendar().toNextWeekDateCalendar(1).getFormatDateString()
        val tuesday = Calendar.getInstance().toMondayCalendar().toNextWeekDateCalendar(1).toNextDayOfMonth(1).getFormatDateString()
        // Seeds a one-hour slot from 09:00 on that Monday, the grid cell checked next.
        seed("a free slot") { client.addPersonalFreeTime("seed", arrayListOf(TeacherFreeTimeItemEntity(beginTime = "$monday 09:00:00", endTime = "$monday 10:00:00")), it) }
        val free = fromMine(main, R.id.kongxianshijian_view, PersonalFreeTimeActivity::class.java)
        val grid = free.findViewById<RecyclerView>(R.id.free_time_gridview)
        fun cell(p: Int) = grid.findViewHolderForAdapterPosition(p)!!.itemView
        // Moves the grid to the coming week, where the seeded slot lies.
        free.findViewById<View>(R.id.next_week_view).tap()
        // rows from 06~07, a label then Monday..Sunday: Monday 09~10 is 3 * 8 + 1, Tuesday 10~11 is 4 * 8 + 2
        waitUntil("the seeded slot next week") { grid.findViewHolderForAdapterPosition(25)?.itemView?.isSelected == true }
        clickText(free, "设置")
        // In edit mode, tapping cell 25 clears the seeded Monday slot and tapping cell 34 selects
        // Tuesday 10~11.
        cell(25).tap()
        cell(34).tap()
        // Waits out the tap guard before saving.
        Thread.sleep(1100)
        clickText(free, "保存")
        waitUntil("the saved slots") { ShadowToast.getTextOfLatestToast() == "保存成功" && !cell(25).isSelected && cell(34).isSelected }
        val saved = asTeacher("GET", "teacher/freetime/getFreetimeList")
        // The saved list must hold Tuesday 10:00 and no longer Monday 09:00, so the save replaced
        // the week's slots rather than adding to them.
        assertTrue(saved, saved.contains("$tuesday 10:00:00") && !saved.contains("$monday 09:00:00"))
    }

    @Test
    fun trialLectureVideosAddPlayDelete() {
        val main = signedIn("13800003901")
        seed("a trial lecture") { client.addUserSubjectTrialItem("seed", map("title" to "函数入门", "subjectValue" to "高中数学", "videoUrl" to backend.baseUrl() + "static/seed.mp4"), it) }
        val list = fromMine(main, R.id.mTvTeacheVideo, SubjectTeachVideoActivityList::class.java)
        waitUntil("the seeded lecture") { "函数入门" in visibleTexts(list) }
        list.findViewById<View>(R.id.add_view).tap()
        val add = follow(list, SubjectTrialTeachAddActivity::class.java).get()
        add.findViewById<View>(R.id.ok_button).tap()
        // Saving without a video is refused before anything else is checked.
        assertEquals("请选择您的试讲视频", ShadowToast.getTextOfLatestToast())
        add.findViewById<TextView>(R.id.test_title_edittext).text = "勾股定理讲解"
        add.findViewById<View>(R.id.mSubjectLL).tap()
        waitUntil("the subjects") { "初高中" in seenInLists(add, "初高中") }
        clickText(add, "初高中")
        // The subject picker takes a level first, then a subject within it.
        clickInLists(add, "初中数学")
        add.findViewById<View>(R.id.mOk).tap()
        // the video: the user picks one from the phone's videos, answered as the system does
        grantMediaPermissions()
        add.findViewById<View>(R.id.video_corverview).tap()
        // The picker, VideoListActivity, is not run here. Its result is answered directly with a
        // content address from onPhone.
        val pick = shadowOf(add).nextStartedActivityForResult
        assertEquals(VideoListActivity::class.java.name, pick.intent.component?.className)
        // 4096 bytes counting up and wrapping, so the upload can be compared byte for byte.
        val video = File(app.cacheDir, "lecture.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(onPhone("9", video)))
        Thread.sleep(1100)
        add.findViewById<View>(R.id.ok_button).tap()
        confirmDialog("the added tip")
        returnResult(list, add)
        waitUntil("both lectures") { visibleTexts(list).containsAll(listOf("勾股定理讲解", "函数入门")) }
        // its detail screen (started with the intent the app builds for it) plays the uploaded video
        val lecture = rowOf(list, "勾股定理讲解", R.id.item_layout).let { it.getTag(it.id) as UserSubjectTrialItemEntity }
        // The backend's stored object for the lecture's address must equal the local file.
        assertArrayEquals(video.readBytes(), backend.ossObject(lecture.videoUrl))
        SubjectTrialTeachDetailsActivity.toActivity(list, lecture)
        val details = follow(list, SubjectTrialTeachDetailsActivity::class.java).get()
        // The player is the first child of the video container. Its START state shows that
        // playback was started with the uploaded address.
        val player = shadowOf(details.findViewById<ViewGroup>(R.id.video_view).getChildAt(0) as VideoView)
        assertEquals(lecture.videoUrl, player.videoURIString)
        assertEquals(ShadowVideoView.START, player.currentVideoState)
        // delete the seeded one
        rowOf(list, "函数入门", R.id.delete_button).tap()
        confirmDialog("the delete question")
        waitUntil("the seeded lecture gone") { "函数入门" !in visibleTexts(list) }
        // The backend list must keep the new lecture and lose the seeded one.
        assertTrue(asTeacher("GET", "teacher/try/teach/list?pageNum=1&pageSize=10").let { "勾股定理讲解" in it && "函数入门" !in it })
    }

    @Test
    fun albumAddsAndDeletesPhotosHonoursAndVideos() {
        val main = signedIn("13800003801")
        // Cleared first, so files put on the phone by another test do not show up in the video
        // list's query.
        PhoneMedia.files.clear()
        main.findViewById<View>(R.id.home_mine_view).tap()
        waitUntil("the Mine tab") { main.findViewById<TextView>(R.id.wodexiangce_view)?.let { it.isShown && it.text.isNotBlank() } == true }
        main.findViewById<View>(R.id.wodexiangce_view).tap()
        // its window shows before its list answers, as on a phone (each grid finds its list once attached)
        val album = Robolectric.buildActivity(TeacherAlbumActivity::class.java, shadowOf(main).nextStartedActivity)
            .create().start().postCreate(null).visible().resume().get()
        // Tabs 1 to 3 map to the three content containers, each holding its own grid. A tab
        // outside 1..3 falls outside the array.
        fun grid(tab: Int) = album.findViewById<View>(intArrayOf(R.id.mLlContent1, R.id.mLlContent2, R.id.mLlContent3)[tab - 1])
            .findViewById<RecyclerView>(R.id.img_gridview)
        // One upload through the add screen. An optional empty save must be refused first. Then
        // comes the add tile, the permissions, the album option in the dialog, the given pick
        // step, the remark and the save. The upload tip is confirmed and the result is returned to
        // the album.
        fun add(remark: String, empty: Boolean = false, pick: (Activity) -> Unit) {
            album.findViewById<View>(R.id.plus_sign_view).tap()
            val add = follow(album, TeacherAlbumAddAlActivity::class.java).get()
            if (empty) {
                add.findViewById<View>(R.id.save_button).tap()
                assertEquals("请填写您的简要说明", ShadowToast.getTextOfLatestToast())
            }
            add.findViewById<RecyclerView>(R.id.img_gridview).findViewHolderForAdapterPosition(0)!!.itemView.tap()
            grantMediaPermissions()
            clickInDialog("从手机相册中选择")
            pick(add)
            add.findViewById<TextView>(R.id.remark_view).text = remark
            add.findViewById<View>(R.id.save_button).tap()
            confirmDialog("the uploaded tip")
            returnResult(album, add)
        }
        // Answers the image picker started for result with the address of a picture put on the
        // phone as id 8.
        fun photo(add: Activity) = shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(onPhone("8", picture("photo.png"))))
        waitUntil("the empty album") { "暂无图片" in visibleTexts(album) }
        add("讲台风采", true, ::photo)
        waitUntil("the photo") { grid(1).adapter!!.itemCount == 1 }
        album.findViewById<View>(R.id.radio2).tap()
        // currType follows the selected tab and confirms the switch before adding.
        waitUntil("the honours tab") { (album as TeacherAlbumActivity).currType == 2 }
        add("优秀教师证书", pick = ::photo)
        waitUntil("the honour") { grid(2).adapter!!.itemCount == 1 }
        // a video, chosen from the phone's videos (the system's media store answers VideoListActivity)
        onPhone("7", File(app.cacheDir, "class.mp4").apply { writeBytes(ByteArray(8192) { (it % 251).toByte() }) })
        album.findViewById<View>(R.id.radio3).tap()
        waitUntil("the videos tab") { (album as TeacherAlbumActivity).currType == 3 }
        // Here the real VideoListActivity runs. Its rows come from PhoneMedia's query of every
        // .mp4 file, and the chosen one is handed back to the add screen.
        add("公开课片段") { add ->
            val videos = follow(add, VideoListActivity::class.java).get()
            val list = videos.findViewById<RecyclerView>(R.id.my_recyclerview)
            waitUntil("the phone's videos") { list.findViewHolderForAdapterPosition(0) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
            returnResult(add, videos)
        }
        waitUntil("the video") { grid(3).adapter!!.itemCount == 1 }
        val all = asTeacher("GET", "teacher/photos/list?pageNum=1&pageSize=20")
        assertTrue(all, listOf("讲台风采", "优秀教师证书", "公开课片段").all { it in all })
        // delete the video
        album.findViewById<View>(R.id.edit_view).tap()
        grid(3).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete_view).tap()
        // A lambda, so each retry of the wait fetches the list afresh.
        val list = { asTeacher("GET", "teacher/photos/list?pageNum=1&pageSize=20") }
        waitUntil("no videos left") { "暂无视频" in visibleTexts(album) && "公开课片段" !in list() }
        val left = list()
        // Deleting the video must leave the photo on the backend.
        assertTrue(left, "讲台风采" in left && "公开课片段" !in left)
    }

    /** The phone's media store, as the system answers it: the pictures and videos on the phone, by id. */
    class PhoneMedia : ContentProvider() {
        /**
         * Keyed by media id. A LinkedHashMap keeps insertion order, so query rows come back in the
         * order the files were put on the phone.
         */
        companion object { val files = LinkedHashMap<String, File>() }
        override fun onCreate() = true
        /**
         * A URI ending in an id returns that one file: for example external/video/media/9 gives
         * the file under 9. A URI ending in media returns every .mp4 file when the first path
         * segment is external.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val hits = if (uri.lastPathSegment != "media") files.filterKeys { it == uri.lastPathSegment }
                else files.filterValues { uri.pathSegments[0] == "external" && it.name.endsWith(".mp4") }
            // With no projection, five columns are returned. Each requested column is filled from
            // the row map, and a column missing from the map gets null.
            val columns = projection ?: arrayOf("_id", "_display_name", "_size", "duration", "_data")
            return MatrixCursor(columns).apply {
                hits.forEach { (id, f) ->
                    val row = mapOf("_id" to id, "_display_name" to f.name, "_size" to f.length(), "duration" to 65000L, "_data" to f.path)
                    addRow(columns.map { row[it] })
                }
            }
        }
        /**
         * Opens the file registered under the URI's last segment, read-only.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(files[uri.lastPathSegment], ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Puts [file] on the phone as media [id]; returns its address in the media store. */
    private fun onPhone(id: String, file: File): Uri {
        // Registers the provider under the media authority, which the returned addresses name.
        Robolectric.setupContentProvider(PhoneMedia::class.java, "media")
        PhoneMedia.files[id] = file
        return Uri.parse("content://media/external/" + (if (file.name.endsWith(".mp4")) "video" else "images") + "/media/" + id)
    }

}
