/*
 * Holds one education record and builds display text for it: getEducationShowValue maps eduLevel
 * to a label with an optional type suffix, and getEduAndMagorValue appends the major to that
 * label. It is Parcelable, and the parcel constructor reads fields in the same order that
 * writeToParcel writes them.
 */
package com.alberia.lib_alberia.entity

import android.os.Parcel
import android.os.Parcelable
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.replaceNull

/**
 * <pre>
 * @ purpose: 教育经历实体
 *
 * </pre>
 */
data class EducationExperienceItemEntity(
    var id: Int? = null,
    var eduLevel: Int? = null,
    var eduLevelType: Int? = null,
    var endYear: Int? = null,
    var major: String? = null,
    var schoolExperience: String? = null,
    var startYear: Int? = null,
    var universityLevle: Int? = null,
    var universityName: String? = null
):Parcelable {
    /**
     * The Int fields come back non-null here, holding whatever replaceNull wrote for a null value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    fun getEducationShowValue(hasType: Boolean = false): String {
        val edu = when (eduLevel) {
            1 -> "初中及以下"
            2 -> "中专/中技"
            3 -> "高中"
            4 -> "大专"
            5 -> "本科"
            6 -> "硕士"
            7 -> "博士"
            else -> ""
        }
        // The suffix is added only when hasType is true and the level is above 3. For example,
        // eduLevel 5 with eduLevelType 1 gives the level-5 label followed by the first suffix,
        // while eduLevel 3 gets no suffix.
        val eduType = if (hasType && eduLevel.replaceNull() > 3){
            when (eduLevelType) {
                1 -> "(统招)"
                2 -> "(非统招)"
                else -> ""
            }
        } else {
            ""
        }
        return edu + eduType
    }
    fun getEduAndMagorValue(
        hasType: Boolean = false
    ): String {
        return getEducationShowValue(hasType).let {
            // If the level label is empty, the result still starts with the separator, so eduLevel
            // 9 with major X gives " | X".
            if (major.isNotNullOrEmpty()) {
                "$it | $major"
            } else {
                it
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Ints go through replaceNull because writeInt takes a non-null Int.
        parcel.writeInt(id.replaceNull())
        parcel.writeInt(eduLevel.replaceNull())
        parcel.writeInt(eduLevelType.replaceNull())
        parcel.writeInt(endYear.replaceNull())
        parcel.writeString(major)
        parcel.writeString(schoolExperience)
        parcel.writeInt(startYear.replaceNull())
        parcel.writeInt(universityLevle.replaceNull())
        parcel.writeString(universityName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EducationExperienceItemEntity> {
        override fun createFromParcel(parcel: Parcel): EducationExperienceItemEntity {
            return EducationExperienceItemEntity(parcel)
        }

        override fun newArray(size: Int): Array<EducationExperienceItemEntity?> {
            return arrayOfNulls(size)
        }
    }

}
