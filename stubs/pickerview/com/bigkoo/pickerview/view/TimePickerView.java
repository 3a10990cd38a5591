// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view): year / month / day / hour / minute /
// second wheels (setType picks the shown ones) over the range given by setRangDate; the month and day wheels keep
// within the range and the month's length. returnData() reports the chosen date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Calendar start;
    private final Calendar end;
    /** The value behind each row of each wheel (months 1-12). */
    private final List<List<Integer>> values = new ArrayList<>();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions, 6);
        // a custom layout's wheels are taken by their ids, in this order (made ones, without an id, come last)
        List<String> ids = Arrays.asList("year", "month", "day", "hour", "min", "second");
        wheels.sort(Comparator.comparingInt(w -> w.getId() == View.NO_ID ? 6 : ids.indexOf(context.getResources().getResourceEntryName(w.getId()))));
        start = copy(pickerOptions.startDate, 1900, 0, 1);
        end = copy(pickerOptions.endDate, 2100, 11, 31);
        for (int i = 0; i < 6; i++) {
            values.add(new ArrayList<>());
            wheels.get(i).setVisibility(pickerOptions.type.length > i && pickerOptions.type[i] ? View.VISIBLE : View.GONE);
            final int wheel = i;
            wheels.get(i).setOnItemSelectedListener(index -> {
                if (wheel < 2) setDate(selected());
            });
        }
        setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
    }

    /** Turns the wheels to the given date (kept within the range). */
    public void setDate(Calendar date) {
        Calendar target = clamp(date);
        int year = target.get(Calendar.YEAR);
        int month = target.get(Calendar.MONTH) + 1;
        int firstMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        Calendar monthStart = (Calendar) target.clone();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        boolean startMonth = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1;
        int firstDay = startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = endMonth ? end.get(Calendar.DAY_OF_MONTH) : monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), year);
        fill(1, firstMonth, lastMonth, month);
        fill(2, firstDay, lastDay, target.get(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23, target.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, target.get(Calendar.MINUTE));
        fill(5, 0, 59, target.get(Calendar.SECOND));
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(clamp(selected()).getTime(), clickView);
        }
    }

    /** The date the wheels show now; a day past the end of a newly chosen month falls back to its last day. */
    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, 1, value(3), value(4), value(5));
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(value(2), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar;
    }

    private int value(int wheel) {
        List<Integer> list = values.get(wheel);
        return list.isEmpty() ? 1 : list.get(Math.min(wheels.get(wheel).getCurrentItem(), list.size() - 1));
    }

    private void fill(int wheel, int from, int to, int current) {
        List<Integer> list = values.get(wheel);
        list.clear();
        List<String> texts = new ArrayList<>();
        String label = mPickerOptions.labels.length > wheel && mPickerOptions.labels[wheel] != null ? mPickerOptions.labels[wheel] : "";
        for (int v = from; v <= to; v++) {
            list.add(v);
            texts.add(v + label);
        }
        wheels.get(wheel).setItems(texts);
        wheels.get(wheel).setCurrentItem(Math.max(0, current - from));
    }

    private Calendar clamp(Calendar date) {
        if (date.before(start)) return (Calendar) start.clone();
        if (date.after(end)) return (Calendar) end.clone();
        return (Calendar) date.clone();
    }

    private static Calendar copy(Calendar given, int year, int month, int day) {
        if (given != null) return (Calendar) given.clone();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }
}
