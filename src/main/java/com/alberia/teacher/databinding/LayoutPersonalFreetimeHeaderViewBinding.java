/*
 * Holds typed references to the views of layout_personal_freetime_header_view, a ConstraintLayout
 * header. It has the mTimeFreeNoTip and mTimeFreeTip views, current-week and next-week labels each
 * paired with a CustomInterviewDataOfItemDateView, seven numbered week text views, a spacer and an
 * empty-week view. inflate creates the layout and passes it to bind, which resolves all fifteen
 * children in a fixed order and returns the holder only when each one is present. If any lookup
 * fails, no holder is made and a NullPointerException names that ID.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.customview.weekcalendar.CustomInterviewDataOfItemDateView;
import com.alberia.teacher.R;

public final class LayoutPersonalFreetimeHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers can change visibility or size but get no widget-specific
   * methods without a cast.
   */
  @NonNull
  public final View mTimeFreeNoTip;

  @NonNull
  public final View mTimeFreeTip;

  @NonNull
  public final CustomInterviewDataOfItemDateView nextWeekDateview;

  @NonNull
  public final TextView nextWeekView;

  @NonNull
  public final CustomInterviewDataOfItemDateView nowWeekDateview;

  @NonNull
  public final TextView nowWeekView;

  @NonNull
  public final View spaceview;

  /**
   * week1View through week7View are separate fields bound to week_1_view to week_7_view; there is
   * no array, so code touching all seven must name each one.
   */
  @NonNull
  public final TextView week1View;

  @NonNull
  public final TextView week2View;

  @NonNull
  public final TextView week3View;

  @NonNull
  public final TextView week4View;

  @NonNull
  public final TextView week5View;

  @NonNull
  public final TextView week6View;

  @NonNull
  public final TextView week7View;

  @NonNull
  public final View weekEmptyView;

  /**
   * Private; only bind calls it, after checking that each of the fifteen views exists.
   */
  private LayoutPersonalFreetimeHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mTimeFreeNoTip, @NonNull View mTimeFreeTip,
      @NonNull CustomInterviewDataOfItemDateView nextWeekDateview,
      @NonNull TextView nextWeekView,
      @NonNull CustomInterviewDataOfItemDateView nowWeekDateview,
      @NonNull TextView nowWeekView, @NonNull View spaceview, @NonNull TextView week1View,
      @NonNull TextView week2View, @NonNull TextView week3View, @NonNull TextView week4View,
      @NonNull TextView week5View, @NonNull TextView week6View, @NonNull TextView week7View,
      @NonNull View weekEmptyView) {
    this.rootView = rootView;
    this.mTimeFreeNoTip = mTimeFreeNoTip;
    this.mTimeFreeTip = mTimeFreeTip;
    this.nextWeekDateview = nextWeekDateview;
    this.nextWeekView = nextWeekView;
    this.nowWeekDateview = nowWeekDateview;
    this.nowWeekView = nowWeekView;
    this.spaceview = spaceview;
    this.week1View = week1View;
    this.week2View = week2View;
    this.week3View = week3View;
    this.week4View = week4View;
    this.week5View = week5View;
    this.week6View = week6View;
    this.week7View = week7View;
    this.weekEmptyView = weekEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalFreetimeHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalFreetimeHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only gives layout parameters, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_personal_freetime_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalFreetimeHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order and id is updated before each, so the exception reports
      // only the first missing view; with both week_3_view and week_7_view gone, only week_3_view
      // is named.
      id = R.id.mTimeFreeNoTip;
      View mTimeFreeNoTip = ViewBindings.findChildViewById(rootView, id);
      if (mTimeFreeNoTip == null) {
        break missingId;
      }

      id = R.id.mTimeFreeTip;
      View mTimeFreeTip = ViewBindings.findChildViewById(rootView, id);
      if (mTimeFreeTip == null) {
        break missingId;
      }

      // Assigned as CustomInterviewDataOfItemDateView, so a next_week_dateview of another class
      // fails with ClassCastException here.
      id = R.id.next_week_dateview;
      CustomInterviewDataOfItemDateView nextWeekDateview = ViewBindings.findChildViewById(rootView,
          id);
      if (nextWeekDateview == null) {
        break missingId;
      }

      id = R.id.next_week_view;
      TextView nextWeekView = ViewBindings.findChildViewById(rootView, id);
      if (nextWeekView == null) {
        break missingId;
      }

      id = R.id.now_week_dateview;
      CustomInterviewDataOfItemDateView nowWeekDateview = ViewBindings.findChildViewById(rootView,
          id);
      if (nowWeekDateview == null) {
        break missingId;
      }

      id = R.id.now_week_view;
      TextView nowWeekView = ViewBindings.findChildViewById(rootView, id);
      if (nowWeekView == null) {
        break missingId;
      }

      id = R.id.spaceview;
      View spaceview = ViewBindings.findChildViewById(rootView, id);
      if (spaceview == null) {
        break missingId;
      }

      id = R.id.week_1_view;
      TextView week1View = ViewBindings.findChildViewById(rootView, id);
      if (week1View == null) {
        break missingId;
      }

      id = R.id.week_2_view;
      TextView week2View = ViewBindings.findChildViewById(rootView, id);
      if (week2View == null) {
        break missingId;
      }

      id = R.id.week_3_view;
      TextView week3View = ViewBindings.findChildViewById(rootView, id);
      if (week3View == null) {
        break missingId;
      }

      id = R.id.week_4_view;
      TextView week4View = ViewBindings.findChildViewById(rootView, id);
      if (week4View == null) {
        break missingId;
      }

      id = R.id.week_5_view;
      TextView week5View = ViewBindings.findChildViewById(rootView, id);
      if (week5View == null) {
        break missingId;
      }

      id = R.id.week_6_view;
      TextView week6View = ViewBindings.findChildViewById(rootView, id);
      if (week6View == null) {
        break missingId;
      }

      id = R.id.week_7_view;
      TextView week7View = ViewBindings.findChildViewById(rootView, id);
      if (week7View == null) {
        break missingId;
      }

      id = R.id.week_empty_view;
      View weekEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (weekEmptyView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root must be a ConstraintLayout or
      // this cast throws.
      return new LayoutPersonalFreetimeHeaderViewBinding((ConstraintLayout) rootView, mTimeFreeNoTip,
          mTimeFreeTip, nextWeekDateview, nextWeekView, nowWeekDateview, nowWeekView, spaceview,
          week1View, week2View, week3View, week4View, week5View, week6View, week7View,
          weekEmptyView);
    }
    // Runs only when a lookup broke out of the block; getResourceName turns the int left in id
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
