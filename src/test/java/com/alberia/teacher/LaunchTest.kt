package com.alberia.teacher

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.alberia.lib_alberia.activity.UserAgreementFirstTipActivity
import com.alberia.teacher.common.activity.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README: `mvn -B test -Dtest=LaunchTest`): the backend stand-in on 127.0.0.1, then the app from its
 * launcher as a user starts it on a fresh install. Prints what the screen it reaches shows, and saves a picture of
 * it as target/launch.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest : AppTest() {
    @Test
    fun freshInstallShowsTheAgreement() {
        val splash = launch(SplashActivity::class.java).get()
        val screen = follow(splash, UserAgreementFirstTipActivity::class.java).get()
        val texts = visibleTexts(screen)
        println("== ${screen.javaClass.simpleName}")
        texts.forEach { println("   $it") }
        savePicture(screen, File("target/launch.png"))
        assertTrue(texts.toString(), texts.any { it.contains("同意") })
    }

    private fun savePicture(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: $file")
    }
}
