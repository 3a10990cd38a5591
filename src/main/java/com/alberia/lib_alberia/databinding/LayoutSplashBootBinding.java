/*
 * Binds a layout that is inflated directly into a parent supplied by the caller and exposes three
 * required views found beneath it. inflate requires the parent, adds the layout's content to it
 * and binds the parent itself as the root. bind looks up the three views in a fixed order and
 * throws, naming the first id that is missing.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alberia.lib_alberia.R;

import java.util.Objects;

public final class LayoutSplashBootBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind, not necessarily a
   * view declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private LayoutSplashBootBinding(@NonNull View rootView, @NonNull Button finishButton,
      @NonNull LinearLayout pointLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.pointLayout = pointLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashBootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" rather than inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated content to parent at once; this class offers no way to inflate this
    // layout detached.
    inflater.inflate(R.layout.layout_splash_boot, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSplashBootBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order finish_button, point_layout, viewpager decides which id the exception
    // names: with both point_layout and viewpager absent, only point_layout is reported.
    missingId: {
      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.point_layout;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new LayoutSplashBootBinding(rootView, finishButton, pointLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
