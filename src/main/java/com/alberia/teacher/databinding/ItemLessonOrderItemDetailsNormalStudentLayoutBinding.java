/*
 * Binds the nine required views of the normal student lesson order details item layout, whose root
 * is a LinearLayout. Callers either inflate the layout, with or without a parent, or bind a view
 * they already have. In both cases bind looks up each child by id in a fixed order and reports the
 * first absent one through a NullPointerException that names its resource. Otherwise bind builds
 * an instance in which every public field holds a view that was found.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.LeftRightTipTextView;
import com.alberia.teacher.R;

public final class ItemLessonOrderItemDetailsNormalStudentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind's cast makes sure it has that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView examTimeVeiw;

  @NonNull
  public final TextView examTitleView;

  @NonNull
  public final ConstraintLayout stuLearningInfoView;

  @NonNull
  public final TextView stuRequireView;

  @NonNull
  public final LeftRightTipTextView stuSexView;

  @NonNull
  public final LeftRightTipTextView stuStyleView;

  @NonNull
  public final TextView testpagePreviewVeiw;

  @NonNull
  public final TextView tipview;

  @NonNull
  public final TextView tipview4;

  /**
   * The constructor is private, so every instance comes from bind, and every field it sets has
   * been checked for null first.
   */
  private ItemLessonOrderItemDetailsNormalStudentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView examTimeVeiw, @NonNull TextView examTitleView,
      @NonNull ConstraintLayout stuLearningInfoView, @NonNull TextView stuRequireView,
      @NonNull LeftRightTipTextView stuSexView, @NonNull LeftRightTipTextView stuStyleView,
      @NonNull TextView testpagePreviewVeiw, @NonNull TextView tipview,
      @NonNull TextView tipview4) {
    this.rootView = rootView;
    this.examTimeVeiw = examTimeVeiw;
    this.examTitleView = examTitleView;
    this.stuLearningInfoView = stuLearningInfoView;
    this.stuRequireView = stuRequireView;
    this.stuSexView = stuSexView;
    this.stuStyleView = stuStyleView;
    this.testpagePreviewVeiw = testpagePreviewVeiw;
    this.tipview = tipview;
    this.tipview4 = tipview4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonOrderItemDetailsNormalStudentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is not attached, and a null parent means its layout_ attributes are not turned into
    // layout params until a caller adds it somewhere with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonOrderItemDetailsNormalStudentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only supplies layout params; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_lesson_order_item_details_normal_student_layout, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if stu_sex_view and tipview are both absent, the lookups stop at stu_sex_view,
   * and only that name appears in the exception.
   */
  @NonNull
  public static ItemLessonOrderItemDetailsNormalStudentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id keeps the spelling exam_time_veiw, and the field examTimeVeiw follows it, so a
      // search of the layout must use the same spelling.
      id = R.id.exam_time_veiw;
      TextView examTimeVeiw = ViewBindings.findChildViewById(rootView, id);
      if (examTimeVeiw == null) {
        break missingId;
      }

      id = R.id.exam_title_view;
      TextView examTitleView = ViewBindings.findChildViewById(rootView, id);
      if (examTitleView == null) {
        break missingId;
      }

      id = R.id.stu_learning_info_view;
      ConstraintLayout stuLearningInfoView = ViewBindings.findChildViewById(rootView, id);
      if (stuLearningInfoView == null) {
        break missingId;
      }

      id = R.id.stu_require_view;
      TextView stuRequireView = ViewBindings.findChildViewById(rootView, id);
      if (stuRequireView == null) {
        break missingId;
      }

      id = R.id.stu_sex_view;
      LeftRightTipTextView stuSexView = ViewBindings.findChildViewById(rootView, id);
      if (stuSexView == null) {
        break missingId;
      }

      id = R.id.stu_style_view;
      LeftRightTipTextView stuStyleView = ViewBindings.findChildViewById(rootView, id);
      if (stuStyleView == null) {
        break missingId;
      }

      id = R.id.testpage_preview_veiw;
      TextView testpagePreviewVeiw = ViewBindings.findChildViewById(rootView, id);
      if (testpagePreviewVeiw == null) {
        break missingId;
      }

      id = R.id.tipview;
      TextView tipview = ViewBindings.findChildViewById(rootView, id);
      if (tipview == null) {
        break missingId;
      }

      // The field tipview4 corresponds to the id tipview_4, so a search of the layout for this
      // view must use the underscore form.
      id = R.id.tipview_4;
      TextView tipview4 = ViewBindings.findChildViewById(rootView, id);
      if (tipview4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even though all nine
      // children were found.
      return new ItemLessonOrderItemDetailsNormalStudentLayoutBinding((LinearLayout) rootView,
          examTimeVeiw, examTitleView, stuLearningInfoView, stuRequireView, stuSexView,
          stuStyleView, testpagePreviewVeiw, tipview, tipview4);
    }
    // The message ends with the entry in package:type/entry form, for example id/tipview_4 when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
