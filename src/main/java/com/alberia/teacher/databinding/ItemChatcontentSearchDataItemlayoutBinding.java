/*
 * Binds the item_chatcontent_search_data_itemlayout layout: a ConstraintLayout root with an avatar
 * ShapeableImageView and three TextViews. Instances come only from bind, reached directly with a
 * ready root or through either inflate overload. Each public field is fixed at construction. bind
 * checks the four ids in a fixed order and throws on the first one that has no matching view.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alberia.teacher.R;

public final class ItemChatcontentSearchDataItemlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyTitleView;

  /**
   * Typed as Material's ShapeableImageView; a view of another class at avatar_imageview makes bind
   * throw ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ShapeableImageView avatarImageview;

  @NonNull
  public final TextView dutiesView;

  @NonNull
  public final TextView nicknameView;

  private ItemChatcontentSearchDataItemlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyTitleView, @NonNull ShapeableImageView avatarImageview,
      @NonNull TextView dutiesView, @NonNull TextView nicknameView) {
    this.rootView = rootView;
    this.applyTitleView = applyTitleView;
    this.avatarImageview = avatarImageview;
    this.dutiesView = dutiesView;
    this.nicknameView = nicknameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatcontentSearchDataItemlayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatcontentSearchDataItemlayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the optional parent only shapes layout parameters.
    View root = inflater.inflate(R.layout.item_chatcontent_search_data_itemlayout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatcontentSearchDataItemlayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    // The checks run in this order: apply_title_view, avatar_imageview, duties_view,
    // nickname_view. If only nickname_view is missing, the first three succeed and the message
    // names nickname_view.
    missingId: {
      id = R.id.apply_title_view;
      TextView applyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (applyTitleView == null) {
        break missingId;
      }

      id = R.id.avatar_imageview;
      ShapeableImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      id = R.id.duties_view;
      TextView dutiesView = ViewBindings.findChildViewById(rootView, id);
      if (dutiesView == null) {
        break missingId;
      }

      id = R.id.nickname_view;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemChatcontentSearchDataItemlayoutBinding((ConstraintLayout) rootView,
          applyTitleView, avatarImageview, dutiesView, nicknameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
