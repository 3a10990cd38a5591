/*
 * Holds the details of an interview invitation and derives display and expiry values from its
 * begin and end strings. parseTime is the shared entry point: it tries the seconds pattern, then
 * the minutes pattern, so both stored forms parse. getInterviewTime formats the two instants as a
 * clock range, isExpire compares the later one with the current time, and setInterviewTime builds
 * both strings from interviewDate, which must be set first.
 */
package com.tencent.qcloud.tuicore.custom_msg;

import android.text.TextUtils;

import com.alberia.common.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Interview invitation carried in a custom message. Begin and end are kept as "yyyy-MM-dd
 * HH:mm:ss" or "yyyy-MM-dd HH:mm" strings, which the time helpers below parse.
 */
public class CustomMsgInterviewInvitationEntity {

    private String id;
    private String updateId;
    private String interviewDate;
    private String interviewBeginTime;
    private String interviewBeginTimeEnd;
    private String interviewStatus;
    private String companyAddress;
    private String interviewRequirements;
    private String contactUserPhone;
    private String contactUserName;

    public void setId(String id) {
        this.id = id;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public void setInterviewStatus(String interviewStatus) {
        this.interviewStatus = interviewStatus;
    }

    public void setInterviewBeginTime(String interviewBeginTime) {
        this.interviewBeginTime = interviewBeginTime;
    }

    public void setInterviewBeginTimeEnd(String interviewBeginTimeEnd) {
        this.interviewBeginTimeEnd = interviewBeginTimeEnd;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setInterviewRequirements(String interviewRequirements) {
        this.interviewRequirements = interviewRequirements;
    }

    public void setContactUserPhone(String contactUserPhone) {
        this.contactUserPhone = contactUserPhone;
    }

    public void setContactUserName(String contactUserName) {
        this.contactUserName = contactUserName;
    }

    public String getInterviewDate() {
        return interviewDate;
    }

    public void setInterviewDate(String interviewDate) {
        this.interviewDate = interviewDate;
    }

    public String getId() {
        return id;
    }

    public String getUpdateId() {
        return updateId;
    }

    public String getInterviewStatus() {
        return interviewStatus;
    }

    public String getInterviewBeginTime() {
        return this.interviewBeginTime;
    }

    public String getInterviewBeginTimeEnd() {
        return this.interviewBeginTimeEnd;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getInterviewRequirements() {
        return interviewRequirements;
    }

    public String getContactUserPhone() {
        return contactUserPhone;
    }

    public String getContactUserName() {
        return contactUserName;
    }

    /**
     * Collapses the range when both ends format the same. For example, begin 09:00 and end 09:00
     * give 09:00, while 09:00 and 10:30 give 09:00-10:30. An empty formatted end leaves only the
     * begin.
     */
    public String getInterviewTime() {
        Date beginDate = parseTime(interviewBeginTime);
        Date endDate = parseTime(interviewBeginTimeEnd);
        String strBeg = DateUtil.INSTANCE.getDateString_HHmm(beginDate);
        String strEnd = DateUtil.INSTANCE.getDateString_HHmm(endDate);
        if (strEnd.equals(strBeg)){
            return strEnd;
        }
        if (TextUtils.isEmpty(strEnd)){
            return strBeg;
        }
        return strBeg+"-"+strEnd;
    }

    private static Date parseTime(String time) {
        Date date = DateUtil.INSTANCE.fromStrToDate(time, "yyyy-MM-dd HH:mm:ss");
        // When the seconds pattern fails, the minutes attempt is returned unchanged, so callers
        // must handle a failed parse; isExpire treats a null result as not expired.
        return date != null ? date : DateUtil.INSTANCE.fromStrToDate(time, "yyyy-MM-dd HH:mm");
    }

    //面试课程或职位名字
    private String interviewCourseOrPositionName;

    public String getInterviewCourseOrPositionName() {
        return interviewCourseOrPositionName;
    }

    public void setInterviewCourseOrPositionName(String interviewCourseOrPositionName) {
        this.interviewCourseOrPositionName = interviewCourseOrPositionName;
    }

    private String tipMsg;
    private String selfTipMsg;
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

    public boolean isExpire(){
        boolean isExpire = false;
        // The end time is preferred; the begin time is used only when no end string was ever set.
        Date theDate = interviewBeginTimeEnd == null ? parseTime(interviewBeginTime) : parseTime(interviewBeginTimeEnd);
        // An unparseable time leaves the invitation counted as not expired.
        if (theDate != null){
            Calendar c = Calendar.getInstance(Locale.CHINA);
            // Expired means the chosen instant is at or before now. The locale only affects
            // calendar fields, not the instant returned by getTime.
            isExpire = theDate.compareTo(c.getTime()) <= 0 ? true : false;
        }

        return isExpire;
    }

    //面试日 interviewDate 字符串，面试时间 interviewTime 字符串，将会拼接为 interviewBeginTime 字符串和 interviewBeginTimeEnd 字符串
    //interviewTime 的规则必须为，开始时间 "-" 结束时间
    public void setInterviewTime(String interviewTime){

        // interviewTime must not be null. Example: with interviewDate D and input 09:00-10:30, the
        // split yields 09:00 and 10:30, which are stored as D 09:00 and D 10:30. A null
        // interviewDate would be concatenated as the text null.
        if (interviewTime.contains("-")){
            String[] arrs = interviewTime.split("-");
            interviewBeginTime = interviewDate + " "+arrs[0];
            interviewBeginTimeEnd = interviewDate + " "+arrs[1];
        }else {
            interviewBeginTime = interviewDate + " "+interviewTime;
            interviewBeginTimeEnd = interviewDate + " "+interviewTime;
        }
    }
}
