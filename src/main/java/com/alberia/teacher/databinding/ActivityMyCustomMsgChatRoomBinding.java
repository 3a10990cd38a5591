/*
 * Binds the views of the activity_my_custom_msg_chat_room layout to typed fields. Both inflate
 * overloads inflate that layout and end in bind; a caller that already has an inflated root can
 * call bind directly. bind looks up the six required children in a fixed order and builds an
 * instance only when every one is found. Otherwise it throws, naming the first ID it could not
 * find. The root must be a LinearLayout, because bind casts it to one.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityMyCustomMsgChatRoomBinding implements ViewBinding {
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
  public final RecyclerView recyclerview;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityMyCustomMsgChatRoomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buheshiTipView, @NonNull TextView fasongjianliTipView,
      @NonNull TextView jiaohuandianhuaTipView, @NonNull TextView jigouxiangqingTipView,
      @NonNull RecyclerView recyclerview, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.buheshiTipView = buheshiTipView;
    this.fasongjianliTipView = fasongjianliTipView;
    this.jiaohuandianhuaTipView = jiaohuandianhuaTipView;
    this.jigouxiangqingTipView = jigouxiangqingTipView;
    this.recyclerview = recyclerview;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCustomMsgChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCustomMsgChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted. Passing parent still lets the
    // inflater build matching layout params. Adding the view manually afterwards keeps root as the
    // inflated layout, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_my_custom_msg_chat_room, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException, so
      // a parent is required whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCustomMsgChatRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A null result breaks out of this labelled
    // block with id still holding the ID of the view that was not found.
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityMyCustomMsgChatRoomBinding((LinearLayout) rootView, buheshiTipView,
          fasongjianliTipView, jiaohuandianhuaTipView, jigouxiangqingTipView, recyclerview,
          titleView);
    }
    // getResourceName turns the numeric ID into its resource name. For example, if only the last
    // lookup failed, the message ends in title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
