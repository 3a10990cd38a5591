/*
 * Wraps a layout whose root is a single ImageView, and exposes that same view both as the root and
 * as the public field mPic. bind does no child lookup; it checks for null and casts, so the one
 * view fills both references.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.teacher.R;

public final class SuccessCasePicItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView mPic;

  private SuccessCasePicItemBinding(@NonNull ImageView rootView, @NonNull ImageView mPic) {
    this.rootView = rootView;
    this.mPic = mPic;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessCasePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessCasePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.success_case_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessCasePicItemBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because this method does no lookup that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the picture view, so mPic and rootView end up as the same object; a
    // non-ImageView root throws ClassCastException here.
    ImageView pic = (ImageView) rootView;

    return new SuccessCasePicItemBinding((ImageView) rootView, pic);
  }
}
