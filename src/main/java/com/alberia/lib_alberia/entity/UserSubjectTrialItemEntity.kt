/*
 * Holds one trial lesson video item and carries it between Android components as a Parcelable.
 * Writing sends twelve strings, and the secondary constructor reads them back by position into the
 * first twelve primary properties. The later subject fields therefore come back as their empty
 * defaults, and the long-press flag comes back false.
 */
package com.alberia.lib_alberia.entity

import android.os.Parcel
import android.os.Parcelable
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.utils.GetOssVideoCoverImgPathByVideoUrl

data class UserSubjectTrialItemEntity(
    var id: String = "",
    var title: String = "",
    var lessonTypeType: String = "",
    var lessonTypeKey: String = "",
    var lessonTypeValue: String = "",
    var lessonType: String = "",
    var lessonKey: String = "",
    var lessonValue: String = "",
    var videoUrl: String = "",
    val cover: String = "",
    var playNum: String = "",
    var createTime: String = "",
    var subjectKey: String = "",
    var subjectType: String = "",
    var subjectValue: String = "",
    var subjectTypeKey: String = "",
    var subjectTypeType: String = "",
    var subjectTypeValue: String = "",
    var subjectTypeTypeKey: String = "",
    var subjectTypeTypeType: String = "",
    var subjectTypeTypeValue: String = ""
):Parcelable {

    /**
     * Returns createTime when it is non-empty and otherwise the backing field, so an assigned
     * value shows only while createTime is empty. For example, with createTime "" and an
     * assignment of "x", the property reads back "x".
     */
    var createTimeStr: String = ""
    get() {
        return if (createTime.isNotNullOrEmpty()) {
            createTime
        } else {
            field
        }
    }

    /**
     * 长按状态
     */
    var itemIsLongClick: Boolean = false

    /**
     * Prefers the cover sent with the item, and when it is empty derives an image path from
     * videoUrl through the helper.
     */
    val videoCoverUrl: String
        get() {
            return if (cover.isEmpty()) {
                "${GetOssVideoCoverImgPathByVideoUrl.getImagePath(videoUrl)}"
            } else {
                cover
            }
        }

    // The 12th value written (createTimeStr) is read back into createTime.
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * The write order must match the constructor's read order, so a new field has to be written
     * and read at the same position.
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
        parcel.writeString(cover)
        parcel.writeString(playNum)
        parcel.writeString(createTimeStr)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this to rebuild items and arrays of items from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserSubjectTrialItemEntity> {
        override fun createFromParcel(parcel: Parcel): UserSubjectTrialItemEntity {
            return UserSubjectTrialItemEntity(parcel)
        }

        override fun newArray(size: Int): Array<UserSubjectTrialItemEntity?> {
            return arrayOfNulls(size)
        }
    }

}
