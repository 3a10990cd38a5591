/*
 * Holds typed references to the views of the item_teach_experience_listitem_scroll_operate layout,
 * whose root is a CustomHorizontalScrollOperateViewGroup. It uses the same child IDs as the plain
 * experience row, minus the included line. Here, though, the three action controls are typed as
 * TextView and the tag view as TagTextView. inflate creates the view and hands it to bind, which
 * checks every required child in order. bind either returns a filled holder or throws, naming the
 * first absent ID.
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

import com.alberia.common.view.CustomHorizontalScrollOperateViewGroup;
import com.alberia.common.view.TagTextView;
import com.alberia.teacher.R;

public final class ItemTeachExperienceListitemScrollOperateBinding implements ViewBinding {
  @NonNull
  private final CustomHorizontalScrollOperateViewGroup rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView experienceView;

  @NonNull
  public final TextView schoolView;

  /**
   * bind assigns the tag_view lookup to this type, so a tag_view of another class fails with
   * ClassCastException.
   */
  @NonNull
  public final TagTextView tagView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView updateButton;

  private ItemTeachExperienceListitemScrollOperateBinding(
      @NonNull CustomHorizontalScrollOperateViewGroup rootView, @NonNull TextView cancelButton,
      @NonNull TextView deleteButton, @NonNull TextView experienceView,
      @NonNull TextView schoolView, @NonNull TagTextView tagView, @NonNull TextView timeView,
      @NonNull LinearLayout tipLayout, @NonNull TextView updateButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.experienceView = experienceView;
    this.schoolView = schoolView;
    this.tagView = tagView;
    this.timeView = timeView;
    this.tipLayout = tipLayout;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public CustomHorizontalScrollOperateViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeachExperienceListitemScrollOperateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeachExperienceListitemScrollOperateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done separately below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_teach_experience_listitem_scroll_operate, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeachExperienceListitemScrollOperateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call; the code after
    // the block then turns the ID still held in id into a resource name for the exception text.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.experience_view;
      TextView experienceView = ViewBindings.findChildViewById(rootView, id);
      if (experienceView == null) {
        break missingId;
      }

      id = R.id.school_view;
      TextView schoolView = ViewBindings.findChildViewById(rootView, id);
      if (schoolView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagTextView tagView = ViewBindings.findChildViewById(rootView, id);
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
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a
      // CustomHorizontalScrollOperateViewGroup or this cast throws.
      return new ItemTeachExperienceListitemScrollOperateBinding(
          (CustomHorizontalScrollOperateViewGroup) rootView, cancelButton, deleteButton,
          experienceView, schoolView, tagView, timeView, tipLayout, updateButton);
    }
    // getResourceName gives the package-qualified name, so with update_button absent the message
    // ends in package:id/update_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
