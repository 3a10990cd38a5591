/*
 * Gives typed access to the three child views of the fragment_home_message layout, a TabLayout, a
 * plain view and a ViewPager2, under a LinearLayout root. Both inflate overloads end in bind,
 * which looks each id up in turn. bind either returns a fully populated object or throws for the
 * first id it cannot find.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.alberia.teacher.R;

public final class FragmentHomeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final View topStatusnbarBgView;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentHomeMessageBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tablayout,
      @NonNull View topStatusnbarBgView, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.topStatusnbarBgView = topStatusnbarBgView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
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

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for the
      // cast to hold.
      return new FragmentHomeMessageBinding((LinearLayout) rootView, tablayout, topStatusnbarBgView,
          viewpager);
    }
    // getResourceName converts the numeric id into its package:type/entry name. The message
    // therefore shows a name ending in, for example, id/viewpager rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
