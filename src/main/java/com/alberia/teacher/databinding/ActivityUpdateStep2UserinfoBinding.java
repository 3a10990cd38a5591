/*
 * Binds the activity_update_step2_userinfo layout under a LinearLayout root. It exposes two
 * EditText inputs, a NormalImageGridView, two LinearLayout and two TextView fields with m-prefixed
 * ids, a save text view and a title view. Inflate turns the layout resource into views and
 * forwards the root to bind, which checks ten ids in a fixed order and builds the binding only if
 * all resolve. Every public field is final and non-null once constructed, so callers can use them
 * without checks.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalImageGridView;
import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityUpdateStep2UserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText describeView;

  @NonNull
  public final NormalImageGridView imgGridview;

  @NonNull
  public final LinearLayout mSelectTeachAreaL1;

  @NonNull
  public final LinearLayout mSelectTeachAreaL2;

  @NonNull
  public final TextView mTeachAreaTv1;

  @NonNull
  public final TextView mTeachAreaTv2;

  @NonNull
  public final EditText personalHonorView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityUpdateStep2UserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull EditText describeView,
      @NonNull NormalImageGridView imgGridview, @NonNull LinearLayout mSelectTeachAreaL1,
      @NonNull LinearLayout mSelectTeachAreaL2, @NonNull TextView mTeachAreaTv1,
      @NonNull TextView mTeachAreaTv2, @NonNull EditText personalHonorView,
      @NonNull TextView saveButton, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.describeView = describeView;
    this.imgGridview = imgGridview;
    this.mSelectTeachAreaL1 = mSelectTeachAreaL1;
    this.mSelectTeachAreaL2 = mSelectTeachAreaL2;
    this.mTeachAreaTv1 = mTeachAreaTv1;
    this.mTeachAreaTv2 = mTeachAreaTv2;
    this.personalHonorView = personalHonorView;
    this.saveButton = saveButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateStep2UserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateStep2UserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is kept unattached so inflate returns the layout's root rather than the parent.
    // When attachToParent is true, parent must be non-null because it is used directly for
    // addView.
    View root = inflater.inflate(R.layout.activity_update_step2_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateStep2UserinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes id before the lookup so that, on a break, the throw below knows which id
    // failed. If describe_view were absent, id would still be R.id.describe_view at the break and
    // the message would carry its resource name.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.describe_view;
      EditText describeView = ViewBindings.findChildViewById(rootView, id);
      if (describeView == null) {
        break missingId;
      }

      id = R.id.img_gridview;
      // NormalImageGridView is matched by class at assignment, so a view of another class under
      // img_gridview would raise ClassCastException instead of the missing-view error.
      NormalImageGridView imgGridview = ViewBindings.findChildViewById(rootView, id);
      if (imgGridview == null) {
        break missingId;
      }

      // The two LinearLayout and two TextView lookups only need their ids to exist under rootView.
      // The order here, L1, L2, Tv1, Tv2, decides which one is reported if several are absent.
      id = R.id.mSelectTeachAreaL1;
      LinearLayout mSelectTeachAreaL1 = ViewBindings.findChildViewById(rootView, id);
      if (mSelectTeachAreaL1 == null) {
        break missingId;
      }

      id = R.id.mSelectTeachAreaL2;
      LinearLayout mSelectTeachAreaL2 = ViewBindings.findChildViewById(rootView, id);
      if (mSelectTeachAreaL2 == null) {
        break missingId;
      }

      id = R.id.mTeachAreaTv1;
      TextView mTeachAreaTv1 = ViewBindings.findChildViewById(rootView, id);
      if (mTeachAreaTv1 == null) {
        break missingId;
      }

      id = R.id.mTeachAreaTv2;
      TextView mTeachAreaTv2 = ViewBindings.findChildViewById(rootView, id);
      if (mTeachAreaTv2 == null) {
        break missingId;
      }

      id = R.id.personal_honor_view;
      EditText personalHonorView = ViewBindings.findChildViewById(rootView, id);
      if (personalHonorView == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all ten locals are non-null. The argument order must match the private
      // constructor, since several parameters share a type and a swap would still compile.
      return new ActivityUpdateStep2UserinfoBinding((LinearLayout) rootView, contentLayout,
          describeView, imgGridview, mSelectTeachAreaL1, mSelectTeachAreaL2, mTeachAreaTv1,
          mTeachAreaTv2, personalHonorView, saveButton, titleView);
    }
    // getResourceName yields package:type/entry for the id, giving the exception a readable view
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
