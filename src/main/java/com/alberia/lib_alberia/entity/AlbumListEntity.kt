package com.alberia.lib_alberia.entity

import com.alberia.common.AlbumItemEntity

//个人相册 环境 荣誉 视频
data class AlbumListEntity(
    var personal: PageCommonEntity<AlbumItemEntity>? = null,
    var environment: PageCommonEntity<AlbumItemEntity>? = null,
    var honor: PageCommonEntity<AlbumItemEntity>? = null,
    var videos: PageCommonEntity<AlbumItemEntity>? = null
)
