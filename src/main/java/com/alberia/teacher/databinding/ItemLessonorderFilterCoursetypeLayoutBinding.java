/*
 * Binds the three text views of the lesson order course type filter item layout, whose root is a
 * LinearLayout. inflate builds the layout and passes it to bind, which returns an instance only
 * when all three ids are found and otherwise throws, naming the first missing one.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class ItemLessonorderFilterCoursetypeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast guarantees that it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView tipview;

  private ItemLessonorderFilterCoursetypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textview1, @NonNull TextView textview2, @NonNull TextView tipview) {
    this.rootView = rootView;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.tipview = tipview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonorderFilterCoursetypeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonorderFilterCoursetypeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, because attachToRoot is false; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_lessonorder_filter_coursetype_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonorderFilterCoursetypeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: if textview1 and tipview are both absent, the message
      // names textview1.
      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.tipview;
      TextView tipview = ViewBindings.findChildViewById(rootView, id);
      if (tipview == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemLessonorderFilterCoursetypeLayoutBinding((LinearLayout) rootView, textview1,
          textview2, tipview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
