/*
 * Binds the view_custom_interview_data_of_week_layout contents to a ViewPager2 field, using a
 * caller-supplied container as the root. inflate requires a parent: it inflates the contents into
 * that parent and then binds the parent itself. As a result, getRoot returns the container, not a
 * new view. bind throws if no viewpager descendant is found.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alberia.lib_alberia.R;

public final class ViewCustomInterviewDataOfWeekLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View with no cast in bind, so any container class can serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 viewpager;

  private ViewCustomInterviewDataOfWeekLayoutBinding(@NonNull View rootView,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomInterviewDataOfWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with an exception whose message is just "parent", before any inflation
    // is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the contents to parent. Its return value is dropped, and
    // parent is bound so the ViewPager2 is searched among parent's descendants.
    inflater.inflate(R.layout.view_custom_interview_data_of_week_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCustomInterviewDataOfWeekLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ViewCustomInterviewDataOfWeekLayoutBinding(rootView, viewpager);
    }
    // Reached only when viewpager is absent; the resource name of that ID becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
