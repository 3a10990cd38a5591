/*
 * Immutable holder of the endpoint, key pair and STS token that MyOssClient reads.
 */
package com.alberia.lib_oss

data class OssConfigEntity(
    val bucketName: String,
    val endpoint: String,
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String,
    val keyName: String
)
