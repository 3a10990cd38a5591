/*
 * Binds the activity_org_company_info_behavior_mode layout to typed views. bind does not search
 * for mLlroot. It casts the root itself to LinearLayout and stores it, so mLlroot and getRoot()
 * return the same object. The other eight children are found by id in a fixed order. The first
 * missing one makes bind throw a NullPointerException naming its id. Both inflate overloads end in
 * bind.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.R;
import com.alberia.lib_alberia.customview.OrgNormalInfoView;

public final class ActivityOrgCompanyInfoBehaviorModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same reference as rootView. It is filled from the root cast in bind, not from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout mLlroot;

  @NonNull
  public final TextView mTvLeft;

  @NonNull
  public final TextView mTvRight;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final OrgNormalInfoView normalInfoView;

  @NonNull
  public final TabLayout tablayout;

  /**
   * Typed as LinearLayoutCompat and found under title_view. The NormalTitleView is held separately
   * in titleView1, found under title_view1.
   */
  @NonNull
  public final LinearLayoutCompat titleView;

  @NonNull
  public final NormalTitleView titleView1;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityOrgCompanyInfoBehaviorModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLlroot, @NonNull TextView mTvLeft, @NonNull TextView mTvRight,
      @NonNull TextView mTvTitle, @NonNull OrgNormalInfoView normalInfoView,
      @NonNull TabLayout tablayout, @NonNull LinearLayoutCompat titleView,
      @NonNull NormalTitleView titleView1, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.mLlroot = mLlroot;
    this.mTvLeft = mTvLeft;
    this.mTvRight = mTvRight;
    this.mTvTitle = mTvTitle;
    this.normalInfoView = normalInfoView;
    this.tablayout = tablayout;
    this.titleView = titleView;
    this.titleView1 = titleView1;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static ActivityOrgCompanyInfoBehaviorModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgCompanyInfoBehaviorModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which the root cast in bind needs.
    // parent only supplies layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_org_company_info_behavior_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgCompanyInfoBehaviorModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException before any missing child can be reported.
      LinearLayout rootViewBinding = (LinearLayout) rootView;
      // id is reassigned before each lookup, so after a break it names the child that was null.
      // Only the first missing child in this order is reported.
      id = R.id.mTvLeft;
      TextView mTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (mTvLeft == null) {
        break missingId;
      }

      id = R.id.mTvRight;
      TextView mTvRight = ViewBindings.findChildViewById(rootView, id);
      if (mTvRight == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.normal_info_view;
      OrgNormalInfoView normalInfoView = ViewBindings.findChildViewById(rootView, id);
      if (normalInfoView == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayoutCompat titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.title_view1;
      NormalTitleView titleView1 = ViewBindings.findChildViewById(rootView, id);
      if (titleView1 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView and rootViewBinding are the same view cast twice. One fills the private root and
      // the other fills mLlroot.
      return new ActivityOrgCompanyInfoBehaviorModeBinding((LinearLayout) rootView,
          rootViewBinding, mTvLeft, mTvRight, mTvTitle, normalInfoView, tablayout, titleView,
          titleView1, viewpager);
    }
    // getResourceName turns the int into package:type/entry form, so a missing pager gives a
    // message ending in id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
