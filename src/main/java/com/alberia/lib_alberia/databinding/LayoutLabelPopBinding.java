/*
 * Wraps the label pop-up layout, a title, a RoundEditText, confirm and cancel texts and two line
 * views under a RoundConstraintLayout, as typed fields. inflate creates the views and passes the
 * root to bind. bind resolves every child by id in declaration order and builds the holder only
 * when all seven are found; otherwise it throws a NullPointerException naming the first id that
 * failed. The root must be a LinearLayout.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.RoundConstraintLayout;
import com.alberia.common.view.RoundEditText;
import com.alberia.lib_alberia.R;

public final class LayoutLabelPopBinding implements ViewBinding {
  /**
   * Unlike the public fields, the root is not looked up by id; bind takes it as given and casts
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundConstraintLayout labelRoot;

  @NonNull
  public final TextView mCancel;

  @NonNull
  public final RoundEditText mEtContent;

  @NonNull
  public final View mLineV;

  @NonNull
  public final View mLineV2;

  @NonNull
  public final TextView mOk;

  @NonNull
  public final TextView mTvTitle;

  private LayoutLabelPopBinding(@NonNull LinearLayout rootView,
      @NonNull RoundConstraintLayout labelRoot, @NonNull TextView mCancel,
      @NonNull RoundEditText mEtContent, @NonNull View mLineV, @NonNull View mLineV2,
      @NonNull TextView mOk, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.labelRoot = labelRoot;
    this.mCancel = mCancel;
    this.mEtContent = mEtContent;
    this.mLineV = mLineV;
    this.mLineV2 = mLineV2;
    this.mOk = mOk;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the view joins parent only through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_label_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelPopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run labelRoot, mCancel, mEtContent, mLineV, mLineV2, mOk, mTvTitle; if both mCancel
    // and mOk are absent, only mCancel is reported because the first break ends the search.
    missingId: {
      id = R.id.labelRoot;
      RoundConstraintLayout labelRoot = ViewBindings.findChildViewById(rootView, id);
      if (labelRoot == null) {
        break missingId;
      }

      id = R.id.mCancel;
      TextView mCancel = ViewBindings.findChildViewById(rootView, id);
      if (mCancel == null) {
        break missingId;
      }

      id = R.id.mEtContent;
      // The result is assigned to a RoundEditText, so a view with this id of another type throws
      // ClassCastException here, not the missing-view error.
      RoundEditText mEtContent = ViewBindings.findChildViewById(rootView, id);
      if (mEtContent == null) {
        break missingId;
      }

      id = R.id.mLineV;
      View mLineV = ViewBindings.findChildViewById(rootView, id);
      if (mLineV == null) {
        break missingId;
      }

      id = R.id.mLineV2;
      View mLineV2 = ViewBindings.findChildViewById(rootView, id);
      if (mLineV2 == null) {
        break missingId;
      }

      id = R.id.mOk;
      TextView mOk = ViewBindings.findChildViewById(rootView, id);
      if (mOk == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child is found; a non-LinearLayout root whose
      // children all exist fails here with ClassCastException.
      return new LayoutLabelPopBinding((LinearLayout) rootView, labelRoot, mCancel, mEtContent,
          mLineV, mLineV2, mOk, mTvTitle);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
