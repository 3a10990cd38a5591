/*
 * Holds typed references to the views of the video list screen layout, so callers need no repeated
 * id lookups. Either inflate overload builds the view tree and hands its root to bind. bind looks
 * up five required child views in a fixed order and stores them in final fields, and getRoot
 * returns the outer LinearLayout. A missing child makes bind throw instead of returning a partial
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.R;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat mEmptyLlc;

  @NonNull
  public final TextView mEmptyTitle;

  @NonNull
  public final TextView mTip;

  @NonNull
  public final RecyclerView myRecyclerview;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat mEmptyLlc, @NonNull TextView mEmptyTitle,
      @NonNull TextView mTip, @NonNull RecyclerView myRecyclerview,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.mEmptyLlc = mEmptyLlc;
    this.mEmptyTitle = mEmptyTitle;
    this.mTip = mTip;
    this.myRecyclerview = myRecyclerview;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to apply them, and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false in every case so bind always receives the layout's own root; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mEmptyLlc;
      LinearLayoutCompat mEmptyLlc = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLlc == null) {
        break missingId;
      }

      id = R.id.mEmptyTitle;
      TextView mEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyTitle == null) {
        break missingId;
      }

      id = R.id.mTip;
      TextView mTip = ViewBindings.findChildViewById(rootView, id);
      if (mTip == null) {
        break missingId;
      }

      id = R.id.my_recyclerview;
      RecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityVideoListBinding((LinearLayout) rootView, mEmptyLlc, mEmptyTitle, mTip,
          myRecyclerview, titleView);
    }
    // Reached only after a break, with id holding the first missing view's id. For example, if
    // mEmptyLlc and mEmptyTitle are found but mTip is not, the message names the mTip id in the
    // form package:id/mTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
