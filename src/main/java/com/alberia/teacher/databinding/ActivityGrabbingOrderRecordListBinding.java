/*
 * Binds the views of the activity_grabbing_order_record_list layout, a TabLayout, a
 * NormalTitleView and a ViewPager2, beneath a ConstraintLayout root. inflate produces the tree and
 * hands it to bind. bind returns a binding only when all three ids resolve, checking them in the
 * order tablayout, title_view, viewpager. Otherwise it throws NullPointerException naming the
 * first one missing.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityGrabbingOrderRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored apart from viewpager; nothing in this class links the tabs to the pages, so that wiring
   * falls to whoever uses the binding.
   */
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityGrabbingOrderRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tablayout, @NonNull NormalTitleView titleView,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.titleView = titleView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrabbingOrderRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityGrabbingOrderRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grabbing_order_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrabbingOrderRecordListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If title_view and viewpager are both absent, id stops at title_view because it is checked
    // first.
    missingId: {
      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which matches getRoot's return type.
      return new ActivityGrabbingOrderRecordListBinding((ConstraintLayout) rootView, tablayout,
          titleView, viewpager);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
