/*
 * Covers the success-case screens opened from the mine tab. A seeded case must appear in the list.
 * A new case is refused without a description, then saved with a picked picture, the default time
 * and a subject. It is edited, and the seeded case is deleted. The new case's picture must have
 * been stored by the backend and be served back byte for byte from the backend's address. After
 * each save the add screen finishes and its result is handed to the list through returnResult
 * before the list is checked.
 */
package com.alberia.teacher.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alberia.teacher.R
import com.alberia.teacher.personal.activity.successcase.SuccessCaseActivity
import com.alberia.teacher.personal.activity.successcase.SuccessCaseAddActivity
import com.alberia.teacher.personal.activity.successcase.SuccessCaseListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Success cases, add / edit / delete. */
class PortfolioCasesTest : MineSteps() {
    @Test
    fun successCasesAddEditDelete() {
        val main = signedIn("13800004101")
        // Created through the client before the list opens, so the list's first load already holds
        // it. Its picture points at a static file on the backend.
        seed("case") {
            client.addSuccessCasetem("seed", map("caseDescribe" to "辅导学生考入重点高中", "casePhotosList" to listOf(backend.baseUrl() + "static/a.png"),
                "caseTime" to "2023-06-20", "subjectValue" to "初中数学"), it)
        }
        val list = fromMine(main, R.id.mSuccessCaseTv, SuccessCaseActivity::class.java)
        waitUntil("the list") { "辅导学生考入重点高中" in visibleTexts(list) }
        // add: a case needs a description; then a picture, the time and the subject
        list.findViewById<View>(R.id.mAddSuccessCase).tap()
        var add = follow(list, SuccessCaseAddActivity::class.java).get()
        add.findViewById<View>(R.id.mCaseOK).tap()
        assertEquals("请输入案例描述", ShadowToast.getTextOfLatestToast())
        add.findViewById<TextView>(R.id.mCaseDescribeEt).text = "学生英语提高30分"
        // The first cell of the photo grid is the add tile, and its tap starts the picker that
        // pickImage answers.
        add.findViewById<ViewGroup>(R.id.mCasePhotosListGv).getChildAt(0).tap()
        pickImage(add)
        add.findViewById<View>(R.id.mCaseTimeL).tap()
        // The time picker is confirmed with whatever it shows by default.
        add.findViewById<View>(R.id.tv_ok).tap()
        add.findViewById<View>(R.id.mSubjectL).tap()
        waitUntil("the subjects") { "拼音" in visibleTexts(add) }
        clickText(add, "拼音")
        add.findViewById<View>(R.id.mOk).tap()
        add.findViewById<View>(R.id.mCaseOK).tap()
        waitUntil("the saved case") { add.isFinishing }
        returnResult(list, add)
        waitUntil("the added case") { visibleTexts(list).containsAll(listOf("学生英语提高30分", "拼音", "辅导学生考入重点高中")) }
        // the picture reached the backend's OSS, and the list shows it from this machine
        val added = (list.findViewById<RecyclerView>(R.id.mRecyclerView).adapter as SuccessCaseListAdapter).data.first { it.caseDescribe == "学生英语提高30分" }
        val shown = added.casePhotosList[0]
        assertTrue(shown, shown.startsWith(backend.baseUrl()))
        // Compares the bytes the backend keeps for that address with the bytes fetched from it
        // over HTTP.
        assertArrayEquals(backend.ossObject(shown), java.net.URL(shown).readBytes())
        // edit
        rowOf(list, "学生英语提高30分", R.id.mTvUpdate).tap()
        add = follow(list, SuccessCaseAddActivity::class.java).get()
        add.findViewById<TextView>(R.id.mCaseDescribeEt).text = "学生英语提高40分"
        add.findViewById<View>(R.id.mCaseOK).tap()
        waitUntil("the saved case") { add.isFinishing }
        returnResult(list, add)
        waitUntil("the edited case") { visibleTexts(list).containsAll(listOf("学生英语提高40分", "拼音", "辅导学生考入重点高中")) }
        // delete
        rowOf(list, "辅导学生考入重点高中", R.id.mTvDel).tap()
        clickText(list, "确定")
        // The edited case must still be listed once the seeded one is gone, so only the intended
        // row was deleted.
        waitUntil("the deleted case gone") { visibleTexts(list).let { "辅导学生考入重点高中" !in it && "学生英语提高40分" in it } }
    }
}
