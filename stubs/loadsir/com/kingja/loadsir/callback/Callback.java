// Stand-in for LoadSir's Callback (com.kingja.loadsir.callback): one page state (loading, error, ...). getRootView
// inflates the state's layout (onCreateView), hands it to onViewCreate, and a tap on it asks onReloadEvent, running the
// reload listener unless the state consumed the tap; onDetach runs when the state's view leaves the screen.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;

    protected abstract int onCreateView();

    protected void onViewCreate(Context context, View view) {}

    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected void onDetach() {}

    public View getRootView(Context context, OnReloadListener onReloadListener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(context, rootView) && onReloadListener != null) onReloadListener.onReload(v);
            });
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {}

                @Override
                public void onViewDetachedFromWindow(View v) {
                    onDetach();
                }
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }
}
