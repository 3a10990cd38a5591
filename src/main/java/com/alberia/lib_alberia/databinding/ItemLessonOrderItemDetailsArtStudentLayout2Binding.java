/*
 * Holds typed references to the nineteen child views of a lesson-order details layout whose root
 * is a LinearLayout. The inflate overloads create the tree from the layout resource and pass it to
 * bind. bind resolves each child by id in declaration order and, only when every one is found,
 * hands them all to the private constructor, so a built instance never holds a null. Most children
 * are TextViews and LinearLayouts, plus one plain View, and callers read the public final fields
 * directly.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;

public final class ItemLessonOrderItemDetailsArtStudentLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of five LinearLayout containers in this binding; the other four are mLlItemLayout,
   * mMorePicLl, mRecommendContent and mRecommendLayout.
   */
  @NonNull
  public final LinearLayout mContentLayout;

  @NonNull
  public final LinearLayout mLlItemLayout;

  @NonNull
  public final TextView mMorePic;

  @NonNull
  public final LinearLayout mMorePicLl;

  @NonNull
  public final LinearLayout mRecommendContent;

  @NonNull
  public final LinearLayout mRecommendLayout;

  /**
   * The mTvStudent fields are all TextViews, so any of them is checked for that type when bind
   * assigns it.
   */
  @NonNull
  public final TextView mTvStudentAge;

  @NonNull
  public final TextView mTvStudentAgeTip;

  @NonNull
  public final TextView mTvStudentCharacterTip;

  @NonNull
  public final TextView mTvStudentLevel;

  @NonNull
  public final TextView mTvStudentLevelTip;

  @NonNull
  public final TextView mTvStudentOtherTip;

  @NonNull
  public final TextView mTvStudentSexTip;

  @NonNull
  public final TextView mTvStudentStudyLevelTip;

  /**
   * Typed only as View, so bind puts no narrower type check on the view with this id.
   */
  @NonNull
  public final View spaceview3;

  @NonNull
  public final TextView stuRequireView;

  @NonNull
  public final TextView stuSexView;

  @NonNull
  public final TextView stuStyleView;

  @NonNull
  public final TextView tipview4;

  /**
   * Many parameters share the type TextView, so swapping two in bind's call would still compile
   * but would bind the wrong views; the order here and there must match.
   */
  private ItemLessonOrderItemDetailsArtStudentLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mContentLayout, @NonNull LinearLayout mLlItemLayout,
      @NonNull TextView mMorePic, @NonNull LinearLayout mMorePicLl,
      @NonNull LinearLayout mRecommendContent, @NonNull LinearLayout mRecommendLayout,
      @NonNull TextView mTvStudentAge, @NonNull TextView mTvStudentAgeTip,
      @NonNull TextView mTvStudentCharacterTip, @NonNull TextView mTvStudentLevel,
      @NonNull TextView mTvStudentLevelTip, @NonNull TextView mTvStudentOtherTip,
      @NonNull TextView mTvStudentSexTip, @NonNull TextView mTvStudentStudyLevelTip,
      @NonNull View spaceview3, @NonNull TextView stuRequireView, @NonNull TextView stuSexView,
      @NonNull TextView stuStyleView, @NonNull TextView tipview4) {
    this.rootView = rootView;
    this.mContentLayout = mContentLayout;
    this.mLlItemLayout = mLlItemLayout;
    this.mMorePic = mMorePic;
    this.mMorePicLl = mMorePicLl;
    this.mRecommendContent = mRecommendContent;
    this.mRecommendLayout = mRecommendLayout;
    this.mTvStudentAge = mTvStudentAge;
    this.mTvStudentAgeTip = mTvStudentAgeTip;
    this.mTvStudentCharacterTip = mTvStudentCharacterTip;
    this.mTvStudentLevel = mTvStudentLevel;
    this.mTvStudentLevelTip = mTvStudentLevelTip;
    this.mTvStudentOtherTip = mTvStudentOtherTip;
    this.mTvStudentSexTip = mTvStudentSexTip;
    this.mTvStudentStudyLevelTip = mTvStudentStudyLevelTip;
    this.spaceview3 = spaceview3;
    this.stuRequireView = stuRequireView;
    this.stuSexView = stuSexView;
    this.stuStyleView = stuStyleView;
    this.tipview4 = tipview4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root passed to bind, cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ItemLessonOrderItemDetailsArtStudentLayout2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonOrderItemDetailsArtStudentLayout2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attach is false so the inflater returns the root
    // itself, which bind needs.
    View root = inflater.inflate(R.layout.item_lesson_order_item_details_art_student_layout2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonOrderItemDetailsArtStudentLayout2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // The checks run in the order below, and the first missing id ends the block with id still
      // set to it, so the later views are never looked up.
      id = R.id.mContentLayout;
      LinearLayout mContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mContentLayout == null) {
        break missingId;
      }

      id = R.id.mLlItemLayout;
      LinearLayout mLlItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLlItemLayout == null) {
        break missingId;
      }

      id = R.id.mMorePic;
      // A view with this id that is not a TextView throws ClassCastException at this assignment
      // rather than breaking out of the block.
      TextView mMorePic = ViewBindings.findChildViewById(rootView, id);
      if (mMorePic == null) {
        break missingId;
      }

      id = R.id.mMorePicLl;
      LinearLayout mMorePicLl = ViewBindings.findChildViewById(rootView, id);
      if (mMorePicLl == null) {
        break missingId;
      }

      id = R.id.mRecommendContent;
      LinearLayout mRecommendContent = ViewBindings.findChildViewById(rootView, id);
      if (mRecommendContent == null) {
        break missingId;
      }

      id = R.id.mRecommendLayout;
      LinearLayout mRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRecommendLayout == null) {
        break missingId;
      }

      // The eight mTvStudent lookups that follow are all TextViews and each can end the block.
      id = R.id.mTvStudentAge;
      TextView mTvStudentAge = ViewBindings.findChildViewById(rootView, id);
      if (mTvStudentAge == null) {
        break missingId;
      }

      id = R.id.mTvStudentAgeTip;
      TextView mTvStudentAgeTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvStudentAgeTip == null) {
        break missingId;
      }

      id = R.id.mTvStudentCharacterTip;
      TextView mTvStudentCharacterTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvStudentCharacterTip == null) {
        break missingId;
      }

      id = R.id.mTvStudentLevel;
      TextView mTvStudentLevel = ViewBindings.findChildViewById(rootView, id);
      if (mTvStudentLevel == null) {
        break missingId;
      }

      id = R.id.mTvStudentLevelTip;
      TextView mTvStudentLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvStudentLevelTip == null) {
        break missingId;
      }

      id = R.id.mTvStudentOtherTip;
      TextView mTvStudentOtherTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvStudentOtherTip == null) {
        break missingId;
      }

      id = R.id.mTvStudentSexTip;
      TextView mTvStudentSexTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvStudentSexTip == null) {
        break missingId;
      }

      id = R.id.mTvStudentStudyLevelTip;
      TextView mTvStudentStudyLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvStudentStudyLevelTip == null) {
        break missingId;
      }

      id = R.id.spaceview3;
      // No cast narrower than View is made, so only absence can fail this lookup.
      View spaceview3 = ViewBindings.findChildViewById(rootView, id);
      if (spaceview3 == null) {
        break missingId;
      }

      id = R.id.stu_require_view;
      TextView stuRequireView = ViewBindings.findChildViewById(rootView, id);
      if (stuRequireView == null) {
        break missingId;
      }

      id = R.id.stu_sex_view;
      TextView stuSexView = ViewBindings.findChildViewById(rootView, id);
      if (stuSexView == null) {
        break missingId;
      }

      id = R.id.stu_style_view;
      TextView stuStyleView = ViewBindings.findChildViewById(rootView, id);
      if (stuStyleView == null) {
        break missingId;
      }

      // The resource id is tipview_4 while the field is tipview4; this line is what links the two.
      id = R.id.tipview_4;
      TextView tipview4 = ViewBindings.findChildViewById(rootView, id);
      if (tipview4 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemLessonOrderItemDetailsArtStudentLayout2Binding((LinearLayout) rootView,
          mContentLayout, mLlItemLayout, mMorePic, mMorePicLl, mRecommendContent, mRecommendLayout,
          mTvStudentAge, mTvStudentAgeTip, mTvStudentCharacterTip, mTvStudentLevel,
          mTvStudentLevelTip, mTvStudentOtherTip, mTvStudentSexTip, mTvStudentStudyLevelTip,
          spaceview3, stuRequireView, stuSexView, stuStyleView, tipview4);
    }
    // id names the lookup that failed, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
