package com.alberia.teacher.jobs

import android.widget.EditText
import com.alberia.common.constant.IntentConstants
import com.alberia.lib_alberia.activity.ImageActivity
import com.alberia.teacher.AppTest
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.personal.activity.qualification.QualificationAuthActivity
import com.alberia.teacher.personal.activity.qualification.QualificationAuthPrepareActivity
import com.alberia.teacher.personal.activity.qualification.QualificationAuthStatusActivity
import com.alberia.teacher.personal.activity.qualification.QualificationReplenishAuthActivity
import com.alberia.teacher.personal.activity.qualification.QualificationReplenishAuthResultActivity
import com.alberia.teacher.personal.fragment.HomeUserInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Jobs 13-15: the qualification proof submitted through the three steps, its review status, the part-time certificate. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QualificationTest : AppTest() {
    @Test
    fun submitTheQualificationProof() {
        val face = submitProof("13800001301")
        assertNotNull(backend.ossObject(face))
        // the status screen shows what reached the backend
        val status = launch(QualificationAuthStatusActivity::class.java).get()
        waitUntil("the submitted proof") { visibleTexts(status).containsAll(listOf("11010519491231002X", "本科毕业证书")) }
    }

    @Test
    fun reviewStatusShowsTheVerdictAndOpensTheProof() {
        val face = submitProof("13800001401")
        backend.review("13800001401", "auth", false, "证件照片不清晰")
        val status = launch(QualificationAuthStatusActivity::class.java).get()
        waitUntil("the verdict") { visibleTexts(status).containsAll(listOf("审核未通过", "证件照片不清晰")) }
        status.findViewById<android.view.View>(R.id.idcard_face_view).tap()
        assertEquals(backend.served(face), follow(status, ImageActivity::class.java).get().intent.getStringExtra(IntentConstants.IMAGE_PATH_KEY))
    }

    @Test
    fun partTimeCertification() {
        val main = signedIn("13800001501")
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
        QualificationReplenishAuthResultActivity.toActivity(main, null)
        val result = follow(main, QualificationReplenishAuthResultActivity::class.java).get()
        waitUntil("the certificate under review") { visibleTexts(result).containsAll(listOf("您的兼职认证正在审核中，请耐心等待", "教师资格证")) }
    }

    /** Job 13's path: the teacher [mobile] submits the three steps; returns the uploaded ID card face's URL. */
    private fun submitProof(mobile: String): String {
        val main = signedIn(mobile)
        HomeUserInfoFragment.toAuthActivity(main)
        val prepare = follow(main, QualificationAuthPrepareActivity::class.java).get()
        prepare.findViewById<android.view.View>(R.id.ok_view).tap()
        val auth = follow(prepare, QualificationAuthActivity::class.java).get()
        // step 1: the ID card number is checked
        next(auth)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("身份证"))
        auth.findViewById<EditText>(R.id.idcard_num_view).setText("11010519491231002X")
        auth.findViewById<android.view.View>(R.id.face_imageview).tap()
        pickImage(auth)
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
        auth.findViewById<android.view.View>(R.id.tv_ok).tap()
        auth.findViewById<android.view.View>(R.id.qualification_layout).tap()
        pickImage(auth)
        clipAndUpload(auth)
        next(auth)
        waitUntil("the submission's tip") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        clickInDialog(id = R.id.ok_view)
        follow(auth, MainActivity::class.java)
        return face
    }

    private fun next(auth: android.app.Activity) {
        auth.findViewById<android.view.View>(R.id.next_button).tap()
    }
}
