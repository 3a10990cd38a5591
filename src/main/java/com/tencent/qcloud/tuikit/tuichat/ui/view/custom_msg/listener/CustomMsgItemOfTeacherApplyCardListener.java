/*
 * Callback interface that gives its handler the parsed job or lesson-order content of a tapped
 * card.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener;

import com.tencent.qcloud.tuicore.custom_msg.CustomMsgContentOfJobOrLessonOrder;

/**
 * 职位 / 课单卡片点击
 */
public interface CustomMsgItemOfTeacherApplyCardListener {
    void jobCardItemClick(CustomMsgContentOfJobOrLessonOrder content);
}
