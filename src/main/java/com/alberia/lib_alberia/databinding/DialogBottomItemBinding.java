/*
 * Wraps the bottom item dialog layout: a RoundConstraintLayout root with content and title text
 * views and a RoundTextView. inflate produces an unattached tree, adds it to the parent on
 * request, then bind collects the three children by id in that order. A missing child makes bind
 * throw, so every returned binding holds non-null views.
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

import com.alberia.common.view.RoundConstraintLayout;
import com.alberia.common.view.RoundTextView;
import com.alberia.lib_alberia.R;

public final class DialogBottomItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final RoundTextView mTvGo;

  @NonNull
  public final TextView mTvTitle;

  private DialogBottomItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView mTvContent, @NonNull RoundTextView mTvGo, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mTvContent = mTvContent;
    this.mTvGo = mTvGo;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes root the layout's own top view, which the constructor cast needs.
    View root = inflater.inflate(R.layout.dialog_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvGo;
      // The found view is cast to RoundTextView on assignment, so a view of another type with this
      // id throws ClassCastException here.
      RoundTextView mTvGo = ViewBindings.findChildViewById(rootView, id);
      if (mTvGo == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new DialogBottomItemBinding((RoundConstraintLayout) rootView, mTvContent, mTvGo,
          mTvTitle);
    }
    // Reached only after a break; getResourceName turns the stored id into package:id/name text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
