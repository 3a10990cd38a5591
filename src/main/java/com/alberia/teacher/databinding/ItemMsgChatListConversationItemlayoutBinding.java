/*
 * Binds the eight required views of the chat conversation list item layout under a
 * ConstraintLayout root; these include a conversation icon view and an unread count view from the
 * chat UI library. inflate builds the item and hands it to bind, and bind also accepts an item
 * view that was inflated elsewhere. bind looks up each child by id in a fixed order and throws at
 * the first absent one. All fields are final, so one instance stays tied to a single view tree.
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

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationIconView;
import com.alberia.teacher.R;

public final class ItemMsgChatListConversationItemlayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, a type that bind's cast enforces.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConversationIconView conversationIcon;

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

  /**
   * Typed as the library's unread count view and not as a plain TextView, so callers reach that
   * type's own methods without a cast.
   */
  @NonNull
  public final UnreadCountTextView conversationUnread;

  @NonNull
  public final ImageView notDisturb;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ItemMsgChatListConversationItemlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationIconView conversationIcon, @NonNull TextView conversationJobView,
      @NonNull TextView conversationLastMsg, @NonNull TextView conversationTime,
      @NonNull TextView conversationTitle, @NonNull TextView conversationTitleTeacher,
      @NonNull UnreadCountTextView conversationUnread, @NonNull ImageView notDisturb) {
    this.rootView = rootView;
    this.conversationIcon = conversationIcon;
    this.conversationJobView = conversationJobView;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.conversationTitleTeacher = conversationTitleTeacher;
    this.conversationUnread = conversationUnread;
    this.notDisturb = notDisturb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgChatListConversationItemlayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params, so a
    // caller that adds it later must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgChatListConversationItemlayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_msg_chat_list_conversation_itemlayout, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * These ids also appear in the greet item binding, but here conversation_icon must be a
   * ConversationIconView and conversation_unread must exist. If this method is given a greet row,
   * it throws, so the row type has to match the binding.
   */
  @NonNull
  public static ItemMsgChatListConversationItemlayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.conversation_icon;
      // findChildViewById is generic, so a view that has the right id but a different type fails
      // with ClassCastException at this assignment, and not with the NullPointerException below.
      ConversationIconView conversationIcon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.conversation_unread;
      UnreadCountTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.not_disturb;
      ImageView notDisturb = ViewBindings.findChildViewById(rootView, id);
      if (notDisturb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemMsgChatListConversationItemlayoutBinding((ConstraintLayout) rootView,
          conversationIcon, conversationJobView, conversationLastMsg, conversationTime,
          conversationTitle, conversationTitleTeacher, conversationUnread, notDisturb);
    }
    // If, say, conversation_unread is absent, the message ends in id/conversation_unread, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
