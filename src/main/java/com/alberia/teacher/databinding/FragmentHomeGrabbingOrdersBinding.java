/*
 * Maps the fragment_home_grabbing_orders layout onto typed fields for a ConstraintLayout root
 * holding two text views, a TabLayout, a plain view and a ViewPager2. The inflate overloads create
 * the view tree and pass it to bind. bind checks each id in turn and builds the object only once
 * all five are found; instances are immutable after that.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.alberia.teacher.R;

public final class FragmentHomeGrabbingOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView filterView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final View topStatusnbarBgView;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentHomeGrabbingOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressView, @NonNull TextView filterView, @NonNull TabLayout tablayout,
      @NonNull View topStatusnbarBgView, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.filterView = filterView;
    this.tablayout = tablayout;
    this.topStatusnbarBgView = topStatusnbarBgView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGrabbingOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGrabbingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the parent's layout params on the
    // root while making attachment the caller's choice.
    View root = inflater.inflate(R.layout.fragment_home_grabbing_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGrabbingOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order address_view, filter_view, tablayout, top_statusnbar_bg_view,
    // viewpager. If several ids are missing, the error reports the earliest of them.
    missingId: {
      id = R.id.address_view;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.filter_view;
      TextView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.top_statusnbar_bg_view;
      View topStatusnbarBgView = ViewBindings.findChildViewById(rootView, id);
      if (topStatusnbarBgView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentHomeGrabbingOrdersBinding((ConstraintLayout) rootView, addressView,
          filterView, tablayout, topStatusnbarBgView, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
