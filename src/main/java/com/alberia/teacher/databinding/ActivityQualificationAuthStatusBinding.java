/*
 * Binds the qualification authentication status layout to typed view references. The inflate
 * methods turn the layout resource into a view tree, bind looks up each of 23 required child views
 * by id, and the private constructor stores them in public final fields next to the LinearLayout
 * root. Every path to an instance goes through bind, so each field is non-null once a binding
 * exists. A missing id stops binding with a NullPointerException that names the resource, and
 * getRoot returns the root view for the caller to attach or display.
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

import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

@SuppressWarnings("all")
public final class ActivityQualificationAuthStatusBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView educationImageview;

  @NonNull
  public final TextView educationTextview;

  @NonNull
  public final ImageView idcardBackView;

  /**
   * The two ImageView fields for the identity card sides are looked up independently, so either
   * one missing from the layout fails the whole bind.
   */
  @NonNull
  public final ImageView idcardFaceView;

  @NonNull
  public final TextView idnumTipView;

  @NonNull
  public final TextView idnumberView;

  @NonNull
  public final TextView nameTipView;

  @NonNull
  public final ImageView qualificationImageview;

  @NonNull
  public final TextView qualificationTextview;

  /**
   * Spacer views are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View spaceview1;

  @NonNull
  public final View spaceview2;

  @NonNull
  public final ImageView statusImgview;

  @NonNull
  public final TextView statusTextview1;

  @NonNull
  public final TextView statusTextview2;

  @NonNull
  public final TextView statusTextview3;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView tipView1;

  @NonNull
  public final TextView tipView2;

  @NonNull
  public final TextView tipView3;

  @NonNull
  public final TextView tipView4;

  /**
   * Custom title bar type from the common view module; its behaviour lives in that class, not
   * here.
   */
  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final View topSpaceline;

  @NonNull
  public final TextView usernameView;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor copies references and performs no checks of its own.
   */
  private ActivityQualificationAuthStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView educationImageview, @NonNull TextView educationTextview,
      @NonNull ImageView idcardBackView, @NonNull ImageView idcardFaceView,
      @NonNull TextView idnumTipView, @NonNull TextView idnumberView, @NonNull TextView nameTipView,
      @NonNull ImageView qualificationImageview, @NonNull TextView qualificationTextview,
      @NonNull View spaceview1, @NonNull View spaceview2, @NonNull ImageView statusImgview,
      @NonNull TextView statusTextview1, @NonNull TextView statusTextview2,
      @NonNull TextView statusTextview3, @NonNull TextView submitButton, @NonNull TextView tipView1,
      @NonNull TextView tipView2, @NonNull TextView tipView3, @NonNull TextView tipView4,
      @NonNull NormalTitleView titleView, @NonNull View topSpaceline,
      @NonNull TextView usernameView) {
    this.rootView = rootView;
    this.educationImageview = educationImageview;
    this.educationTextview = educationTextview;
    this.idcardBackView = idcardBackView;
    this.idcardFaceView = idcardFaceView;
    this.idnumTipView = idnumTipView;
    this.idnumberView = idnumberView;
    this.nameTipView = nameTipView;
    this.qualificationImageview = qualificationImageview;
    this.qualificationTextview = qualificationTextview;
    this.spaceview1 = spaceview1;
    this.spaceview2 = spaceview2;
    this.statusImgview = statusImgview;
    this.statusTextview1 = statusTextview1;
    this.statusTextview2 = statusTextview2;
    this.statusTextview3 = statusTextview3;
    this.submitButton = submitButton;
    this.tipView1 = tipView1;
    this.tipView2 = tipView2;
    this.tipView3 = tipView3;
    this.tipView4 = tipView4;
    this.titleView = titleView;
    this.topSpaceline = topSpaceline;
    this.usernameView = usernameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached;
   * the caller must place it, for example as content.
   */
  @NonNull
  public static ActivityQualificationAuthStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualificationAuthStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent's type while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_qualification_auth_status, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, on the same root view that was just inflated.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required id, not only one produced by inflate; the
   * root itself must be a LinearLayout or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityQualificationAuthStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the error names the first one;
      // with education_imageview present and education_textview absent, id holds
      // R.id.education_textview when the break happens.
      id = R.id.education_imageview;
      ImageView educationImageview = ViewBindings.findChildViewById(rootView, id);
      if (educationImageview == null) {
        break missingId;
      }

      id = R.id.education_textview;
      TextView educationTextview = ViewBindings.findChildViewById(rootView, id);
      if (educationTextview == null) {
        break missingId;
      }

      id = R.id.idcard_back_view;
      ImageView idcardBackView = ViewBindings.findChildViewById(rootView, id);
      if (idcardBackView == null) {
        break missingId;
      }

      id = R.id.idcard_face_view;
      ImageView idcardFaceView = ViewBindings.findChildViewById(rootView, id);
      if (idcardFaceView == null) {
        break missingId;
      }

      id = R.id.idnum_tip_view;
      TextView idnumTipView = ViewBindings.findChildViewById(rootView, id);
      if (idnumTipView == null) {
        break missingId;
      }

      id = R.id.idnumber_view;
      TextView idnumberView = ViewBindings.findChildViewById(rootView, id);
      if (idnumberView == null) {
        break missingId;
      }

      id = R.id.name_tip_view;
      TextView nameTipView = ViewBindings.findChildViewById(rootView, id);
      if (nameTipView == null) {
        break missingId;
      }

      id = R.id.qualification_imageview;
      ImageView qualificationImageview = ViewBindings.findChildViewById(rootView, id);
      if (qualificationImageview == null) {
        break missingId;
      }

      id = R.id.qualification_textview;
      TextView qualificationTextview = ViewBindings.findChildViewById(rootView, id);
      if (qualificationTextview == null) {
        break missingId;
      }

      // Spacer views are required just like content views, so removing one from the layout makes
      // bind fail.
      id = R.id.spaceview1;
      View spaceview1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceview1 == null) {
        break missingId;
      }

      id = R.id.spaceview2;
      View spaceview2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceview2 == null) {
        break missingId;
      }

      id = R.id.status_imgview;
      ImageView statusImgview = ViewBindings.findChildViewById(rootView, id);
      if (statusImgview == null) {
        break missingId;
      }

      id = R.id.status_textview1;
      TextView statusTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (statusTextview1 == null) {
        break missingId;
      }

      id = R.id.status_textview2;
      TextView statusTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (statusTextview2 == null) {
        break missingId;
      }

      id = R.id.status_textview3;
      TextView statusTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (statusTextview3 == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tip_view1;
      TextView tipView1 = ViewBindings.findChildViewById(rootView, id);
      if (tipView1 == null) {
        break missingId;
      }

      id = R.id.tip_view2;
      TextView tipView2 = ViewBindings.findChildViewById(rootView, id);
      if (tipView2 == null) {
        break missingId;
      }

      id = R.id.tip_view3;
      TextView tipView3 = ViewBindings.findChildViewById(rootView, id);
      if (tipView3 == null) {
        break missingId;
      }

      id = R.id.tip_view4;
      TextView tipView4 = ViewBindings.findChildViewById(rootView, id);
      if (tipView4 == null) {
        break missingId;
      }

      id = R.id.title_view;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // NormalTitleView throws ClassCastException at this assignment rather than returning null.
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_spaceline;
      View topSpaceline = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceline == null) {
        break missingId;
      }

      id = R.id.username_view;
      TextView usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view; the cast narrows rootView to the
      // LinearLayout type the root field declares.
      return new ActivityQualificationAuthStatusBinding((LinearLayout) rootView, educationImageview,
          educationTextview, idcardBackView, idcardFaceView, idnumTipView, idnumberView,
          nameTipView, qualificationImageview, qualificationTextview, spaceview1, spaceview2,
          statusImgview, statusTextview1, statusTextview2, statusTextview3, submitButton, tipView1,
          tipView2, tipView3, tipView4, titleView, topSpaceline, usernameView);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // the package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers either get a fully populated binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
