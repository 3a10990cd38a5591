package com.alberia.lib_alberia.thirdpush;

import com.tencent.android.tpush.XGIOperateCallback;

/**
 * Operation:配置接入信鸽推送统一的接口
 */
public interface PushSettingInterface {
    /**
     * 初始化推送
     *
     * @param mIOperateCallback 初始化回调
     */
    void init(XGIOperateCallback mIOperateCallback);

    /**
     * 注销推送
     */
    void unInit();

    /**
     * 更新推送用户id
     *
     * @param account 用户uuID
     */
    void bindUserID(String account);

    /**
     * 取消绑定推送用户id
     *
     * @param account 用户uuID
     */
    void unBindUserID(String account);
}
