/*
 * Wraps a layout whose root is a LinearLayout holding one MyCustomRecyclerView, giving callers
 * typed access to that view and to the root. Both inflate overloads end in bind, which looks up
 * the child by id and builds the holder. The constructor is private and only bind calls it, so an
 * instance exists only once the lookup has succeeded.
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

import com.alberia.lib_alberia.customview.MyCustomRecyclerView;
import com.alberia.teacher.R;

public final class LayoutSwiperefreshlayoutRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomRecyclerView myRecyclerview;

  private LayoutSwiperefreshlayoutRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull MyCustomRecyclerView myRecyclerview) {
    this.rootView = rootView;
    this.myRecyclerview = myRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwiperefreshlayoutRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwiperefreshlayoutRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without attaching;
    // attaching happens below only when asked, so a null parent combined with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_swiperefreshlayout_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwiperefreshlayoutRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If my_recyclerview is not found under rootView, the break skips to the throw below with id
    // still set to that view; if it is found, rootView is cast to LinearLayout, so a root of any
    // other type throws ClassCastException.
    missingId: {
      id = R.id.my_recyclerview;
      MyCustomRecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
        break missingId;
      }

      return new LayoutSwiperefreshlayoutRecyclerviewBinding((LinearLayout) rootView,
          myRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
