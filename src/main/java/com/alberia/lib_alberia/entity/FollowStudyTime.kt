/*
 * Holds one weekday's study-slot choices as Int flags for morning, afternoon and evening, where a
 * value of 1 marks a slot as selected. The class is Parcelable so it can be passed through Android
 * Intents or Bundles, and it is also Serializable. The Parcel constructor must read the four ints
 * in the same order that writeToParcel writes them. checkWeekStatus and getSelectedShowText both
 * derive their results from the three flags.
 */
package com.alberia.lib_alberia.entity

import android.os.Parcel
import android.os.Parcelable
import com.alberia.common.utils.WeekUtil
import java.io.Serializable

data class FollowStudyTime(
    var weekDay: Int = 0,
    var afternoon: Int = 0,
    var evening: Int = 0,
    var morning: Int = 0
):Parcelable,Serializable{



    /**
     * Reads weekDay, afternoon, evening, morning in writeToParcel's order, so changing the order
     * on only one side would shift values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(weekDay)
        parcel.writeInt(afternoon)
        parcel.writeInt(evening)
        parcel.writeInt(morning)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable contract finds the creator through a static field named CREATOR, which
     * this named companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<FollowStudyTime> {
        override fun createFromParcel(parcel: Parcel): FollowStudyTime {
            return FollowStudyTime(parcel)
        }

        override fun newArray(size: Int): Array<FollowStudyTime?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Only a flag exactly equal to 1 counts as selected, so a value such as 2 is treated like 0.
     */
    fun checkWeekStatus(): Boolean {
        return afternoon == 1 || evening == 1 || morning == 1
    }

    fun getSelectedShowText(): String {
        var selectedText = ""
        // When all three slots are selected, this branch runs instead of the per-slot additions
        // below.
        if (morning == 1 && afternoon == 1 && evening == 1) {
            selectedText = ""
        } else {
            if (morning == 1) {
                selectedText += ""
            }
            if (afternoon == 1) {
                selectedText += ""
            }
            if (evening == 1) {
                selectedText += ""
            }
        }

        // The WeekUtil label for weekDay is added in front only when some slot text was produced.
        if (selectedText.isNotEmpty()) {
            selectedText = WeekUtil.numberToString(weekDay) + selectedText.trimEnd(*charArrayOf())
        }

        return selectedText


    }

}
