/*
 * Binds the pop_select_tree3 layout, a LinearLayout root with two RecyclerViews, title parts and
 * several containers, to typed final fields. Either inflate overload builds the tree and ends in
 * bind; bind can also be given a tree that already exists. It checks nine ids in order and builds
 * an instance only when all resolve; otherwise it throws before any object exists.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;

public final class PopSelectTree3Binding implements ViewBinding {
  /**
   * Private root, exposed with its concrete type through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftView;

  @NonNull
  public final ImageView mBack;

  @NonNull
  public final LinearLayoutCompat mContentLl;

  @NonNull
  public final LinearLayoutCompat mLlContent;

  @NonNull
  public final TextView mOk;

  @NonNull
  public final RecyclerView mRlLeft;

  @NonNull
  public final RecyclerView mRlRight;

  @NonNull
  public final LinearLayout mTitleLl;

  @NonNull
  public final TextView titleTextview;

  /**
   * Only bind reaches this, after each argument has been checked non-null.
   */
  private PopSelectTree3Binding(@NonNull LinearLayout rootView, @NonNull TextView leftView,
      @NonNull ImageView mBack, @NonNull LinearLayoutCompat mContentLl,
      @NonNull LinearLayoutCompat mLlContent, @NonNull TextView mOk, @NonNull RecyclerView mRlLeft,
      @NonNull RecyclerView mRlRight, @NonNull LinearLayout mTitleLl,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.mBack = mBack;
    this.mContentLl = mContentLl;
    this.mLlContent = mLlContent;
    this.mOk = mOk;
    this.mRlLeft = mRlLeft;
    this.mRlRight = mRlRight;
    this.mTitleLl = mTitleLl;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectTree3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are dropped until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectTree3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always gets the inflated root itself; attaching then
    // happens by hand, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_select_tree3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectTree3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is written before every lookup, so after a break it still names the view that failed;
    // reaching the return means all nine were found.
    missingId: {
      id = R.id.left_view;
      // The search covers descendants of rootView only, not rootView itself.
      TextView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.mBack;
      ImageView mBack = ViewBindings.findChildViewById(rootView, id);
      if (mBack == null) {
        break missingId;
      }

      id = R.id.mContentLl;
      LinearLayoutCompat mContentLl = ViewBindings.findChildViewById(rootView, id);
      if (mContentLl == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayoutCompat mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mOk;
      TextView mOk = ViewBindings.findChildViewById(rootView, id);
      if (mOk == null) {
        break missingId;
      }

      id = R.id.mRlLeft;
      RecyclerView mRlLeft = ViewBindings.findChildViewById(rootView, id);
      if (mRlLeft == null) {
        break missingId;
      }

      id = R.id.mRlRight;
      RecyclerView mRlRight = ViewBindings.findChildViewById(rootView, id);
      if (mRlRight == null) {
        break missingId;
      }

      id = R.id.mTitleLl;
      LinearLayout mTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLl == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; any other root type throws ClassCastException here.
      return new PopSelectTree3Binding((LinearLayout) rootView, leftView, mBack, mContentLl,
          mLlContent, mOk, mRlLeft, mRlRight, mTitleLl, titleTextview);
    }
    // Reached only via break. With leftView present but mBack and mRlLeft both absent, checking
    // stops at mBack, so the message names mBack alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
