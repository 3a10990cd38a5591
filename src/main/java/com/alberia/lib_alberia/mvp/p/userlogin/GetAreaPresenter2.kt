/*
 * Fetches the full province, city and area list through the shared HTTP client and keeps it in a
 * companion-object cache. It also flattens that list into three index-aligned string lists for a
 * three-level options picker. getDatas starts a fetch only while the cache is empty. A throwaway
 * presenter's view callback then stores the result, hands it to AreaDialogUtils and rebuilds the
 * picker lists. The companion lists are shared by every caller, and initJsonData must have run
 * before showPickerView or the picker gets empty lists. Instance methods forward the client's
 * replies to the view interface.
 */
package com.alberia.lib_alberia.mvp.p.userlogin

import android.graphics.Color
import android.util.ArrayMap
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.dialog.AreaDialogUtils
import com.alberia.lib_alberia.entity.AreaItem
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.m.retrofit.CommonRetrofitHttpClient
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

/**
 *@description 区域代码 网络请求 并且可以显示弹窗
 **/
class GetAreaPresenter2 constructor(
    dataClient: CommonRetrofitHttpClient,
    viewInterface: NormalViewInterface<ArrayList<JsonBean>>?,
    lifecycle: Lifecycle
) : BaseDataPresenter<NormalViewInterface<ArrayList<JsonBean>>, CommonRetrofitHttpClient>(
    viewInterface,
    dataClient,
    lifecycle
) {
    companion object {
        //全区域
        var mAreaDatas: ArrayList<JsonBean> = arrayListOf()
        fun getDatas(activity: ComponentActivity) {
            // Only an empty cache triggers a request, so calls made before the first reply arrives
            // each start another fetch.
            if (mAreaDatas.isNullOrEmpty()) {
                getAreaList(activity)
            }
        }

        private fun getAreaList(activity: ComponentActivity) {
            // The presenter is built with the activity's lifecycle, which goes to
            // BaseDataPresenter along with the shared client.
            GetAreaPresenter2(
                MyApplication.instance.commonRetrofitHttpClient,
                object : NormalViewInterface<ArrayList<JsonBean>> {
                    override fun onSuccess(data: ArrayList<JsonBean>?, type: String) {
                        // The no-argument getAreaList below passes the response list here, so on
                        // that path data is not null.
                        mAreaDatas = data!!
                        AreaDialogUtils.initJsonData(data)
                        // The picker lists below are cleared and rebuilt on each successful fetch.
                        initJsonData(data)
                    }

                    override fun onError(error: String, type: String) {
                        // Failures are only logged and the cache stays empty, so the next getDatas
                        // call retries.
                        LogUtil.error(error)
                    }
                },
                activity.lifecycle
            ).getAreaList()
        }

        /**
         * options1Items[i] is province i, options2Items[i][c] is its city c, and
         * options3Items[i][c][k] is that city's area k. For example, province A with city X (areas
         * p, q) and city Y (no areas) gives [A], [[X, Y]] and [[[p, q], []]].
         */
        private var options1Items = ArrayList<String>()
        private val options2Items = ArrayList<ArrayList<String>>()
        private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()
        //解析JSON之后，处理三级联动的逻辑
        fun initJsonData(jsonBean: ArrayList<JsonBean>) { //解析数据
            // All three lists are cleared first so a repeated call replaces the shared data
            // instead of appending to it.
            options1Items.clear()
            options2Items.clear()
            options3Items.clear()

            var i = 0
            /*添加一级类目*/
            while (i < jsonBean.size) {
                // A province with a null name throws here, leaving options1Items partly filled and
                // the other two lists empty.
                options1Items.add(jsonBean[i].name!!)
                i++
            }

            var j = 0
            /*添加二级类目*/
            while (j < jsonBean.size) { //遍历所有省份
                val cityList = ArrayList<String>() //该省的城市列表（第二级）
                val provinceAreaList =
                    ArrayList<ArrayList<String>>() //该省的所有地区列表（第三极）
                var c = 0
                // Cities are read from tcityList; the bean's city list is not used.
                while (c < jsonBean[j].tcityList.size) { //遍历该省份的所有城市
                    val cityName = jsonBean[j].tcityList[c].name!!

                    cityList.add(cityName) //添加城市

                    val cityAreaList =
                        ArrayList<String>() //该城市的所有地区列表

                    // The area entries are copied into a fresh list, so later changes to the bean
                    // don't reach the picker data.
                    cityAreaList.addAll(
                        jsonBean[j].tcityList[c].area
                    )

                    provinceAreaList.add(cityAreaList) //添加该省所有地区数据
                    c++
                }
                // Every province adds one entry even when it has no cities, which keeps the
                // indexes aligned with options1Items.
                options2Items.add(cityList)
                options3Items.add(provinceAreaList)
                j++
            }
        }

        private fun showPickerView(activity: ComponentActivity) {
            // The picker returns the three selected indexes, and each level falls back to an empty
            // string when its list is empty. The names are joined with no separator, so A, X and p
            // give "AXp".
            val pvOptions = OptionsPickerBuilder(
                activity
            ) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                val tx =
                    (if (options1Items.size > 0)
                        options1Items[options1]
                    else
                        "") +
                            (if (options2Items.size > 0 && options2Items[options1].size > 0)
                                options2Items[options1][option2]
                            else
                                "") +
                            (if (options2Items.size > 0 && options3Items[options1].size > 0 && options3Items[options1][option2].size > 0)
                                options3Items[options1][option2][options3]
                            else
                                "")
                Toast.makeText(activity, tx, Toast.LENGTH_SHORT).show()
            }
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build()
            // The picker reads the shared lists built by initJsonData.
            pvOptions.setPicker(options1Items, options2Items, options3Items) //三级选择器
            pvOptions.show()
        }
    }

    /**
     * 省市区的网络请求
     * @param provinceCode 上级省code
     * @param cityCode 市code
     * */
    fun getAreaList(provinceCode: String, cityCode: String) {

        val map: ArrayMap<String, String> = ArrayMap()
        //市code
        map["cityCode"] = cityCode
        //上级省code
        map["provinceCode"] = provinceCode

        // When dataClient is null, no request is sent and the view gets no callback.
        dataClient?.getArea(objId, map, object : ResponseCallback<ArrayList<AreaItem>> {
            override fun onFailureWithData(entity: BaseHttpEntity<ArrayList<AreaItem>>) {
                super.onFailureWithData(entity)
            }

            override fun onSuccess(entity: ArrayList<AreaItem>) {

            }

            override fun onFailure(e: Throwable?) {
                // Transport errors are passed to the view with the throwable's message.
                viewInterface?.onError(e?.message ?: "")
            }
        })
    }

    /**
     * 省市区的网络请求
     * */
    fun getAreaList() {

        dataClient?.getAllAreaList(objId, object : ResponseCallback<ArrayList<JsonBean>> {
            override fun onFailureWithData(entity: BaseHttpEntity<ArrayList<JsonBean>>) {
                super.onFailureWithData(entity)
            }

            override fun onSuccess(entity: ArrayList<JsonBean>) {
                // In the companion's fetch, this delivers the list to the callback that fills the
                // cache.
                viewInterface?.onSuccess(entity)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message ?: "")
            }
        })
    }
}
