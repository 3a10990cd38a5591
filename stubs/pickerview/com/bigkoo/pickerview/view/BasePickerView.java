// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview.view): the picker's panel at the bottom of a
// dimmed layer laid over the activity (a popup layer of the XPopup stand-in, as the app's other popups are). The panel
// is the custom layout (setLayoutRes, handed to the CustomListener) or a plain one made here (cancel / title / confirm
// bar over the wheels). The wheels are the layout's WheelViews in layout order; wheels the layout lacks are made here in
// a row under it.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected View clickView;
    protected final List<WheelView> wheels = new ArrayList<>();
    private final Layer rootView;
    private OnDismissListener onDismissListener;

    protected BasePickerView(PickerOptions options, int wheelCount) {
        mPickerOptions = options;
        context = options.context;
        rootView = new Layer(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.popupInfo.dismissOnTouchOutside = options.cancelable;
        View panel;
        if (options.layoutRes != 0) {
            panel = LayoutInflater.from(context).inflate(options.layoutRes, rootView, false);
        } else {
            panel = defaultPanel();
        }
        panel.setClickable(true);
        if (panel.getBackground() == null) panel.setBackgroundColor(Color.WHITE);
        // Wheels are taken from the layout in tree order, and missing ones are made here; the
        // library instead looks its wheels up by fixed ids in the layout.
        collectWheels(panel);
        if (wheels.size() < wheelCount) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            while (wheels.size() < wheelCount) {
                WheelView wheel = new WheelView(context);
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                wheels.add(wheel);
            }
            if (panel instanceof ViewGroup) {
                ((ViewGroup) panel).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                LinearLayout column = new LinearLayout(context);
                column.setOrientation(LinearLayout.VERTICAL);
                column.addView(panel);
                column.addView(row);
                panel = column;
            }
        }
        for (WheelView wheel : wheels) {
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setDividerColor(options.dividerColor);
            wheel.setTextSize(options.textSizeContent);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        }
        ((ViewGroup) rootView.getPopupContentView()).addView(panel, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (options.layoutRes != 0 && options.customListener != null) options.customListener.customLayout(panel);
    }

    /** Sends the current selection to the select listener. */
    public abstract void returnData();

    private View defaultPanel() {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView cancel = barText("取消", pad);
        TextView title = barText(mPickerOptions.textContentTitle, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            clickView = v;
            returnData();
            dismiss();
        });
        panel.addView(bar);
        return panel;
    }

    private TextView barText(String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.DKGRAY);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void collectWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectWheels(group.getChildAt(i));
        }
    }

    public void show() {
        rootView.show();
    }

    public void dismiss() {
        rootView.dismiss();
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /** The dimmed layer over the activity, the panel at its bottom; the back key and a tap beside the panel close it. */
    private final class Layer extends BasePopupView {
        Layer(Context context) {
            super(context);
        }

        @Override
        protected LayoutParams getContentLayoutParams() {
            return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        }

        @Override
        protected void onDismiss() {
            if (onDismissListener != null) onDismissListener.onDismiss(BasePickerView.this);
        }
    }
}
