/*
 * Gives typed, non-null access to the ten views of the activity_success_cese_add layout, whose top
 * element is a FrameLayout. inflate creates the tree from the resource and passes its root to
 * bind. bind finds each child by id in a fixed order and throws NullPointerException naming the
 * first id it cannot find. Otherwise it hands all ten views to the private constructor in that
 * same order.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalImageGridView3;
import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

/**
 * Every public field is final and assigned once, so a holder of this object sees the same view
 * references for its whole life.
 */
public final class ActivitySuccessCeseAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText mCaseDescribeEt;

  @NonNull
  public final Button mCaseOK;

  @NonNull
  public final NormalImageGridView3 mCasePhotosListGv;

  @NonNull
  public final LinearLayoutCompat mCaseTimeL;

  @NonNull
  public final TextView mCaseTimeTv;

  @NonNull
  public final LinearLayoutCompat mSubjectL;

  @NonNull
  public final TextView mSubjectTv;

  @NonNull
  public final LinearLayoutCompat mWorkLayout;

  @NonNull
  public final TextView requireViewLimitTip;

  @NonNull
  public final NormalTitleView titleView;

  /**
   * Arguments are positional and several share a type (three TextView, three LinearLayoutCompat).
   * Swapping two of them in bind's call would still compile but wire a field to the wrong view.
   */
  private ActivitySuccessCeseAddBinding(@NonNull FrameLayout rootView,
      @NonNull EditText mCaseDescribeEt, @NonNull Button mCaseOK,
      @NonNull NormalImageGridView3 mCasePhotosListGv, @NonNull LinearLayoutCompat mCaseTimeL,
      @NonNull TextView mCaseTimeTv, @NonNull LinearLayoutCompat mSubjectL,
      @NonNull TextView mSubjectTv, @NonNull LinearLayoutCompat mWorkLayout,
      @NonNull TextView requireViewLimitTip, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.mCaseDescribeEt = mCaseDescribeEt;
    this.mCaseOK = mCaseOK;
    this.mCasePhotosListGv = mCasePhotosListGv;
    this.mCaseTimeL = mCaseTimeL;
    this.mCaseTimeTv = mCaseTimeTv;
    this.mSubjectL = mSubjectL;
    this.mSubjectTv = mSubjectTv;
    this.mWorkLayout = mWorkLayout;
    this.requireViewLimitTip = requireViewLimitTip;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessCeseAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessCeseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root equal to the layout's top view, which bind casts; with true the
    // inflater would return parent. Attaching is then done by hand and assumes parent is non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_success_cese_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessCeseAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The first miss ends the block. If the first nine views exist and only title_view is
      // absent, nine lookups succeed, the exception still names title_view, and no instance is
      // built.
      id = R.id.mCaseDescribeEt;
      EditText mCaseDescribeEt = ViewBindings.findChildViewById(rootView, id);
      if (mCaseDescribeEt == null) {
        break missingId;
      }

      id = R.id.mCaseOK;
      Button mCaseOK = ViewBindings.findChildViewById(rootView, id);
      if (mCaseOK == null) {
        break missingId;
      }

      id = R.id.mCasePhotosListGv;
      NormalImageGridView3 mCasePhotosListGv = ViewBindings.findChildViewById(rootView, id);
      if (mCasePhotosListGv == null) {
        break missingId;
      }

      id = R.id.mCaseTimeL;
      LinearLayoutCompat mCaseTimeL = ViewBindings.findChildViewById(rootView, id);
      if (mCaseTimeL == null) {
        break missingId;
      }

      id = R.id.mCaseTimeTv;
      TextView mCaseTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mCaseTimeTv == null) {
        break missingId;
      }

      id = R.id.mSubjectL;
      LinearLayoutCompat mSubjectL = ViewBindings.findChildViewById(rootView, id);
      if (mSubjectL == null) {
        break missingId;
      }

      id = R.id.mSubjectTv;
      TextView mSubjectTv = ViewBindings.findChildViewById(rootView, id);
      if (mSubjectTv == null) {
        break missingId;
      }

      id = R.id.mWorkLayout;
      LinearLayoutCompat mWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (mWorkLayout == null) {
        break missingId;
      }

      id = R.id.requireViewLimitTip;
      TextView requireViewLimitTip = ViewBindings.findChildViewById(rootView, id);
      if (requireViewLimitTip == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a FrameLayout, even after all ten lookups
      // succeeded.
      return new ActivitySuccessCeseAddBinding((FrameLayout) rootView, mCaseDescribeEt, mCaseOK,
          mCasePhotosListGv, mCaseTimeL, mCaseTimeTv, mSubjectL, mSubjectTv, mWorkLayout,
          requireViewLimitTip, titleView);
    }
    // id holds the last id tried, which is the missing one; getResourceName expands it to its
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
