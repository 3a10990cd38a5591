/*
 * Builds bottom picker dialogs on the Bigkoo PickerView library: a date-or-time picker, a single
 * salary list, a three-level area picker and three two-wheel pickers, plus date formatting
 * helpers. Each builder inflates a custom layout, pads its root by the navigation bar height,
 * wires an OK button that calls returnData and a cancel button that dismisses, then returns the
 * built picker unshown so the caller decides when to show it. The area picker runs a loop with
 * AreaCallBack: wheel changes ask the caller for the next level, and a later showAreaPicker call
 * with isNew false refills the wheels of the same picker while keeping the stored positions.
 */
package com.alberia.lib_alberia.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alberia.common.utils.LogUtil;
import com.alberia.common.utils.NavigationBarUtil;
import com.alberia.lib_alberia.R;
import com.alberia.lib_alberia.entity.AreaItem;
import com.alberia.lib_alberia.entity.DicItemEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Keeps one picker of each kind in static fields. The button handlers of the shared options
 * pickers read these fields rather than a local, so each show call replaces the picker that
 * earlier handlers act on.
 */
public class DialogUtils {

    /**
     * Set by showTimePicker and set back to null by the dismiss listener of whichever time picker
     * is dismissed.
     */
    private static TimePickerView pvCustomTime;
    /**
     * Shared by the area, education, identity-type and lesson-mode pickers; their button handlers
     * and the area select callback read this field at click time.
     */
    public static OptionsPickerView mSelectCity;
    /**
     * Level lists from the latest showAreaPicker call; the wheel names are built from these same
     * lists, so a wheel position is a valid index into its list.
     */
    public static ArrayList<AreaItem> mDatas1;
    public static ArrayList<AreaItem> mDatas2;
    public static ArrayList<AreaItem> mDatas3;

    /**
     * Province and city positions the area change listener last acted on; all three reset to 0
     * when a new area picker is built. currOptions3Pos is not written anywhere else in this class,
     * so it stays 0.
     */
    public static int currOptions1Pos = 0;
    public static int currOptions2Pos = 0;
    public static int currOptions3Pos = 0;

    /**
     * Latest salary picker, set back to null when a salary picker is dismissed.
     */
    private static OptionsPickerView mSelectSalary;

    /**
     * Shows year-month-day columns when isDateOrTime is true, otherwise hour-minute-second
     * columns, starting at the current time and limited to startTime..endTime; a null bound is
     * replaced by a fixed default. The listener receives the chosen date when OK triggers
     * returnData.
     */
    public static TimePickerView showTimePicker(final Context context, boolean isDateOrTime, Calendar startTime, Calendar endTime, OnTimeSelectListener listener) {
        Calendar selectedDate = Calendar.getInstance();

        /*时间选择器 ，自定义布局*/
        if (startTime == null) {
            startTime = Calendar.getInstance();
            // Month argument 0 means January because Calendar months are zero-based.
            startTime.set(1949, 0, 1, 1, 1, 1);
        }

        if (endTime == null) {
            endTime = Calendar.getInstance();
            // Only year, month and day are set, so the end bound keeps the current hour, minute
            // and second.
            endTime.set(2049, 0, 28);
        }

        // Flags map in order to year, month, day, hour, minute, second; true shows that column.
        // Example: isDateOrTime false hides the first three and shows only hour, minute and
        // second.
        boolean[] type = isDateOrTime ? new boolean[]{true, true, true, false, false, false} : new boolean[]{false, false, false, true, true, true};//yy-mm-dd hh:mm:ss
        // One-element holder: the click handlers are created inside the builder chain before the
        // picker exists, and an anonymous class can only capture an effectively final local, so
        // the picker is stored in slot 0 after build.
        final TimePickerView[] timePicker = new TimePickerView[1];
        pvCustomTime = new TimePickerBuilder(context, listener)
                .setDate(selectedDate)
                .setRangDate(startTime, endTime)
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final LinearLayout mSaDialogRoot = (LinearLayout) v.findViewById(R.id.mSaDialogRoot);
                        // Bottom padding equal to the navigation bar height keeps the buttons
                        // above the system bar.
                        mSaDialogRoot.setPadding(0, 0, 0, getVirtualBarHeigh(context));
                        final TextView tv_ok = (TextView) v.findViewById(R.id.tv_ok);
                        tv_ok.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // The data is returned before dismissing.
                                timePicker[0].returnData();
                                timePicker[0].dismiss();
                            }
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                timePicker[0].dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(context.getResources().getColor(R.color.line))
                .setTextColorCenter(context.getResources().getColor(R.color.color_222222))
                .setContentTextSize(20)

                .setType(type)
                .setLabel("年", "月", "日", "时", "分", "秒")

                .setLineSpacingMultiplier(1.7f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)

                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.line))
                .build();
        // Must run before any click can happen; the handlers read slot 0 rather than pvCustomTime,
        // so they keep working after the dismiss listener clears the static field.
        timePicker[0] = pvCustomTime;
        pvCustomTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Clears the static reference so this class no longer holds the dismissed picker
                // or the context it was built with.
                pvCustomTime = null;
            }
        });
        return pvCustomTime;
    }

    /**
     * Single-wheel picker over list, starting at position optSelect; the listener gets the chosen
     * index when OK triggers returnData, and the picker then dismisses.
     */
    public static OptionsPickerView showSalaryPicker(final Activity context, final List<String> list, OnOptionsSelectListener listener, int optSelect) {
        final OptionsPickerView[] salaryPicker = new OptionsPickerView[1];
        mSelectSalary = new OptionsPickerBuilder(context, listener)
                .setLayoutRes(R.layout.select_sa_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final LinearLayout mSaDialogRoot = (LinearLayout) v.findViewById(R.id.mSaDialogRoot);
                        mSaDialogRoot.setPadding(0, 0, 0, getVirtualBarHeigh(context));

                        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                salaryPicker[0].returnData();
                                salaryPicker[0].dismiss();
                            }
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                salaryPicker[0].dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(context.getResources().getColor(R.color.line))
                .setTextColorCenter(context.getResources().getColor(R.color.color_222222))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .build();
        mSelectSalary.setPicker(list);
        // optSelect is a position in list; 0 selects the first entry.
        mSelectSalary.setSelectOptions(optSelect);
        // Filled after build for the same reason as in showTimePicker; the handlers use this local
        // slot, not mSelectSalary.
        salaryPicker[0] = mSelectSalary;
        mSelectSalary.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                mSelectSalary = null;
            }
        });
        return mSelectSalary;
    }

    /**
     * Builds the shared three-wheel area picker when isNew is true, or reuses it otherwise, and
     * fills the wheels with the names of datas1, datas2 and datas3. Wheel changes ask the callback
     * for more data through requestCity and requestCounty; a confirmed selection reaches onSelect
     * as three AreaItems together with the picker itself.
     */
    public static OptionsPickerView<AreaItem> showAreaPicker(final Activity activity, ArrayList<AreaItem> datas1, ArrayList<AreaItem> datas2, ArrayList<AreaItem> datas3, boolean isNew, final AreaCallBack callBackArea, final String title) {
        mDatas1 = datas1;
        mDatas2 = datas2;
        mDatas3 = datas3;
        // With isNew false the picker already in mSelectCity and the stored positions are kept, so
        // an earlier call must have built it; only the lists above and the wheel names below are
        // replaced.
        if (isNew) {
            //初始化条件选择器
            currOptions1Pos = 0;
            currOptions2Pos = 0;
            currOptions3Pos = 0;
            mSelectCity = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (options1 != currOptions1Pos) {
                        // A confirmed province that differs from the last one the change listener
                        // saw is ignored when either the city or the county position matches its
                        // stored value. Example: stored 0,0,0 and confirm at 2,0,0 returns early
                        // because city 0 equals stored 0; confirm at 0,3,1 goes on since the
                        // province is unchanged.
                        if (currOptions2Pos == options2 || currOptions3Pos == options3) {
                            return;
                        }
                    }
                    if (mDatas1 == null) return;
                    // mDatas2 and mDatas3 are read as well, so they must be non-null whenever
                    // mDatas1 is; the reads use the latest lists, not the ones given when the
                    // picker was built.
                    callBackArea.onSelect(mSelectCity, mDatas1.get(options1), mDatas2.get(options2), mDatas3.get(options3));
                }
            })
                    .setLayoutRes(R.layout.select_area_dialog, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final LinearLayout mSaDialogRoot = (LinearLayout) v.findViewById(R.id.mSaDialogRoot);
                            mSaDialogRoot.setPadding(0, 0, 0, getVirtualBarHeigh(activity));

                            v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only reports the selection: unlike the other pickers, OK
                                    // does not dismiss here, and onSelect receives the picker so
                                    // it can close it.
                                    mSelectCity.returnData();
                                }
                            });
                            v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mSelectCity.dismiss();
                                }
                            });
                            TextView tv_title = v.findViewById(R.id.tv_title);
                            if (!TextUtils.isEmpty(title)) {
                                tv_title.setVisibility(View.VISIBLE);
                                tv_title.setText(title);
                            } else {
                                // INVISIBLE rather than GONE keeps the title's space in the layout
                                // when title is null or empty.
                                tv_title.setVisibility(View.INVISIBLE);
                            }
                        }
                    })
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                            LogUtil.INSTANCE.error("==============>onOptionsSelectChanged");
                            if (mDatas1 == null) return;
                            // Province change is checked first, so when province and city move in
                            // one event only requestCity runs and currOptions2Pos is left as it
                            // was. Example: stored 1,2 and event 1,5 calls requestCounty(5,
                            // mDatas2) and stores 5; event 4,0 calls requestCity(4, mDatas1) and
                            // stores 4.
                            if (options1 != currOptions1Pos) {
                                //点击省份监听
                                callBackArea.requestCity(options1, mDatas1);
                                // Stored only after the callback returns, so code run inside
                                // requestCity still sees the previous province position.
                                currOptions1Pos = options1;
                            } else if (options2 != currOptions2Pos) {
                                //点击城市监听
                                callBackArea.requestCounty(options2, mDatas2);
                                currOptions2Pos = options2;
                            }
                            String tx = "province: " + options1 + "\n" + "city: " + options2 + "\n" + "county: " + options3;
                            LogUtil.INSTANCE.error(tx);
                        }
                    })
                    .setOutSideCancelable(true)
                    .setDividerColor(activity.getResources().getColor(R.color.line))
                    .setTextColorCenter(activity.getResources().getColor(R.color.color_222222))
                    .isRestoreItem(true)
                    .isCenterLabel(false)
                    .build();
        }
        // A null datas1 leaves the wheels untouched; a non-null datas1 needs datas2 and datas3
        // non-null too.
        if (mDatas1 != null) {
            List<String> name1 = new ArrayList<>(mDatas1.size());
            for (int i = 0; i < mDatas1.size(); i++) {
                name1.add(mDatas1.get(i).getName());
            }
            List<String> name2 = new ArrayList<>(mDatas2.size());
            for (int i = 0; i < mDatas2.size(); i++) {
                name2.add(mDatas2.get(i).getName());
            }
            List<String> name3 = new ArrayList<>(mDatas3.size());
            for (int i = 0; i < mDatas3.size(); i++) {
                name3.add(mDatas3.get(i).getName());
            }
            // setNPicker fills the three wheels independently rather than as linked levels, so the
            // city and county wheels show the same lists whatever the province until new lists are
            // passed in.
            mSelectCity.setNPicker(name1, name2, name3);
        }
        return mSelectCity;
    }


    /**
     * Two independent wheels: the values of datas1 and the strings of datas2, with a null third
     * list so only two show. The wrapped listener logs the chosen pair and forwards the raw
     * positions to callBackArea, which must be non-null.
     */
    public static OptionsPickerView<AreaItem> showEducationPicker(final Activity activity, List<DicItemEntity> datas1, List<String> datas2, OnOptionsSelectListener callBackArea) {
        //初始化条件选择器
        mSelectCity = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (datas1 == null) return;
                String tx = "province:" + datas1.get(options1).getValue()
                        + "\n" +
                        "city:" + datas2.get(options2);
                LogUtil.INSTANCE.error(tx);
                callBackArea.onOptionsSelect(options1, options2, options3, v);
            }
        })
                .setLayoutRes(R.layout.select_area_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final LinearLayout mSaDialogRoot = (LinearLayout) v.findViewById(R.id.mSaDialogRoot);
                        mSaDialogRoot.setPadding(0, 0, 0, getVirtualBarHeigh(activity));

                        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mSelectCity.returnData();
                                mSelectCity.dismiss();
                            }
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mSelectCity.dismiss();
                            }
                        });

                    }
                })
                .setDividerColor(activity.getResources().getColor(R.color.line))
                .setTextColorCenter(activity.getResources().getColor(R.color.color_222222))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .build();

        // datas1 must be non-null for this loop; each wheel entry is the item's value, so a
        // returned position indexes straight back into datas1.
        List<String> name = new ArrayList<>();
        for (DicItemEntity dicItemEntity : datas1) {
            name.add(dicItemEntity.getValue());
        }
        mSelectCity.setNPicker(name, datas2, null);
        return mSelectCity;

    }

    /**
     * Linked two-level picker with a fixed title: datas2.get(i) holds the second-wheel entries for
     * first-wheel position i, which is why the listener reads datas2.get(options1).get(options2).
     * datas2 therefore needs one inner list per entry of datas1.
     */
    public static OptionsPickerView showIdentityTypePicker(final Activity activity, ArrayList<String> datas1, ArrayList<ArrayList<String>> datas2, OnOptionsSelectListener callBackArea) {
        //初始化条件选择器
        mSelectCity = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (datas1 == null) return;
                String tx = "province:" + datas1.get(options1)
                        + "\n" +
                        "city:" + datas2.get(options1).get(options2);
                LogUtil.INSTANCE.error(tx);
                callBackArea.onOptionsSelect(options1, options2, options3, v);
            }
        })
                .setLayoutRes(R.layout.select_area_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final LinearLayout mSaDialogRoot = (LinearLayout) v.findViewById(R.id.mSaDialogRoot);
                        mSaDialogRoot.setPadding(0, 0, 0, getVirtualBarHeigh(activity));

                        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mSelectCity.returnData();
                                mSelectCity.dismiss();
                            }
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mSelectCity.dismiss();
                            }
                        });
                        ((TextView) v.findViewById(R.id.tv_title)).setText("选择证书名称");

                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String tx = "options1: " + options1 + "\n" + "options2: " + options2 + "\n" + "options3: " + options3;
                        LogUtil.INSTANCE.error(tx);
                    }
                })
                .setDividerColor(activity.getResources().getColor(R.color.line))
                .setTextColorCenter(activity.getResources().getColor(R.color.color_222222))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .build();

        // The two-list setPicker links the wheels, unlike the setNPicker calls in the other
        // builders.
        mSelectCity.setPicker(datas1, datas2);
        return mSelectCity;

    }

    /**
     * Like showEducationPicker, but both wheels come from dictionary entries; the callback
     * receives positions into datas1 and datas2, and both lists must be non-null for the name
     * loops below.
     */
    public static OptionsPickerView<AreaItem> showLessonModePicker(final Activity activity, List<DicItemEntity> datas1, List<DicItemEntity> datas2, OnOptionsSelectListener callBackArea) {
        //初始化条件选择器
        mSelectCity = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (datas1 == null) return;
                String tx = "province:" + datas1.get(options1).getValue()
                        + "\n" +
                        "city:" + datas2.get(options2).getValue();
                LogUtil.INSTANCE.error(tx);
                callBackArea.onOptionsSelect(options1, options2, options3, v);
            }
        })
                .setLayoutRes(R.layout.select_area_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final LinearLayout mSaDialogRoot = (LinearLayout) v.findViewById(R.id.mSaDialogRoot);
                        mSaDialogRoot.setPadding(0, 0, 0, getVirtualBarHeigh(activity));

                        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mSelectCity.returnData();
                                mSelectCity.dismiss();
                            }
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mSelectCity.dismiss();
                            }
                        });

                    }
                })
                .setDividerColor(activity.getResources().getColor(R.color.line))
                .setTextColorCenter(activity.getResources().getColor(R.color.color_222222))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .build();
        List<String> name = new ArrayList<>();
        for (DicItemEntity dicItemEntity : datas1) {
            name.add(dicItemEntity.getValue());
        }

        List<String> values = new ArrayList<>();
        for (DicItemEntity dicItemEntity : datas2) {
            values.add(dicItemEntity.getValue());
        }
        mSelectCity.setNPicker(name, values, null);
        return mSelectCity;

    }

    /**
     * Implemented by the caller of showAreaPicker: requestCity and requestCounty receive the newly
     * chosen province or city position and the list it indexes, and onSelect receives the picker
     * and the items at the confirmed positions.
     */
    public interface AreaCallBack {
        void onSelect(OptionsPickerView dialog, AreaItem areaItem1, AreaItem areaItem2, AreaItem areaItem3);

        void requestCity(int index, ArrayList<AreaItem> datas);

        void requestCounty(int index, ArrayList<AreaItem> datas);
    }

    /**
     * Used as the bottom padding of the root view in each picker built here.
     */
    public static int getVirtualBarHeigh(Context context) {
        return NavigationBarUtil.getNavigationBarHeight(context);
    }


    /**
     * Formats in the default locale and time zone as four-digit year and two-digit month and day;
     * date must be non-null because its millis are logged first.
     */
    public static String getFormatDate(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * Parses the same yyyy-MM-dd pattern; any exception, including a null or non-matching string,
     * is printed and yields null, so callers must check the result. Parsing is lenient by default,
     * so an out-of-range month rolls into the next year instead of failing.
     */
    public static Date getFormatDate(String date) {
        Date formateStartDate;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            formateStartDate = simpleDateFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            formateStartDate = null;
        }
        return formateStartDate;
    }


}
