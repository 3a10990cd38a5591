/*
 * Binds the views of the layout view_msg_chat_top_layout to typed final fields, so callers can use
 * them without their own findViewById calls. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up nine required descendants by id, then either constructs the
 * binding or throws a NullPointerException that names the first id it could not find. Callers that
 * already hold an inflated root can call bind directly, and each field is set exactly once in the
 * private constructor.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

/**
 * Holds the root LinearLayout and nine views found beneath it, with no setters, so a binding stays
 * tied to the tree it was built from.
 */
public final class ViewMsgChatTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buheshiTipView;

  @NonNull
  public final TextView fasongjianliTipView;

  @NonNull
  public final TextView jiaohuandianhuaTipView;

  @NonNull
  public final TextView jigouxiangqingTipView;

  @NonNull
  public final TextView mTvBack;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvTitle2;

  /**
   * This field is a LinearLayout, unlike the TextView fields around it, and bind looks it up with
   * that type, so the layout must declare a LinearLayout or subclass for this id.
   */
  @NonNull
  public final LinearLayout mTvTitleTip;

  @NonNull
  public final TextView rightView;

  /**
   * Private so that bind is the only caller, and bind calls it only after every argument has
   * passed its null check.
   */
  private ViewMsgChatTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buheshiTipView, @NonNull TextView fasongjianliTipView,
      @NonNull TextView jiaohuandianhuaTipView, @NonNull TextView jigouxiangqingTipView,
      @NonNull TextView mTvBack, @NonNull TextView mTvTitle, @NonNull TextView mTvTitle2,
      @NonNull LinearLayout mTvTitleTip, @NonNull TextView rightView) {
    this.rootView = rootView;
    this.buheshiTipView = buheshiTipView;
    this.fasongjianliTipView = fasongjianliTipView;
    this.jiaohuandianhuaTipView = jiaohuandianhuaTipView;
    this.jigouxiangqingTipView = jigouxiangqingTipView;
    this.mTvBack = mTvBack;
    this.mTvTitle = mTvTitle;
    this.mTvTitle2 = mTvTitle2;
    this.mTvTitleTip = mTvTitleTip;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMsgChatTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is left detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMsgChatTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so that inflate returns the layout's own root rather than
    // parent, and the optional attach happens on the next lines; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_msg_chat_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMsgChatTopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in this fixed order and each break leaves id at the one that failed: if only
    // mTvTitle2 is absent, six views are found, id equals R.id.mTvTitle2, and only that name
    // reaches the message; views later in the order are never checked.
    missingId: {
      id = R.id.buheshi_tip_view;
      TextView buheshiTipView = ViewBindings.findChildViewById(rootView, id);
      if (buheshiTipView == null) {
        break missingId;
      }

      id = R.id.fasongjianli_tip_view;
      TextView fasongjianliTipView = ViewBindings.findChildViewById(rootView, id);
      if (fasongjianliTipView == null) {
        break missingId;
      }

      id = R.id.jiaohuandianhua_tip_view;
      TextView jiaohuandianhuaTipView = ViewBindings.findChildViewById(rootView, id);
      if (jiaohuandianhuaTipView == null) {
        break missingId;
      }

      id = R.id.jigouxiangqing_tip_view;
      TextView jigouxiangqingTipView = ViewBindings.findChildViewById(rootView, id);
      if (jigouxiangqingTipView == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      TextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle2;
      TextView mTvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle2 == null) {
        break missingId;
      }

      id = R.id.mTvTitleTip;
      LinearLayout mTvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleTip == null) {
        break missingId;
      }

      id = R.id.right_view;
      TextView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ViewMsgChatTopLayoutBinding((LinearLayout) rootView, buheshiTipView,
          fasongjianliTipView, jiaohuandianhuaTipView, jigouxiangqingTipView, mTvBack, mTvTitle,
          mTvTitle2, mTvTitleTip, rightView);
    }
    // Reached only through a break, where getResourceName turns the integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
