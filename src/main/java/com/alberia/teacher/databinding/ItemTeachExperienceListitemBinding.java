/*
 * Holds typed references to the views of the item_teach_experience_listitem layout, a
 * ConstraintLayout row with cancel, delete and update buttons, four text views, a tip layout and
 * an included line. Callers either inflate the layout, which hands the new root to bind, or call
 * bind on an existing root. bind looks up each child by ID in a fixed order and builds the holder
 * only when every one is found; otherwise it throws. The fields are final and are set once in the
 * private constructor.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.databinding.LineBinding;
import com.alberia.teacher.R;

public final class ItemTeachExperienceListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView experienceView;

  /**
   * Holds the included line layout as its own LineBinding rather than a plain View; bind builds it
   * from the include's root.
   */
  @NonNull
  public final LineBinding mBottomLine;

  @NonNull
  public final TextView schoolView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final Button updateButton;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ItemTeachExperienceListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button deleteButton,
      @NonNull TextView experienceView, @NonNull LineBinding mBottomLine,
      @NonNull TextView schoolView, @NonNull TextView tagView, @NonNull TextView timeView,
      @NonNull LinearLayout tipLayout, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.experienceView = experienceView;
    this.mBottomLine = mBottomLine;
    this.schoolView = schoolView;
    this.tagView = tagView;
    this.timeView = timeView;
    this.tipLayout = tipLayout;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeachExperienceListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeachExperienceListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the parent only supplies layout parameters
    // and the view is added by hand below; a true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_teach_experience_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeachExperienceListitemBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so when a lookup fails and the labeled block is left, the
    // message below names the missing view; for example, a layout lacking delete_button yields
    // that resource name, not cancel_button's.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.experience_view;
      TextView experienceView = ViewBindings.findChildViewById(rootView, id);
      if (experienceView == null) {
        break missingId;
      }

      id = R.id.mBottomLine;
      View mBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (mBottomLine == null) {
        break missingId;
      }
      // Runs only once the include's root is known to exist, wrapping it in a LineBinding for the
      // mBottomLine field.
      LineBinding binding_mBottomLine = LineBinding.bind(mBottomLine);

      id = R.id.school_view;
      TextView schoolView = ViewBindings.findChildViewById(rootView, id);
      if (schoolView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new ItemTeachExperienceListitemBinding((ConstraintLayout) rootView, cancelButton,
          deleteButton, experienceView, binding_mBottomLine, schoolView, tagView, timeView,
          tipLayout, updateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
