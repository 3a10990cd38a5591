/*
 * Binds the select_pay_method_pop layout, whose root is a RoundConstraintLayout holding a
 * NormalTitleView, a TextView, two LinearLayouts, three plain Views and an ImageView, to typed
 * final fields. The inflate overloads create the layout and hand its root to bind, and bind also
 * accepts a root the caller inflated. bind resolves the eight children in declaration order. It
 * either returns a fully populated instance or throws with the name of the first missing ID.
 */
package com.alberia.lib_alberia.databinding;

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
import com.alberia.common.view.RoundConstraintLayout;
import com.alberia.lib_alberia.R;

public final class SelectPayMethodPopBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView mIvCheck;

  /**
   * The mLineV fields are typed as plain View, so bind accepts any view class at those IDs.
   */
  @NonNull
  public final View mLineV1;

  @NonNull
  public final View mLineV2;

  @NonNull
  public final View mLineV3;

  @NonNull
  public final TextView mMoney;

  @NonNull
  public final LinearLayout mPay1;

  @NonNull
  public final LinearLayout mPay2;

  @NonNull
  public final NormalTitleView titleView;

  private SelectPayMethodPopBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView mIvCheck, @NonNull View mLineV1, @NonNull View mLineV2,
      @NonNull View mLineV3, @NonNull TextView mMoney, @NonNull LinearLayout mPay1,
      @NonNull LinearLayout mPay2, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.mIvCheck = mIvCheck;
    this.mLineV1 = mLineV1;
    this.mLineV2 = mLineV2;
    this.mLineV3 = mLineV3;
    this.mMoney = mMoney;
    this.mPay1 = mPay1;
    this.mPay2 = mPay2;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPayMethodPopBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form creates a detached root with no parent-derived layout params; the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPayMethodPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching happens separately below and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.select_pay_method_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPayMethodPopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the code after this block can report
    // exactly which view was absent.
    missingId: {
      id = R.id.mIvCheck;
      ImageView mIvCheck = ViewBindings.findChildViewById(rootView, id);
      if (mIvCheck == null) {
        break missingId;
      }

      id = R.id.mLineV1;
      View mLineV1 = ViewBindings.findChildViewById(rootView, id);
      if (mLineV1 == null) {
        break missingId;
      }

      id = R.id.mLineV2;
      View mLineV2 = ViewBindings.findChildViewById(rootView, id);
      if (mLineV2 == null) {
        break missingId;
      }

      id = R.id.mLineV3;
      View mLineV3 = ViewBindings.findChildViewById(rootView, id);
      if (mLineV3 == null) {
        break missingId;
      }

      id = R.id.mMoney;
      TextView mMoney = ViewBindings.findChildViewById(rootView, id);
      if (mMoney == null) {
        break missingId;
      }

      id = R.id.mPay1;
      LinearLayout mPay1 = ViewBindings.findChildViewById(rootView, id);
      if (mPay1 == null) {
        break missingId;
      }

      id = R.id.mPay2;
      LinearLayout mPay2 = ViewBindings.findChildViewById(rootView, id);
      if (mPay2 == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a root that is not a
      // RoundConstraintLayout throws ClassCastException here rather than earlier.
      return new SelectPayMethodPopBinding((RoundConstraintLayout) rootView, mIvCheck, mLineV1,
          mLineV2, mLineV3, mMoney, mPay1, mPay2, titleView);
    }
    // For example, a layout without title_view reaches this line with id set to R.id.title_view,
    // and the message carries that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
