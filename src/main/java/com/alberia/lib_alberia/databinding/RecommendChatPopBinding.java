/*
 * Binds the recommend_chat_pop layout, whose root is a RoundConstraintLayout, to typed final
 * fields for an image, a content container, three TextViews and a NormalTitleView. Both inflate
 * overloads end in bind, and bind may also be given an existing tree. It checks six ids in order
 * and creates an instance only when all are present; otherwise it throws with the first missing
 * id's name.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alberia.common.view.NormalTitleView;
import com.alberia.common.view.RoundConstraintLayout;
import com.alberia.common.view.RoundLinearLayout;
import com.alberia.lib_alberia.R;

public final class RecommendChatPopBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final RoundLinearLayout mContentLayout;

  @NonNull
  public final TextView mLavelName;

  @NonNull
  public final TextView mProtocol;

  @NonNull
  public final TextView mTip;

  @NonNull
  public final NormalTitleView titleView;

  private RecommendChatPopBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ShapeableImageView header, @NonNull RoundLinearLayout mContentLayout,
      @NonNull TextView mLavelName, @NonNull TextView mProtocol, @NonNull TextView mTip,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.header = header;
    this.mContentLayout = mContentLayout;
    this.mLavelName = mLavelName;
    this.mProtocol = mProtocol;
    this.mTip = mTip;
    this.titleView = titleView;
  }

  /**
   * Returns RoundConstraintLayout rather than View, so callers can use the root's own type without
   * a cast.
   */
  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendChatPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendChatPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, which bind needs, while
    // parent still shapes its layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recommend_chat_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendChatPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      ShapeableImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mContentLayout;
      RoundLinearLayout mContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mContentLayout == null) {
        break missingId;
      }

      id = R.id.mLavelName;
      TextView mLavelName = ViewBindings.findChildViewById(rootView, id);
      if (mLavelName == null) {
        break missingId;
      }

      id = R.id.mProtocol;
      TextView mProtocol = ViewBindings.findChildViewById(rootView, id);
      if (mProtocol == null) {
        break missingId;
      }

      id = R.id.mTip;
      TextView mTip = ViewBindings.findChildViewById(rootView, id);
      if (mTip == null) {
        break missingId;
      }

      // The id title_view feeds the field titleView; the two spellings differ, so a search for one
      // name does not find the other.
      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or this cast throws ClassCastException.
      return new RecommendChatPopBinding((RoundConstraintLayout) rootView, header, mContentLayout,
          mLavelName, mProtocol, mTip, titleView);
    }
    // Only reached via break; for example, if header is found but mContentLayout and mTip are not,
    // the checks stop at mContentLayout and only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
