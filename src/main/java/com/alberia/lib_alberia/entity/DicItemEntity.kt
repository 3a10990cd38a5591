/*
 * Dictionary entry that feeds a wheel or tip picker through the BaseWheelTipItemEntity overrides
 * and can be passed between Android components as a Parcelable, with the parcel constructor
 * reading fields in the same order that writeToParcel writes them.
 */
package com.alberia.lib_alberia.entity

import android.os.Parcel
import android.os.Parcelable

data class DicItemEntity(
    var type: String = "",
    var value: String = "",
    var key: String = "",
    var id: Int = 0,
    var checkState: Int = 0
) : BaseWheelTipItemEntity(), Parcelable {
    /**
     * Declared in the class body, so it is set outside the primary constructor and is left out of
     * the data class equals, hashCode, toString and copy.
     */
    var parentType: String = ""

    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readInt()
    ) {
        // Read last because writeToParcel writes it last.
        parentType = parcel.readString().orEmpty()
    }

    override val showName: String get() = value

    override val showKey: String get() = key

    override val showType: String get() = type

    override val ID: Int get() = id

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
        parcel.writeString(key)
        parcel.writeInt(id)
        parcel.writeInt(checkState)
        parcel.writeString(parentType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DicItemEntity> {
        override fun createFromParcel(parcel: Parcel): DicItemEntity {
            return DicItemEntity(parcel)
        }

        override fun newArray(size: Int): Array<DicItemEntity?> {
            return arrayOfNulls(size)
        }
    }

}
