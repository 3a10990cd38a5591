// Stand-in for WheelView's WheelView (com.wx.wheelview.widget): a vertical list of the adapter's rows with one selected
// row drawn in the style's selected colour and size (on the holo skin also over the style's border colour). A tap on a
// row or setSelection selects it and tells the OnWheelItemSelectedListener; getSelectionItem gives its item.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * A plain scrolling list stands in for the wheel here: every row is shown, not a fixed window with
 * the selected row held in the middle, and scrolling never changes the selection. In the library's
 * WheelView, the row that settles in the centre after a scroll becomes the selection and is
 * reported to the listener.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class WheelView extends ListView {
    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    public enum Skin {
        Common, Holo
    }

    public static class WheelViewStyle {
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
        public int textSize = 14;
        public int selectedTextSize = 16;
        public int holoBorderColor = Color.LTGRAY;
    }

    private BaseWheelAdapter<?> wheelAdapter;
    private List<?> wheelData;
    private WheelViewStyle style = new WheelViewStyle();
    private Skin skin = Skin.Common;
    private OnWheelItemSelectedListener<?> onWheelItemSelectedListener;
    private int currentPosition = 0;

    private final BaseAdapter styledRows = new BaseAdapter() {
        @Override
        public int getCount() {
            return wheelAdapter == null ? 0 : wheelAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return wheelAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = wheelAdapter.getView(position, convertView, parent);
            boolean selected = position == currentPosition;
            row.setBackgroundColor(selected && skin == Skin.Holo ? style.holoBorderColor : Color.TRANSPARENT);
            TextView text = row instanceof TextView ? (TextView) row : findText(row);
            if (text != null) {
                text.setTextColor(selected ? style.selectedTextColor : style.textColor);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? style.selectedTextSize : style.textSize);
            }
            return row;
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(styledRows);
        setOnItemClickListener((parent, view, position, id) -> setSelection(position));
    }

    public BaseWheelAdapter<?> getWheelAdapter() {
        return wheelAdapter;
    }

    public void setWheelAdapter(BaseWheelAdapter<?> adapter) {
        wheelAdapter = adapter;
        if (wheelData != null) ((BaseWheelAdapter) adapter).setData(wheelData);
        styledRows.notifyDataSetChanged();
    }

    public List<?> getWheelData() {
        return wheelData;
    }

    public void setWheelData(List<?> data) {
        wheelData = data;
        currentPosition = Math.max(0, Math.min(currentPosition, data == null ? 0 : data.size() - 1));
        if (wheelAdapter != null) ((BaseWheelAdapter) wheelAdapter).setData(data);
        styledRows.notifyDataSetChanged();
    }

    public WheelViewStyle getStyle() {
        return style;
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        styledRows.notifyDataSetChanged();
    }

    public Skin getSkin() {
        return skin;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        styledRows.notifyDataSetChanged();
    }

    public OnWheelItemSelectedListener<?> getOnWheelItemSelectedListener() {
        return onWheelItemSelectedListener;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<?> listener) {
        onWheelItemSelectedListener = listener;
    }

    /** Selects the row, scrolls to it and tells the listener. */
    @Override
    public void setSelection(int position) {
        int count = wheelData == null ? 0 : wheelData.size();
        if (position < 0 || position >= count) return;
        currentPosition = position;
        styledRows.notifyDataSetChanged();
        super.setSelection(position);
        if (onWheelItemSelectedListener != null) ((OnWheelItemSelectedListener) onWheelItemSelectedListener).onItemSelected(position, wheelData.get(position));
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public Object getSelectionItem() {
        return wheelData == null || wheelData.isEmpty() ? null : wheelData.get(currentPosition);
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
