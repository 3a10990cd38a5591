/*
 * Binds the nickname bottom dialog layout: a RoundLinearLayout root holding a RecyclerView and a
 * NormalTitleView. inflate creates the tree, optionally attaches it, and passes the root to bind.
 * bind finds the list first and the title second, and throws, naming the first missing id, if
 * either lookup fails.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.common.view.RoundLinearLayout;
import com.alberia.lib_alberia.R;

public final class DialogBottomNicknameViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final NormalTitleView mTitle;

  private DialogBottomNicknameViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull NormalTitleView mTitle) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomNicknameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomNicknameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the returned view is this layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_nickname_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomNicknameViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mRecyclerView;
      // findChildViewById searches below rootView, not rootView itself, so the root's own id never
      // matches.
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitle;
      NormalTitleView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // The cast requires a RoundLinearLayout root, otherwise ClassCastException.
      return new DialogBottomNicknameViewBinding((RoundLinearLayout) rootView, mRecyclerView,
          mTitle);
    }
    // If mRecyclerView is found but mTitle is not, id still holds R.id.mTitle here, so the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
