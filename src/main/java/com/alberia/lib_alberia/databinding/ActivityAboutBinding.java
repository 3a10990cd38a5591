/*
 * Turns the activity_about layout into typed view references. inflate builds the tree from
 * R.layout.activity_about and passes its root to bind. bind finds six required children by id and
 * gives them, with the root, to the private constructor. An instance exists only if every lookup
 * succeeded, so each public field is non-null, and getRoot returns the same LinearLayout that bind
 * received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Holds the root passed to bind and is returned unchanged by getRoot; every field below is a
   * descendant found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mLogo;

  @NonNull
  public final LinearLayout mPhone;

  @NonNull
  public final LinearLayout mTalentsLicense;

  @NonNull
  public final TextView mVersion;

  @NonNull
  public final LinearLayout mlicense;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView mLogo,
      @NonNull LinearLayout mPhone, @NonNull LinearLayout mTalentsLicense,
      @NonNull TextView mVersion, @NonNull LinearLayout mlicense,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.mLogo = mLogo;
    this.mPhone = mPhone;
    this.mTalentsLicense = mTalentsLicense;
    this.mVersion = mVersion;
    this.mlicense = mlicense;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by addView below, so the root is added once. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The throw after this block is reached only by a break, so no binding is ever returned half
    // filled. For example, if mLogo is found but mPhone is not, id stays R.id.mPhone and the error
    // names that entry; views later in the order are never checked.
    missingId: {
      id = R.id.mLogo;
      ImageView mLogo = ViewBindings.findChildViewById(rootView, id);
      if (mLogo == null) {
        break missingId;
      }

      id = R.id.mPhone;
      LinearLayout mPhone = ViewBindings.findChildViewById(rootView, id);
      if (mPhone == null) {
        break missingId;
      }

      id = R.id.mTalentsLicense;
      LinearLayout mTalentsLicense = ViewBindings.findChildViewById(rootView, id);
      if (mTalentsLicense == null) {
        break missingId;
      }

      id = R.id.mVersion;
      TextView mVersion = ViewBindings.findChildViewById(rootView, id);
      if (mVersion == null) {
        break missingId;
      }

      id = R.id.mlicense;
      LinearLayout mlicense = ViewBindings.findChildViewById(rootView, id);
      if (mlicense == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, mLogo, mPhone, mTalentsLicense,
          mVersion, mlicense, titleView);
    }
    // Converts the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
