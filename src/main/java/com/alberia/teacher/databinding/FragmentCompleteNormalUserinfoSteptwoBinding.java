/*
 * Gives typed access to the views of the fragment_complete_normal_userinfo_steptwo layout: a
 * LinearLayout root, a content container, two EditTexts, a NormalImageGridView, two pairs of
 * teach-area containers and text views, and previous and save text views. inflate builds the tree
 * and passes its root to bind, which looks up ten ids in a fixed order and only then calls the
 * private constructor, so every public field of a built instance is non-null. A missing id aborts
 * the build with an exception naming the first one not found.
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
import com.alberia.teacher.R;

public final class FragmentCompleteNormalUserinfoSteptwoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText describeView;

  /**
   * A view class from com.alberia.common.view; the view with the img_gridview id must be that
   * class or a subclass for bind's assignment to succeed.
   */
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
  public final TextView previousButton;

  @NonNull
  public final TextView saveButton;

  /**
   * Takes the ten found views in the same order bind searched for them; it is private, so bind is
   * its only caller.
   */
  private FragmentCompleteNormalUserinfoSteptwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull EditText describeView,
      @NonNull NormalImageGridView imgGridview, @NonNull LinearLayout mSelectTeachAreaL1,
      @NonNull LinearLayout mSelectTeachAreaL2, @NonNull TextView mTeachAreaTv1,
      @NonNull TextView mTeachAreaTv2, @NonNull EditText personalHonorView,
      @NonNull TextView previousButton, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.describeView = describeView;
    this.imgGridview = imgGridview;
    this.mSelectTeachAreaL1 = mSelectTeachAreaL1;
    this.mSelectTeachAreaL2 = mSelectTeachAreaL2;
    this.mTeachAreaTv1 = mTeachAreaTv1;
    this.mTeachAreaTv2 = mTeachAreaTv2;
    this.personalHonorView = personalHonorView;
    this.previousButton = previousButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteNormalUserinfoSteptwoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteNormalUserinfoSteptwoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params and the explicit
    // addView attaches the view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_complete_normal_userinfo_steptwo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteNormalUserinfoSteptwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: a layout without mSelectTeachAreaL2 passes the first four lookups, breaks with id
    // equal to R.id.mSelectTeachAreaL2, and never searches for mTeachAreaTv1 through save_button.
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
      NormalImageGridView imgGridview = ViewBindings.findChildViewById(rootView, id);
      if (imgGridview == null) {
        break missingId;
      }

      // mSelectTeachAreaL1, mSelectTeachAreaL2, mTeachAreaTv1 and mTeachAreaTv2 are separate ids,
      // so each of the four must exist on its own; finding one of a pair says nothing about the
      // other.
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

      id = R.id.previous_button;
      TextView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      // save_button is checked last, so its absence is reported only when the nine earlier views
      // were all found.
      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentCompleteNormalUserinfoSteptwoBinding((LinearLayout) rootView,
          contentLayout, describeView, imgGridview, mSelectTeachAreaL1, mSelectTeachAreaL2,
          mTeachAreaTv1, mTeachAreaTv2, personalHonorView, previousButton, saveButton);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
