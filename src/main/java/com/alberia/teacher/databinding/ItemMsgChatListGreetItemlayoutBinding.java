/*
 * Binds the seven required views of the greeting chat list item layout under a ConstraintLayout
 * root. It uses the same ids as the conversation item binding, but it has no unread count view,
 * and its icon is a ShapeableImageView. inflate produces an item that is either detached or
 * attached to a parent. bind resolves each child by id in a fixed order and throws at the first
 * absent one.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alberia.teacher.R;

public final class ItemMsgChatListGreetItemlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the id conversation_icon with the conversation item, but here it must be a
   * ShapeableImageView, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView conversationIcon;

  @NonNull
  public final TextView conversationJobView;

  @NonNull
  public final TextView conversationLastMsg;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final TextView conversationTitleTeacher;

  @NonNull
  public final ImageView notDisturb;

  /**
   * The constructor is private, so every instance comes from bind, and all seven views are known
   * to be present.
   */
  private ItemMsgChatListGreetItemlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView conversationIcon, @NonNull TextView conversationJobView,
      @NonNull TextView conversationLastMsg, @NonNull TextView conversationTime,
      @NonNull TextView conversationTitle, @NonNull TextView conversationTitleTeacher,
      @NonNull ImageView notDisturb) {
    this.rootView = rootView;
    this.conversationIcon = conversationIcon;
    this.conversationJobView = conversationJobView;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.conversationTitleTeacher = conversationTitleTeacher;
    this.notDisturb = notDisturb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgChatListGreetItemlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its layout_ attributes get no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgChatListGreetItemlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params; attaching happens in
    // the addView below.
    View root = inflater.inflate(R.layout.item_msg_chat_list_greet_itemlayout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if conversation_time and not_disturb are both absent, the lookups stop at
   * conversation_time, and only that one is named.
   */
  @NonNull
  public static ItemMsgChatListGreetItemlayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.conversation_icon;
      ShapeableImageView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.conversation_job_view;
      TextView conversationJobView = ViewBindings.findChildViewById(rootView, id);
      if (conversationJobView == null) {
        break missingId;
      }

      id = R.id.conversation_last_msg;
      TextView conversationLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (conversationLastMsg == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id.conversation_title_teacher;
      TextView conversationTitleTeacher = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitleTeacher == null) {
        break missingId;
      }

      id = R.id.not_disturb;
      ImageView notDisturb = ViewBindings.findChildViewById(rootView, id);
      if (notDisturb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new ItemMsgChatListGreetItemlayoutBinding((ConstraintLayout) rootView, conversationIcon,
          conversationJobView, conversationLastMsg, conversationTime, conversationTitle,
          conversationTitleTeacher, notDisturb);
    }
    // The resource name comes back in package:type/entry form, so a missing not_disturb gives a
    // message ending in id/not_disturb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
