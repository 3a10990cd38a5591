/*
 * Builds a typed view holder for the fragment_home_main layout, whose LinearLayout root contains
 * an app bar, a banner, an empty-state view, a RecyclerView, a refresh layout and a title view.
 * inflate turns the layout resource into views and forwards the root to bind. bind resolves the
 * six ids one at a time and constructs the holder only when all are present; otherwise it throws,
 * naming the first missing id. The resulting fields are final and never null.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alberia.common.view.CustomBannerView;
import com.alberia.common.view.EmptyReloadTipView;
import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.customview.MySwipeRefreshLayout;
import com.alberia.teacher.R;

public final class FragmentHomeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CustomBannerView bannerView;

  @NonNull
  public final EmptyReloadTipView emptyTipView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final MySwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final NormalTitleView titleView;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private FragmentHomeMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CustomBannerView bannerView,
      @NonNull EmptyReloadTipView emptyTipView, @NonNull RecyclerView recyclerview,
      @NonNull MySwipeRefreshLayout swiperefreshlayout, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bannerView = bannerView;
    this.emptyTipView = emptyTipView;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used to build the root's layout params during inflation. The root
    // is added to it on the next line when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.banner_view;
      CustomBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.empty_tip_view;
      EmptyReloadTipView emptyTipView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      // The lookup is typed by its assignment target, so a view with this id but of another class
      // would fail at this point with a ClassCastException.
      MySwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentHomeMainBinding((LinearLayout) rootView, appbarLayout, bannerView,
          emptyTipView, recyclerview, swiperefreshlayout, titleView);
    }
    // Example: if empty_tip_view is missing, appbar_layout and banner_view were found first, id
    // holds R.id.empty_tip_view, and the thrown message is the fixed prefix followed by that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
