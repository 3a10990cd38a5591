/*
 * Binds the normal grid item layout: a RatioFrameLayout root with a RoundFrameLayout, three
 * ImageViews and a TextView, exposed as public final fields. The inflate overloads build the tree
 * from the layout resource and pass it to bind, which fetches each child by id in a fixed order
 * and gives up at the first one absent. Once built, the references never change, and callers read
 * the fields directly.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.RatioFrameLayout;
import com.alberia.common.view.RoundFrameLayout;
import com.alberia.lib_alberia.R;

public final class ItemGridlistImageNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final RoundFrameLayout framelayout;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView isVideoView;

  @NonNull
  public final TextView textview;

  /**
   * Only reached from bind once all five children are found, so no field is ever null.
   */
  private ItemGridlistImageNormalLayoutBinding(@NonNull RatioFrameLayout rootView,
      @NonNull ImageView deleteView, @NonNull RoundFrameLayout framelayout,
      @NonNull ImageView imageview, @NonNull ImageView isVideoView, @NonNull TextView textview) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.framelayout = framelayout;
    this.imageview = imageview;
    this.isVideoView = isVideoView;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridlistImageNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridlistImageNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by hand below so the
    // returned view is the root and not the parent.
    View root = inflater.inflate(R.layout.item_gridlist_image_normal_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridlistImageNormalLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first miss. For example, with delete_view
      // present but framelayout absent, id still holds R.id.framelayout when the block is left, so
      // imageview and the later ids are never checked.
      id = R.id.delete_view;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.framelayout;
      RoundFrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.is_video_view;
      // A view with this id that is not an ImageView throws ClassCastException at this assignment
      // instead of taking the missing-id path.
      ImageView isVideoView = ViewBindings.findChildViewById(rootView, id);
      if (isVideoView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException.
      return new ItemGridlistImageNormalLayoutBinding((RatioFrameLayout) rootView, deleteView,
          framelayout, imageview, isVideoView, textview);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
