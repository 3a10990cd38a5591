/*
 * Binds the three required views of R.layout.activity_normal_list_with_refresh_layout to final
 * fields, using the same inflate-then-bind flow. inflate builds the tree and optionally attaches
 * it, and bind resolves each id under the root, throwing a NullPointerException that names the
 * first missing one.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.R;
import com.alberia.lib_alberia.customview.MyCustomFrameLayout;
import com.alberia.lib_alberia.customview.MyCustomRecyclerView;

/**
 * All three fields are non-null once constructed, since bind creates an instance only after every
 * lookup has succeeded.
 */
public final class ActivityNormalListWithRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomRecyclerView recyclerview;

  @NonNull
  public final MyCustomFrameLayout recyclerviewLayout;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityNormalListWithRefreshLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyCustomRecyclerView recyclerview,
      @NonNull MyCustomFrameLayout recyclerviewLayout, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.recyclerviewLayout = recyclerviewLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNormalListWithRefreshLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalListWithRefreshLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root is returned. A true attachToParent needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_normal_list_with_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormalListWithRefreshLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Checks recyclerview, then recyclerview_layout, then title_view, and the first absent one is
    // the id reported. A view of the wrong class fails with ClassCastException instead.
    missingId: {
      id = R.id.recyclerview;
      MyCustomRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_layout;
      MyCustomFrameLayout recyclerviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new ActivityNormalListWithRefreshLayoutBinding((LinearLayout) rootView, recyclerview,
          recyclerviewLayout, titleView);
    }
    // id still holds the failed lookup, so the message names the view that stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
