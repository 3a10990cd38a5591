package com.alberia.teacher.personal.listener

import com.alberia.lib_alberia.entity.BaseWheelTipItemEntity

/**
 * Actions the user-info completion screens hand to the implementer. Navigation, pickers and every
 * submit step go through these calls.
 */
interface CompleteUserinfoActivityListener {
    /**
     * 进入可填写信息界面
     * */
    fun continueCompleteNormalIdentityOtherInfo()
    /**
     * 返回可填写信息界面
     * */
    fun returnToCompleteNormalIdentitySimpleInfo()

    /**
     * Submits only the simple info of a normal identity. postNormalIdentityAllData submits the
     * full set after the other-info screen.
     */
    fun postNormalIdentitySimpleData()

    fun postNormalIdentityAllData()
    /**
     * 提交非普通身份数据
     * */
    fun postOtherIdentityData()

    /**
     * 前往选择头像界面
     * */
    fun toAvatarActivity()

    /**
     * 显示底部选择照片弹框
     * @param nowChoosePicType 当前选择照片的类型
     *
     * */
    fun showChoosePicDialog(nowChoosePicType: Int)

    /**
     * 显示加入时间选择弹框
     * */
    fun showChooseJoinInWorkTimeDialog()

    /**
     * 显示底部选择一列标签弹框
     * @param type 当前选择标签的类型
     * */
    fun showBottomSelectOneColumnDialog(type: String)

    /**
     * 显示底部选择三列标签弹框
     * @param type 当前选择标签类别/数据参数
     * @param typeList1 第一列数据
     * @param typeList2 第二列数据
     * @param typeList3 第三列数据
     * */
    fun showBottomSelectThreeColumnDialog(type: String, typeList1: ArrayList<BaseWheelTipItemEntity>, typeList2: ArrayList<BaseWheelTipItemEntity>, typeList3: ArrayList<BaseWheelTipItemEntity>)


    /**
     * 前往选择区域界面
     * */
    fun toAreaActivity(type: String = "")

    /**
     * 跳转到选标签界面
     * @param types 原有标签
     * @param dispatchType 参数类型
     * @param activityShowTitle 界面标题
     * */
    fun toChooseDoubleLayerActivity(types: java.util.ArrayList<String>, dispatchType: String, activityShowTitle: String)
}
