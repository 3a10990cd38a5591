/*
 * Wraps an inflated filter pop-up layout whose root is a RoundLinearLayout, with typed references
 * to its check boxes, flow layout, tip view and two buttons. The inflate overloads inflate the
 * layout and hand the root to bind. bind resolves each child by ID, stopping at the first one
 * missing, and builds the only kind of instance the class allows. Here the root also appears as a
 * public field, mClRoot.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.LeftRightTipTextView;
import com.alberia.common.view.RoundLinearLayout;
import com.alberia.lib_alberia.customview.FlowLayout;
import com.alberia.teacher.R;

public final class PopGrabbingOrdersFilterBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final CheckBox mCh1To1;

  @NonNull
  public final CheckBox mCh1ToMore;

  @NonNull
  public final CheckBox mChOffine;

  @NonNull
  public final CheckBox mChOnline;

  /**
   * The same object as the private rootView, not a separate child; bind fills it by casting the
   * root instead of looking it up.
   */
  @NonNull
  public final RoundLinearLayout mClRoot;

  @NonNull
  public final FlowLayout mFlowLayout;

  @NonNull
  public final LeftRightTipTextView mSubjectLl;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView resetButton;

  private PopGrabbingOrdersFilterBinding(@NonNull RoundLinearLayout rootView,
      @NonNull CheckBox mCh1To1, @NonNull CheckBox mCh1ToMore, @NonNull CheckBox mChOffine,
      @NonNull CheckBox mChOnline, @NonNull RoundLinearLayout mClRoot,
      @NonNull FlowLayout mFlowLayout, @NonNull LeftRightTipTextView mSubjectLl,
      @NonNull TextView okButton, @NonNull TextView resetButton) {
    this.rootView = rootView;
    this.mCh1To1 = mCh1To1;
    this.mCh1ToMore = mCh1ToMore;
    this.mChOffine = mChOffine;
    this.mChOnline = mChOnline;
    this.mClRoot = mClRoot;
    this.mFlowLayout = mFlowLayout;
    this.mSubjectLl = mSubjectLl;
    this.okButton = okButton;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGrabbingOrdersFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGrabbingOrdersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_grabbing_orders_filter, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGrabbingOrdersFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mCh1To1;
      CheckBox mCh1To1 = ViewBindings.findChildViewById(rootView, id);
      if (mCh1To1 == null) {
        break missingId;
      }

      id = R.id.mCh1ToMore;
      CheckBox mCh1ToMore = ViewBindings.findChildViewById(rootView, id);
      if (mCh1ToMore == null) {
        break missingId;
      }

      id = R.id.mChOffine;
      CheckBox mChOffine = ViewBindings.findChildViewById(rootView, id);
      if (mChOffine == null) {
        break missingId;
      }

      id = R.id.mChOnline;
      CheckBox mChOnline = ViewBindings.findChildViewById(rootView, id);
      if (mChOnline == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which searches only its children. So
      // the ID for this field is covered by casting rootView itself, and the cast fails if the
      // root is not a RoundLinearLayout.
      RoundLinearLayout mClRoot = (RoundLinearLayout) rootView;

      id = R.id.mFlowLayout;
      FlowLayout mFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFlowLayout == null) {
        break missingId;
      }

      id = R.id.mSubjectLl;
      LeftRightTipTextView mSubjectLl = ViewBindings.findChildViewById(rootView, id);
      if (mSubjectLl == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.reset_button;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // rootView and mClRoot receive the same view, so getRoot() and the mClRoot field refer to
      // one object.
      return new PopGrabbingOrdersFilterBinding((RoundLinearLayout) rootView, mCh1To1, mCh1ToMore,
          mChOffine, mChOnline, mClRoot, mFlowLayout, mSubjectLl, okButton, resetButton);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
