/*
 * Binds the activity_job_wanted_intention_add layout to typed fields. inflate builds the tree,
 * bind fetches each required child by id in a fixed order, and the private constructor stores them
 * all in public final fields. A single missing id aborts binding with a NullPointerException
 * naming that id, so a returned instance has every field set. The root is a ConstraintLayout,
 * which getRoot returns.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.FlagTextViewLayout;
import com.alberia.common.view.SymbolTipTextView;
import com.alberia.teacher.R;

public final class ActivityJobWantedIntentionAddBinding implements ViewBinding {
  /**
   * The root here is a ConstraintLayout rather than a LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView jobKeywordView;

  @NonNull
  public final TextView jobNameView;

  /**
   * Field names follow the ids as written, including the m prefix on mFlagLayout and mPositionLl;
   * FlagTextViewLayout comes from the common view package.
   */
  @NonNull
  public final FlagTextViewLayout mFlagLayout;

  @NonNull
  public final LinearLayout mPositionLl;

  @NonNull
  public final ImageView returnView;

  @NonNull
  public final TextView salaryRangeView;

  @NonNull
  public final Button saveButton;

  /**
   * Typed as a plain View, so bind accepts a widget of any type with the spaceview id.
   */
  @NonNull
  public final View spaceview;

  @NonNull
  public final TextView tipview1;

  /**
   * tipview2 and tipview4 are SymbolTipTextView while tipview1 and tipview3 are plain TextView.
   * The layout must use matching classes, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SymbolTipTextView tipview2;

  @NonNull
  public final TextView tipview3;

  @NonNull
  public final SymbolTipTextView tipview4;

  private ActivityJobWantedIntentionAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteButton, @NonNull TextView jobKeywordView,
      @NonNull TextView jobNameView, @NonNull FlagTextViewLayout mFlagLayout,
      @NonNull LinearLayout mPositionLl, @NonNull ImageView returnView,
      @NonNull TextView salaryRangeView, @NonNull Button saveButton, @NonNull View spaceview,
      @NonNull TextView tipview1, @NonNull SymbolTipTextView tipview2, @NonNull TextView tipview3,
      @NonNull SymbolTipTextView tipview4) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.jobKeywordView = jobKeywordView;
    this.jobNameView = jobNameView;
    this.mFlagLayout = mFlagLayout;
    this.mPositionLl = mPositionLl;
    this.returnView = returnView;
    this.salaryRangeView = salaryRangeView;
    this.saveButton = saveButton;
    this.spaceview = spaceview;
    this.tipview1 = tipview1;
    this.tipview2 = tipview2;
    this.tipview3 = tipview3;
    this.tipview4 = tipview4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobWantedIntentionAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityJobWantedIntentionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so bind receives the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_job_wanted_intention_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobWantedIntentionAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block to the error code after it; the only
    // successful way out is the return inside the block.
    missingId: {
      // id is assigned before every lookup, so after a break it holds the first absent view's id.
      // For example, with delete_button present but job_keyword_view missing, the message names
      // job_keyword_view.
      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.job_keyword_view;
      TextView jobKeywordView = ViewBindings.findChildViewById(rootView, id);
      if (jobKeywordView == null) {
        break missingId;
      }

      id = R.id.job_name_view;
      TextView jobNameView = ViewBindings.findChildViewById(rootView, id);
      if (jobNameView == null) {
        break missingId;
      }

      id = R.id.mFlagLayout;
      FlagTextViewLayout mFlagLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFlagLayout == null) {
        break missingId;
      }

      id = R.id.mPositionLl;
      LinearLayout mPositionLl = ViewBindings.findChildViewById(rootView, id);
      if (mPositionLl == null) {
        break missingId;
      }

      id = R.id.return_view;
      ImageView returnView = ViewBindings.findChildViewById(rootView, id);
      if (returnView == null) {
        break missingId;
      }

      id = R.id.salary_range_view;
      TextView salaryRangeView = ViewBindings.findChildViewById(rootView, id);
      if (salaryRangeView == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.spaceview;
      View spaceview = ViewBindings.findChildViewById(rootView, id);
      if (spaceview == null) {
        break missingId;
      }

      id = R.id.tipview1;
      TextView tipview1 = ViewBindings.findChildViewById(rootView, id);
      if (tipview1 == null) {
        break missingId;
      }

      id = R.id.tipview2;
      SymbolTipTextView tipview2 = ViewBindings.findChildViewById(rootView, id);
      if (tipview2 == null) {
        break missingId;
      }

      id = R.id.tipview3;
      TextView tipview3 = ViewBindings.findChildViewById(rootView, id);
      if (tipview3 == null) {
        break missingId;
      }

      id = R.id.tipview4;
      SymbolTipTextView tipview4 = ViewBindings.findChildViewById(rootView, id);
      if (tipview4 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityJobWantedIntentionAddBinding((ConstraintLayout) rootView, deleteButton,
          jobKeywordView, jobNameView, mFlagLayout, mPositionLl, returnView, salaryRangeView,
          saveButton, spaceview, tipview1, tipview2, tipview3, tipview4);
    }
    // Converts the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
