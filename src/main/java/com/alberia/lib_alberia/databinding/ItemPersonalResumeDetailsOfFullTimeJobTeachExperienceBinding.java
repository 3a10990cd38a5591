/*
 * Wraps one inflated list-item layout, a ConstraintLayout root with five TextView children and one
 * TagTextView, in a holder of typed view references. Both inflate overloads end in bind, and bind
 * can also be called on a root inflated elsewhere. bind finds each child by id and passes them to
 * the private constructor, so a holder exists only when every view was found. The fields are
 * final, so a holder stays tied to the root it was bound from.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.TagTextView;
import com.alberia.lib_alberia.R;

public final class ItemPersonalResumeDetailsOfFullTimeJobTeachExperienceBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView jobDescribeView;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final TextView schoolNameView;

  @NonNull
  public final TextView schoolTimeView;

  /**
   * A view of another class under tag_view passes the null check in bind but fails its assignment
   * there with ClassCastException.
   */
  @NonNull
  public final TagTextView tagView;

  @NonNull
  public final TextView tipview;

  private ItemPersonalResumeDetailsOfFullTimeJobTeachExperienceBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView jobDescribeView,
      @NonNull TextView moreView, @NonNull TextView schoolNameView,
      @NonNull TextView schoolTimeView, @NonNull TagTextView tagView, @NonNull TextView tipview) {
    this.rootView = rootView;
    this.jobDescribeView = jobDescribeView;
    this.moreView = moreView;
    this.schoolNameView = schoolNameView;
    this.schoolTimeView = schoolTimeView;
    this.tagView = tagView;
    this.tipview = tipview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalResumeDetailsOfFullTimeJobTeachExperienceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalResumeDetailsOfFullTimeJobTeachExperienceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while false makes inflate
    // return the layout root rather than parent, so bind always gets that root. Attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_personal_resume_details_of_full_time_job_teach_experience, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalResumeDetailsOfFullTimeJobTeachExperienceBinding bind(
      @NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.job_describe_view;
      TextView jobDescribeView = ViewBindings.findChildViewById(rootView, id);
      if (jobDescribeView == null) {
        break missingId;
      }

      id = R.id.more_view;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.school_name_view;
      TextView schoolNameView = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameView == null) {
        break missingId;
      }

      id = R.id.school_time_view;
      TextView schoolTimeView = ViewBindings.findChildViewById(rootView, id);
      if (schoolTimeView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagTextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tipview;
      TextView tipview = ViewBindings.findChildViewById(rootView, id);
      if (tipview == null) {
        break missingId;
      }

      return new ItemPersonalResumeDetailsOfFullTimeJobTeachExperienceBinding((ConstraintLayout) rootView,
          jobDescribeView, moreView, schoolNameView, schoolTimeView, tagView, tipview);
    }
    // For example, if school_name_view is absent, id still holds R.id.school_name_view when the
    // block is left, the two views already found are dropped, and the message names
    // id/school_name_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
