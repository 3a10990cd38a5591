/*
 * Binds the layout_bannerview layout into a parent the caller supplies: inflate adds the layout's
 * views to that parent and then binds from it, so getRoot returns the caller's parent rather than
 * a view from the layout. bind finds the point_layout LinearLayout and then the ViewPager2 by ID,
 * stopping at the first one missing.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alberia.common.R;

public final class LayoutBannerviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private LayoutBannerviewBinding(@NonNull View rootView, @NonNull LinearLayout pointLayout,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.pointLayout = pointLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // There is no detached form of this layout, so a null parent is rejected with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate call attaches, so each call adds the layout's views to
    // parent again.
    inflater.inflate(R.layout.layout_bannerview, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBannerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new LayoutBannerviewBinding(rootView, pointLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
