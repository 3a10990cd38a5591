/*
 * Robolectric test of OkCancelDialog inside a real activity, covering its texts and the listener
 * calls made by its two buttons. The listener records each call in its own list, so the assertions
 * can check both what each button passed and how many times it reported.
 */
package com.alberia.common.dialog

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.alberia.common.interfaces.OkCancelDialogListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The confirm dialog as BaseActivity's helpers use it: it shows title and message, OK hands type
 * and data to the listener and leaves the dialog open, Cancel closes it and reports the type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OkCancelDialogTest {

    @Test
    fun showsTextsAndReportsOkThenCancel() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val okData = ArrayList<Any?>()
        val cancelTypes = ArrayList<Any?>()
        val dialog = OkCancelDialog(activity)
        dialog.setDialogClickListener(object : OkCancelDialogListener {
            override fun clickDialogOkView(type: Any?, data: Any?) {
                okData.add(data)
            }

            override fun clickDialogCancelView(type: Any?) {
                cancelTypes.add(type)
            }
        })

        // The arguments are content, title, type and data. The checks below show the first text in
        // the content view and the second in the tip view, "resume" reaching cancel as the type,
        // and 42 reaching OK as the data.
        dialog.showDialog("确定删除该附件简历？", "删除", "resume", 42)

        val binding = dialog.viewBinding!!
        assertTrue(dialog.isShowing)
        assertEquals("删除", binding.tipview.text.toString())
        assertEquals("确定删除该附件简历？", binding.contentview.text.toString())
        assertEquals("取消", binding.cancelButton.text.toString())
        assertEquals("确定", binding.okButton.text.toString())

        binding.okButton.performClick()
        assertEquals(listOf<Any?>(42), okData)
        // OK does not dismiss the dialog, so the same dialog can still be cancelled next.
        assertTrue(dialog.isShowing)

        binding.cancelButton.performClick()
        assertEquals(listOf<Any?>("resume"), cancelTypes)
        assertFalse(dialog.isShowing)
        // Cancel added nothing to the OK record, which still holds its single entry.
        assertEquals(1, okData.size)
    }
}
