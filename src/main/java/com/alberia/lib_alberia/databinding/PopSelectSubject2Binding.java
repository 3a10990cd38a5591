/*
 * Binds the pop_select_subject2 layout to typed, final view references. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or pass an existing
 * tree straight to bind. bind looks up twelve child ids in a fixed order and creates an instance
 * only when every one resolves; otherwise it throws before any object exists. The private
 * constructor sets each field once, so an instance always points at the single tree it was bound
 * to.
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
import com.alberia.lib_alberia.customview.FlowLayout;

public final class PopSelectSubject2Binding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot.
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
  public final FlowLayout mFlowLayout;

  @NonNull
  public final LinearLayoutCompat mLlContent;

  @NonNull
  public final TextView mOk;

  @NonNull
  public final LinearLayoutCompat mPosPreferenceLl;

  @NonNull
  public final RecyclerView mRlLeft;

  @NonNull
  public final RecyclerView mRlRight;

  @NonNull
  public final LinearLayout mTitleLl;

  @NonNull
  public final TextView numView;

  @NonNull
  public final TextView titleTextview;

  /**
   * Private, so the only way in is bind, which calls this only after every view has been found
   * non-null.
   */
  private PopSelectSubject2Binding(@NonNull LinearLayout rootView, @NonNull TextView leftView,
      @NonNull ImageView mBack, @NonNull LinearLayoutCompat mContentLl,
      @NonNull FlowLayout mFlowLayout, @NonNull LinearLayoutCompat mLlContent,
      @NonNull TextView mOk, @NonNull LinearLayoutCompat mPosPreferenceLl,
      @NonNull RecyclerView mRlLeft, @NonNull RecyclerView mRlRight, @NonNull LinearLayout mTitleLl,
      @NonNull TextView numView, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.mBack = mBack;
    this.mContentLl = mContentLl;
    this.mFlowLayout = mFlowLayout;
    this.mLlContent = mLlContent;
    this.mOk = mOk;
    this.mPosPreferenceLl = mPosPreferenceLl;
    this.mRlLeft = mRlLeft;
    this.mRlRight = mRlRight;
    this.mTitleLl = mTitleLl;
    this.numView = numView;
    this.titleTextview = titleTextview;
  }

  /**
   * Narrows the return type to LinearLayout, so callers get the root's concrete type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectSubject2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectSubject2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand below; passing parent still
    // lets the inflater build layout params suited to it. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.pop_select_subject2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectSubject2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so that a break leaves it holding the id that failed; falling
    // through to the return means all twelve views were found.
    missingId: {
      id = R.id.left_view;
      // findChildViewById searches below rootView, so an id on the root itself would not count as
      // found.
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

      id = R.id.mFlowLayout;
      FlowLayout mFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFlowLayout == null) {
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

      id = R.id.mPosPreferenceLl;
      LinearLayoutCompat mPosPreferenceLl = ViewBindings.findChildViewById(rootView, id);
      if (mPosPreferenceLl == null) {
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

      id = R.id.num_view;
      TextView numView = ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; another root type fails here
      // with ClassCastException rather than a missing-view error.
      return new PopSelectSubject2Binding((LinearLayout) rootView, leftView, mBack, mContentLl,
          mFlowLayout, mLlContent, mOk, mPosPreferenceLl, mRlLeft, mRlRight, mTitleLl, numView,
          titleTextview);
    }
    // Reached only through a break. Lookups run in field order, so if mBack and mOk were both
    // absent the checks stop at mBack, and the message gives only its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
