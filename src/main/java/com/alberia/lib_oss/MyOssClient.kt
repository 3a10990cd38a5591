package com.alberia.lib_oss

import android.content.Context
import android.net.Uri

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

/**
 * Stateless holder: every call builds a new client, so the caller owns the returned instance and
 * its settings.
 */
object MyOssClient {


    /**
     * @param application 全局 Application context
     * @param ossConfigEntity oss密钥信息
     * @return 创建 OSSClient 实例
     */
    fun getOssByNormal(
        application: Context,
        ossConfigEntity: OssConfigEntity
    ): OSSClient {

        // 移动端是不安全环境, 不建议直接使用阿里云主账号ak，sk的方式。建议使用STS方式。
        // 注意：SDK 提供的 OSSPlainTextAKSKCredentialProvider 仅建议在测试或者内部系统中使用，请避免直接向 App 分发 AccessKeyID 和 AccessKeySecret。
        // (1)、 OSSPlainTextAKSKCredentialProvider 将 AccessKey 保存在端侧会存在极大的不安全因素，务必注意。通过 OSSPlainTextAKSKCredentialProvider 设置 AccessKey 适用于一些初期调试阶段，或者极为特殊情形。
        // (2)、正常使用建议由 App 服务端颁发 token 或安全票据，然后在端侧使用该 token 或安全票据授权提供商进行鉴权。

        val endpoint = ossConfigEntity.endpoint
        // The key pair stays fixed for this client's lifetime, and securityToken from the entity
        // is not read here.
        val credentialProvider = OSSPlainTextAKSKCredentialProvider(
            ossConfigEntity.accessKeyId,
            ossConfigEntity.accessKeySecret
        )
        // Timeouts are in milliseconds: 15 * 1000 = 15000 ms. With maxErrorRetry 2, a failing
        // request is sent at most 3 times (1 + 2).
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时，15秒
        conf.socketTimeout = 15 * 1000 // socket超时，15秒
        conf.maxConcurrentRequest = 5 // 最大并发请求数，5个
        conf.maxErrorRetry = 2 // 失败后最大重试次数，2次

        return OSSClient(application, endpoint, credentialProvider, conf)
    }

    /**
     * @param application 全局 Application 实例
     * @param ossConfigEntity oss密钥信息（含 STS 安全令牌）
     * @return OSS 客户端 [OSSClient] 实例
     */
    fun getOssBySTS(
        application: Context,
        ossConfigEntity: OssConfigEntity
    ): OSSClient {
        // Key, secret and securityToken must come from the same STS issue. The provider keeps them
        // as given, so new credentials need a new client.
        val endpoint = ossConfigEntity.endpoint
        //STS鉴权
        //构造client
        val credentialProvider = OSSStsTokenCredentialProvider(
            ossConfigEntity.accessKeyId,
            ossConfigEntity.accessKeySecret,
            ossConfigEntity.securityToken
        )
        // Unlike getOssByNormal, the socket timeout is 10000 ms and there are no retries, so one
        // failed attempt ends the request.
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时，15秒
        conf.socketTimeout = 10 * 1000 // socket超时，10秒
        conf.maxConcurrentRequest = 5 // 最大并发请求数，5个
        conf.maxErrorRetry = 0 // 失败后不重试
        return OSSClient(
            application, endpoint, credentialProvider,
            conf
        )
    }

    /**
     * @param oss OSS 客户端
     * @param bucketName 桶名
     * @param savePath 保存在oss的文件key , 如 phone/66.jpg
     * @param localPath 本地路径（String）或 Uri ， 如 /xxx/66.jpg
     * @param completeCallback 回调
     * @param progressCallback 进度回调
     * @return 任务 , 可尝试 OSSAsyncTask.waitUntilFinished()
     */
    fun uploadFile(
        oss: OSS,
        bucketName: String,
        savePath: String,
        localPath: Any,
        completeCallback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>,
        progressCallback: OSSProgressCallback<PutObjectRequest>? = null
    ): OSSAsyncTask<PutObjectResult> {
        // localPath is Any so one method accepts either a Uri or a file path. The branch picks the
        // matching PutObjectRequest constructor.
        val put = when (localPath) {
            is Uri -> {
                PutObjectRequest(bucketName, savePath, localPath)
            }
            is String -> {
                PutObjectRequest(bucketName, savePath, localPath)
            }
            else -> null
        }
        // Set before asyncPutObject receives the request, because that call starts the upload.
        put?.progressCallback = progressCallback
        // Returns without waiting. The result arrives through completeCallback.
        return oss.asyncPutObject(put, completeCallback)

    }
}
