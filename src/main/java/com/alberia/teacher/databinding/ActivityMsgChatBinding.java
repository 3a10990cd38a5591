/*
 * Binds the activity_msg_chat layout, a LinearLayout root with a NormalTitleView, an empty_view
 * RelativeLayout and four TextViews whose ids end in tip_view. bind looks the six children up in a
 * fixed order and either fills the public final fields or throws naming the first id not found;
 * both inflate overloads pass their result through it.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityMsgChatBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as the LinearLayout it was cast to in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buheshiTipView;

  /**
   * Held as a RelativeLayout, so the layout must declare empty_view with that class or a subclass
   * of it.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView fasongjianliTipView;

  @NonNull
  public final TextView jiaohuandianhuaTipView;

  @NonNull
  public final TextView jigouxiangqingTipView;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityMsgChatBinding(@NonNull LinearLayout rootView, @NonNull TextView buheshiTipView,
      @NonNull RelativeLayout emptyView, @NonNull TextView fasongjianliTipView,
      @NonNull TextView jiaohuandianhuaTipView, @NonNull TextView jigouxiangqingTipView,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.buheshiTipView = buheshiTipView;
    this.emptyView = emptyView;
    this.fasongjianliTipView = fasongjianliTipView;
    this.jiaohuandianhuaTipView = jiaohuandianhuaTipView;
    this.jigouxiangqingTipView = jigouxiangqingTipView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that bind receives the layout root itself; attachToParent true
   * adds it afterwards and needs a non-null parent.
   */
  @NonNull
  public static ActivityMsgChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msg_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first id not found beneath rootView, which is
   * then reported; later ids are never checked.
   */
  @NonNull
  public static ActivityMsgChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buheshi_tip_view;
      // The generic result of findChildViewById is cast to TextView on assignment, so a view of
      // another class under this id throws ClassCastException.
      TextView buheshiTipView = ViewBindings.findChildViewById(rootView, id);
      if (buheshiTipView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new ActivityMsgChatBinding((LinearLayout) rootView, buheshiTipView, emptyView,
          fasongjianliTipView, jiaohuandianhuaTipView, jigouxiangqingTipView, titleView);
    }
    // With only empty_view absent, id holds R.id.empty_view and the message ends in
    // <package>:id/empty_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
