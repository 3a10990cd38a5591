/*
 * Binds the activity_main layout, a ConstraintLayout root holding a content_layout FrameLayout, a
 * bottom LinearLayout, five home_* views, an ImageView, a TextView and an UnreadCountTextView. The
 * inflate overloads hand the inflated root to bind, which resolves the ten children in a fixed
 * order into public final fields. The first lookup that fails stops bind with a
 * NullPointerException naming that id, so a returned binding always has every field set.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.alberia.teacher.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as ConstraintLayout to match the layout's root
   * element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout homeJobPositionView;

  @NonNull
  public final LinearLayout homeLessonOrderView;

  @NonNull
  public final LinearLayout homeMainView;

  /**
   * Typed ConstraintLayout, unlike the four other home_* fields, which are LinearLayouts; the
   * layout must declare home_message_view with this class or the assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout homeMessageView;

  @NonNull
  public final LinearLayout homeMineView;

  @NonNull
  public final ImageView msgImgTipView;

  @NonNull
  public final TextView tipTextview1;

  /**
   * Declared with the imported UnreadCountTextView type, so the view at unread_num_tipview must be
   * that class or a subclass of it.
   */
  @NonNull
  public final UnreadCountTextView unreadNumTipview;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottom,
      @NonNull FrameLayout contentLayout, @NonNull LinearLayout homeJobPositionView,
      @NonNull LinearLayout homeLessonOrderView, @NonNull LinearLayout homeMainView,
      @NonNull ConstraintLayout homeMessageView, @NonNull LinearLayout homeMineView,
      @NonNull ImageView msgImgTipView, @NonNull TextView tipTextview1,
      @NonNull UnreadCountTextView unreadNumTipview) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.contentLayout = contentLayout;
    this.homeJobPositionView = homeJobPositionView;
    this.homeLessonOrderView = homeLessonOrderView;
    this.homeMainView = homeMainView;
    this.homeMessageView = homeMessageView;
    this.homeMineView = homeMineView;
    this.msgImgTipView = msgImgTipView;
    this.tipTextview1 = tipTextview1;
    this.unreadNumTipview = unreadNumTipview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is inflated without parent layout params and the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done by the addView
    // call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so after a break, id names exactly the view that
    // was not found, and the views after it are never searched.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.home_job_position_view;
      LinearLayout homeJobPositionView = ViewBindings.findChildViewById(rootView, id);
      if (homeJobPositionView == null) {
        break missingId;
      }

      id = R.id.home_lesson_order_view;
      LinearLayout homeLessonOrderView = ViewBindings.findChildViewById(rootView, id);
      if (homeLessonOrderView == null) {
        break missingId;
      }

      id = R.id.home_main_view;
      LinearLayout homeMainView = ViewBindings.findChildViewById(rootView, id);
      if (homeMainView == null) {
        break missingId;
      }

      id = R.id.home_message_view;
      ConstraintLayout homeMessageView = ViewBindings.findChildViewById(rootView, id);
      if (homeMessageView == null) {
        break missingId;
      }

      id = R.id.home_mine_view;
      LinearLayout homeMineView = ViewBindings.findChildViewById(rootView, id);
      if (homeMineView == null) {
        break missingId;
      }

      id = R.id.msg_img_tip_view;
      ImageView msgImgTipView = ViewBindings.findChildViewById(rootView, id);
      if (msgImgTipView == null) {
        break missingId;
      }

      id = R.id.tip_textview1;
      TextView tipTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (tipTextview1 == null) {
        break missingId;
      }

      id = R.id.unread_num_tipview;
      // findChildViewById's generic result is cast to UnreadCountTextView on assignment; a
      // different view class under this id throws ClassCastException rather than reaching the null
      // check.
      UnreadCountTextView unreadNumTipview = ViewBindings.findChildViewById(rootView, id);
      if (unreadNumTipview == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast requires the layout's root to be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottom, contentLayout,
          homeJobPositionView, homeLessonOrderView, homeMainView, homeMessageView, homeMineView,
          msgImgTipView, tipTextview1, unreadNumTipview);
    }
    // The full resource name, such as <package>:id/content_layout when that frame is absent, is
    // appended to the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
