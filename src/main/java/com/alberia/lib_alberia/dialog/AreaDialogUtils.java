/*
 * Drives a three-level province, city and district picker dialog over the area tree held by
 * GetAreaPresenter2, and looks up area codes by name in that same tree. The tree is shared and
 * changed in place: delArea strips and addArea inserts "不限" placeholders at each level, and each
 * rebuilds the three static option lists through initJsonData when it changes the tree.
 * showPickerView strips first and then optionally adds, so placeholders do not stack across calls.
 * It then builds a new picker, stores it in the static pvOptions and feeds it the option lists. A
 * selection is passed back as three strings through AreaListener.ok.
 */
package com.alberia.lib_alberia.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alberia.common.constants.Constants;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.alberia.lib_alberia.R;
import com.alberia.lib_alberia.entity.AreaItem;
import com.alberia.lib_alberia.interfaces.AreaListener;
import com.alberia.lib_alberia.mvp.p.userlogin.AreaAreaData;
import com.alberia.lib_alberia.mvp.p.userlogin.AreaCityData;
import com.alberia.lib_alberia.mvp.p.userlogin.GetAreaPresenter2;
import com.alberia.lib_alberia.mvp.p.userlogin.JsonBean;

import java.util.ArrayList;
import java.util.List;

public class AreaDialogUtils {
    /**
     * Province names in tree order. Index i here matches index i of options2Items and
     * options3Items, which the select listener relies on when it pairs wheel positions.
     */
    private static List<String> options1Items = new ArrayList<>();
    private static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Shared by all showPickerView calls. The ok and cancel handlers read it when clicked, and the
     * lifecycle observer below clears it when its activity is destroyed.
     */
    private static OptionsPickerView pvOptions;


    /**
     * Searches depth first: for each province it checks the province name, then each city name,
     * then that city's district names, before moving on. It returns the first exact match as an
     * AreaItem with the numeric code turned into a string, or null when nothing matches. While
     * placeholders are present, a search for "不限" returns the placeholder province.
     */
    public static AreaItem getArea(String name) {
        ArrayList<JsonBean> mAreaDatas1 = GetAreaPresenter2.Companion.getMAreaDatas();
        for (int j=0;j< mAreaDatas1.size();j++){
            if (mAreaDatas1.get(j).getName().equals(name)){
                return new AreaItem(mAreaDatas1.get(j).getCode()+"",mAreaDatas1.get(j).getName());
            }
            for (int k=0;k<mAreaDatas1.get(j).getTcityList().size();k++){
                if (mAreaDatas1.get(j).getTcityList().get(k).getName().equals(name)) {
                    return  new AreaItem(mAreaDatas1.get(j).getTcityList().get(k).getCode()+"",mAreaDatas1.get(j).getTcityList().get(k).getName());
                }
                for (int m=0;m<mAreaDatas1.get(j).getTcityList().get(k).getTdistrictList().size();m++){
                    if (mAreaDatas1.get(j).getTcityList().get(k).getTdistrictList().get(m).getName().equals(name)) {
                        return  new AreaItem(mAreaDatas1.get(j).getTcityList().get(k).getTdistrictList().get(m).getCode()+"",mAreaDatas1.get(j).getTcityList().get(k).getTdistrictList().get(m).getName());
                    }
                }
            }
        }
        return null;
    }
    /**
     * Puts a "不限" entry at index 0 of the province list, of every city list and of every district
     * list, each with the code Constants.AREA_NO_LIMIT_CODE. This includes the new placeholder
     * province and the new placeholder cities. Calling it twice without delArea() would stack a
     * second set.
     */
    private static void addArea(){
        ArrayList<JsonBean> mAreaDatas1 = GetAreaPresenter2.Companion.getMAreaDatas();
        JsonBean jsonBean=new JsonBean();
        jsonBean.setName("不限");
        jsonBean.setCode(Integer.valueOf(Constants.AREA_NO_LIMIT_CODE));
        mAreaDatas1.add(0,jsonBean);
        for (JsonBean jsonBean1:mAreaDatas1
             ) {
            AreaCityData areaCityData=new AreaCityData();
            areaCityData.setName("不限");
            areaCityData.setCode(Integer.valueOf(Constants.AREA_NO_LIMIT_CODE));
            jsonBean1.getTcityList().add(0,areaCityData);
            for (AreaCityData areaCityData1:
                 jsonBean1.getTcityList()) {
                AreaAreaData areaAreaData1=new AreaAreaData();
                areaAreaData1.setName("不限");
                areaAreaData1.setCode(Integer.valueOf(Constants.AREA_NO_LIMIT_CODE));
                areaCityData1.getTdistrictList().add(0,areaAreaData1);
            }
        }
        // Rebuilding here keeps the option lists in step with the tree that now holds
        // placeholders.
        initJsonData(mAreaDatas1);
    }

    /**
     * Does nothing unless the tree is non-empty and its first province is named "不限". A tree
     * without placeholders is therefore left as it is, and the option lists are not rebuilt. Each
     * level loses only its first entry named "不限", found by the isHas helpers.
     */
    private static void delArea() {
        ArrayList<JsonBean> mAreaDatas1 = GetAreaPresenter2.Companion.getMAreaDatas();
        if (mAreaDatas1==null || mAreaDatas1.size()<=0) return;
        if (mAreaDatas1.get(0).getName().equals("不限")){
            for (JsonBean jsonBean1:mAreaDatas1
                 ) {
                ArrayList<AreaCityData> tcityList = jsonBean1.getTcityList();
                // Districts are stripped before the city list is touched, so the placeholder
                // city's own "不限" district is removed while that city can still be reached.
                for (AreaCityData areaCityData1 : tcityList) {
                    ArrayList<AreaAreaData> tdistrictList = areaCityData1.getTdistrictList();
                    AreaAreaData hasAreaNoLimit = isHasAreaNoLimit(tdistrictList);
                    if (hasAreaNoLimit != null) {
                        tdistrictList.remove(hasAreaNoLimit);
                    }
                }
                AreaCityData hasCityNoLimit = isHasCityNoLimit(tcityList);
                if (hasCityNoLimit != null) {
                    tcityList.remove(hasCityNoLimit);
                }
            }
            JsonBean hasProNoLimit = isHasProNoLimit(mAreaDatas1);
            if (hasProNoLimit != null) {
                mAreaDatas1.remove(hasProNoLimit);
            }
            initJsonData(mAreaDatas1);
        }
    }

    /**
     * Returns the first province named "不限", or null; the two helpers below do the same for cities
     * and districts.
     */
    private static JsonBean isHasProNoLimit(List<JsonBean> datas) {
        for (JsonBean p:datas
             ) {
            if (p.getName().equals("不限")){
                return p;
            }
        }
        return null;
    }

    private static AreaCityData isHasCityNoLimit(List<AreaCityData> datas) {
        for (AreaCityData p:datas
        ) {
            if (p.getName().equals("不限")){
                return p;
            }
        }
        return null;
    }

    private static AreaAreaData isHasAreaNoLimit(List<AreaAreaData> datas) {
        for (AreaAreaData p:datas
        ) {
            if (p.getName().equals("不限")){
                return p;
            }
        }
        return null;
    }


    /**
     * 弹出城市选择器
     *
     */
    public static void showPickerView(final ComponentActivity activity, final String title, final AreaListener areaAll, boolean isHasLimit) {// 弹出选择器

        // Stripping first means a repeat call with isHasLimit true starts from a tree without
        // placeholders and adds exactly one set. When isHasLimit is false and the tree holds no
        // placeholders, neither call rebuilds the option lists, so they keep what the last
        // initJsonData call put there.
        delArea();
        if (isHasLimit)
            addArea();

        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1) : "";
                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";
                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) :
                        "";
                areaAll.ok(opt1tx, opt2tx, opt3tx);
            }
        }).setLayoutRes(R.layout.select_area_dialog, new CustomListener() {
            @Override
            public void customLayout(View v) {
                ((LinearLayout) v.findViewById(R.id.mSaDialogRoot)).setPadding(0, 0, 0, DialogUtils.getVirtualBarHeigh(activity));
                //确定
                v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel positions to the
                        // OnOptionsSelectListener above, which reports them to areaAll. Cancel
                        // below only dismisses, without reporting a selection.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });
                //取消
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.dismiss();
                    }
                });
                TextView text = ((TextView) v.findViewById(R.id.tv_title));
                if (!TextUtils.isEmpty(title)) {
                    text.setVisibility(View.VISIBLE);
                    text.setText(title);
                } else {
                    // INVISIBLE rather than GONE keeps the title's space, so the layout around it
                    // does not shift when no title is given.
                    text.setVisibility(View.INVISIBLE);
                }
            }
        }).setOutSideCancelable(true)
                .setDividerColor(activity.getResources().getColor(R.color.line))
                .setTextColorCenter(activity.getResources().getColor(R.color.color_222222))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .build();

        // The local copy lets the observer tell whether pvOptions still holds this picker. A later
        // call may already have replaced it, and that newer picker must not be cleared.
        final OptionsPickerView picker = pvOptions;
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    if (pvOptions == picker) {
                        pvOptions = null;
                    }
                }
            }
        });

        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    /**
     * Clears and refills the three option lists from the given tree. Afterwards they hold one name
     * per province and, for province i, one city name and one district list per city. For example,
     * two provinces with three and one cities give options1Items of size 2 and options2Items
     * entries of sizes 3 and 1.
     */
    public static void initJsonData(ArrayList<JsonBean> jsonBean) {//解析数据
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        /**
         * 添加省份数据
         */
        for (JsonBean t : jsonBean) {
            options1Items.add(t.getName());
        }
        /**
         * 添加城市数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getTcityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getTcityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Level three comes from each city's getArea() list, not from its district
                // objects. addAll copies those names into a fresh list for this province's entry.
                city_AreaList.addAll(jsonBean.get(i).getTcityList().get(c).getArea());

                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

    }
}
