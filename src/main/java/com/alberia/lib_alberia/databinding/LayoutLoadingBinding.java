/*
 * Wraps the loading layout, a LinearLayout root holding a LoadingView, as typed fields. inflate
 * creates the layout and passes its root to bind. bind treats the root itself as llLoading and
 * finds mLoading by id, throwing a NullPointerException that names mLoading if it is absent.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;
import com.alberia.lib_alberia.customview.LoadingView;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LoadingView mLoading;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoading,
      @NonNull LoadingView mLoading) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.mLoading = mLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llLoading is the root cast directly, not searched, so it cannot take the not-found path; a
      // root of another type throws ClassCastException before any lookup.
      LinearLayout llLoading = (LinearLayout) rootView;

      id = R.id.mLoading;
      LoadingView mLoading = ViewBindings.findChildViewById(rootView, id);
      if (mLoading == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((LinearLayout) rootView, llLoading, mLoading);
    }
    // Only the mLoading lookup can break out of the block, so id here is always R.id.mLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
