// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): up to three wheels of items.
// setPicker links them (the second wheel shows the list under the first wheel's item, the third the list under the
// first two); setNPicker keeps them apart. A null list hides its wheel. returnData() reports the current indexes.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private boolean linked;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions, 3);
        for (int i = 0; i < 3; i++) {
            final int wheel = i;
            wheels.get(i).setOnItemSelectedListener(index -> onWheelMoved(wheel));
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(0, options1Items);
        refreshLinked(false);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        fill(0, options1Items);
        fill(1, options2Items);
        fill(2, options3Items);
    }

    public void setSelectOptions(int option1) {
        wheels.get(0).setCurrentItem(option1);
        if (linked) refreshLinked(true);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels.get(0).getCurrentItem(),
                    wheels.get(1).getCurrentItem(), wheels.get(2).getCurrentItem(), clickView);
        }
    }

    private void onWheelMoved(int wheel) {
        if (linked && wheel < 2) {
            if (wheel == 0) refreshLinked(mPickerOptions.restoreItem);
            else fill(2, thirdLevel(), mPickerOptions.restoreItem);
        }
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(wheels.get(0).getCurrentItem(),
                    wheels.get(1).getCurrentItem(), wheels.get(2).getCurrentItem());
        }
    }

    /** Lists of the second and third wheel for the current first (and second) item. */
    private void refreshLinked(boolean restart) {
        int first = wheels.get(0).getCurrentItem();
        fill(1, options2Items == null ? null : first < options2Items.size() ? options2Items.get(first) : new ArrayList<>(), restart);
        fill(2, thirdLevel(), restart);
    }

    private List<T> thirdLevel() {
        if (options3Items == null) return null;
        int first = wheels.get(0).getCurrentItem();
        int second = wheels.get(1).getCurrentItem();
        if (first >= options3Items.size() || options3Items.get(first) == null || second >= options3Items.get(first).size()) {
            return new ArrayList<>();
        }
        return options3Items.get(first).get(second);
    }

    private void fill(int wheel, List<T> items) {
        fill(wheel, items, false);
    }

    private void fill(int wheel, List<T> items, boolean restart) {
        WheelView view = wheels.get(wheel);
        view.setVisibility(items == null ? View.GONE : View.VISIBLE);
        List<String> texts = new ArrayList<>();
        // Each item's text is always String.valueOf(item), whereas the library's wheel first asks
        // items that implement its IPickerViewData for getPickerViewText().
        if (items != null) for (T item : items) texts.add(String.valueOf(item));
        if (restart) view.setCurrentItem(0);
        view.setItems(texts);
    }
}
