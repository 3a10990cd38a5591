/*
 * Abstract LinearLayout base for forms that fill in a user's identity details. Subclasses fill
 * their views from user info, write edited values into a params map, and take results from the
 * area and picker dialogs. The base holds a click listener and a dictionary map of item lists that
 * subclasses read, for example to build picker dialogs.
 */
package com.alberia.teacher.personal.customview.complete

import android.content.Context
import android.content.Intent
import android.util.ArrayMap
import android.util.AttributeSet
import android.widget.LinearLayout

import com.alberia.lib_alberia.entity.BaseWheelTipItemEntity
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.teacher.personal.listener.CompleteUserinfoActivityListener

abstract class BaseCompleteUserIdentityView : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var clickListener: CompleteUserinfoActivityListener? = null

    /**
     * The map maps a key to its list of dictionary items. It is filled only through
     * setDictionaryMapData.
     */
    protected val dictionaryMap = hashMapOf<String, ArrayList<DicItemEntity>>()

    /**
     * New entries are merged into the map rather than replacing it. A key that is already present
     * is overwritten and all other keys are kept.
     */
    fun setDictionaryMapData(map: HashMap<String, ArrayList<DicItemEntity>>) {
        this.dictionaryMap.putAll(map)
    }

    abstract fun setAreaViewData(intent: Intent)

    abstract fun setViewData(
        data: UserClientUserInfo?,
    )

    /**
     * 获取修改后的参数
     */
    abstract fun getParams(params: ArrayMap<String, Any?>?): String

    /**
     * 设置从各大弹框获取到的地区信息
     */
    abstract fun showChooseDialogResultItem(
        type: String?,
        data: ArrayList<BaseWheelTipItemEntity>?
    )

}
