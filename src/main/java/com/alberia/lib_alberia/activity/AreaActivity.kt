/*
 * Lets the user pick a province, a city and, optionally, a county from cascading lists, and hands
 * the choice back to the caller through setResult. toAreaActivity packs the options into the
 * intent, initViewBinding reads them and builds one adapter per level, and activityOnCreate
 * requests the top level with empty codes. Each onSuccess uses getLayer, which reads
 * nowSelectedProvinceCode and nowSelectedCityCode, to decide which list the response fills, so
 * those two codes must be set before every getAreaList call. Item clicks clear the lower lists and
 * request the next level, and the right title button builds a single or multiple choice result.
 */
package com.alberia.lib_alberia.activity

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants.AREA_TYPE_KEY
import com.alberia.common.constant.IntentConstants.ARRAY_KEY
import com.alberia.common.constant.IntentConstants.BOOLEAN_KEY
import com.alberia.common.constant.IntentConstants.BOOLEAN_KEY2
import com.alberia.common.constant.IntentConstants.CODE_KEY
import com.alberia.common.constant.IntentConstants.MULTIPLE_CHOICE
import com.alberia.common.constant.IntentConstants.NAME_KEY
import com.alberia.common.constant.IntentConstants.REQUEST_AREA_CODE
import com.alberia.common.constant.IntentConstants.RESULT_AREA_CODE
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.isIntNumber
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.NormalTitleViewClickListener
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.adapter.AreaItemAdapter
import com.alberia.lib_alberia.databinding.ActivityAreaBinding
import com.alberia.lib_alberia.entity.AreaItem
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.GetAreaPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.utils.AddressUtil

/**
 * Acts as the view for GetAreaPresenter, receives item clicks from the three AreaItemAdapter lists
 * and receives title bar clicks.
 */
class AreaActivity : BaseActivity<ActivityAreaBinding>(), NormalViewInterface<ArrayList<AreaItem>>,
    ItemClickListener<AreaItem>, NormalTitleViewClickListener {
    companion object {
        /**
         * 去地址选择页面
         * @param canMultipleChoice 是否可以进行多选，目前只支持仅【区县维度】的多选，多选时对应的返回结果也是多选结果
         * @param defaultSelectedItems 默认选中项，以数组第一个元素的省、市、区县编号作为默认选中
         * 选择结果通过 setResult 返回：CODE_KEY 单选时为 SingleChoiceReturnItemEntity，多选时为 ArrayList<SingleChoiceReturnItemEntity>；NAME_KEY 为显示值
         */
        fun toAreaActivity(
            activity: Activity?,
            areaType: String = "",
            showThreeLayer: Boolean = true,
            hasUnlimitedItem: Boolean = false,
            canMultipleChoice: Boolean = false,
            defaultSelectedItems: ArrayList<SingleChoiceReturnItemEntity>? = null
        ) {
            // A null caller starts nothing and throws nothing.
            if (activity == null) {
                return
            }
            val intent = Intent(activity, AreaActivity::class.java)
            intent.putExtra(AREA_TYPE_KEY, areaType)
            intent.putExtra(BOOLEAN_KEY, showThreeLayer)
            intent.putExtra(BOOLEAN_KEY2, hasUnlimitedItem)
            intent.putExtra(MULTIPLE_CHOICE, canMultipleChoice)
            // ARRAY_KEY is written only for a non-empty list, and initViewBinding only reads it
            // when the extra is present.
            if (!defaultSelectedItems.isNullOrEmpty()) {
                intent.putParcelableArrayListExtra(ARRAY_KEY, defaultSelectedItems)
            }
            // The result comes back to the caller's onActivityResult under REQUEST_AREA_CODE, with
            // RESULT_AREA_CODE as the result code.
            activity.startActivityForResult(intent, REQUEST_AREA_CODE)
        }
    }

    /**
     * One selected path through the three levels; any level may be null, for example county when
     * only two layers are shown. It is Parcelable so it can travel in intent extras both ways.
     */
    data class SingleChoiceReturnItemEntity(val province: AreaItem?,
                                            val city: AreaItem?,
                                            val county: AreaItem?): Parcelable {
        /**
         * Reads the fields in the same order that writeToParcel writes them (province, city,
         * county); changing one order without the other would mix up the levels.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(AreaItem::class.java.classLoader),
            parcel.readParcelable(AreaItem::class.java.classLoader),
            parcel.readParcelable(AreaItem::class.java.classLoader),
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(province, flags)
            parcel.writeParcelable(city, flags)
            parcel.writeParcelable(county, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up this static CREATOR field to rebuild the objects from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<SingleChoiceReturnItemEntity> {
            override fun createFromParcel(parcel: Parcel): SingleChoiceReturnItemEntity {
                return SingleChoiceReturnItemEntity(parcel)
            }

            override fun newArray(size: Int): Array<SingleChoiceReturnItemEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    private var getAreaPresenter: GetAreaPresenter? = null
    /**
     * Taken from the first default item only, and each is cleared after its list has used it once,
     * so later reloads do not reselect it.
     */
    private var defaultChoosedProvinceCode: String = ""
    private var defaultChoosedCityCode: String = ""
    private var defaultChoosedCountyCode: String = ""
    /**
     * Together with nowSelectedCityCode, this decides through getLayer which list the next
     * response belongs to.
     */
    private var nowSelectedProvinceCode: String = ""
    private var nowSelectedCityCode: String = ""
    private var showThreeLayer: Boolean = true
    private var hasUnlimitedItem: Boolean = false
    private var isMultipleChoicePage: Boolean = false
    private var defaultSelectedItems: ArrayList<SingleChoiceReturnItemEntity>? = null

    override fun initViewBinding(): ActivityAreaBinding {
        val viewBinding: ActivityAreaBinding = ActivityAreaBinding.inflate(layoutInflater)

        // The extras are read before the adapters are built, because the adapters receive
        // hasUnlimitedItem and isMultipleChoicePage.
        intent?.apply {
            showThreeLayer = getBooleanExtra(BOOLEAN_KEY, true)
            hasUnlimitedItem = getBooleanExtra(BOOLEAN_KEY2, false)
            isMultipleChoicePage = getBooleanExtra(MULTIPLE_CHOICE, false)
            if (hasExtra(ARRAY_KEY)) {
                val selectedItemList: ArrayList<SingleChoiceReturnItemEntity>? =
                    getParcelableArrayListExtra(ARRAY_KEY)
                if (selectedItemList != null) {
                    defaultSelectedItems = selectedItemList
                    // An empty list is kept as defaultSelectedItems but leaves the default codes
                    // empty, so no item is preselected.
                    if (selectedItemList.isNotEmpty()) {
                        defaultChoosedProvinceCode = selectedItemList[0].province?.code.replaceNull()
                        defaultChoosedCityCode = selectedItemList[0].city?.code.replaceNull()
                        defaultChoosedCountyCode = selectedItemList[0].county?.code.replaceNull()
                    }
                }
            }
        }
        viewBinding.apply {
            provinceView.layoutManager = LinearLayoutManager(this@AreaActivity)
            // The first argument is the level; the click handler below treats type 1 as province,
            // 2 as city and anything else as county.
            provinceView.adapter =
                AreaItemAdapter(1, null, this@AreaActivity, hasUnlimitedItem, false)
            cityView.layoutManager = LinearLayoutManager(this@AreaActivity)
            cityView.adapter = AreaItemAdapter(2, null, this@AreaActivity, hasUnlimitedItem, false)
            if (showThreeLayer) {
                countyView.visibility = View.VISIBLE
                countyView.layoutManager = LinearLayoutManager(this@AreaActivity)
                // Only the county adapter gets the multiple choice flag, so multiple selection
                // applies at the county level only.
                countyView.adapter = AreaItemAdapter(
                    3,
                    null,
                    this@AreaActivity,
                    hasUnlimitedItem,
                    isMultipleChoicePage
                )
            } else {
                // The county view still exists but has no adapter, so code that reads its adapter
                // is guarded by showThreeLayer.
                countyView.visibility = View.GONE
            }
        }
        return viewBinding
    }

    override fun setListener() {
        viewBinding?.apply {
            titleView?.setClickListener(this@AreaActivity)
        }
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        getAreaPresenter =
            GetAreaPresenter(MyApplication.instance.commonRetrofitHttpClient, this, lifecycle)
        showProgressDialog(false)
        // Both codes are empty here, so getLayer returns 1 and the first response fills the
        // province list.
        getAreaPresenter?.getAreaList("", "")
    }

    override fun onSuccess(data: ArrayList<AreaItem>?, type: String) {
        dismissProgressDialog()

        // An empty response leaves the lists unchanged and requests no further level, so the
        // cascade stops there.
        if (data.isNullOrEmpty()) {
            return
        }

        // Example with defaults province P and city C. The first response is layer 1; P is
        // selected and (P, "") is requested. The next response is layer 2; C is selected and (P,
        // C) is requested. The last response is layer 3 and fills the counties.
        when (getLayer()) {
            1 -> {
                viewBinding?.apply {
                    val provinceAdapter: AreaItemAdapter =
                        provinceView.getAdapterByType<AreaItemAdapter>() ?: return@apply
                    provinceAdapter.updateList(data, defaultChoosedProvinceCode)
                    defaultChoosedProvinceCode = ""
                    // The adapter's selectedItem after updateList gives the code, so the next
                    // level is requested only when the default matched an item or the adapter
                    // picked one.
                    nowSelectedProvinceCode = provinceAdapter.selectedItem?.code.replaceNull()
                    // Clearing the city code makes getLayer return 2 for the response to the
                    // request below.
                    nowSelectedCityCode = ""
                    if (nowSelectedProvinceCode.isNotNullOrEmpty()) {
                        getAreaPresenter?.getAreaList(nowSelectedProvinceCode, nowSelectedCityCode)
                    }
                }
            }

            2 -> {
                viewBinding?.apply {
                    val cityAdapter: AreaItemAdapter =
                        cityView.getAdapterByType<AreaItemAdapter>() ?: return@apply
                    cityAdapter.updateList(data, defaultChoosedCityCode)
                    defaultChoosedCityCode = ""
                    nowSelectedCityCode = cityAdapter.selectedItem?.code.replaceNull()
                    // The county request is sent even in two-layer mode; its response then reaches
                    // the else branch and is ignored by the showThreeLayer check.
                    if (nowSelectedCityCode.isNotNullOrEmpty()) {
                        getAreaPresenter?.getAreaList(nowSelectedProvinceCode, nowSelectedCityCode)
                    }
                }
            }

            else -> {
                if (showThreeLayer) {
                    viewBinding?.apply {
                        val countyAdapter: AreaItemAdapter? = countyView.getAdapterByType()
                        countyAdapter?.updateList(data, defaultChoosedCountyCode)
                    }
                    defaultChoosedCountyCode = ""
                }
            }
        }
    }

    /**
     * Delegates to the base implementation; the string overload below is the one that hides the
     * dialog and shows the message.
     */
    override fun onError(entity: BaseHttpEntity<ArrayList<AreaItem>?>, type: String) {
        super.onError(entity, type)
    }

    /**
     * Hides the dialog, logs the message and shows it as a toast; the lists stay as they were.
     */
    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        LogUtil.error("error=$error")
        ToastUtil.showToast(this, error)
    }

    /**
     * 获取当前需要获取列表面板，1为省级面板，2为市级面板，3为区县级面板
     */
    private fun getLayer(): Int {
        // Cases: ("", "") gives 1, ("P", "") gives 2, ("P", "C") gives 3. A city code with an
        // empty province code also gives 3.
        return if (nowSelectedProvinceCode.isNotEmpty() || nowSelectedCityCode.isNotEmpty()) {
            if (nowSelectedProvinceCode.isNotEmpty() && nowSelectedCityCode.isEmpty()) {
                2
            } else {
                3
            }
        } else {
            1
        }
    }

    override fun onItemClickListener(type: String?, itemData: AreaItem?) {
        // A null item or a type that is not a whole number is ignored.
        itemData ?: return
        if (type.replaceNull().isIntNumber()) {
            when (type?.toInt()) {
                1 -> {
                    viewBinding?.apply {
                        val provinceAdapter: AreaItemAdapter? = provinceView.getAdapterByType()
                        provinceAdapter?.updateSelectedItem(itemData)
                        // The city and county lists are cleared at once so that entries from the
                        // old province do not remain while the new city list loads.
                        cityView.getAdapterByType<AreaItemAdapter>()?.clearList()
                        if (showThreeLayer) {
                            countyView.getAdapterByType<AreaItemAdapter>()?.clearList()
                        }
                    }
                    nowSelectedProvinceCode = itemData.code
                    // Resetting the city code routes the coming response to the city list.
                    nowSelectedCityCode = ""
                    getAreaPresenter?.getAreaList(nowSelectedProvinceCode, nowSelectedCityCode)
                }

                2 -> {
                    viewBinding?.apply {
                        val cityAdapter: AreaItemAdapter? = cityView.getAdapterByType()
                        cityAdapter?.updateSelectedItem(itemData)
                    }
                    nowSelectedCityCode = itemData.code
                    // In two-layer mode no county request is made, so the city click is the last
                    // step.
                    if (showThreeLayer) {
                        viewBinding?.apply {
                            countyView.getAdapterByType<AreaItemAdapter>()?.clearList()
                        }
                        getAreaPresenter?.getAreaList(nowSelectedProvinceCode, nowSelectedCityCode)
                    }
                }

                else -> {
                    // A county click only updates that adapter's selection and makes no request;
                    // the selection is read when the right title button is pressed.
                    viewBinding?.apply {
                        val countyAdapter: AreaItemAdapter? = countyView.getAdapterByType()
                        countyAdapter?.updateSelectedItem(itemData)
                    }
                }
            }
        }
    }

    override fun clickTitleBarLeft() {
        finish()
    }

    override fun clickTitleBarCenter() {}

    override fun clickTitleBarRight() {
        // Both helpers return a Pair: first is a list of entities in multiple choice mode or a
        // single entity otherwise, and second is the display text.
        val result: Any? = if (isMultipleChoicePage) multipleChoice() else singleChoice()
        val pairFirst = (result as? Pair<*, *>)?.first
        val pairSecond = (result as? Pair<*, *>)?.second as String?
        val resultCode = RESULT_AREA_CODE
        val intent = Intent()
        // Sends the caller's areaType back unchanged, so a caller that opens this page for several
        // fields can tell the results apart.
        intent.putExtra(AREA_TYPE_KEY, this.intent?.getStringExtra(AREA_TYPE_KEY))
        // If putting the list throws, the exception is swallowed and CODE_KEY is left out of the
        // result, while NAME_KEY is still set.
        if (pairFirst is ArrayList<*>) {
            try {
                intent.putParcelableArrayListExtra(CODE_KEY, pairFirst as ArrayList<SingleChoiceReturnItemEntity>)
            } catch (e: Exception) {}
        }
        if (pairFirst is SingleChoiceReturnItemEntity) {
            intent.putExtra(CODE_KEY, pairFirst)
        }
        intent.putExtra(NAME_KEY, pairSecond)
        // RESULT_AREA_CODE is returned even when nothing is selected; the caller then sees null
        // levels or an empty list.
        setResult(resultCode, intent)
        finish()
    }

    /**
     * 多选选择的数据
     */
    private fun multipleChoice(): Pair<ArrayList<SingleChoiceReturnItemEntity>, String?> {
        // 选中的省级对象
        val province: AreaItem? = (viewBinding?.provinceView?.adapter as AreaItemAdapter).selectedItem
        // 选中的市级对象
        val city: AreaItem? = (viewBinding?.cityView?.adapter as AreaItemAdapter).selectedItem
        // 选中的区县级对象
        val county: ArrayList<AreaItem>? = if (showThreeLayer) viewBinding?.countyView?.getAdapterByType<AreaItemAdapter>()?.selectedItemList else null
        // One entity per selected county, each sharing the same province and city. With no county
        // selected, or in two-layer mode, the list is empty.
        val choosedData: ArrayList<SingleChoiceReturnItemEntity> = arrayListOf<SingleChoiceReturnItemEntity>()
        val builder: StringBuilder = StringBuilder()

        // The county names are joined with commas in selection order, for example counties A and B
        // give "A,B", which is passed as the third part of the display value.
        county?.forEach { item ->
            choosedData.add(SingleChoiceReturnItemEntity(province, city, item))
            if (builder.isNotEmpty()) {
                builder.append(",")
            }
            builder.append(item.name)
        }
        val showValue: String = AddressUtil.formatAddressShowValue(province?.name, city?.name, builder.toString(), "-")
        return Pair(choosedData, showValue)
    }

    /**
     * 单选选择的数据
     * @return Pair.first 为选中的省市区对象，Pair.second 为展示名称
     */
    private fun singleChoice(): Pair<SingleChoiceReturnItemEntity, String?> {
        // 选中的省级对象
        val province: AreaItem? = (viewBinding?.provinceView?.adapter as AreaItemAdapter).selectedItem
        // 选中的市级对象
        val city: AreaItem? = (viewBinding?.cityView?.adapter as AreaItemAdapter).selectedItem
        // 选中的区县级对象
        val county: AreaItem? = if (showThreeLayer) (viewBinding?.countyView?.adapter as AreaItemAdapter).selectedItem else null
        // In two-layer mode county is null, and any level whose adapter has no selection is null
        // too.
        val choosedData: SingleChoiceReturnItemEntity = SingleChoiceReturnItemEntity(province, city, county)
        val showValue: String = AddressUtil.formatAddressShowValue(province?.name, city?.name, county?.name, "-")
        return Pair(choosedData, showValue)
    }

}
