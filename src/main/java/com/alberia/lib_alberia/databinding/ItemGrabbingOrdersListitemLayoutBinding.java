/*
 * Holds typed references to the 26 child views of the item_grabbing_orders_listitem_layout layout,
 * whose root is a ConstraintLayout, so callers fill them without repeated id lookups. The inflate
 * overloads inflate the layout and pass its root to bind. bind walks the ids in the order the
 * fields are declared and stops at the first one not found, throwing with its resource name;
 * otherwise it passes all views to the private constructor. A returned binding thus has every
 * field non-null, and the instance does no further work after construction.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.CircleImageView;
import com.alberia.common.view.RoundTextView;
import com.alberia.lib_alberia.R;
import com.alberia.lib_alberia.customview.LessonOrderItemCountDownTextView;
import com.alberia.lib_alberia.customview.LessonOrderItemCountDownTextView2;

public final class ItemGrabbingOrdersListitemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressView;

  /**
   * This CircleImageView, found by avatar_imageview_tran, is a separate view from
   * teacherAvatarView, which is a plain ImageView.
   */
  @NonNull
  public final CircleImageView avatarImageviewTran;

  @NonNull
  public final TextView browserNumView;

  @NonNull
  public final TextView contactNumView;

  /**
   * Its type is LessonOrderItemCountDownTextView2, a different class from countDownView11 below,
   * so the two fields are not interchangeable.
   */
  @NonNull
  public final LessonOrderItemCountDownTextView2 countDownView;

  @NonNull
  public final LessonOrderItemCountDownTextView countDownView11;

  @NonNull
  public final TextView courseNextTimeView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView demandTitleTextview;

  /**
   * It is held as a plain View, so bind only checks that the id exists and requires no subclass.
   */
  @NonNull
  public final View dottedLine;

  /**
   * Found by lessonorder_require_view and typed as RoundTextView, so the layout must use that
   * class or a subclass at that id.
   */
  @NonNull
  public final RoundTextView lessonorderRequireView;

  /**
   * Declared as a TableLayout, so the view with id mLlTitleTip must be of that type or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TableLayout mLlTitleTip;

  @NonNull
  public final TextView mTVSubject;

  /**
   * Filled from R.id.mTVSubject_layout. The field name drops the underscore, so search the layout
   * for the underscored id.
   */
  @NonNull
  public final LinearLayout mTVSubjectLayout;

  @NonNull
  public final TextView mTvLessonMode;

  @NonNull
  public final TextView mTvLessonMode2;

  @NonNull
  public final TextView mTvLessonTime;

  @NonNull
  public final TextView mTvOrgLeval;

  @NonNull
  public final TextView mTvOrgType;

  @NonNull
  public final TextView mTvPublicTime;

  @NonNull
  public final TextView mTvReward;

  @NonNull
  public final TextView publishView;

  @NonNull
  public final ImageView teacherAvatarView;

  /**
   * It comes from its own id, teacher_avatar_view_layout, separate from teacher_avatar_view, and
   * must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout teacherAvatarViewLayout;

  @NonNull
  public final TextView teacherNameView;

  @NonNull
  public final TextView updateView;

  /**
   * Private so that instances come only from bind, which has already found every argument. The
   * constructor only stores references and does no checking itself.
   */
  private ItemGrabbingOrdersListitemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressView, @NonNull CircleImageView avatarImageviewTran,
      @NonNull TextView browserNumView, @NonNull TextView contactNumView,
      @NonNull LessonOrderItemCountDownTextView2 countDownView,
      @NonNull LessonOrderItemCountDownTextView countDownView11,
      @NonNull TextView courseNextTimeView, @NonNull TextView deleteView,
      @NonNull TextView demandTitleTextview, @NonNull View dottedLine,
      @NonNull RoundTextView lessonorderRequireView, @NonNull TableLayout mLlTitleTip,
      @NonNull TextView mTVSubject, @NonNull LinearLayout mTVSubjectLayout,
      @NonNull TextView mTvLessonMode, @NonNull TextView mTvLessonMode2,
      @NonNull TextView mTvLessonTime, @NonNull TextView mTvOrgLeval, @NonNull TextView mTvOrgType,
      @NonNull TextView mTvPublicTime, @NonNull TextView mTvReward, @NonNull TextView publishView,
      @NonNull ImageView teacherAvatarView, @NonNull FrameLayout teacherAvatarViewLayout,
      @NonNull TextView teacherNameView, @NonNull TextView updateView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.avatarImageviewTran = avatarImageviewTran;
    this.browserNumView = browserNumView;
    this.contactNumView = contactNumView;
    this.countDownView = countDownView;
    this.countDownView11 = countDownView11;
    this.courseNextTimeView = courseNextTimeView;
    this.deleteView = deleteView;
    this.demandTitleTextview = demandTitleTextview;
    this.dottedLine = dottedLine;
    this.lessonorderRequireView = lessonorderRequireView;
    this.mLlTitleTip = mLlTitleTip;
    this.mTVSubject = mTVSubject;
    this.mTVSubjectLayout = mTVSubjectLayout;
    this.mTvLessonMode = mTvLessonMode;
    this.mTvLessonMode2 = mTvLessonMode2;
    this.mTvLessonTime = mTvLessonTime;
    this.mTvOrgLeval = mTvOrgLeval;
    this.mTvOrgType = mTvOrgType;
    this.mTvPublicTime = mTvPublicTime;
    this.mTvReward = mTvReward;
    this.publishView = publishView;
    this.teacherAvatarView = teacherAvatarView;
    this.teacherAvatarViewLayout = teacherAvatarViewLayout;
    this.teacherNameView = teacherNameView;
    this.updateView = updateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was passed to bind, the view that contains every field
    // below.
    return rootView;
  }

  @NonNull
  public static ItemGrabbingOrdersListitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrabbingOrdersListitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so the inflater uses parent for layout
    // params but returns the inflated root instead of parent. Attaching afterwards with addView
    // gives the same tree. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grabbing_orders_listitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrabbingOrdersListitemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a lookup returns null and breaks out, id
    // names exactly that view. For example, if the first six views are found but
    // course_next_time_view is not, id is R.id.course_next_time_view and the later ids are never
    // checked.
    missingId: {
      id = R.id.address_view;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared local type at the assignment.
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.avatar_imageview_tran;
      CircleImageView avatarImageviewTran = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageviewTran == null) {
        break missingId;
      }

      id = R.id.browser_num_view;
      TextView browserNumView = ViewBindings.findChildViewById(rootView, id);
      if (browserNumView == null) {
        break missingId;
      }

      id = R.id.contact_num_view;
      TextView contactNumView = ViewBindings.findChildViewById(rootView, id);
      if (contactNumView == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      LessonOrderItemCountDownTextView2 countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.count_down_view11;
      LessonOrderItemCountDownTextView countDownView11 = ViewBindings.findChildViewById(rootView, id);
      if (countDownView11 == null) {
        break missingId;
      }

      id = R.id.course_next_time_view;
      TextView courseNextTimeView = ViewBindings.findChildViewById(rootView, id);
      if (courseNextTimeView == null) {
        break missingId;
      }

      id = R.id.delete_view;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.demand_title_textview;
      TextView demandTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (demandTitleTextview == null) {
        break missingId;
      }

      id = R.id.dotted_line;
      View dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.lessonorder_require_view;
      RoundTextView lessonorderRequireView = ViewBindings.findChildViewById(rootView, id);
      if (lessonorderRequireView == null) {
        break missingId;
      }

      id = R.id.mLlTitleTip;
      TableLayout mLlTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (mLlTitleTip == null) {
        break missingId;
      }

      id = R.id.mTVSubject;
      TextView mTVSubject = ViewBindings.findChildViewById(rootView, id);
      if (mTVSubject == null) {
        break missingId;
      }

      id = R.id.mTVSubject_layout;
      LinearLayout mTVSubjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTVSubjectLayout == null) {
        break missingId;
      }

      id = R.id.mTvLessonMode;
      TextView mTvLessonMode = ViewBindings.findChildViewById(rootView, id);
      if (mTvLessonMode == null) {
        break missingId;
      }

      id = R.id.mTvLessonMode2;
      TextView mTvLessonMode2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvLessonMode2 == null) {
        break missingId;
      }

      id = R.id.mTvLessonTime;
      TextView mTvLessonTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvLessonTime == null) {
        break missingId;
      }

      id = R.id.mTvOrgLeval;
      TextView mTvOrgLeval = ViewBindings.findChildViewById(rootView, id);
      if (mTvOrgLeval == null) {
        break missingId;
      }

      id = R.id.mTvOrgType;
      TextView mTvOrgType = ViewBindings.findChildViewById(rootView, id);
      if (mTvOrgType == null) {
        break missingId;
      }

      id = R.id.mTvPublicTime;
      TextView mTvPublicTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvPublicTime == null) {
        break missingId;
      }

      id = R.id.mTvReward;
      TextView mTvReward = ViewBindings.findChildViewById(rootView, id);
      if (mTvReward == null) {
        break missingId;
      }

      id = R.id.publish_view;
      TextView publishView = ViewBindings.findChildViewById(rootView, id);
      if (publishView == null) {
        break missingId;
      }

      id = R.id.teacher_avatar_view;
      ImageView teacherAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatarView == null) {
        break missingId;
      }

      id = R.id.teacher_avatar_view_layout;
      FrameLayout teacherAvatarViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatarViewLayout == null) {
        break missingId;
      }

      id = R.id.teacher_name_view;
      TextView teacherNameView = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameView == null) {
        break missingId;
      }

      id = R.id.update_view;
      TextView updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      // This is only reached when all 26 lookups succeeded. The root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ItemGrabbingOrdersListitemLayoutBinding((ConstraintLayout) rootView, addressView,
          avatarImageviewTran, browserNumView, contactNumView, countDownView, countDownView11,
          courseNextTimeView, deleteView, demandTitleTextview, dottedLine, lessonorderRequireView,
          mLlTitleTip, mTVSubject, mTVSubjectLayout, mTvLessonMode, mTvLessonMode2, mTvLessonTime,
          mTvOrgLeval, mTvOrgType, mTvPublicTime, mTvReward, publishView, teacherAvatarView,
          teacherAvatarViewLayout, teacherNameView, updateView);
    }
    // getResourceName returns the full package:type/entry name, so the message reads like Missing
    // required view with ID: <package>:id/update_view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that resource name, which is how
    // a layout that no longer matches this class shows up at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
