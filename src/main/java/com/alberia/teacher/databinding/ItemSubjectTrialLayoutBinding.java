/*
 * Holds typed references to the item_subject_trial_layout views: a LinearLayout root, eight
 * descendants found by ID, and the root again as itemLayout. inflate builds the root and hands it
 * to bind. bind either returns a holder with every reference set or throws a NullPointerException
 * naming the first missing child. Of the eight looked-up children, bottomLine and line are plain
 * Views, coverImageview is an ImageView and the other five are TextViews.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class ItemSubjectTrialLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView coverImageview;

  @NonNull
  public final TextView deleteButton;

  /**
   * Refers to the root, not a child; bind sets it from rootView.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tagView;

  /**
   * time and timeView are separate children with distinct IDs, R.id.time and R.id.time_view, so
   * each field refers to its own view.
   */
  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  private ItemSubjectTrialLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView coverImageview, @NonNull TextView deleteButton,
      @NonNull LinearLayout itemLayout, @NonNull View line, @NonNull TextView tagView,
      @NonNull TextView time, @NonNull TextView timeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.coverImageview = coverImageview;
    this.deleteButton = deleteButton;
    this.itemLayout = itemLayout;
    this.line = line;
    this.tagView = tagView;
    this.time = time;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectTrialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectTrialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, the parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.item_subject_trial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectTrialLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cover_imageview;
      ImageView coverImageview = ViewBindings.findChildViewById(rootView, id);
      if (coverImageview == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException here only after bottomLine, cover_imageview and delete_button were
      // found; a missing earlier child is reported first.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // Lookup order decides which ID is reported: with both line and title_view absent, the
      // message names line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The same root is passed twice, once as the root and once as itemLayout.
      return new ItemSubjectTrialLayoutBinding((LinearLayout) rootView, bottomLine, coverImageview,
          deleteButton, itemLayout, line, tagView, time, timeView, titleView);
    }
    // id holds the failed lookup's ID, and getResourceName expands it to the full package:id/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
