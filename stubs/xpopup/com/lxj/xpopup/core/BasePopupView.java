// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a popup laid out as a plain FrameLayout over the activity.
// show() adds it to the activity's decor view with its own layout (getImplLayoutId) inflated into the content
// container, runs onCreate once, then onShow / doAfterShow and the SimpleCallback; dismiss() removes it again.
// As a LifecycleOwner it is CREATED from onCreate until it is destroyed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Shows and hides with no animation. dismiss removes the view at once and calls doAfterDismiss and
 * the onDismiss callback straight away, whereas the library first plays its dismiss animation and
 * calls them when it ends. The popup also always joins the activity's decor view, where the
 * library uses its own dialog window unless isViewMode is set.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    private final SizeLimitLayout contentFrame;
    private boolean created = false;
    private boolean showing = false;
    private boolean observingLifecycle = false;
    private OnBackPressedCallback backCallback;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public BasePopupView(@NonNull Context context) {
        super(context);
        // The dim backdrop is a fixed colour here and appears at once; in the library it fades in
        // and out with the popup.
        setBackgroundColor(Color.parseColor("#80000000"));
        contentFrame = new SizeLimitLayout(context);
        contentFrame.setClickable(true);
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    /** The popup's own layout, inflated into the content container on the first show. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** Where the content container sits inside the popup: the whole screen here; the subclasses narrow it. */
    protected LayoutParams getContentLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** The container holding the popup's own layout. */
    public View getPopupContentView() {
        return contentFrame;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public boolean isShow() {
        return showing;
    }

    protected void onCreate() {}

    protected void onShow() {}

    protected void doAfterShow() {}

    protected void onDismiss() {}

    protected void doAfterDismiss() {}

    protected void onDestroy() {}

    /** true: the popup handled the back key itself and stays. */
    protected boolean onBackPressed() {
        return false;
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        if (!created) {
            contentFrame.setLayoutParams(getContentLayoutParams());
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentFrame, true);
            }
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        ((ViewGroup) activity.getWindow().getDecorView())
                .addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        watch(activity);
        if (!created) {
            created = true;
            if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) lifecycleRegistry = new LifecycleRegistry(this);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        onShow();
        doAfterShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        onDismiss();
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        doAfterDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    private void destroy() {
        onDestroy();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        created = false;
        contentFrame.removeAllViews();
    }

    /** Back key: the callback or the popup may keep it; otherwise the popup closes. Activity end: the popup goes too. */
    private void watch(Activity activity) {
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Here the back key always closes the popup unless the callback or
                    // onBackPressed keeps it; the library also leaves it open when
                    // dismissOnBackPressed was turned off on the builder.
                    if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(BasePopupView.this)) return;
                    if (onBackPressed()) return;
                    dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (!observingLifecycle && activity instanceof LifecycleOwner) {
            observingLifecycle = true;
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss();
                    if (created) destroy();
                }
            });
        }
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The content container: a FrameLayout that keeps within getMaxWidth / getMaxHeight. */
    private class SizeLimitLayout extends FrameLayout {
        SizeLimitLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
        }

        private int limit(int spec, int max) {
            int mode = MeasureSpec.getMode(spec);
            if (max <= 0 || (mode != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(spec) <= max)) return spec;
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
    }

    static LayoutParams params(int width, int height, int gravity) {
        LayoutParams lp = new LayoutParams(width, height);
        lp.gravity = gravity;
        return lp;
    }
}
