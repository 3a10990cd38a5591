/*
 * Shows an app upgrade prompt built from AppVersionInfo, downloads the APK into the external cache
 * and hands it to the installer. onCreate fills in the views and wires the OK button, and the
 * button's tag decides whether a click downloads or installs. downloadApkFile either reuses a
 * cached file for the version or starts DownloadFileUtil with this dialog as the
 * FileDownloadListener. onProgress moves the bar, onError retries, and onComplete posts to the
 * main-thread handler, which swaps the progress views for the install button. apkSavePath is set
 * before any download starts and is the path installApk later reads.
 */
package com.alberia.lib_alberia.dialog

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.alberia.common.base.AppVersionInfo
import com.alberia.common.base.BaseDialog
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.isTeacher
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.ScreenUtil
import com.alberia.lib_alberia.databinding.DialogNewVersionUpdateBinding
import com.alberia.lib_alberia.utils.DownloadFileUtil
import com.alberia.lib_alberia.utils.FileDownloadListener
import com.alberia.lib_alberia.utils.InstallApkUtil
import java.io.File

class UpgradeVersionDialog(context: Context, private val versionInfo: AppVersionInfo) :
    BaseDialog<DialogNewVersionUpdateBinding>(context), FileDownloadListener {

    // 下载完成后切回主线程，把按钮切换为安装
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main looper whatever thread sent the message, and ignores the message
        // content. Tagging the button with 12345 is what makes the next OK click call installApk
        // instead of downloading again.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            viewBinding?.apply {
                downloadProgressTextview.visibility = View.GONE
                downloadProgressbar.visibility = View.GONE
                okButton.visibility = View.VISIBLE
                okButton.setTextAndTag("立即安装", 12345 as Any)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)//不可取消
        //点击Dialog以外的区域不可取消
        setCanceledOnTouchOutside(false)
        viewBinding = DialogNewVersionUpdateBinding.inflate(layoutInflater)
        viewBinding?.apply {
            // A mustUpdate of 1 hides cancel, so the only way out is to upgrade, since the dialog
            // also can't be dismissed by back or by an outside touch; any other value keeps cancel
            // visible.
            if (versionInfo.mustUpdate == 1) {
                cancelButton.visibility = View.GONE
            } else {
                cancelButton.visibility = View.VISIBLE
            }
            cancelButton.setOnClickListener { dismiss() }
            okButton.setOnClickListener {
                // The tag equals 12345 only after the handler has run. Before that, or after
                // retries run out and the tag is set to null, a click starts a download.
                if (it.getTagById() == 12345) {
                    installApk()
                } else {
                    downloadApkFile(versionInfo.appUrl, versionInfo.newVersionName)
                }
            }
            newVersionNameView.text = "V" + versionInfo.newVersionName
            val updateContent = versionInfo.updateContent
            var contentText = ""
            // "&" separates the lines of the update notes, so "a&b" becomes "a\nb\n", with a
            // newline after the last item too.
            updateContent.split("&").forEach {
                contentText += it + "\n"
            }
            contentTextview.text = contentText
            contentTextview.movementMethod = ScrollingMovementMethod.getInstance()
            // 获得窗体对象
            val window: Window? = window
            // 设置Dialog的对齐方式
            window?.attributes?.gravity = Gravity.CENTER
            val lp = WindowManager.LayoutParams()
            // The dialog is 80% of the screen width, so a 1080 px wide screen gives 864 px.
            lp.width = (ScreenUtil.getScreenWidth(context) * 0.8).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            setContentView(root, lp)
            context.isTeacher()
        }
    }

    /**
     * mApkPath and mVersion keep the last request so onError can repeat it.
     */
    private var mApkPath: String = ""
    private var apkSavePath: String = ""
    private var mVersion: String = ""
    private var tryTimes: Int = 0
    private fun installApk() {
        if (apkSavePath.isNotNullOrEmpty()) {
            val file = File(apkSavePath)
            if (file.exists()) {
                InstallApkUtil.installApk(file, context)
            }
        }
    }

    private fun downloadApkFile(apkPath: String, version: String = "") {
        this.mApkPath = apkPath
        this.mVersion = version
        // If the external cache directory is null or isn't a directory, the click does nothing.
        val externalCacheDir = context.getExternalCacheDir()
        if (null != externalCacheDir && externalCacheDir.isDirectory) {
            val apkFolder = File(externalCacheDir.absolutePath + "/apkFiles")
            if (!apkFolder.exists()) {
                apkFolder.mkdirs()
            }
            // Dots in the version become underscores, so "2.3.1" gives update_2_3_1.apk, and a
            // file already downloaded for the same version is found again.
            val apkFile = File(apkFolder, "update_${version.replace('.', '_')}.apk")
            val absolutePath = apkFile.absolutePath
            apkSavePath = absolutePath
            if (apkFile.exists() && apkFile.isFile) {
                // The download is skipped, but the handler still switches the UI to the install
                // state.
                onComplete(absolutePath)
            } else {
                DownloadFileUtil.downLoadFile(apkPath, apkSavePath, this)
                viewBinding?.apply {
                    cancelButton.visibility = View.GONE
                    okButton.visibility = View.GONE
                    downloadProgressTextview.text = "0%"
                    downloadProgressTextview.visibility = View.VISIBLE
                    downloadProgressbar.visibility = View.VISIBLE
                    downloadProgressbar.progress = 0
                }
            }
        }
    }

    override fun onStart(contentLength: Long) {
        LogUtil.error("onStart====$contentLength")
    }

    override fun onProgress(progress: Long, contentLength: Long) {
        LogUtil.error("progress====$progress")
        viewBinding?.apply {
            // The percentage is computed with integer division, so 512 of 2048 bytes gives 25.
            downloadProgressbar.progress = (progress * 100 / contentLength).toInt()
            downloadProgressTextview.text = "${(progress * 100 / contentLength)}%"
        }
    }

    override fun onComplete(savePath: String) {
        handler.sendEmptyMessage(1000)
        LogUtil.error("onComplete====onComplete")
    }

    override fun onError(error: String) {
        LogUtil.error("onError====onError")
        // tryTimes is checked before it is incremented, so the first two errors retry and the
        // third shows the button again.
        if (tryTimes < 2) {
            downloadApkFile(mApkPath, mVersion)
            tryTimes++
        } else {
            viewBinding?.apply {
                // Clearing the tag makes the next click download instead of install.
                okButton.setTextAndTag("重新下载", null)
                okButton.visibility = View.VISIBLE
                downloadProgressTextview.visibility = View.GONE
                downloadProgressbar.visibility = View.GONE
            }
        }
    }

}
