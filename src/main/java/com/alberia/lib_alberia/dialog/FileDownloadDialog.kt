/*
 * Shows a centred download dialog that cannot be cancelled. On every show it downloads an APK to
 * update.apk in the external cache directory and shows the percentage done. It implements
 * FileDownloadListener, so DownloadFileUtil reports back through onStart, onProgress, onComplete
 * and onError. okView serves two purposes: when selected it restarts the download, and when not
 * selected it installs the file. It stays disabled while a download runs and is enabled again on
 * completion or error. dismiss stops the download.
 */
package com.alberia.lib_alberia.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.alberia.common.base.BaseDialog
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.ScreenUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.databinding.DialogFileDownloadProgressBinding
import com.alberia.lib_alberia.utils.DownloadFileUtil
import com.alberia.lib_alberia.utils.FileDownloadListener
import com.alberia.lib_alberia.utils.InstallApkUtil
import java.io.File

/**
 * @describe 文件下载弹窗
 */
class FileDownloadDialog constructor(context: Context) : BaseDialog<DialogFileDownloadProgressBinding>(context), FileDownloadListener {

    /**
     * Set from the content length in onStart.
     */
    private var fileSize=0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //点击返回键时弹窗不会被取消
        setCancelable(false)
        //点击弹窗外区域时弹窗不会被取消
        setCanceledOnTouchOutside(false)
        viewBinding = DialogFileDownloadProgressBinding.inflate(layoutInflater)
        viewBinding?.let {
            it.okView.setOnClickListener {
                // Here it is the clicked okView. Its selected state is set by startDownloadFile
                // (false) and onError (true).
                if (it.isSelected) {
                    startDownloadFile()
                } else {
                    installApk()
                }
            }
            //窗口从中间进入
            val params = window?.attributes
            params?.gravity = Gravity.CENTER

            val layoutparams=WindowManager.LayoutParams()
            // At 80% of the screen width, a 1080 px screen gives a dialog 864 px wide.
            layoutparams.width= (ScreenUtil.getScreenWidth(context)*0.8).toInt()
            layoutparams.height=WindowManager.LayoutParams.WRAP_CONTENT
            setContentView(it.root, layoutparams)
        }
    }

    /**
     * 安装apk
     */
    private fun installApk() {
        // dismiss() also calls DownloadFileUtil.destroy before the install starts.
        dismiss()

        // This is the same path startDownloadFile writes to. If the file is missing, nothing is
        // installed.
        val path = "${
            context.getExternalCacheDir()?.getAbsolutePath()
        }/update.apk"
        val apkFile = File(path)
        if (apkFile.exists()) {
            InstallApkUtil.installApk(apkFile, context)
        }
    }

    override fun show() {
        super.show()
        //开始下载文件
        startDownloadFile()
    }

    /**
     * 开始下载文件
     */
    private fun startDownloadFile() {
        // The button is disabled and unselected, so once onComplete enables it, a click installs
        // the file.
        viewBinding?.okView?.isEnabled = false
        viewBinding?.okView?.isSelected=false
        viewBinding?.okView?.text="立即安装"
        val path = "${
            context.getExternalCacheDir()?.getAbsolutePath()
        }/update.apk"
        val url = "http://s.shouji.qihucdn.com/210726/1e0991d53ee00611cf419db8a74fa56c/com.hpbr.bosszhipin_908110.apk?curpage=&exp=1628048161&from=pc&m2=&ts=1627443361&tok=YOUR_DOWNLOAD_TOKEN&f=z.apk"
        DownloadFileUtil.downLoadFile(url, path, this)
    }

    override fun dismiss() {
        // Stops any running download before the dialog closes, including when installApk dismisses
        // it.
        DownloadFileUtil.destroy()
        super.dismiss()
    }
    override fun onStart(contentLength: Long) {
        LogUtil.error("onStart====${contentLength}")
        fileSize=contentLength.toInt()
    }

    override fun onProgress(progress: Long, contentLength: Long) {
        LogUtil.error("progress====${progress}")
        // For example, 512 of 2048 bytes gives 25%. Integer division drops any fraction.
        viewBinding?.progressTextview?.text = "${progress*100/contentLength}%"
    }

    override fun onComplete(savePath: String) {
        viewBinding?.let {
            it.progressView.stopAnimation()
            it.progressTextview.text="完成"
            it.okView.isEnabled = true
        }
       LogUtil.error("onComplete====onComplete")
    }

    override fun onError(error: String) {
        LogUtil.error("onError====onError")
        ToastUtil.showToast(context,error)
        viewBinding?.let {
            it.progressView.stopAnimation()
            it.progressTextview.text="下载失败"
            it.okView.isEnabled = true
            // The selected state sends the next click to startDownloadFile, which retries the
            // download.
            it.okView.isSelected=true
            it.okView.text="重新下载"
        }
    }


}
