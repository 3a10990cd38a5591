/*
 * Turns a downward drag, begun while the content sits at its top, into an offset for a spinning
 * indicator, and starts a refresh when the drag is let go far enough down. onInterceptTouchEvent
 * and onTouchEvent share downY and beingDragged. Both return false at once through canStartPull
 * while the view is disabled, while refreshing, or while the content can still scroll up.
 * setRefreshing and the touch handlers only change refreshing and pullDistance and then call
 * updateIndicator, which alone maps them to the indicator's visibility and translation. onLayout
 * parks the indicator just above the top padding, so translation alone brings it into view.
 */
package com.alberia.common.custom.refresh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Pull-to-refresh container. Its first child is the round progress indicator it adds itself, so
 * the content from the layout or from addView is child 1. Pulling down while the content is
 * scrolled to its top brings the indicator in; letting go after pulling past the trigger distance
 * keeps it spinning and calls the listener, which ends the refresh with setRefreshing(false).
 * setRefreshing(true) only shows the indicator and calls no listener.
 */
public class SwipeRefresh extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ProgressBar progressView;
    private final int touchSlop;
    /**
     * 40 dp, e.g. 120 px at density 3; used as both the width and the height of the indicator.
     */
    private final int indicatorSize;
    /**
     * 64 dp, e.g. 192 px at density 3: the smallest pullDistance that starts a refresh on release,
     * and the indicator's resting offset while refreshing.
     */
    private final int triggerDistance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean beingDragged;
    private float downY;
    /**
     * Indicator offset in px from the current drag; 0 hides the indicator unless refreshing.
     */
    private float pullDistance;

    public SwipeRefresh(Context context) {
        this(context, null);
    }

    public SwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        indicatorSize = (int) (40 * density);
        triggerDistance = (int) (64 * density);
        progressView = new ProgressBar(context);
        progressView.setIndeterminate(true);
        progressView.setVisibility(GONE);
        addView(progressView);
        // The indicator is child 0 but is drawn last, over the content.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Cleared so that setRefreshing(false) hides the indicator instead of leaving it at the
        // last pull offset.
        pullDistance = 0;
        updateIndicator();
    }

    /**
     * The indicator takes the first colour.
     */
    public void setColorSchemeColors(int... colors) {
        // An empty array leaves the tint as it was; colours after the first are ignored.
        if (colors.length > 0) {
            progressView.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    private View getTarget() {
        // Index 1 because index 0 is the indicator; only this child decides whether a pull may
        // start.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private boolean canChildScrollUp() {
        View target = getTarget();
        return target != null && target.canScrollVertically(-1);
    }

    private boolean canStartPull() {
        // Checked on every event, so a gesture stops being handled as soon as refreshing turns
        // true.
        return isEnabled() && !refreshing && !canChildScrollUp();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // Moves every child one place earlier and draws child 0 last: with 3 children, positions
        // 0, 1, 2 draw children 1, 2, 0.
        return drawingPosition == childCount - 1 ? 0 : drawingPosition + 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 1; i < getChildCount(); i++) {
            // Each content child fills the padded area exactly; Math.max keeps the size at 0 when
            // padding exceeds the view.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        }
        int indicatorSpec = MeasureSpec.makeMeasureSpec(indicatorSize, MeasureSpec.EXACTLY);
        progressView.measure(indicatorSpec, indicatorSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        // Laid out just above the top edge; updateIndicator slides it down.
        int indicatorLeft = (getMeasuredWidth() - indicatorSize) / 2;
        // Centred on the full measured width. With size 120 and translation 192, the indicator
        // comes to rest with its top 72 px below the top padding.
        progressView.layout(indicatorLeft, top - indicatorSize, indicatorLeft + indicatorSize, top);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canStartPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward travel past the slop counts. Returning true then takes the gesture
                // from the child, and the rest of it goes to onTouchEvent.
                if (ev.getY() - downY > touchSlop) {
                    beingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canStartPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                beingDragged = false;
                // Claims the gesture so that later moves arrive here when no child consumed the
                // down.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!beingDragged && dy > touchSlop) {
                    beingDragged = true;
                }
                if (beingDragged) {
                    // Half the finger's travel, so the indicator lags behind it.
                    pullDistance = Math.max(0, (dy - touchSlop) / 2);
                    // Example: slop 24 and dy 224 give pullDistance 100. Moving back above the
                    // slop gives 0, which hides the indicator.
                    updateIndicator();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // With slop 24 and trigger 192, the finger must travel at least 408 px.
                if (beingDragged && pullDistance >= triggerDistance) {
                    beingDragged = false;
                    // Set before the listener runs, so the listener sees isRefreshing true and can
                    // end the refresh at once with setRefreshing(false).
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                    return true;
                }
                // fall through: a short pull springs back
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                pullDistance = 0;
                updateIndicator();
                return true;
            default:
                // Other actions, such as a second pointer, are consumed without changing state.
                return true;
        }
    }

    private void updateIndicator() {
        // Refreshing wins over any drag and pins the indicator at triggerDistance.
        if (refreshing) {
            progressView.setVisibility(VISIBLE);
            progressView.setTranslationY(triggerDistance);
        } else if (pullDistance > 0) {
            progressView.setVisibility(VISIBLE);
            // Capped at 1.5 times the trigger, e.g. 288 px at density 3, so a longer pull no
            // longer moves it.
            progressView.setTranslationY(Math.min(pullDistance, triggerDistance * 1.5f));
        } else {
            progressView.setVisibility(GONE);
            progressView.setTranslationY(0);
        }
    }
}
