/*
 * Holds the area picker state that SelectAreaCallBack reads and writes, and opens the picker
 * dialog. setAreaDatas shows AreaDialogUtils' picker. Its ok handler turns each returned string
 * into an AreaItem and stores the result as mAreaAll. It then writes the names and the tag to the
 * text view and passes mAreaAll to okCallBack. resetDatas clears this object's level state and
 * DialogUtils' static state so a later picker starts fresh.
 */
package com.alberia.lib_alberia.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.bigkoo.pickerview.view.OptionsPickerView
import com.alberia.common.extensions.setTagById
import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.entity.AreaItem
import com.alberia.lib_alberia.interfaces.AreaListener

class SelectAreaUtils {

    private var mSelectAreasPv: OptionsPickerView<AreaItem>? = null
    internal var mOptions1Datas: ArrayList<AreaItem>? = null
    internal var mOptions2Datas: ArrayList<AreaItem>? = null
    private var mOptions3Datas: ArrayList<AreaItem>? = null
    internal var mCurrArea1 : AreaItem? = null
    internal var mCurrArea2 : AreaItem? = null
    internal var mCurrArea3 : AreaItem? = null
    internal var currOptions1Pos = 0
    internal var currOptions2Pos = 0
    private var currOptions3Pos = 0
    private var defaultChoosedCountyCode = ""

    internal var nowSelectedProvinceCode = ""
    internal var nowSelectedCityCode = ""
    internal var mAreaAll: AreaAll? = null
    internal var mFirstAreaAll: AreaAll? = null
    /**
     * Set by SelectAreaCallBack before a level request; it blocks confirmation until
     * runDoneOnUiThread clears it.
     */
    var isRequestCounty = false
    private fun runDoneOnUiThread(activity: Activity, utils: SelectAreaUtils) {
        // Posting the reset means the flag is cleared on the main thread even when the loader
        // calls from a background thread.
        activity.runOnUiThread {
            utils.isRequestCounty = false
            LogUtil.error("==============>加载完成")
        }
    }

    @SuppressLint("SetTextI18n")
    fun setAreaDatas(
        activity: Activity,
        mAreaTextView: TextView?,
        data: ArrayList<AreaItem>?,
        getAreaList: (provinceCode: String, cityCode: String) -> Unit,
        title: String? = "",
        hasUnLimit: Boolean = false,
        firstAreaAll: AreaAll? = null,
        okCallBack: (AreaAll) -> Unit = {},
    ) {
        // The activity must be a ComponentActivity, or this cast throws ClassCastException.
        AreaDialogUtils.showPickerView(
            activity as ComponentActivity,
            "选择区县",
            object : AreaListener {
                override fun ok(
                    pro: String,
                    city: String,
                    area: String,
                ) {
                    // Each of the three picker strings is resolved separately through
                    // AreaDialogUtils.getArea.
                    mCurrArea1 = AreaDialogUtils.getArea(pro)

                    mCurrArea2 = AreaDialogUtils.getArea(city)

                    mCurrArea3 = AreaDialogUtils.getArea(area)

                    mAreaAll = AreaAll(
                        mCurrArea1,
                        mCurrArea2,
                        mCurrArea3,
                    )
                    mAreaTextView?.apply {
                        text = mCurrArea1?.name.toString() + mCurrArea2?.name.toString() +
                            mCurrArea3?.name.toString()
                        setTagById(mAreaAll)
                    }
                    mAreaAll?.apply(okCallBack)
                }
            },
            hasUnLimit,
        )
    }

    /**
     * Linear scan returning the first position whose code equals currArea's code, or -1 when datas
     * is null or nothing matches.
     */
    private fun getIndex(
        currArea: AreaItem?,
        datas: ArrayList<AreaItem>?,
    ): Int {
        var findPos = -1
        datas?.indices?.apply {
            for (position in this) {
                if (currArea?.code == datas[position].code) {
                    findPos = position
                    break
                }
            }
        }
        return findPos
    }

    /**
     * Leaves mCurrArea1 to mCurrArea3, mAreaAll, mFirstAreaAll and isRequestCounty untouched, so
     * selectData still returns the last confirmed choice after a reset.
     */
    fun resetDatas() {
        mSelectAreasPv = null
        mOptions1Datas = null
        mOptions2Datas = null
        mOptions3Datas = null
        currOptions1Pos = 0
        currOptions2Pos = 0
        currOptions3Pos = 0
        defaultChoosedCountyCode = ""
        nowSelectedProvinceCode = ""
        nowSelectedCityCode = ""
        //DialogUtils中的重置
        DialogUtils.currOptions1Pos = 0
        DialogUtils.currOptions2Pos = 0
        DialogUtils.currOptions3Pos = 0
        DialogUtils.mSelectCity = null
        DialogUtils.mDatas1 = null
        DialogUtils.mDatas2 = null
        DialogUtils.mDatas3 = null
    }

    /**
     * 当前滑动页定位
     */
    private fun getLayer(): Int =
        when {
            // Empty province and city give 1; a province with no city gives 2; any other mix, even
            // a city without a province, gives 3.
            nowSelectedProvinceCode.isEmpty() && nowSelectedCityCode.isEmpty() -> {
                1
            }
            nowSelectedProvinceCode.isNotEmpty() && nowSelectedCityCode.isEmpty() -> {
                2
            }
            else -> {
                3
            }
        }

    /**
     * Stays null until a selection has been confirmed.
     */
    val selectData get() = mAreaAll
}
