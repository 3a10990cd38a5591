package com.alberia.lib_alberia.entity

import android.os.Parcel
import android.os.Parcelable
import com.alberia.common.extensions.replaceNull

/**
 * <pre>
 * @ purpose: 工作经历实体
 *
 * </pre>
 */
data class UserWorkExperienceItemEntity(
    var id: Int? = null,
    var teachOrganization: String? = null,//任职单位
    var industryKey: String? = null,//行业
    var industryType: String? = null,
    var industryValue: String? = null,
    var industryTypeKey: String? = null,//行业类型
    var industryTypeType: String? = null,
    var industryTypeValue: String? = null,
    var positionKey: String? = null,//职位
    var positionType: String? = null,
    var positionValue: String? = null,
    var positionTypeKey: String? = null,//职位类型
    var positionTypeType: String? = null,
    var positionTypeValue: String? = null,
    var positionTypeTypeKey: String? = null,//职位类型的类型
    var positionTypeTypeType: String? = null,
    var positionTypeTypeValue: String? = null,
    var teachStartTime: String? = null,//开始时间 yyyy-MM
    var teachEndTime: String? = null,//结束时间 yyyy-MM
    var achievement: String? = null,//工作业绩
    var hideForSelfCompany: Int? = null//对本单位隐藏（1：隐藏）
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    /**
     * 起止时间展示，如 "2019.09-2023.06"
     */
    val jobDateRangeShowValue2: String
        get() = "${teachStartTime.replaceNull().replace("-", ".")}-${teachEndTime.replaceNull().replace("-", ".")}"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id.replaceNull())
        parcel.writeString(teachOrganization)
        parcel.writeString(industryKey)
        parcel.writeString(industryType)
        parcel.writeString(industryValue)
        parcel.writeString(industryTypeKey)
        parcel.writeString(industryTypeType)
        parcel.writeString(industryTypeValue)
        parcel.writeString(positionKey)
        parcel.writeString(positionType)
        parcel.writeString(positionValue)
        parcel.writeString(positionTypeKey)
        parcel.writeString(positionTypeType)
        parcel.writeString(positionTypeValue)
        parcel.writeString(positionTypeTypeKey)
        parcel.writeString(positionTypeTypeType)
        parcel.writeString(positionTypeTypeValue)
        parcel.writeString(teachStartTime)
        parcel.writeString(teachEndTime)
        parcel.writeString(achievement)
        parcel.writeInt(hideForSelfCompany.replaceNull())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserWorkExperienceItemEntity> {
        override fun createFromParcel(parcel: Parcel): UserWorkExperienceItemEntity {
            return UserWorkExperienceItemEntity(parcel)
        }

        override fun newArray(size: Int): Array<UserWorkExperienceItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
