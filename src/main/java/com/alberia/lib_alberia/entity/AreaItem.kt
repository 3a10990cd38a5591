/*
 * Wraps a region code and name as a wheel-picker item that can travel in an Android Parcel. The
 * picker shows `name` and uses `code` as its key, and `ID` is always -1.
 */
package com.alberia.lib_alberia.entity

import android.os.Parcel
import android.os.Parcelable

data class AreaItem(var code: String, var name: String) : BaseWheelTipItemEntity(), Parcelable {

    override val ID: Int get() = -1
    override val showName: String get() = name
    override val showKey: String get() = code
    override val showType: String get() = ""
    var itemSelected = false

    /**
     * Reads fields in the same order `writeToParcel` writes them: code, name, then the flag as one
     * byte. A null string comes back as "".
     */
    constructor(parcel: Parcel) : this(
    parcel.readString() ?: "",
    parcel.readString() ?: ""
    ) {
        itemSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        // Only `itemSelected` is parcelled here; the inherited `isSelected` and `columnIndex` are
        // not.
        parcel.writeByte(if (itemSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AreaItem> {
        override fun createFromParcel(parcel: Parcel): AreaItem {
            return AreaItem(parcel)
        }

        override fun newArray(size: Int): Array<AreaItem?> {
            return arrayOfNulls(size)
        }
    }
}
