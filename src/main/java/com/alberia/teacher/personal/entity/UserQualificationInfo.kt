/*
 * Holds a teacher's qualification record (review status, fail reason, remark, identity, education
 * and certificate details) and makes it Parcelable so it can be passed between Android components.
 * writeToParcel writes all thirteen fields in declaration order, and the Parcel constructor reads
 * them back in that same order, so a field added, removed or reordered in one must change in the
 * other. CREATOR is the factory Android calls to rebuild single instances and arrays from a
 * parcel.
 */
package com.alberia.teacher.personal.entity

import android.os.Parcel
import android.os.Parcelable
import com.alberia.common.extensions.replaceNull

/**
 * 老师资质认证信息（身份证、学历、资格证书）
 *
 * @param status 1审核中 2审核通过 3审核未通过
 */
data class UserQualificationInfo(
    var status: Int = 0,
    var failReason: String? = null,
    var remark: String? = null,
    var realName: String? = null,
    var identityNo: String? = null,
    var identityFaceImg: String? = null,
    var identityBackImg: String? = null,
    var educationName: String? = null,
    var educationImg: String? = null,
    var certificateType: Int? = null,
    var certificateValue: String = "",
    var certificateName: String? = null,
    var certificateImg: String? = null
) : Parcelable {
    /**
     * Reads follow the order of writeToParcel.
     */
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
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(failReason)
        parcel.writeString(remark)
        parcel.writeString(realName)
        parcel.writeString(identityNo)
        parcel.writeString(identityFaceImg)
        parcel.writeString(identityBackImg)
        parcel.writeString(educationName)
        parcel.writeString(educationImg)
        // A null certificateType is written as whatever int replaceNull yields, and the
        // constructor reads it back with readInt, so after a round trip certificateType is never
        // null.
        parcel.writeInt(certificateType.replaceNull())
        parcel.writeString(certificateValue)
        parcel.writeString(certificateName)
        parcel.writeString(certificateImg)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserQualificationInfo> {
        override fun createFromParcel(parcel: Parcel): UserQualificationInfo {
            return UserQualificationInfo(parcel)
        }

        /**
         * Gives an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<UserQualificationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
