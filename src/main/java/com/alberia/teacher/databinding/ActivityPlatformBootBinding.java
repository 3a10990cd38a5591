/*
 * Binds the activity_platform_boot layout: a FrameLayout root and eleven required children, mixing
 * FrameLayout item containers, TextViews, an ImageView and a NormalTitleView. The inflate
 * overloads build the tree and pass its root to bind, and bind may also be called on a root
 * inflated elsewhere. Fields, constructor parameters and lookups all follow the same order,
 * alphabetical by id name, which is also the order in which a missing view is detected. The object
 * exists only once every child was found, so none of its public fields is ever null.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityPlatformBootBinding implements ViewBinding {
  /**
   * The same FrameLayout object passed to bind; getRoot hands it out unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout aptitudeAuthStatusItemview;

  @NonNull
  public final TextView aptitudeAuthStatusView;

  @NonNull
  public final TextView completeStatusView;

  @NonNull
  public final FrameLayout completeUserinfoItemview;

  @NonNull
  public final FrameLayout courseStatusItemview;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final FrameLayout examStatusItemview;

  @NonNull
  public final TextView monthView;

  @NonNull
  public final TextView tipTextview;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final ImageView topBgView;

  /**
   * Only bind calls this, after confirming each of the eleven children exists.
   */
  private ActivityPlatformBootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aptitudeAuthStatusItemview, @NonNull TextView aptitudeAuthStatusView,
      @NonNull TextView completeStatusView, @NonNull FrameLayout completeUserinfoItemview,
      @NonNull FrameLayout courseStatusItemview, @NonNull TextView dayView,
      @NonNull FrameLayout examStatusItemview, @NonNull TextView monthView,
      @NonNull TextView tipTextview, @NonNull NormalTitleView titleView,
      @NonNull ImageView topBgView) {
    this.rootView = rootView;
    this.aptitudeAuthStatusItemview = aptitudeAuthStatusItemview;
    this.aptitudeAuthStatusView = aptitudeAuthStatusView;
    this.completeStatusView = completeStatusView;
    this.completeUserinfoItemview = completeUserinfoItemview;
    this.courseStatusItemview = courseStatusItemview;
    this.dayView = dayView;
    this.examStatusItemview = examStatusItemview;
    this.monthView = monthView;
    this.tipTextview = tipTextview;
    this.titleView = titleView;
    this.topBgView = topBgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformBootBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, producing a standalone view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root correct layout params while still
    // returning the root itself, not the parent, for bind.
    View root = inflater.inflate(R.layout.activity_platform_boot, parent, false);
    // Attaching needs a non-null parent; a null one with attachToParent true throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformBootBinding bind(@NonNull View rootView) {
    // Records the id being searched, so that when a lookup fails the throw below can report
    // exactly that one.
    int id;
    // Breaking from this block skips the constructor and lands on the error path. Lookups stop at
    // the first failure: if day_view and month_view are both missing, day_view is reported because
    // it is checked earlier.
    missingId: {
      id = R.id.aptitude_auth_status_itemview;
      FrameLayout aptitudeAuthStatusItemview = ViewBindings.findChildViewById(rootView, id);
      if (aptitudeAuthStatusItemview == null) {
        break missingId;
      }

      id = R.id.aptitude_auth_status_view;
      TextView aptitudeAuthStatusView = ViewBindings.findChildViewById(rootView, id);
      if (aptitudeAuthStatusView == null) {
        break missingId;
      }

      id = R.id.complete_status_view;
      TextView completeStatusView = ViewBindings.findChildViewById(rootView, id);
      if (completeStatusView == null) {
        break missingId;
      }

      id = R.id.complete_userinfo_itemview;
      FrameLayout completeUserinfoItemview = ViewBindings.findChildViewById(rootView, id);
      if (completeUserinfoItemview == null) {
        break missingId;
      }

      id = R.id.course_status_itemview;
      FrameLayout courseStatusItemview = ViewBindings.findChildViewById(rootView, id);
      if (courseStatusItemview == null) {
        break missingId;
      }

      id = R.id.day_view;
      TextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.exam_status_itemview;
      FrameLayout examStatusItemview = ViewBindings.findChildViewById(rootView, id);
      if (examStatusItemview == null) {
        break missingId;
      }

      id = R.id.month_view;
      TextView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.tip_textview;
      TextView tipTextview = ViewBindings.findChildViewById(rootView, id);
      if (tipTextview == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_bg_view;
      ImageView topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the cast requires the root itself
      // to be a FrameLayout, otherwise ClassCastException is thrown.
      return new ActivityPlatformBootBinding((FrameLayout) rootView, aptitudeAuthStatusItemview,
          aptitudeAuthStatusView, completeStatusView, completeUserinfoItemview, courseStatusItemview,
          dayView, examStatusItemview, monthView, tipTextview, titleView, topBgView);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
