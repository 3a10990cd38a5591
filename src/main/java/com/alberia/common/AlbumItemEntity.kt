package com.alberia.common

/**
 * 相册，相片 实体
 */
data class AlbumItemEntity(
    var id:String = "",
    var photosType:Int = 0,// 照片类型
    var remark:String = "",
    var url:String? = null,// 视频封面地址
    var videlUrl:String? = null,// 视频地址
    var isDel:Boolean = false,
    var isVideo:Boolean = false,// 是否有视频
    var isAdd:Boolean = false,// 添加
    var pos:Int = 0
)
