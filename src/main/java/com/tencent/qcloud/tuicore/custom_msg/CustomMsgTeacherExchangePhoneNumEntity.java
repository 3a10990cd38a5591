/*
 * Carries a phone number with two tip strings and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the three strings in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.tencent.qcloud.tuicore.custom_msg;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomMsgTeacherExchangePhoneNumEntity implements Parcelable {

    private String phoneNum;
    private String tipMsg;
    private String selfTipMsg;

    public CustomMsgTeacherExchangePhoneNumEntity() {}

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }


    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }


    public String getSelfTipMsg() {
        return selfTipMsg;
    }

    public void setSelfTipMsg(String selfTipMsg) {
        this.selfTipMsg = selfTipMsg;
    }

    /**
     * Must read exactly in the order writeToParcel writes; swapping two reads would silently put
     * the phone number into a tip field or the reverse.
     */
    protected CustomMsgTeacherExchangePhoneNumEntity(Parcel in) {
        phoneNum = in.readString();
        tipMsg = in.readString();
        selfTipMsg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNum);
        dest.writeString(tipMsg);
        dest.writeString(selfTipMsg);
    }

    @Override
    public int describeContents() {
        // Zero flags no special contents such as file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<CustomMsgTeacherExchangePhoneNumEntity> CREATOR = new Creator<CustomMsgTeacherExchangePhoneNumEntity>() {
        @Override
        public CustomMsgTeacherExchangePhoneNumEntity createFromParcel(Parcel in) {
            return new CustomMsgTeacherExchangePhoneNumEntity(in);
        }

        @Override
        public CustomMsgTeacherExchangePhoneNumEntity[] newArray(int size) {
            return new CustomMsgTeacherExchangePhoneNumEntity[size];
        }
    };
}
