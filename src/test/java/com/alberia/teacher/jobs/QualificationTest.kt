/*
 * Tests the qualification flow against the test backend: submitProof signs a teacher in, walks the
 * three-step proof form reached from the Mine tab, picking, clipping and uploading an image at
 * each step, and returns the home screen with the ID card face's upload URL. The first two tests
 * build on it, setting the backend's review verdict directly and checking how the Mine tab and the
 * status screen show a refusal or a pass. The third submits the part-time certificate and reads
 * its pending result. Each test uses a different mobile number, so each works on its own account
 * in the backend.
 */
package com.alberia.teacher.jobs

import android.widget.EditText
import com.alberia.common.constant.IntentConstants
import com.alberia.lib_alberia.activity.ImageActivity
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.personal.activity.qualification.QualificationAuthActivity
import com.alberia.teacher.personal.activity.qualification.QualificationAuthPrepareActivity
import com.alberia.teacher.personal.activity.qualification.QualificationAuthStatusActivity
import com.alberia.teacher.personal.activity.qualification.QualificationReplenishAuthActivity
import com.alberia.teacher.personal.activity.qualification.QualificationReplenishAuthResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The qualification proof submitted through the three steps, its review status, the part-time certificate. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QualificationTest : MineSteps() {
    @Test
    fun submitTheQualificationProof() {
        val (main, face) = submitProof("13800001301")
        // The face image uploaded during the submission must exist as an object in the backend's
        // OSS store.
        assertNotNull(backend.ossObject(face))
        // refused: the Mine tab tells of the main proof's refusal, and its row leads to the verdict
        backend.review("13800001301", "auth", false, "证件照片不清晰")
        openTab(main, R.id.home_mine_view)
        waitUntil("the refusal's tip") { "您的身份认证未通过，请查看原因后重新提交" in visibleTexts(main) }
        main.findViewById<android.view.View>(R.id.to_auth_view).tap()
        val status = follow(main, QualificationAuthStatusActivity::class.java).get()
        // Besides the refusal and its reason, the verdict screen must show the ID number and the
        // education entered in submitProof, so the submitted values made the round trip.
        waitUntil("the verdict") { visibleTexts(status).containsAll(listOf("审核未通过", "证件照片不清晰", "11010519491231002X", "本科毕业证书")) }
    }

    @Test
    fun reviewStatusShowsTheVerdictAndOpensTheProof() {
        val (main, face) = submitProof("13800001401")
        backend.review("13800001401", "auth", true, null)
        // once passed, the Mine tab's icon is the way back to the status screen
        openTab(main, R.id.home_mine_view)
        // The icon's drawable is only there once the passed status has loaded, so the wait keys on
        // it before tapping.
        waitUntil("the passed proof's icon") { main.findViewById<android.widget.ImageView>(R.id.auth_tip_imageview).drawable != null }
        main.findViewById<android.view.View>(R.id.auth_tip_imageview).tap()
        val status = follow(main, QualificationAuthStatusActivity::class.java).get()
        waitUntil("the verdict") { "审核通过" in visibleTexts(status) }
        status.findViewById<android.view.View>(R.id.idcard_face_view).tap()
        // Tapping the face thumbnail must open ImageActivity with the URL the backend serves for
        // the face that submitProof uploaded.
        assertEquals(backend.served(face), follow(status, ImageActivity::class.java).get().intent.getStringExtra(IntentConstants.IMAGE_PATH_KEY))
    }

    @Test
    fun partTimeCertification() {
        val main = signedIn("13800001501")
        // toActivity is called directly on the home screen, so the form is reached without going
        // through the Mine tab.
        QualificationReplenishAuthActivity.toActivity(main)
        val form = follow(main, QualificationReplenishAuthActivity::class.java).get()
        form.findViewById<android.view.View>(R.id.mSelectCertificate).tap()
        org.robolectric.Shadows.shadowOf(form.mainLooper).idle() // the list lays out its rows
        clickText(form, "教师资格证")
        form.findViewById<android.view.View>(R.id.mIvCertificate).tap()
        pickImage(form)
        clipAndUpload(form)
        form.findViewById<android.view.View>(R.id.mTvSubmit).tap()
        waitUntil("the submission's tip") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        clickInDialog(id = R.id.ok_view)
        follow(form, MainActivity::class.java)
        // A null second argument is passed; the result screen still has to load the certificate
        // from the backend, as the wait below checks.
        QualificationReplenishAuthResultActivity.toActivity(main, null)
        val result = follow(main, QualificationReplenishAuthResultActivity::class.java).get()
        waitUntil("the certificate under review") { visibleTexts(result).containsAll(listOf("您的兼职认证正在审核中，请耐心等待", "教师资格证")) }
    }

    /** The teacher [mobile] submits the three steps; returns the home screen then and the uploaded ID card face's URL. */
    private fun submitProof(mobile: String): Pair<android.app.Activity, String> {
        val prepare = fromMine(signedIn(mobile), R.id.to_auth_view, QualificationAuthPrepareActivity::class.java)
        prepare.findViewById<android.view.View>(R.id.ok_view).tap()
        val auth = follow(prepare, QualificationAuthActivity::class.java).get()
        // step 1: the ID card number is checked
        next(auth)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("身份证"))
        auth.findViewById<EditText>(R.id.idcard_num_view).setText("11010519491231002X")
        auth.findViewById<android.view.View>(R.id.face_imageview).tap()
        pickImage(auth)
        // Only the face upload's URL is kept; the callers check it in the OSS store and in the
        // image viewer.
        val face = clipAndUpload(auth)
        auth.findViewById<android.view.View>(R.id.back_imageview).tap()
        pickImage(auth)
        clipAndUpload(auth)
        next(auth)
        // step 2: education
        auth.findViewById<EditText>(R.id.education_textview).setText("本科毕业证书")
        auth.findViewById<android.view.View>(R.id.education_layout).tap()
        pickImage(auth)
        clipAndUpload(auth)
        next(auth)
        // step 3: the certificate, chosen in the picker
        auth.findViewById<android.view.View>(R.id.qualification_view).tap()
        // Opening the qualification picker and accepting tv_ok selects its preselected certificate
        // type before the certificate image is added.
        auth.findViewById<android.view.View>(R.id.tv_ok).tap()
        auth.findViewById<android.view.View>(R.id.qualification_layout).tap()
        pickImage(auth)
        clipAndUpload(auth)
        next(auth)
        // After the third next the form submits; its tip dialog shows asynchronously and its
        // ok_view leads back to MainActivity.
        waitUntil("the submission's tip") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        clickInDialog(id = R.id.ok_view)
        // The pair holds the new home screen and the face URL; the tests destructure it.
        return follow(auth, MainActivity::class.java).get() to face
    }

    /**
     * All three steps advance through the same next_button on the same QualificationAuthActivity
     * instance, so the steps are pages of one screen.
     */
    private fun next(auth: android.app.Activity) {
        auth.findViewById<android.view.View>(R.id.next_button).tap()
    }
}
