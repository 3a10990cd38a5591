/*
 * Binds the layout_custom_datepicker_view layout into an existing parent: inflate adds the
 * layout's views to parent and binds from parent, so getRoot returns the caller's parent. bind
 * looks up four views by ID in a fixed order, back_to_now_view, loading_view, viewpager,
 * year_month_view, and builds the binding only if every one is found.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alberia.common.R;

public final class LayoutCustomDatepickerViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate or the view given to bind, stored without a cast, so any
   * View type works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView backToNowView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final TextView yearMonthView;

  private LayoutCustomDatepickerViewBinding(@NonNull View rootView,
      @NonNull TextView backToNowView, @NonNull FrameLayout loadingView,
      @NonNull ViewPager2 viewpager, @NonNull TextView yearMonthView) {
    this.rootView = rootView;
    this.backToNowView = backToNowView;
    this.loadingView = loadingView;
    this.viewpager = viewpager;
    this.yearMonthView = yearMonthView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDatepickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // This layout is only inflated into a parent, so null is rejected with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_custom_datepicker_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomDatepickerViewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if loading_view is missing, id still holds R.id.loading_view after the break,
    // so the message names loading_view and the viewpager and year_month_view lookups never run.
    missingId: {
      id = R.id.back_to_now_view;
      TextView backToNowView = ViewBindings.findChildViewById(rootView, id);
      if (backToNowView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.year_month_view;
      TextView yearMonthView = ViewBindings.findChildViewById(rootView, id);
      if (yearMonthView == null) {
        break missingId;
      }

      return new LayoutCustomDatepickerViewBinding(rootView, backToNowView, loadingView, viewpager,
          yearMonthView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
