/*
 * Binds a layout holding a single TextView, inflated straight into a parent supplied by the
 * caller, which then serves as the root. inflate requires a non-null parent. bind finds countView
 * below whatever root it is given and throws, naming the id, if it is absent.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;

import java.util.Objects;

public final class LayoutSplashNormalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView countView;

  /**
   * Reached only from bind, once countView has been found.
   */
  private LayoutSplashNormalBinding(@NonNull View rootView, @NonNull TextView countView) {
    this.rootView = rootView;
    this.countView = countView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashNormalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The content goes into parent immediately, and parent, not the inflated view, is what gets
    // bound next.
    inflater.inflate(R.layout.layout_splash_normal, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSplashNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      return new LayoutSplashNormalBinding(rootView, countView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
