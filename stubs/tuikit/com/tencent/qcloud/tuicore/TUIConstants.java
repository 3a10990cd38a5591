// Stand-in for TUIKit's TUIConstants (com.tencent.qcloud.tuicore), as the app's customised copy had it: the names of
// the app's custom message types and the (settable) name of the one-to-one chat activity.
package com.tencent.qcloud.tuicore;

import java.util.Arrays;
import java.util.List;

public class TUIConstants {
    public static class TUIChat {
        // the app sets its own chat activity here
        public static String C2C_CHAT_ACTIVITY_NAME = "TUIC2CChatActivity";
    }

    public static class CustomMsgType {
        private static final List<String> TYPES = Arrays.asList(
                "TYPE_TEACHER_APPLY_MSG", "TYPE_ORG_CHANGE_JOB_MSG",
                "TYPE_ORG_REQUEST_RESUME_MSG", "TYPE_TEACHER_REQUEST_SEND_MSG",
                "TYPE_TEACHER_AGREE_RESUME_REQUEST_MSG", "TYPE_TEACHER_REFUSE_RESUME_REQUEST_MSG",
                "TYPE_ORG_AGREE_RESUME_SEND_MSG", "TYPE_ORG_REFUSE_RESUME_SEND_MSG",
                "TYPE_NO_INTERESTED_MSG",
                "TYPE_EXCHANGE_NUMBER_MSG", "TYPE_EXCHANGE_NUMBER_MSG_OK", "TYPE_EXCHANGE_NUMBER_MSG_NO",
                "TYPE_ORG_SEND_INTERVIEW", "TYPE_ORG_UPDATE_INTERVIEW", "TYPE_ORG_CANCEL_INTERVIEW",
                "TYPE_TEACHER_AGREE_INTERVIEW", "TYPE_TEACHER_REFUSE_INTERVIEW", "TYPE_TEACHER_CANCEL_INTERVIEW");

        /** The custom message types, as they stand in a custom message's data. */
        public static List<String> customMsgTypeList() {
            return TYPES;
        }
    }
}
