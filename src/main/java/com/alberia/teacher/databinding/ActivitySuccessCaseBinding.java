/*
 * Gives typed, non-null access to the five views of the activity_success_case layout, from
 * mAddSuccessCase to title_view, under a FrameLayout root. inflate builds the tree and forwards
 * its root to bind. bind resolves each child by id, throws on the first one that is absent, and
 * otherwise passes all of them to the private constructor.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.custom.refresh.SwipeRefresh;
import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.customview.MyCustomFrameLayout;
import com.alberia.teacher.R;

public final class ActivitySuccessCaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mAddSuccessCase;

  @NonNull
  public final MyCustomFrameLayout mEmptyReloadView;

  @NonNull
  public final SwipeRefresh mFreshLayout;

  /**
   * Declared as the plain RecyclerView type, so the layout may use RecyclerView or any subclass of
   * it under this id.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final NormalTitleView titleView;

  private ActivitySuccessCaseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mAddSuccessCase, @NonNull MyCustomFrameLayout mEmptyReloadView,
      @NonNull SwipeRefresh mFreshLayout, @NonNull RecyclerView mRecyclerView,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.mAddSuccessCase = mAddSuccessCase;
    this.mEmptyReloadView = mEmptyReloadView;
    this.mFreshLayout = mFreshLayout;
    this.mRecyclerView = mRecyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent to size against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own top view rather than parent. The
    // manual addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_success_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessCaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Ids are checked in this order; for example, if mAddSuccessCase, mEmptyReloadView and
      // mFreshLayout are found but mRecyclerView is not, the message names mRecyclerView and
      // title_view is skipped.
      id = R.id.mAddSuccessCase;
      ImageView mAddSuccessCase = ViewBindings.findChildViewById(rootView, id);
      if (mAddSuccessCase == null) {
        break missingId;
      }

      id = R.id.mEmptyReloadView;
      MyCustomFrameLayout mEmptyReloadView = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyReloadView == null) {
        break missingId;
      }

      id = R.id.mFreshLayout;
      SwipeRefresh mFreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFreshLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, matching getRoot's return type; otherwise this cast
      // throws ClassCastException.
      return new ActivitySuccessCaseBinding((FrameLayout) rootView, mAddSuccessCase,
          mEmptyReloadView, mFreshLayout, mRecyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
