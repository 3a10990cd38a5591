/*
 * Fills a 42-cell month grid where each position is classed as previous, current or next month
 * from the entity's first-day value and day counts, and its number is derived from that class.
 * Only current-month cells are enabled, the selected day is checked, and today gets its own label
 * when unselected. A click writes the derived day into the shared entity, notifies the listener
 * and rebinds every cell.
 */
package com.alberia.common.custom.datepicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.alberia.common.R;
import com.alberia.common.custom.datepicker.adapter.CustomDatePickerViewpagerAdapter.MonthItemEntity;
import com.alberia.common.databinding.LayoutCustomDatepickerItemviewBinding;
import com.alberia.common.interfaces.ItemClickListener;
import com.alberia.common.utils.LogUtil;

/**
 * @description
 * 自定义日期选择器 日历 的item 适配器
 */
public class CustomDatePickerGridItemAdapter extends BaseAdapter {

    /**
     * One listener serves every cell; it reads the position from the tag set on each bind, so a
     * recycled view reports the cell it currently shows.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 获取当前item选择的数据
            int position = (int) v.getTag(R.id.textview);
            // 更新选择的当前item 并 回调 信息 数据
            updateItemSelected(position);
        }
    };
    // 每月数据
    public MonthItemEntity monthItemEntity;
    // 监听当前item选择的 数据信息
    private final ItemClickListener<MonthItemEntity> itemClickListener;

    public CustomDatePickerGridItemAdapter(ItemClickListener<MonthItemEntity> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // Fixed at six rows of seven columns, which holds the leading offset plus the whole month,
        // with neighbouring-month days filling the rest.
        return 42;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // 绑定 布局数据
            LayoutCustomDatepickerItemviewBinding binding = LayoutCustomDatepickerItemviewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            view = binding.getRoot();
            // The binding sits in the unkeyed tag so a recycled view skips inflation, while the
            // position uses a keyed tag so the two never overwrite each other.
            view.setTag(binding);
        }
        view.setOnClickListener(clickListener);
        view.setTag(R.id.textview, i);
        LayoutCustomDatepickerItemviewBinding binding = (LayoutCustomDatepickerItemviewBinding) view.getTag();

        // 类型 0 ： 本月，-1 ： 上月， 1： 下月
        int type = getItemViewType(i);

        // 默认不可用、未选中
        binding.textview.setEnabled(false);
        // The reset is needed because a recycled view may still carry the enabled or checked state
        // of another cell.
        binding.textview.setChecked(false);
        if (type == 0) {
            // 展示选择日期
            binding.textview.setEnabled(true);
            // 计算当前选择的item的时间
            int dayOfMonth = i - monthItemEntity.getFirstDayOfWeekInMonth() + 2;
            binding.textview.setText(String.valueOf(dayOfMonth));
            binding.textview.setBackgroundResource(R.drawable.selector_selected_datepicker_item_bg);
            binding.textview.setTextColor(ContextCompat.getColorStateList(view.getContext(), R.color.selector_checked_ffffff_222222_textcolor));
            // 当前年月 当前日 被选中
            if (monthItemEntity.getSelectedDayOfMonth() == dayOfMonth) {
                binding.textview.setChecked(true);
            }
            // 当前日未被选中时 显示为“今”
            if (monthItemEntity.isNowMonth() && monthItemEntity.getSelectedDayOfMonth() != dayOfMonth && monthItemEntity.getNowDayOfMonth() == dayOfMonth) {
                binding.textview.setText("今");
                binding.textview.setBackgroundResource(R.drawable.selector_selected_datepicker_item_today_bg);
                binding.textview.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_f330df));
            }
        } else if (type == 1) {
            // 下个月
            binding.textview.setText(String.valueOf(i - monthItemEntity.getFirstDayOfWeekInMonth() - monthItemEntity.getThisMonthDays() + 2));
        } else {
            // 上个月
            binding.textview.setText(String.valueOf(monthItemEntity.getLastMonthDays() - monthItemEntity.getFirstDayOfWeekInMonth() + i + 2));
        }
        return view;
    }

    // 更新选择的当前item 并 回调 信息 数据
    public void updateItemSelected(int position) {
        // 重新设置 选择的日期
        monthItemEntity.setSelectedDayOfMonth(position - monthItemEntity.getFirstDayOfWeekInMonth() + 2);
        // 回调
        itemClickListener.onItemClickListener("", monthItemEntity);
        // 更新选中和选中的颜色标识
        notifyDataSetChanged();
    }


    // 根据位置区分 上月、本月、下月
    @Override
    public int getItemViewType(int position) {
        // With a first-day value of 3 and 30 days, cells 0 and 1 return -1, cells 2 to 31 return
        // 0, and cells 32 to 41 return 1; getView's day arithmetic relies on these ranges.
        if (position < monthItemEntity.getFirstDayOfWeekInMonth() - 1) {
            // -1 表示上月
            return -1;
        }
        if (position < monthItemEntity.getFirstDayOfWeekInMonth() - 1 + monthItemEntity.getThisMonthDays()) {
            // 0 表示本月 item集合
            return 0;
        }
        // 1 表示下月
        return 1;
    }

    /**
     * getView and getItemViewType read the entity directly, so it must be set before the grid is
     * laid out.
     */
    public void setData(MonthItemEntity monthItemEntity) {
        this.monthItemEntity = monthItemEntity;
        LogUtil.INSTANCE.error(String.format("come in setData and start%s", System.currentTimeMillis()), getClass().getSimpleName());
        notifyDataSetChanged();
    }

    public MonthItemEntity getMonthItemEntity() {
        return monthItemEntity;
    }
}
