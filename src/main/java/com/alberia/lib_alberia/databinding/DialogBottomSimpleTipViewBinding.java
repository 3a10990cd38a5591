/*
 * Binds the simple tip bottom dialog layout: a RoundLinearLayout root holding close and content
 * images plus title tip, cancel, content, content tip and OK text views. inflate makes the tree
 * without attaching it, adds it to a parent when asked, and hands the root to bind. bind resolves
 * the seven children by id in field order and stores them in final fields. It throws a
 * NullPointerException naming the first id it cannot find, so callers get either every view or
 * none.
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

import com.alberia.common.view.RoundLinearLayout;
import com.alberia.lib_alberia.R;

public final class DialogBottomSimpleTipViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final ImageView mIvContent;

  @NonNull
  public final TextView mTitleTip;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvContentTip;

  @NonNull
  public final TextView mTvOk;

  private DialogBottomSimpleTipViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView mIvClose, @NonNull ImageView mIvContent, @NonNull TextView mTitleTip,
      @NonNull TextView mTvCancel, @NonNull TextView mTvContent, @NonNull TextView mTvContentTip,
      @NonNull TextView mTvOk) {
    this.rootView = rootView;
    this.mIvClose = mIvClose;
    this.mIvContent = mIvContent;
    this.mTitleTip = mTitleTip;
    this.mTvCancel = mTvCancel;
    this.mTvContent = mTvContent;
    this.mTvContentTip = mTvContentTip;
    this.mTvOk = mTvOk;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSimpleTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to apply them, and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSimpleTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which the cast
    // in bind depends on.
    View root = inflater.inflate(R.layout.dialog_bottom_simple_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSimpleTipViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The two ImageView lookups come first, so a missing mIvClose is reported before any missing
      // text view.
      id = R.id.mIvClose;
      ImageView mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mIvContent;
      ImageView mIvContent = ViewBindings.findChildViewById(rootView, id);
      if (mIvContent == null) {
        break missingId;
      }

      id = R.id.mTitleTip;
      TextView mTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTip == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      // mTvContent and mTvContentTip are separate ids; if only the tip view is missing, the break
      // happens here after five successful lookups.
      id = R.id.mTvContentTip;
      TextView mTvContentTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvContentTip == null) {
        break missingId;
      }

      id = R.id.mTvOk;
      TextView mTvOk = ViewBindings.findChildViewById(rootView, id);
      if (mTvOk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundLinearLayout, otherwise ClassCastException.
      return new DialogBottomSimpleTipViewBinding((RoundLinearLayout) rootView, mIvClose,
          mIvContent, mTitleTip, mTvCancel, mTvContent, mTvContentTip, mTvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
