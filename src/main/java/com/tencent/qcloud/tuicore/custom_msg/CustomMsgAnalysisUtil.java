/*
 * Turns a custom chat message into a short preview tip. The message type comes either straight
 * from customExtraJson, when that string is itself one of the listed type names, or from the
 * msgType of a CustomMsgInfo parsed out of it as JSON. Only the teacher-apply type reads a
 * payload; every other known type maps to a fixed bracketed Chinese label. Unknown types and any
 * exception during parsing give an empty string.
 */
package com.tencent.qcloud.tuicore.custom_msg;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tuicore.TUIConstants;

public class CustomMsgAnalysisUtil {

    public static String getCustomMsgTipExtra(String customExtraJson, String customElemDataJson){
        try {
            String customMsgType = "";
            // A bare type name means the payload is held separately in customElemDataJson rather
            // than inside customExtraJson.
            if (TUIConstants.CustomMsgType.customMsgTypeList().contains(customExtraJson)) {
                customMsgType = customExtraJson;
            } else {
                CustomMsgInfo<?> customMsgInfo = new Gson().fromJson(customExtraJson,
                        new TypeToken<CustomMsgInfo<?>>() {
                        }.getType());
                // Gson returns null for null or empty input, so an empty extra string yields no
                // tip.
                if (customMsgInfo == null) {
                    return "";
                }
                customMsgType = customMsgInfo.getMsgType();
            }

            // A null msgType makes this string switch throw a NullPointerException, which the
            // catch below turns into an empty result.
            switch (customMsgType) {
                case "TYPE_TEACHER_APPLY_MSG":
                    CustomMsgContentOfJobOrLessonOrder customMsgContentOfJobOrLessonOrder = null;
                    Gson gson = new Gson();
                    // Same test as above: equality means the bare-name branch was taken, so the
                    // content is parsed from the separate data string; otherwise it is the typed
                    // msgContent of the JSON envelope.
                    if (customExtraJson.equals(customMsgType)) {
                        customMsgContentOfJobOrLessonOrder = gson.fromJson(customElemDataJson,
                                CustomMsgContentOfJobOrLessonOrder.class);
                    } else {
                        CustomMsgInfo<CustomMsgContentOfJobOrLessonOrder> customMsgInfo = gson.fromJson(customExtraJson,
                                new TypeToken<CustomMsgInfo<CustomMsgContentOfJobOrLessonOrder>>(){}.getType());
                        customMsgContentOfJobOrLessonOrder = customMsgInfo.getMsgContent();
                    }
                    return customMsgContentOfJobOrLessonOrder.getTipMsg();
                case "TYPE_ORG_CHANGE_JOB_MSG":
                    return "[全部职位]";
                case "TYPE_ORG_REQUEST_RESUME_MSG":
                    return "[索取简历]";
                case "TYPE_TEACHER_REQUEST_SEND_MSG":
                    return "[发送简历]";
                case "TYPE_TEACHER_AGREE_RESUME_REQUEST_MSG":
                    return "[同意发送简历]";
                case "TYPE_TEACHER_REFUSE_RESUME_REQUEST_MSG":
                    return "[拒绝发送简历]";
                case "TYPE_NO_INTERESTED_MSG":
                    return "[不感兴趣]";
                case "TYPE_EXCHANGE_NUMBER_MSG_NO":
                    return "[拒绝了电话交换]";
                case "TYPE_EXCHANGE_NUMBER_MSG_OK":
                    return "[同意了电话交换]";
                case "TYPE_EXCHANGE_NUMBER_MSG":
                    return "[交换电话]";
                case "TYPE_ORG_CANCEL_INTERVIEW":
                    return "[面试已取消]";
                case "TYPE_ORG_SEND_INTERVIEW":
                    return "[面试邀请]";
                case "TYPE_ORG_AGREE_RESUME_SEND_MSG":
                    return "[同意发送简历]";
                case "TYPE_ORG_REFUSE_RESUME_SEND_MSG":
                    return "[拒绝发送简历]";
                case "TYPE_TEACHER_AGREE_INTERVIEW":
                    return "[同意面试]";
                case "TYPE_TEACHER_REFUSE_INTERVIEW":
                    return "[拒绝面试]";
            }

        }catch (Exception exception){
            // Any failure, such as an envelope without msgContent or a null content, is logged
            // here and falls through to the empty return.
            exception.printStackTrace();
        }
        return "";
    }


}
