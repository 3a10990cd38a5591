/*
 * Uploads a local file to OSS in two steps. It first asks the Retrofit data client for an
 * OssConfigEntity for the given suffix and business type. It then builds an STS-based OSS client
 * from that config and puts the file under the returned bucket and key. The OSS completion
 * callback passes its outcome to a main-looper Handler, as message 1000 with the file URL or as
 * 2000 on failure, and the handler reports to the view. The presenter observes the lifecycle and
 * drops its context, client and view on destroy, so responses that arrive later find a null view
 * and report nothing.
 */
package com.alberia.lib_alberia.mvp.p

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.ArrayMap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alberia.common.AlbumItemEntity
import com.alberia.common.utils.LogUtil
import com.alberia.lib_oss.MyOssClient
import com.alberia.lib_oss.OssConfigEntity
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.retrofit.CommonRetrofitHttpClient
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

class UploadFileToOssPresenter(
    private var context: Context?,
    private var dataClient: CommonRetrofitHttpClient? = MyApplication.instance.commonRetrofitHttpClient,
    private var viewInterface: NormalViewInterface<String>?,
    private var lifecycle: Lifecycle?,
) : LifecycleObserver {
    init {
        lifecycle?.addObserver(this)
    }

    /**
     * Clearing these references and removing the observer lets the view and context be released;
     * after this, getOssConfig is skipped and the handler's view calls do nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        context = null
        dataClient = null
        viewInterface = null
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    /**
     * Builds a per-instance id from the text after the last '@' of toString, for example
     * UploadFileToOssPresenter@1a2b becomes UploadFileToOssPresenter_1a2b, falling back to OBJID
     * when there is no '@'.
     */
    private fun getObjId(): String {
        var objId = "OBJID"
        if (this.toString().contains("@")) {
            val list = this.toString()?.split("@")
            if (list?.isNotEmpty() == true) {
                objId = list[list.size - 1]
            }
        }
        return javaClass.simpleName.plus("_").plus(objId)
    }

    fun uploadFile(
        localFilePath: Any,
        fileSuffix: String,
        businessType: String,
    ) {
        val params: ArrayMap<String, String> = ArrayMap()
        params["fileSuffix"] = fileSuffix
        params["businessType"] = businessType
        // Nothing is requested when dataClient is null, for example after onDestroy; a null config
        // delivered on success is skipped without any report to the view.
        dataClient?.getOssConfig(
            getObjId(),
            params,
            object : ResponseCallback<OssConfigEntity> {
                override fun onSuccess(ossConfigEntity: OssConfigEntity?) {
                    ossConfigEntity?.apply {
                        uploadFileToOss(this, localFilePath)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.apply {
                        onError(e?.message ?: "上传失败！")
                    }
                }
            }
        )
    }

    private fun uploadFileToOss(ossConfigEntity: OssConfigEntity, localFilePath: Any) {
        var filePath = localFilePath
        // An AlbumItemEntity is replaced by its url, which must be non-null; any other value goes
        // to the OSS client unchanged.
        if (filePath is AlbumItemEntity) {
            filePath = filePath.url!!
        }
        val oss = MyOssClient.getOssBySTS(MyApplication.instance, ossConfigEntity)
        MyOssClient.uploadFile(
            oss,
            ossConfigEntity.bucketName,
            ossConfigEntity.keyName,
            filePath,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(
                    request: PutObjectRequest?,
                    result: PutObjectResult?
                ) {
                    LogUtil.error(this@UploadFileToOssPresenter.javaClass.simpleName + " upload onSuccess  " + Thread.currentThread().name)
                    val msg = Message.obtain()
                    msg.what = 1000
                    msg.obj = "https://" + ossConfigEntity.bucketName + "." + ossConfigEntity.endpoint + "/" + request?.objectKey
                    handler.sendMessage(msg)
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    LogUtil.error(this@UploadFileToOssPresenter.javaClass.simpleName + " upload onFailure  " + Thread.currentThread().name)
                    handler.sendEmptyMessage(2000)
                }
            },
            { request, currentSize, totalSize ->
                if (currentSize == totalSize) {
                    LogUtil.error("currentSize=totalSize==" + (currentSize == totalSize))
                } else {
                    LogUtil.error("currentSize==$currentSize===totalSize==$totalSize")
                }
            }
        )
    }

    var uploadType: Int = 0
    /**
     * Posting through this main-looper handler moves view calls onto the main thread, whichever
     * thread the OSS callbacks run on; 1000 carries the URL string and 2000 signals failure.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1000 -> viewInterface?.onSuccess(msg.obj as String)
                2000 -> viewInterface?.onError("上传失败！")
            }
        }
    }

}
