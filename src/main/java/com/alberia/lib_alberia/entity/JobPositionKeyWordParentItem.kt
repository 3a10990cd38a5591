/*
 * Makes a job keyword and its optional child list passable through an Android Parcel. The parcel
 * constructor reads id, keyword and children in the order writeToParcel writes them, and CREATOR
 * rebuilds items from that stream.
 */
package com.alberia.lib_alberia.entity

import android.os.Parcel
import android.os.Parcelable

data class JobPositionKeyWordParentItem(
    var id: Int = 0,
    var keyword: String = "",
    var children: ArrayList<JobPositionKeyWordChildItem>? = arrayListOf<JobPositionKeyWordChildItem>()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must read fields in the same order writeToParcel writes them; the non-null assertion throws
     * if the parcel holds a null string here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createTypedArrayList(JobPositionKeyWordChildItem.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(keyword)
            writeTypedList(children)
        }
    }

    // Creates the parent items of the keyword list
    companion object CREATOR : Parcelable.Creator<JobPositionKeyWordParentItem> {
        override fun createFromParcel(parcel: Parcel): JobPositionKeyWordParentItem {
            return JobPositionKeyWordParentItem(parcel)
        }

        override fun newArray(size: Int): Array<JobPositionKeyWordParentItem?> {
            return arrayOfNulls(size)
        }
    }

}
