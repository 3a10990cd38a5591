/*
 * Wraps a layout whose root is a MyCustomFrameLayout containing a MyCustomRecyclerView. The
 * inflate overloads pass the inflated root to bind, which casts the root and looks up the single
 * child by id. If the child is absent, bind throws an exception naming its id. rootView and
 * customFramelayout always refer to the same object.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;
import com.alberia.lib_alberia.customview.MyCustomFrameLayout;
import com.alberia.lib_alberia.customview.MyCustomRecyclerView;

public final class LayoutRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final MyCustomFrameLayout rootView;

  /**
   * This is the same object as rootView, exposed as a public field with the custom frame layout
   * type.
   */
  @NonNull
  public final MyCustomFrameLayout customFramelayout;

  @NonNull
  public final MyCustomRecyclerView myRecyclerview;

  private LayoutRecyclerviewBinding(@NonNull MyCustomFrameLayout rootView,
      @NonNull MyCustomFrameLayout customFramelayout,
      @NonNull MyCustomRecyclerView myRecyclerview) {
    this.rootView = rootView;
    this.customFramelayout = customFramelayout;
    this.myRecyclerview = myRecyclerview;
  }

  @Override
  @NonNull
  public MyCustomFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewBinding bind(@NonNull View rootView) {
    // The cast runs before the child lookup, so a root of another type fails with
    // ClassCastException instead of the missing-view message.
    MyCustomFrameLayout customFramelayout = (MyCustomFrameLayout) rootView;

    // With only one required child, the check throws directly and needs no labeled block.
    int id = R.id.my_recyclerview;
    MyCustomRecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
    if (myRecyclerview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast again here, so both constructor arguments are the same view.
    return new LayoutRecyclerviewBinding((MyCustomFrameLayout) rootView, customFramelayout,
        myRecyclerview);
  }
}
