/*
 * Binds the layout_left_right_tip_textview layout into an existing parent: inflate adds the
 * layout's views to parent and binds from it, so getRoot returns that parent. bind finds a
 * TextView with ID left_view, a SymbolTipTextView with ID mTvRequiredTip and a TextView with ID
 * right_view, in that order; the first one missing is named in a NullPointerException and no
 * binding is made.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.R;
import com.alberia.common.view.SymbolTipTextView;

public final class LayoutLeftRightTipTextviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView leftView;

  @NonNull
  public final SymbolTipTextView mTvRequiredTip;

  @NonNull
  public final TextView rightView;

  private LayoutLeftRightTipTextviewBinding(@NonNull View rootView, @NonNull TextView leftView,
      @NonNull SymbolTipTextView mTvRequiredTip, @NonNull TextView rightView) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.mTvRequiredTip = mTvRequiredTip;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftRightTipTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Without a parent there is nothing to inflate into, so null is rejected with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_left_right_tip_textview, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLeftRightTipTextviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the ID that failed; with
    // left_view present and mTvRequiredTip absent, the message names mTvRequiredTip.
    missingId: {
      id = R.id.left_view;
      TextView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.mTvRequiredTip;
      SymbolTipTextView mTvRequiredTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvRequiredTip == null) {
        break missingId;
      }

      id = R.id.right_view;
      TextView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      return new LayoutLeftRightTipTextviewBinding(rootView, leftView, mTvRequiredTip, rightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
