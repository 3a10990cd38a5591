/*
 * Wraps the error layout so callers get its views as typed fields instead of searching the tree
 * each time. Either inflate builds the layout and hands its root to bind, or a caller passes an
 * existing root straight to bind. bind looks up each required child in a fixed order and stops at
 * the first id it cannot find, throwing a NullPointerException that names that id. The root must
 * be a LinearLayout, and llError is that same root object.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llErrorContent;

  @NonNull
  public final TextView mTvRetry;

  @NonNull
  public final TextView mTvRetryTip;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivError,
      @NonNull LinearLayout llError, @NonNull LinearLayout llErrorContent,
      @NonNull TextView mTvRetry, @NonNull TextView mTvRetryTip) {
    this.rootView = rootView;
    this.ivError = ivError;
    // bind passes the root itself for both rootView and llError, so these two fields always refer
    // to one view.
    this.llError = llError;
    this.llErrorContent = llErrorContent;
    this.mTvRetry = mTvRetry;
    this.mTvRetryTip = mTvRetryTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand below; parent is still passed so
    // the root's layout params are built for that parent. attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id not found. For
    // example, if iv_error is found but ll_error_content is not, the message names
    // ll_error_content.
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      // The root stands in for ll_error instead of being searched for; a root that is not a
      // LinearLayout throws ClassCastException here, and only after iv_error was found.
      LinearLayout llError = (LinearLayout) rootView;

      id = R.id.ll_error_content;
      LinearLayout llErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (llErrorContent == null) {
        break missingId;
      }

      id = R.id.mTvRetry;
      TextView mTvRetry = ViewBindings.findChildViewById(rootView, id);
      if (mTvRetry == null) {
        break missingId;
      }

      id = R.id.mTvRetryTip;
      TextView mTvRetryTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvRetryTip == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, ivError, llError, llErrorContent,
          mTvRetry, mTvRetryTip);
    }
    // getResourceName returns the full package:type/entry name for the id held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
