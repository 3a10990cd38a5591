/*
 * Binds the bottom section of lesson-order details, a ConstraintLayout root with text, image and
 * spacer views, exposed as public final fields. The inflate overloads build the tree and pass it
 * to bind, which looks each child up by id in a fixed order and stops at the first one missing; on
 * success the private constructor stores them all. mLLOrgInfoRoot is the root itself rather than a
 * child, so it and getRoot return the same object.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alberia.lib_alberia.R;

public final class ItemLessonOrderItemDetailsBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowTipView;

  /**
   * The same object as rootView, taken from the root in bind rather than found by id, so it has no
   * missing-id check.
   */
  @NonNull
  public final ConstraintLayout mLLOrgInfoRoot;

  @NonNull
  public final TextView orgAddressView;

  @NonNull
  public final TextView orgCompanyNameView;

  /**
   * orgItemView, spaceview4 and topSpaceline are typed only as View, so bind puts no narrower type
   * check on them.
   */
  @NonNull
  public final View orgItemView;

  /**
   * Material Components ShapeableImageView; a view with this id of any other class throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ShapeableImageView orgLogoView;

  @NonNull
  public final TextView orgNameView;

  @NonNull
  public final TextView reportView;

  @NonNull
  public final View spaceview4;

  @NonNull
  public final TextView tipTextview;

  @NonNull
  public final TextView tipview6;

  @NonNull
  public final View topSpaceline;

  /**
   * Several parameters share the types TextView and View, so the order here must match bind's call
   * exactly or views are silently swapped.
   */
  private ItemLessonOrderItemDetailsBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowTipView, @NonNull ConstraintLayout mLLOrgInfoRoot,
      @NonNull TextView orgAddressView, @NonNull TextView orgCompanyNameView,
      @NonNull View orgItemView, @NonNull ShapeableImageView orgLogoView,
      @NonNull TextView orgNameView, @NonNull TextView reportView, @NonNull View spaceview4,
      @NonNull TextView tipTextview, @NonNull TextView tipview6, @NonNull View topSpaceline) {
    this.rootView = rootView;
    this.arrowTipView = arrowTipView;
    this.mLLOrgInfoRoot = mLLOrgInfoRoot;
    this.orgAddressView = orgAddressView;
    this.orgCompanyNameView = orgCompanyNameView;
    this.orgItemView = orgItemView;
    this.orgLogoView = orgLogoView;
    this.orgNameView = orgNameView;
    this.reportView = reportView;
    this.spaceview4 = spaceview4;
    this.tipTextview = tipTextview;
    this.tipview6 = tipview6;
    this.topSpaceline = topSpaceline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonOrderItemDetailsBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonOrderItemDetailsBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attach stays false so the returned view is the root,
    // which bind needs.
    View root = inflater.inflate(R.layout.item_lesson_order_item_details_bottom_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonOrderItemDetailsBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // Lookups run in this order and the first miss ends the block, leaving id set to that view
      // for the message.
      id = R.id.arrow_tip_view;
      ImageView arrowTipView = ViewBindings.findChildViewById(rootView, id);
      if (arrowTipView == null) {
        break missingId;
      }

      // The lookups search the root's children, so the root's own view is taken directly; a
      // non-ConstraintLayout root throws ClassCastException here, before any later id is checked.
      ConstraintLayout mLLOrgInfoRoot = (ConstraintLayout) rootView;

      id = R.id.org_address_view;
      TextView orgAddressView = ViewBindings.findChildViewById(rootView, id);
      if (orgAddressView == null) {
        break missingId;
      }

      id = R.id.org_company_name_view;
      TextView orgCompanyNameView = ViewBindings.findChildViewById(rootView, id);
      if (orgCompanyNameView == null) {
        break missingId;
      }

      id = R.id.org_item_view;
      // Only absence can fail this lookup, since no cast narrower than View is made.
      View orgItemView = ViewBindings.findChildViewById(rootView, id);
      if (orgItemView == null) {
        break missingId;
      }

      id = R.id.org_logo_view;
      // A view with this id that is not a ShapeableImageView throws ClassCastException at this
      // assignment rather than breaking out.
      ShapeableImageView orgLogoView = ViewBindings.findChildViewById(rootView, id);
      if (orgLogoView == null) {
        break missingId;
      }

      id = R.id.org_name_view;
      TextView orgNameView = ViewBindings.findChildViewById(rootView, id);
      if (orgNameView == null) {
        break missingId;
      }

      id = R.id.report_view;
      TextView reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      id = R.id.spaceview4;
      View spaceview4 = ViewBindings.findChildViewById(rootView, id);
      if (spaceview4 == null) {
        break missingId;
      }

      id = R.id.tip_textview;
      TextView tipTextview = ViewBindings.findChildViewById(rootView, id);
      if (tipTextview == null) {
        break missingId;
      }

      // The resource id is tipview_6 while the field is tipview6; this line links the two.
      id = R.id.tipview_6;
      TextView tipview6 = ViewBindings.findChildViewById(rootView, id);
      if (tipview6 == null) {
        break missingId;
      }

      id = R.id.top_spaceline;
      View topSpaceline = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceline == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as mLLOrgInfoRoot, so both fields point to the
      // same view.
      return new ItemLessonOrderItemDetailsBottomLayoutBinding((ConstraintLayout) rootView,
          arrowTipView, mLLOrgInfoRoot, orgAddressView, orgCompanyNameView, orgItemView,
          orgLogoView, orgNameView, reportView, spaceview4, tipTextview, tipview6, topSpaceline);
    }
    // Converts the failed id to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
