/*
 * Holds typed references to the views of the
 * item_personal_resume_details_of_part_time_job_freetime_header_view layout: a
 * CustomDispatchClickTextView, a plain View, and a nested holder for a child sub-layout. Inflation
 * produces the root and hands it to bind, which looks up children in a fixed order and stops at
 * the first one absent. The sub-layout child is wrapped by passing it to
 * LayoutPersonalFreetimeHeaderViewBinding.bind, so the nested holder refers to views inside this
 * same tree.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.CustomDispatchClickTextView;
import com.alberia.teacher.R;

public final class ItemPersonalResumeDetailsOfPartTimeJobFreetimeHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDispatchClickTextView freeTimeTipView;

  /**
   * A nested holder built from the child found under R.id.freetime_header, not the raw child view.
   */
  @NonNull
  public final LayoutPersonalFreetimeHeaderViewBinding freetimeHeader;

  @NonNull
  public final View spaceview;

  private ItemPersonalResumeDetailsOfPartTimeJobFreetimeHeaderViewBinding(
      @NonNull LinearLayout rootView, @NonNull CustomDispatchClickTextView freeTimeTipView,
      @NonNull LayoutPersonalFreetimeHeaderViewBinding freetimeHeader, @NonNull View spaceview) {
    this.rootView = rootView;
    this.freeTimeTipView = freeTimeTipView;
    this.freetimeHeader = freetimeHeader;
    this.spaceview = spaceview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalResumeDetailsOfPartTimeJobFreetimeHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalResumeDetailsOfPartTimeJobFreetimeHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params during inflation, but the view is attached only by the
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_personal_resume_details_of_part_time_job_freetime_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalResumeDetailsOfPartTimeJobFreetimeHeaderViewBinding bind(
      @NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.free_time_tip_view;
      CustomDispatchClickTextView freeTimeTipView = ViewBindings.findChildViewById(rootView, id);
      if (freeTimeTipView == null) {
        break missingId;
      }

      id = R.id.freetime_header;
      // Found as a plain View first, so the same missing-ID check applies to it as to any other
      // child before it is wrapped.
      View freetimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (freetimeHeader == null) {
        break missingId;
      }
      // Wrapping happens before spaceview is looked up, so the nested bind runs even when
      // spaceview later turns out to be missing.
      LayoutPersonalFreetimeHeaderViewBinding binding_freetimeHeader = LayoutPersonalFreetimeHeaderViewBinding.bind(freetimeHeader);

      id = R.id.spaceview;
      View spaceview = ViewBindings.findChildViewById(rootView, id);
      if (spaceview == null) {
        break missingId;
      }

      return new ItemPersonalResumeDetailsOfPartTimeJobFreetimeHeaderViewBinding(
          (LinearLayout) rootView, freeTimeTipView, binding_freetimeHeader, spaceview);
    }
    // id still holds the ID of the lookup that failed, for example R.id.spaceview when only that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
