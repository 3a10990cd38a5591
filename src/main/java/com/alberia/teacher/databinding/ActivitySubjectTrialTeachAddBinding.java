/*
 * Turns the activity_subject_trial_teach_add layout into an object with eleven typed, final fields
 * under a FrameLayout root. The fields are two ImageViews, two LinearLayoutCompats, two TextViews,
 * a LeftRightTipTextView, a Button, an EditText, a NormalTitleView and one view typed only as
 * View. Both inflate overloads produce the tree and pass its root to bind. bind resolves the ids
 * in a fixed order and constructs the binding only after all of them are found. Otherwise it
 * throws a NullPointerException naming the first missing resource.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.LeftRightTipTextView;
import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivitySubjectTrialTeachAddBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so the layout root has to be
   * one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public fields are set once in the constructor and are non-null on any built binding,
   * because bind never reaches construction with a view missing.
   */
  @NonNull
  public final ImageView mPlay;

  @NonNull
  public final LinearLayoutCompat mSubjectLL;

  @NonNull
  public final TextView mSubjectTv;

  @NonNull
  public final LinearLayoutCompat mTitleLl;

  @NonNull
  public final LeftRightTipTextView mVideoTitleTip;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText testTitleEdittext;

  @NonNull
  public final TextView tipTextview;

  /**
   * Typed only as View, so any view class under titleLine passes bind. It is a different id from
   * title_view, which must be a NormalTitleView.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final ImageView videoCorverview;

  /**
   * Private; bind is the only caller and has null-checked every argument first.
   */
  private ActivitySubjectTrialTeachAddBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mPlay, @NonNull LinearLayoutCompat mSubjectLL,
      @NonNull TextView mSubjectTv, @NonNull LinearLayoutCompat mTitleLl,
      @NonNull LeftRightTipTextView mVideoTitleTip, @NonNull Button okButton,
      @NonNull EditText testTitleEdittext, @NonNull TextView tipTextview, @NonNull View titleLine,
      @NonNull NormalTitleView titleView, @NonNull ImageView videoCorverview) {
    this.rootView = rootView;
    this.mPlay = mPlay;
    this.mSubjectLL = mSubjectLL;
    this.mSubjectTv = mSubjectTv;
    this.mTitleLl = mTitleLl;
    this.mVideoTitleTip = mVideoTitleTip;
    this.okButton = okButton;
    this.testTitleEdittext = testTitleEdittext;
    this.tipTextview = tipTextview;
    this.titleLine = titleLine;
    this.titleView = titleView;
    this.videoCorverview = videoCorverview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the root's layout_ attributes without layout params until the caller
   * attaches the view.
   */
  @NonNull
  public static ActivitySubjectTrialTeachAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectTrialTeachAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, while attachToRoot false makes inflate return the layout
    // root itself rather than the parent, which is the view bind searches.
    View root = inflater.inflate(R.layout.activity_subject_trial_teach_add, parent, false);
    // With attachToParent true a null parent causes a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectTrialTeachAddBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The sequence decides which id appears in the error. mPlay is checked first, so a layout
    // lacking mPlay reports it even when later views such as video_corverview are also missing.
    missingId: {
      id = R.id.mPlay;
      // A view that is found but is not an ImageView throws ClassCastException here. The same
      // holds for every typed lookup except titleLine.
      ImageView mPlay = ViewBindings.findChildViewById(rootView, id);
      if (mPlay == null) {
        break missingId;
      }

      id = R.id.mSubjectLL;
      LinearLayoutCompat mSubjectLL = ViewBindings.findChildViewById(rootView, id);
      if (mSubjectLL == null) {
        break missingId;
      }

      id = R.id.mSubjectTv;
      TextView mSubjectTv = ViewBindings.findChildViewById(rootView, id);
      if (mSubjectTv == null) {
        break missingId;
      }

      id = R.id.mTitleLl;
      LinearLayoutCompat mTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLl == null) {
        break missingId;
      }

      id = R.id.mVideoTitleTip;
      LeftRightTipTextView mVideoTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (mVideoTitleTip == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.test_title_edittext;
      EditText testTitleEdittext = ViewBindings.findChildViewById(rootView, id);
      if (testTitleEdittext == null) {
        break missingId;
      }

      id = R.id.tip_textview;
      TextView tipTextview = ViewBindings.findChildViewById(rootView, id);
      if (tipTextview == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.video_corverview;
      ImageView videoCorverview = ViewBindings.findChildViewById(rootView, id);
      if (videoCorverview == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eleven children were found, so a root of another
      // class fails here with ClassCastException.
      return new ActivitySubjectTrialTeachAddBinding((FrameLayout) rootView, mPlay, mSubjectLL,
          mSubjectTv, mTitleLl, mVideoTitleTip, okButton, testTitleEdittext, tipTextview, titleLine,
          titleView, videoCorverview);
    }
    // id is left on the lookup that broke out of the block. Its resource name, in
    // package:type/entry form such as one ending in id/ok_button, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
