/*
 * Parcelable keyword entry with a selection flag. The parcel constructor reads fields in the same
 * order writeToParcel writes them: id, keyword, then the flag as a byte. Changing one order
 * without the other misreads every field that follows.
 */
package com.alberia.lib_alberia.entity

import android.os.Parcel
import android.os.Parcelable

data class JobPositionKeyWordChildItem(
    var id:Int = 0,
    var keyword:String = ""
): Parcelable{
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and only the parcel
     * carries it.
     */
    var isSelected = false
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    ) {
        // Any nonzero byte reads as selected.
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(keyword)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JobPositionKeyWordChildItem> {
        override fun createFromParcel(parcel: Parcel): JobPositionKeyWordChildItem {
            return JobPositionKeyWordChildItem(parcel)
        }

        override fun newArray(size: Int): Array<JobPositionKeyWordChildItem?> {
            return arrayOfNulls(size)
        }
    }


}
