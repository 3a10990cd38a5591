/*
 * Holds typed references to the views of the equity_bottom_wallet layout, whose root is a
 * RoundConstraintLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by id in declared order and either builds the binding or throws naming the
 * first id not found. None of the public fields in a returned binding is null.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.RoundConstraintLayout;
import com.alberia.lib_alberia.R;

public final class EquityBottomWalletBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final View mLineV;

  @NonNull
  public final TextView mMoney;

  @NonNull
  public final TextView mPay;

  /**
   * This is the same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final RoundConstraintLayout mRlPay;

  @NonNull
  public final ImageView mTip3;

  @NonNull
  public final TextView mTip4;

  @NonNull
  public final TextView mWaTip1;

  private EquityBottomWalletBinding(@NonNull RoundConstraintLayout rootView, @NonNull View mLineV,
      @NonNull TextView mMoney, @NonNull TextView mPay, @NonNull RoundConstraintLayout mRlPay,
      @NonNull ImageView mTip3, @NonNull TextView mTip4, @NonNull TextView mWaTip1) {
    this.rootView = rootView;
    this.mLineV = mLineV;
    this.mMoney = mMoney;
    this.mPay = mPay;
    this.mRlPay = mRlPay;
    this.mTip3 = mTip3;
    this.mTip4 = mTip4;
    this.mWaTip1 = mWaTip1;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquityBottomWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquityBottomWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not parent. The root is then
    // added by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.equity_bottom_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquityBottomWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. For
    // example, a missing mPay leaves id at R.id.mPay, and the message then ends with that
    // resource's full name, :id/mPay.
    missingId: {
      id = R.id.mLineV;
      View mLineV = ViewBindings.findChildViewById(rootView, id);
      if (mLineV == null) {
        break missingId;
      }

      id = R.id.mMoney;
      TextView mMoney = ViewBindings.findChildViewById(rootView, id);
      if (mMoney == null) {
        break missingId;
      }

      id = R.id.mPay;
      TextView mPay = ViewBindings.findChildViewById(rootView, id);
      if (mPay == null) {
        break missingId;
      }

      // findChildViewById skips the root view itself, so the mRlPay reference is the root, taken
      // by a cast rather than a lookup. The cast throws ClassCastException if the inflated root is
      // another type.
      RoundConstraintLayout mRlPay = (RoundConstraintLayout) rootView;

      id = R.id.mTip3;
      ImageView mTip3 = ViewBindings.findChildViewById(rootView, id);
      if (mTip3 == null) {
        break missingId;
      }

      id = R.id.mTip4;
      TextView mTip4 = ViewBindings.findChildViewById(rootView, id);
      if (mTip4 == null) {
        break missingId;
      }

      id = R.id.mWaTip1;
      TextView mWaTip1 = ViewBindings.findChildViewById(rootView, id);
      if (mWaTip1 == null) {
        break missingId;
      }

      return new EquityBottomWalletBinding((RoundConstraintLayout) rootView, mLineV, mMoney, mPay,
          mRlPay, mTip3, mTip4, mWaTip1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
