/*
 * Wraps one inflated grid item layout whose root is a SquareFrameLayout holding a single TextView,
 * and gives typed access to both. The inflate overloads build the view tree from the layout
 * resource and hand it to bind, which looks up the child by id and creates the instance; bind also
 * works on a root inflated elsewhere.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.SquareFrameLayout;
import com.alberia.lib_alberia.R;

public final class ItemGridlistImageAddLayoutBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final TextView textview;

  /**
   * Private, so an instance only comes from bind, after the TextView has been found.
   */
  private ItemGridlistImageAddLayoutBinding(@NonNull SquareFrameLayout rootView,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.textview = textview;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridlistImageAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridlistImageAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root's layout params suit that parent while
    // the inflater still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_gridlist_image_add_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridlistImageAddLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The cast assumes the root is a SquareFrameLayout; any other root type throws
      // ClassCastException.
      return new ItemGridlistImageAddLayoutBinding((SquareFrameLayout) rootView, textview);
    }
    // At this point id holds the one lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
