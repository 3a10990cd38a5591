/*
 * Wraps one inflated layout whose root is a ConstraintLayout and holds five of its descendant
 * views as public final fields: an ImageView, a TagTextView and three TextViews. The inflate
 * overloads inflate the layout resource and pass its root to bind. bind resolves the five ids in a
 * fixed order and either constructs the object or throws naming the first absent id. Each field is
 * set once in the private constructor and never changes.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.TagTextView;
import com.alberia.lib_alberia.R;

public final class ItemPersonalResumeDetailsOfFullTimeJobJobWantedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editView;

  /**
   * Held as a TagTextView; the view with id flag_layout must be of that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TagTextView flagLayout;

  @NonNull
  public final TextView salaryRangeView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView titleTextview;

  /**
   * salaryRangeView, tagView and titleTextview share the TextView type, so only argument order
   * keeps them apart, and bind passes them in parameter order.
   */
  private ItemPersonalResumeDetailsOfFullTimeJobJobWantedLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView editView,
      @NonNull TagTextView flagLayout, @NonNull TextView salaryRangeView,
      @NonNull TextView tagView, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.editView = editView;
    this.flagLayout = flagLayout;
    this.salaryRangeView = salaryRangeView;
    this.tagView = tagView;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalResumeDetailsOfFullTimeJobJobWantedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalResumeDetailsOfFullTimeJobJobWantedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout params from it, while attach stays false so the
    // inflated root, not parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.item_personal_resume_details_of_full_time_job_job_wanted_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalResumeDetailsOfFullTimeJobJobWantedLayoutBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edit_view;
      ImageView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.flag_layout;
      TagTextView flagLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagLayout == null) {
        break missingId;
      }

      id = R.id.salaryRangeView;
      TextView salaryRangeView = ViewBindings.findChildViewById(rootView, id);
      if (salaryRangeView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // All five views were found by now; the cast requires a ConstraintLayout root, or
      // ClassCastException is thrown.
      return new ItemPersonalResumeDetailsOfFullTimeJobJobWantedLayoutBinding(
          (ConstraintLayout) rootView, editView, flagLayout, salaryRangeView, tagView,
          titleTextview);
    }
    // The resource name of the last id tried becomes the exception message, so the first missing
    // view in lookup order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
