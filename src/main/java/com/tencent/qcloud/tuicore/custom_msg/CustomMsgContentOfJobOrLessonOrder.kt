package com.tencent.qcloud.tuicore.custom_msg

import android.os.Parcel
import android.os.Parcelable

/**
 * 职位或课程请求数据
 * @property id String?      id
 * @property isLessonOrder Boolean    是否是课程订单  true 课程   false 职位
 * @property title String?   课程或者职位的名称
 * @property reward String?  报酬
 * @property tags Array<String>?   标签
 * @property address String? 地点
 * @property detailsValue String?   详情
 * @property pubTeacherName String?  发布老师的名字
 * @property pubTeacherAvatar String?  发布老师的头像
 * @property applyForUserName String?  申请这个职位的用户名字
 * @property applyForUserAvatar String?  申请这个职位的用户头像
 * @property tipMsg String? 给老师提醒的消息
 * @property teacherApplyState Int     报名状态，老师端
 * @property isRecommend Boolean      是否是推荐消息
 * @property type Int     职位类型
 */
class CustomMsgContentOfJobOrLessonOrder() : Parcelable {
    //id
    var id: String? = ""
    //是否是课程消息
    var isLessonOrder: Boolean = false
    //课程或者职位的名称
    var title: String? = ""
    //报酬
    var reward: String? = ""
    //标签
    var tags: Array<String>? = null
    //地点
    var address: String? = ""
    //详情
    var detailsValue: String? = ""
    //发布老师的名字
    var pubTeacherName: String? = ""
    //发布老师的头像
    var pubTeacherAvatar: String? = ""
    //申请这个职位的用户名字
    var applyForUserName: String? = ""
    //申请这个职位的用户头像
    var applyForUserAvatar: String? = ""
    //给老师提醒的消息
    var tipMsg: String? = ""
    // 报名状态
    var teacherApplyState: Int = 0
    //是否是推荐消息
    var isRecommend: Boolean = false
    //职位类型
    var type: Int = -1

    /**
     * Fields are read in exactly the order writeToParcel writes them, so a new field must go at
     * the same position in both. isRecommend and type are not in the parcel, so a copy read here
     * has false and -1.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        // The boolean is stored as one byte; any nonzero byte reads as true.
        isLessonOrder = parcel.readByte() != 0.toByte()
        title = parcel.readString()
        reward = parcel.readString()
        // Returns null when a null array was written, so tags may still be null here.
        tags = parcel.createStringArray()
        address = parcel.readString()
        detailsValue = parcel.readString()
        pubTeacherName = parcel.readString()
        pubTeacherAvatar = parcel.readString()
        applyForUserName = parcel.readString()
        applyForUserAvatar = parcel.readString()
        tipMsg = parcel.readString()
        teacherApplyState = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeByte(if (isLessonOrder) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(reward)
        parcel.writeStringArray(tags)
        parcel.writeString(address)
        parcel.writeString(detailsValue)
        parcel.writeString(pubTeacherName)
        parcel.writeString(pubTeacherAvatar)
        parcel.writeString(applyForUserName)
        parcel.writeString(applyForUserAvatar)
        parcel.writeString(tipMsg)
        parcel.writeInt(teacherApplyState)
    }

    /**
     * 0 because no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds the static creator that every Parcelable must provide.
     */
    companion object CREATOR : Parcelable.Creator<CustomMsgContentOfJobOrLessonOrder> {
        override fun createFromParcel(parcel: Parcel): CustomMsgContentOfJobOrLessonOrder {
            return CustomMsgContentOfJobOrLessonOrder(parcel)
        }

        override fun newArray(size: Int): Array<CustomMsgContentOfJobOrLessonOrder?> {
            return arrayOfNulls(size)
        }
    }

}
