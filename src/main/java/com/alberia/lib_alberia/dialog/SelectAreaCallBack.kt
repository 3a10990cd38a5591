/*
 * Handles the area picker's scroll and confirm events, keeping all picker state on the shared
 * SelectAreaUtils owner. Scrolling to a province or city records its position, list and code, then
 * asks getAreaList for the next level. For the no-limit code it instead reopens the picker through
 * owner.setAreaDatas with only that item. Both request methods set owner.isRequestCounty, and
 * onSelect ignores confirmation until SelectAreaUtils.runDoneOnUiThread clears it. Confirming
 * builds an AreaAll, writes it to the text view and okCallBack, then closes the dialog.
 */
package com.alberia.lib_alberia.dialog

import android.app.Activity
import android.widget.TextView
import com.bigkoo.pickerview.view.OptionsPickerView
import com.alberia.common.constants.Constants
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.setTagById
import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.entity.AreaItem

class SelectAreaCallBack(
    private val owner: SelectAreaUtils,
    private val activity: Activity,
    private val mAreaTextView: TextView?,
    private val getAreaList: (provinceCode: String, cityCode: String) -> Unit,
    private val title: String,
    private val hasUnLimit: Boolean,
    private val okCallBack: (AreaAll) -> Unit,
) : DialogUtils.AreaCallBack {

    override fun requestCity(
        pos: Int,
        datas1: ArrayList<AreaItem>,
    ) {
        LogUtil.error("==============>请求城市")
        owner.isRequestCounty = true
        owner.currOptions1Pos = pos
        owner.mOptions1Datas = datas1
        // pos must be a valid index into datas1, or this line throws before any request is made.
        owner.nowSelectedProvinceCode = datas1[owner.currOptions1Pos].code
        owner.mCurrArea1 = datas1[owner.currOptions1Pos]
        // Clearing the city code means a new province passes an empty city code to getAreaList, so
        // the city level is fetched next.
        owner.nowSelectedCityCode = ""
        if (owner.nowSelectedProvinceCode.isNotNullOrEmpty()) {
            // A no-limit province has no lower level to fetch, so the picker is reopened with that
            // single item.
            if (owner.nowSelectedProvinceCode == Constants.AREA_NO_LIMIT_CODE) {
                owner.setAreaDatas(
                    activity,
                    mAreaTextView,
                    arrayListOf(owner.mCurrArea1!!),
                    getAreaList,
                    title,
                    hasUnLimit,
                    owner.mFirstAreaAll,
                    okCallBack,
                )
            } else {
                // 请求下级城市
                getAreaList(owner.nowSelectedProvinceCode, owner.nowSelectedCityCode)
            }
        }
    }

    override fun requestCounty(
        pos: Int,
        datas2: ArrayList<AreaItem>,
    ) {
        LogUtil.error("==============>请求区县")
        owner.isRequestCounty = true
        owner.currOptions2Pos = pos
        owner.mOptions2Datas = datas2
        owner.nowSelectedCityCode = datas2[owner.currOptions2Pos].code
        owner.mCurrArea2 = datas2[owner.currOptions2Pos]
        if (owner.nowSelectedCityCode.isNotNullOrEmpty()){
            if (owner.nowSelectedCityCode==Constants.AREA_NO_LIMIT_CODE){
                owner.setAreaDatas(
                    activity,
                    mAreaTextView,
                    arrayListOf(owner.mCurrArea2!!),
                    getAreaList,
                    title,
                    hasUnLimit,
                    owner.mFirstAreaAll,
                    okCallBack,
                )
            }else {
                // 请求最低一级区县
                getAreaList(owner.nowSelectedProvinceCode, owner.nowSelectedCityCode)
            }
        }
    }

    override fun onSelect(
        dialog: OptionsPickerView<*>,
        areaItem1: AreaItem?,
        areaItem2: AreaItem?,
        areaItem3: AreaItem?,
    ) {
        // While a level is still loading, confirm does nothing and the dialog stays open.
        if (owner.isRequestCounty) {
            LogUtil.error("==============>加载中")
            return
        }
        LogUtil.error("==============>设置信息")
        owner.mCurrArea1 = areaItem1
        owner.mCurrArea2 = areaItem2
        owner.mCurrArea3 = areaItem3
        owner.mAreaAll = AreaAll(
            owner.mCurrArea1,
            owner.mCurrArea2,
            owner.mCurrArea3,
        )
        mAreaTextView?.apply {
            // A null item adds the text "null", because toString is called on the null name.
            text = areaItem1?.name.toString() + areaItem2?.name.toString() + areaItem3?.name.toString()
            setTagById(owner.mAreaAll)
        }
        owner.mAreaAll?.apply(okCallBack)
        dialog.dismiss()
    }
}
