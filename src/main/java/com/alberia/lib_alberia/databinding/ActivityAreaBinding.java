/*
 * Turns the activity_area layout into typed references: three RecyclerViews, a plain View and a
 * title view under a ConstraintLayout root. inflate builds the tree and hands the root to bind.
 * bind resolves the children in the order city, county, province, spaceview, title and constructs
 * the binding only when none is missing.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.R;

public final class ActivityAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cityView;

  @NonNull
  public final RecyclerView countyView;

  @NonNull
  public final RecyclerView provinceView;

  /**
   * Typed as plain View, so any view class declared under R.id.spaceview satisfies the lookup.
   */
  @NonNull
  public final View spaceview;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityAreaBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView cityView,
      @NonNull RecyclerView countyView, @NonNull RecyclerView provinceView,
      @NonNull View spaceview, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.cityView = cityView;
    this.countyView = countyView;
    this.provinceView = provinceView;
    this.spaceview = spaceview;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only on request, and then parent must be
    // non-null or NullPointerException is thrown.
    View root = inflater.inflate(R.layout.activity_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first null lookup breaks with id still naming that view. For example, if city_view is
    // found and county_view is not, id is R.id.county_view, and province_view, spaceview and
    // title_view are skipped.
    missingId: {
      id = R.id.city_view;
      RecyclerView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.county_view;
      RecyclerView countyView = ViewBindings.findChildViewById(rootView, id);
      if (countyView == null) {
        break missingId;
      }

      id = R.id.province_view;
      RecyclerView provinceView = ViewBindings.findChildViewById(rootView, id);
      if (provinceView == null) {
        break missingId;
      }

      id = R.id.spaceview;
      View spaceview = ViewBindings.findChildViewById(rootView, id);
      if (spaceview == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root element is not a ConstraintLayout.
      return new ActivityAreaBinding((ConstraintLayout) rootView, cityView, countyView,
          provinceView, spaceview, titleView);
    }
    // The missing id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
