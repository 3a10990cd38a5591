/*
 * Binds the item_education_experience_layout layout: a ConstraintLayout root with four TextViews
 * and a plain View named spaceview. The inflate overloads inflate the layout and give its root to
 * bind. bind resolves the five children by id and either returns a binding with all of them or
 * throws naming the first missing id. Nothing is cached between calls; each bind call repeats the
 * lookups.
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

import com.alberia.lib_alberia.R;

public final class ItemEducationExperienceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView experienceView;

  @NonNull
  public final TextView majorView;

  @NonNull
  public final TextView schoolNameView;

  @NonNull
  public final View spaceview;

  @NonNull
  public final TextView timeRangeView;

  private ItemEducationExperienceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView experienceView, @NonNull TextView majorView,
      @NonNull TextView schoolNameView, @NonNull View spaceview, @NonNull TextView timeRangeView) {
    this.rootView = rootView;
    this.experienceView = experienceView;
    this.majorView = majorView;
    this.schoolNameView = schoolNameView;
    this.spaceview = spaceview;
    this.timeRangeView = timeRangeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationExperienceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationExperienceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, and still lets
    // parent supply layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_education_experience_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationExperienceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. Because spaceview is fetched as a
    // plain View, only its presence is checked, while each TextView lookup also needs that type at
    // the assignment.
    missingId: {
      id = R.id.experience_view;
      TextView experienceView = ViewBindings.findChildViewById(rootView, id);
      if (experienceView == null) {
        break missingId;
      }

      id = R.id.major_view;
      TextView majorView = ViewBindings.findChildViewById(rootView, id);
      if (majorView == null) {
        break missingId;
      }

      id = R.id.school_name_view;
      TextView schoolNameView = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameView == null) {
        break missingId;
      }

      id = R.id.spaceview;
      View spaceview = ViewBindings.findChildViewById(rootView, id);
      if (spaceview == null) {
        break missingId;
      }

      id = R.id.time_range_view;
      TextView timeRangeView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeView == null) {
        break missingId;
      }

      return new ItemEducationExperienceLayoutBinding((ConstraintLayout) rootView, experienceView,
          majorView, schoolNameView, spaceview, timeRangeView);
    }
    // This is reached only through a break, and id is the last id assigned. For example, it is
    // R.id.major_view when experience_view was found but major_view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
