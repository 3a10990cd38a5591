/*
 * Shows one month as a seven-column grid backed by the cell adapter. init creates the adapter with
 * the click listener, and setData stores the month entity, passing it on only when the grid is
 * visible and initialised.
 */
package com.alberia.common.custom.datepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.alberia.common.custom.datepicker.adapter.CustomDatePickerGridItemAdapter;
import com.alberia.common.custom.datepicker.adapter.CustomDatePickerViewpagerAdapter.MonthItemEntity;
import com.alberia.common.interfaces.ItemClickListener;

/**
 * @description
 * 自定义 日期选择 日历item 的 内部格子数据
 */
public class CustomDatePickerCalendarItemGridView extends GridView {

    // 数据适配
    private CustomDatePickerGridItemAdapter adapter;
    // 每月数据
    public MonthItemEntity monthItemEntity;

    public CustomDatePickerCalendarItemGridView(Context context) {
        this(context, null);
    }

    public CustomDatePickerCalendarItemGridView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomDatePickerCalendarItemGridView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    // 初始化 设置 7 列 和 自定义 适配器
    public void init(ItemClickListener<MonthItemEntity> calendarGriditemClickListener) {
        // 设置列数
        this.setNumColumns(7);
        // init must run before setData can reach an adapter, and each call replaces the adapter
        // with a new one.
        adapter = new CustomDatePickerGridItemAdapter(calendarGriditemClickListener);
        this.setAdapter(adapter);
    }

    // 设置当前日期 信息
    public void setData(MonthItemEntity monthItemEntity) {
        // The entity is stored even when the grid is hidden or init has not run, but then the
        // adapter keeps its previous entity.
        this.monthItemEntity = monthItemEntity;
        // 可见才加载更新数据
        if (getVisibility() == VISIBLE && adapter != null) {
            adapter.setData(this.monthItemEntity);
        }
    }

    @Override
    public boolean isShown() {
        return super.isShown();
    }
}
