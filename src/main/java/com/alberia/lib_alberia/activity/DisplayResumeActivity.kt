/*
 * Shows a document file inside the Tencent TBS reader view, with a title taken from the launch
 * intent. getData sets the title, requests camera, storage and audio permissions if any is
 * missing, then calls openFile when a path was passed. openFile builds a TbsReaderView, places it
 * in the X5TbsView container, prepares a temp folder under the cache's tbs directory and opens the
 * file by its extension. When preOpen fails it instead asks the application to load a local X5
 * core; onDestroy stops the reader view.
 */
package com.alberia.lib_alberia.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.Toast
import com.tencent.smtt.sdk.TbsReaderView
import com.alberia.common.base.BaseActivity
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.databinding.ActivityDisplayResumeBinding
import com.alberia.lib_alberia.utils.FileCopyAssetToSD
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

class DisplayResumeActivity : BaseActivity<ActivityDisplayResumeBinding>(),
    TbsReaderView.ReaderCallback {

    companion object {
        fun startActivity(activity: Activity, path: String, title: String) {
            val intent = Intent(activity, DisplayResumeActivity::class.java)
            // These extra names are the ones getData reads back.
            intent.putExtra("filePath", path)
            intent.putExtra("title", title)
            activity.startActivity(intent)
        }
    }

    var tbsReaderView: TbsReaderView? = null

    override fun initViewBinding(): ActivityDisplayResumeBinding {
        return ActivityDisplayResumeBinding.inflate(layoutInflater)
    }

    override fun getData() {
        super.getData()
        viewBinding?.titleView?.setTitleText(intent.getStringExtra("title"))
        val filePath = intent.getStringExtra("filePath")
        checkPermission()
        // Without a path nothing is opened and the screen shows only the title.
        if (filePath.isNotNullOrEmpty()) {
            openFile(filePath!!)
        }
    }

    private fun openFile(filePath: String) {
        try {
            tbsReaderView = TbsReaderView(this, this)
            tbsReaderView?.let {
                it.setFocusable(false)
                viewBinding?.X5TbsView?.addView(it, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                val tbsReaderTemp =
                    getDiskCacheDir(this).toString() + "/TbsReaderTemp"
                val bsReaderTemp = File(tbsReaderTemp)
                if (!bsReaderTemp.exists()) {
                    bsReaderTemp.mkdir()
                }
                val readerParams = Bundle()
                readerParams.putString("filePath", filePath)
                readerParams.putString("tempPath", tbsReaderTemp)
                // preOpen gets the extension from getFileType, so a path without a dot passes an
                // empty type.
                val result = it.preOpen(getFileType(filePath), false)
                if (result) {
                    it.openFile(readerParams)
                } else {
                    LogUtil.error("TBS====> X5内核加载课件失败,需要重新加载")
                    // Reload the X5 core from the local apk in the cache dir
                    var path: String =
                        FileCopyAssetToSD.getDiskCacheDir(applicationContext).toString() +
                                File.separator +
                                "x5.apk"
                    // This only triggers the core load; the current file is not reopened in this
                    // call.
                    MyApplication.instance.initLocalTbsCore(path)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "文件打开失败", Toast.LENGTH_SHORT).show()
        }
    }

    private fun getFileType(filePath: String): String {
        if (TextUtils.isEmpty(filePath)) {
            return ""
        } else {
            // Takes the text after the last dot: "/docs/cv.pdf" gives "pdf", "a.tar.gz" gives
            // "gz", and "/docs/cv" gives "".
            val i = filePath.lastIndexOf('.')
            return if (i > -1) {
                filePath.substring(i + 1)
            } else ""
        }
    }

    private fun getDiskCacheDir(context: Context): File {
        // If externalCacheDir is null, the !! throws; the exception is caught in openFile, which
        // shows an error message.
        val cachePath: String = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            context.externalCacheDir!!.path
        } else {
            context.cacheDir.path
        }
        val file = File(cachePath + File.separator + "tbs")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    private fun checkPermission() {
        val perms = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // Permissions are requested only when at least one is missing, using request code 1.
        if (!EasyPermissions.hasPermissions(this, *perms)) {
            EasyPermissions.requestPermissions(this, "需要先获取相关权限", 1, *perms)
        }
    }

    override fun onCallBackAction(actionType: Int?, args: Any?, result: Any?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The reader view is stopped after super.onDestroy; it stays null, and the call is
        // skipped, when openFile never ran.
        tbsReaderView?.onStop()
    }

    override fun setListener() {

    }
}
