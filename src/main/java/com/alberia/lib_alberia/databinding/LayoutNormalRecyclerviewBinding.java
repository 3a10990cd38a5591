/*
 * Wraps a layout whose root is a MyCustomFrameLayout holding a RecyclerView. inflate creates the
 * layout, adds it to parent only on request, and passes the root to bind. bind casts the root for
 * customFramelayout and finds my_recyclerview by id, throwing a NullPointerException that names
 * that id if it is absent.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;
import com.alberia.lib_alberia.customview.MyCustomFrameLayout;

public final class LayoutNormalRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final MyCustomFrameLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final MyCustomFrameLayout customFramelayout;

  @NonNull
  public final RecyclerView myRecyclerview;

  private LayoutNormalRecyclerviewBinding(@NonNull MyCustomFrameLayout rootView,
      @NonNull MyCustomFrameLayout customFramelayout, @NonNull RecyclerView myRecyclerview) {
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
  public static LayoutNormalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNormalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually keeps parent's layout params on the root
    // while returning the root itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_normal_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNormalRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast without a lookup; any root that is not a MyCustomFrameLayout throws
      // ClassCastException before the RecyclerView search starts.
      MyCustomFrameLayout customFramelayout = (MyCustomFrameLayout) rootView;

      // This is the only lookup that can fail, so the error message below can only ever name
      // my_recyclerview.
      id = R.id.my_recyclerview;
      RecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
        break missingId;
      }

      // The root appears twice because the holder keeps it both as the ViewBinding root and as the
      // public customFramelayout field.
      return new LayoutNormalRecyclerviewBinding((MyCustomFrameLayout) rootView, customFramelayout,
          myRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
