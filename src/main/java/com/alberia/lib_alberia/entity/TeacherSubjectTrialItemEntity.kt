/*
 * Holds one item of a teacher's trial-lesson list and makes it Parcelable so it can travel between
 * Android components. The parcel constructor reads the ten primary fields in declared order and
 * then createTime, mirroring the eleven writes in writeToParcel, so reordering either side
 * corrupts the data. createTimeStr and videoCoverUrl are computed from stored fields.
 */
package com.alberia.lib_alberia.entity

import android.os.Parcel
import android.os.Parcelable

import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.replaceNull
import com.alberia.common.utils.GetOssVideoCoverImgPathByVideoUrl

/**
 * 老师试听看课list的条目
 */
data class TeacherSubjectTrialItemEntity(
    var id: String = "", //课程id
    var title: String = "", //标题
    var lessonTypeType: String = "",//课程类型 类型
    var lessonTypeKey: String = "",//课程类型 键
    var lessonTypeValue: String = "",//课程类型 值
    var lessonType: String = "",//年级
    var lessonKey: String = "",//课程阶段 类型
    var lessonValue: String = "",//课程阶段 值
    var videoUrl: String = "", //视频地址
    var playNum: String = "",//播放次数
) : Parcelable {

    /**
     * Each read goes through replaceNull before it fills a non-null String field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().replaceNull(),
        parcel.readString().replaceNull(),
        parcel.readString().replaceNull(),
        parcel.readString().replaceNull(),
        parcel.readString().replaceNull(),
        parcel.readString().replaceNull(),
        parcel.readString().replaceNull(),
        parcel.readString().replaceNull(),
        parcel.readString().replaceNull(),
        parcel.readString().replaceNull()
    ) {
        // The secondary constructor body runs after the property initializers, so the default at
        // createTime's declaration does not overwrite this value.
        createTime = parcel.readString().replaceNull()
    }

    /**
     * The write order must match the read order in the parcel constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(lessonTypeType)
        parcel.writeString(lessonTypeKey)
        parcel.writeString(lessonTypeValue)
        parcel.writeString(lessonType)
        parcel.writeString(lessonKey)
        parcel.writeString(lessonValue)
        parcel.writeString(videoUrl)
        parcel.writeString(playNum)
        parcel.writeString(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the creator through this field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<TeacherSubjectTrialItemEntity> {
        override fun createFromParcel(parcel: Parcel): TeacherSubjectTrialItemEntity =
            TeacherSubjectTrialItemEntity(parcel)

        override fun newArray(size: Int): Array<TeacherSubjectTrialItemEntity?> = arrayOfNulls(size)
    }

    /**
     * Declared outside the primary constructor, so the data class equals, hashCode, toString and
     * copy ignore it, and createTimeStr prefers it when it is non-empty.
     */
    var createTime: String = ""

    //创建时间处理
    var createTimeStr: String = ""
        get() = if (createTime.isNotNullOrEmpty()) createTime else field

    //视频封面处理
    val videoCoverUrl: String
        get() = "${GetOssVideoCoverImgPathByVideoUrl.getImagePath(this.videoUrl)}"

}
