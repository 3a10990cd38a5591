/*
 * Wraps one inflated item layout whose root is a LinearLayout and exposes its six required child
 * views as final fields. Both inflate overloads end in bind, which looks up every child by id in a
 * fixed order. It either builds the instance or throws, naming the first id it could not find. The
 * fields are set only by the private constructor, so each instance keeps the views that were found
 * when it was bound.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;

/**
 * getRoot returns the LinearLayout the layout was inflated as, and each public field refers to a
 * view found beneath that root.
 */
public final class LayoutPersonalResumeDetailsSuccessCaseItemLayoutBinding
    implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mLine;

  @NonNull
  public final LinearLayout mLlPhotos;

  @NonNull
  public final TextView mTvDel;

  @NonNull
  public final TextView mTvDic;

  @NonNull
  public final TextView mTvPublic;

  @NonNull
  public final TextView mTvSubject;

  /**
   * Private so that instances come only from bind, where every view argument has already been
   * checked for null.
   */
  private LayoutPersonalResumeDetailsSuccessCaseItemLayoutBinding(
      @NonNull LinearLayout rootView, @NonNull View mLine, @NonNull LinearLayout mLlPhotos,
      @NonNull TextView mTvDel, @NonNull TextView mTvDic, @NonNull TextView mTvPublic,
      @NonNull TextView mTvSubject) {
    this.rootView = rootView;
    this.mLine = mLine;
    this.mLlPhotos = mLlPhotos;
    this.mTvDel = mTvDel;
    this.mTvDic = mTvDic;
    this.mTvPublic = mTvPublic;
    this.mTvSubject = mTvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalResumeDetailsSuccessCaseItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and the caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalResumeDetailsSuccessCaseItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build layout params that fit the
    // parent's type without adding the view yet; the view is added below only on request.
    View root = inflater.inflate(R.layout.layout_personal_resume_details_success_case_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalResumeDetailsSuccessCaseItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the labeled block with id still holding the id that failed;
    // because the lookups run in the order shown, only the first missing view is reported.
    missingId: {
      id = R.id.mLine;
      View mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.mLlPhotos;
      LinearLayout mLlPhotos = ViewBindings.findChildViewById(rootView, id);
      if (mLlPhotos == null) {
        break missingId;
      }

      id = R.id.mTvDel;
      TextView mTvDel = ViewBindings.findChildViewById(rootView, id);
      if (mTvDel == null) {
        break missingId;
      }

      id = R.id.mTvDic;
      TextView mTvDic = ViewBindings.findChildViewById(rootView, id);
      if (mTvDic == null) {
        break missingId;
      }

      // The resource id name differs from the field it fills: m_tv_public goes into mTvPublic.
      id = R.id.m_tv_public;
      TextView mTvPublic = ViewBindings.findChildViewById(rootView, id);
      if (mTvPublic == null) {
        break missingId;
      }

      id = R.id.mTvSubject;
      TextView mTvSubject = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubject == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, and only after all six lookups have succeeded.
      return new LayoutPersonalResumeDetailsSuccessCaseItemLayoutBinding((LinearLayout) rootView,
          mLine, mLlPhotos, mTvDel, mTvDic, mTvPublic, mTvSubject);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
