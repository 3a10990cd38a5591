/*
 * Binds a layout consisting of a single View and exposes it as both the root and mLineV. inflate
 * creates the view, and bind wraps it with no child lookup.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.common.R;

public final class LineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View mLineV;

  private LineBinding(@NonNull View rootView, @NonNull View mLineV) {
    this.rootView = rootView;
    this.mLineV = mLineV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is separate from inflation and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the line view itself, so mLineV and getRoot return the same object.
    View mLineV = (View) rootView;

    return new LineBinding((View) rootView, mLineV);
  }
}
