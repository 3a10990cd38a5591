/*
 * Tests the teacher app's message features: the tab's conversation lists, a chat with an
 * organisation contact including its custom cards, reporting a chat, and searching chat contents.
 * Each test signs in through teacher, which waits for the IM login. The backend plays the
 * organisation side, with orgSendMessage for plain texts and orgSendCard for cards posted to
 * im/org/send. What the teacher sends is checked on the chat server by reading the organisation's
 * message history back through orgMessages, not only on screen.
 */
package com.alberia.teacher.jobs

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.alberia.lib_alberia.activity.ReportActivity
import com.alberia.teacher.AppTest
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.message.activity.ChatContentSearchActivity
import com.alberia.teacher.message.activity.TeacherMsgChatActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.qcloud.tuicore.TUILogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** The conversation lists of tab 4, a chat with an organisation, reporting it, searching chats. */
class MessageTest : AppTest() {
    /**
     * Mobile numbers of the two organisation contacts the tests chat with.
     */
    private val org1 = "13900000001"   // 王老师 of 启航教育
    private val org2 = "13900000002"   // 李老师 of 博雅艺术

    /** The teacher signed in, with the IM login MainActivity starts. */
    private fun teacher(mobile: String): MainActivity {
        val main = signedIn(mobile) as MainActivity
        // The IM login runs after MainActivity starts. Waiting until the logged-in user equals the
        // IM id the backend gives this mobile keeps every test from sending or expecting messages
        // before the chat SDK is logged in as this teacher.
        waitUntil("IM login") { TUILogin.getLoginUser() == backend.imIdOf(mobile) }
        return main
    }

    /** The messages the organisation contact [org] has exchanged with the teacher [mobile], as the chat server keeps them. */
    private fun orgMessages(org: String, mobile: String): List<JsonObject> {
        // The history is read as the organisation, with its own IM id and signature, from since=0
        // and with the teacher as peer.
        val me = backend.imIdOf(org)
        val url = "${backend.baseUrl()}im/messages?userId=$me&userSig=${backend.userSig(me)}&since=0&peer=${backend.imIdOf(mobile)}"
        val text = (URL(url).openConnection() as HttpURLConnection).inputStream.reader().readText()
        // Each element of the reply's "messages" array is returned as an object; a reply without
        // that array makes getAsJsonArray return null, and map then throws.
        return JsonParser.parseString(text).asJsonObject.getAsJsonArray("messages").map { it.asJsonObject }
    }

    /** The organisation sends a custom card (as its own app does: the type name as data, the payload as extension). */
    private fun orgSendCard(org: String, mobile: String, type: String, description: String, extension: String) {
        // A custom message: data carries the card's type name, description the short text and
        // extension the payload JSON as a string.
        val body = JsonObject().apply {
            addProperty("from", org); addProperty("to", mobile); addProperty("type", "custom")
            addProperty("data", type); addProperty("description", description); addProperty("extension", extension)
        }
        backendPost("im/org/send", body.toString())
    }

    /** Opens the chat with [org] the way the lists do. */
    private fun openChat(main: Activity, org: String, name: String): TeacherMsgChatActivity {
        // Goes through the chat screen's own static start method with the organisation's IM id and
        // display name, so the screen gets its extras the way the lists pass them.
        TeacherMsgChatActivity.startToChatActivity(main, backend.imIdOf(org), name, null, -1, "", null)
        return follow(main, TeacherMsgChatActivity::class.java).get()
    }

    /**
     * Collects every TextView under v, depth first, whether or not it is shown.
     */
    private fun texts(v: View): List<TextView> = if (v is TextView) listOf(v)
        else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOf()


    @Test
    fun conversationListsShowTheOrganisationsChats() {
        val mobile = "13800002701"
        val main = teacher(mobile)
        backend.orgSendMessage(org1, mobile, "您好，看了您的简历")
        backend.orgSendMessage(org2, mobile, "请问周末有空吗")
        main.findViewById<View>(R.id.home_message_view).tap()
        // all chats, each with its unread count
        waitUntil("both chats in the list") { visibleTexts(main).containsAll(listOf("王老师", "李老师")) }
        // Counts shown texts that are exactly "1"; two of them means each of the two chats shows
        // one unread message.
        waitUntil("an unread count on each") { visibleTexts(main).count { it == "1" } == 2 }
        // greetings: both have only greeted so far
        main.findViewById<View>(R.id.radio2).tap()
        waitUntil("greetings") { visibleTexts(main).containsAll(listOf("您好，看了您的简历", "请问周末有空吗")) }
        // the teacher answers 王老师 from the greeting: that chat moves to "in progress"
        clickText(main, "您好，看了您的简历")
        val chat = follow(main, TeacherMsgChatActivity::class.java).get()
        waitUntil("history") { visibleTexts(chat).contains("您好，看了您的简历") }
        chat.findViewById<EditText>(R.id.chat_message_input).setText("您好，我有兴趣")
        chat.findViewById<View>(R.id.send_btn).tap()
        // Delivery is confirmed on the server side, from the organisation's history.
        waitUntil("the answer delivered") { orgMessages(org1, mobile).any { it.get("text")?.asString == "您好，我有兴趣" } }
        main.findViewById<View>(R.id.radio3).tap()
        waitUntil("in progress: 王老师 only") { visibleTexts(main).contains("王老师") && !visibleTexts(main).contains("李老师") }
    }

    @Test
    fun chatWithAnOrganisation() {
        val mobile = "13800002801"
        val main = teacher(mobile)
        backend.orgSendMessage(org1, mobile, "您好，欢迎应聘")
        val chat = openChat(main, org1, "王老师")
        waitUntil("history") { visibleTexts(chat).contains("您好，欢迎应聘") }
        // the teacher's text, taken from the quick replies of the dictionary
        var word: TextView? = null
        // The quick replies may not be loaded when the dialog first opens. If the wanted reply is
        // missing, the dialog is dismissed and the button tapped again on the next poll, so at
        // most one dialog stays open.
        waitUntil("quick replies") {
            chat.findViewById<View>(R.id.common_words_btn).tap()
            val words = ShadowDialog.getLatestDialog()
            word = texts(words.window!!.decorView).firstOrNull { it.text.toString() == "请问上课地点在哪里？" }
            if (word == null) words.dismiss()
            word != null
        }
        // Tapping a reply only fills the input box; the test checks the box and then sends.
        word!!.tap()
        val input = chat.findViewById<EditText>(R.id.chat_message_input)
        assertEquals("请问上课地点在哪里？", input.text.toString())
        chat.findViewById<View>(R.id.send_btn).tap()
        waitUntil("text shown") { visibleTexts(chat).contains("请问上课地点在哪里？") }
        waitUntil("text delivered") { orgMessages(org1, mobile).any { it.get("text")?.asString == "请问上课地点在哪里？" } }
        // the organisation answers
        backend.orgSendMessage(org1, mobile, "在建国路88号")
        waitUntil("answer arrives") { visibleTexts(chat).contains("在建国路88号") }
        // a phone-number exchange card: agreeing calls the endpoint, then the teacher's own number goes back
        orgSendCard(org1, mobile, "TYPE_EXCHANGE_NUMBER_MSG", "想与您交换电话",
            """{"phoneNum":"$org1","tipMsg":"想与您交换电话，是否同意？","selfTipMsg":"已发起交换电话"}""")
        waitUntil("exchange card") { visibleTexts(chat).contains("想与您交换电话，是否同意？") }
        clickText(chat, "同意")
        // Agreeing must send back a TYPE_EXCHANGE_NUMBER_MSG_OK message whose extension contains
        // the teacher's own mobile number.
        waitUntil("agreement sent") {
            orgMessages(org1, mobile).any { it.get("data")?.asString == "TYPE_EXCHANGE_NUMBER_MSG_OK" && it.get("extension").asString.contains(mobile) }
        }
    }

    @Test
    fun answerAnOrganisationsResumeRequest() {
        val mobile = "13800002802"
        val main = teacher(mobile)
        // Uploads a resume first so that the resume dialog has one to offer. The file name is
        // URL-encoded because it contains Chinese characters.
        asTeacher("POST", "teacher/teacher/resume/upload?name=${java.net.URLEncoder.encode("王老师简历.pdf", "UTF-8")}&url=resume.pdf")
        backend.orgSendMessage(org1, mobile, "您好")
        val chat = openChat(main, org1, "王老师")
        orgSendCard(org1, mobile, "TYPE_ORG_REQUEST_RESUME_MSG", "想要一份您的简历",
            """{"tipMsg":"想要一份您的附件简历，是否同意？","selfTipMsg":"已索取简历"}""")
        waitUntil("request card") { visibleTexts(chat).contains("想要一份您的附件简历，是否同意？") }
        clickText(chat, "同意")
        // The dialog must list the uploaded resume by its name.
        waitUntil("the resumes to choose from") { dialogTexts().contains("王老师简历.pdf") }
        clickInDialog("发送")
        waitUntil("the resume sent") {
            // The sent card's data must be TYPE_TEACHER_AGREE_RESUME_REQUEST_MSG and its extension
            // must name the chosen resume.
            orgMessages(org1, mobile).any { it.get("data")?.asString == "TYPE_TEACHER_AGREE_RESUME_REQUEST_MSG" && it.get("extension").asString.contains("王老师简历.pdf") }
        }
    }

    /** The texts of the chat after [org1] sends [mobile] an invitation card from [begin] to [end]. */
    private fun invitationCardTexts(mobile: String, begin: String, end: String): List<String> {
        // Signs in a fresh teacher on each call, so the two invitation tests share no chat.
        val main = teacher(mobile)
        backend.orgSendMessage(org1, mobile, "您好")
        val chat = openChat(main, org1, "王老师")
        orgSendCard(org1, mobile, "TYPE_ORG_SEND_INTERVIEW", "面试邀请",
            """{"interviewDate":"2027-01-05","interviewBeginTime":"$begin","interviewBeginTimeEnd":"$end","contactUserName":"王老师"}""")
        waitUntil("the invitation card") { visibleTexts(chat).contains("面试邀请") }
        // All shown texts are returned; the callers print them as the assertion message when the
        // expected time is missing.
        return visibleTexts(chat)
    }

    @Test
    fun anInterviewInvitationWithOnlyAStartTime() {
        // the organisation's app sends an invitation without an end time as an empty one
        val texts = invitationCardTexts("13800002803", "2027-01-05 10:00:00", "")
        // The end time is sent as an empty string; the card must still show the start time 10:00.
        assertTrue(texts.toString(), texts.contains("10:00"))
    }

    @Test
    fun anInterviewInvitationWithTimesWithoutSeconds() {
        // setInterviewTime joins the date with "HH:mm-HH:mm", so the times carry no seconds
        val texts = invitationCardTexts("13800002804", "2027-01-05 09:00", "2027-01-05 10:30")
        // Both times come without seconds; the card must show them joined as 09:00-10:30.
        assertTrue(texts.toString(), texts.contains("09:00-10:30"))
    }

    @Test
    fun reportAChat() {
        val mobile = "13800002901"
        val main = teacher(mobile)
        backend.orgSendMessage(org2, mobile, "您好")
        val chat = openChat(main, org2, "李老师")
        chat.findViewById<View>(R.id.mTvReport).tap()
        val report = follow(chat, ReportActivity::class.java).get()
        clickText(report, "提交")
        // Submitting with an empty title gives a toast and opens no dialog.
        assertEquals("请填写举报标题", ShadowToast.getTextOfLatestToast())
        report.findViewById<EditText>(R.id.username_view).setText("骚扰")
        report.findViewById<EditText>(R.id.mEtReport).setText("对方多次发送无关广告")
        report.findViewById<View>(R.id.agree_button).tap()
        // Advances the main looper by 2.1 s before the success dialog is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100))
        val done = ShadowDialog.getLatestDialog()
        assertTrue(done.isShowing)
        assertTrue(texts(done.window!!.decorView).any { it.text.toString() == "举报成功" })
        // Taps the last clickable text in the dialog, after which the report screen must be
        // finishing.
        texts(done.window!!.decorView).last { it.isClickable }.tap()
        assertTrue(report.isFinishing)
    }

    @Test
    fun searchChatsWithKeywordHistory() {
        val mobile = "13800003001"
        val main = teacher(mobile)
        backend.orgSendMessage(org1, mobile, "课时费可以面谈")
        backend.orgSendMessage(org2, mobile, "课时费按次结算")
        main.findViewById<View>(R.id.home_message_view).tap()
        waitUntil("chat list") { visibleTexts(main).contains("搜索聊天内容") }
        clickText(main, "搜索聊天内容")
        val search = follow(main, ChatContentSearchActivity::class.java).get()
        val box = search.findViewById<EditText>(R.id.search_edittext)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Searching with an empty box gives a toast and opens no results.
        assertEquals("请填写搜索内容", ShadowToast.getTextOfLatestToast())
        box.setText("课时费")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The results list both contacts by their names.
        waitUntil("both chats found") { visibleTexts(search).containsAll(listOf("王芳", "李娜")) }
        // the keyword is kept: a new search screen lists it
        val again = launch(ChatContentSearchActivity::class.java).get()
        waitUntil("history") { visibleTexts(again).contains("课时费") }
        again.findViewById<View>(R.id.clear_history_view).tap()
        // After clearing, the keyword must no longer show on the screen.
        waitUntil("history cleared") { !visibleTexts(again).contains("课时费") }
    }
}
