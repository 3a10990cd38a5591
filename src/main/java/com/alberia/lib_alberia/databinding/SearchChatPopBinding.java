/*
 * Binds the search_chat_pop layout, a RoundConstraintLayout root with a RoundLinearLayout, a
 * TextView and a NormalTitleView, to final fields. inflate builds the tree and passes it to bind,
 * which checks three ids in order and returns a binding only when all resolve; otherwise it throws
 * with the first missing id's name.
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

import com.alberia.common.view.NormalTitleView;
import com.alberia.common.view.RoundConstraintLayout;
import com.alberia.common.view.RoundLinearLayout;
import com.alberia.lib_alberia.R;

public final class SearchChatPopBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout mContentLayout;

  @NonNull
  public final TextView mTip;

  @NonNull
  public final NormalTitleView titleView;

  private SearchChatPopBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundLinearLayout mContentLayout, @NonNull TextView mTip,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.mContentLayout = mContentLayout;
    this.mTip = mTip;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchChatPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchChatPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root that bind needs; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.search_chat_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchChatPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so if mTip and title_view are both missing the block exits
    // with mTip.
    missingId: {
      id = R.id.mContentLayout;
      RoundLinearLayout mContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mContentLayout == null) {
        break missingId;
      }

      id = R.id.mTip;
      TextView mTip = ViewBindings.findChildViewById(rootView, id);
      if (mTip == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a RoundConstraintLayout makes this cast throw.
      return new SearchChatPopBinding((RoundConstraintLayout) rootView, mContentLayout, mTip,
          titleView);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
