/*
 * Binds the pay screen layout, rooted in a ConstraintLayout, to typed references for two price
 * text views, a pay button, a radio group, a tip text and a title view. Either inflate overload
 * leads into bind, which finds each child by id in a fixed order. The first null lookup jumps to
 * the code after the block, which turns the saved id into its resource name and throws. A binding
 * is constructed only when all six children are found.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityUserPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountPriceView;

  @NonNull
  public final TextView originalPriceView;

  @NonNull
  public final Button payButton;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final TextView tipview1;

  @NonNull
  public final NormalTitleView titleView;

  /**
   * Private, so each instance comes from bind after all six lookups have succeeded.
   */
  private ActivityUserPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountPriceView, @NonNull TextView originalPriceView,
      @NonNull Button payButton, @NonNull RadioGroup radiogroup, @NonNull TextView tipview1,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.discountPriceView = discountPriceView;
    this.originalPriceView = originalPriceView;
    this.payButton = payButton;
    this.radiogroup = radiogroup;
    this.tipview1 = tipview1;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A labeled block stands in for nested ifs: any break skips the return and falls through to
    // the error path after the block.
    missingId: {
      id = R.id.discount_price_view;
      TextView discountPriceView = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceView == null) {
        break missingId;
      }

      id = R.id.original_price_view;
      TextView originalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceView == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      // Example: if the five earlier views exist and this one is missing, id stays R.id.tipview_1
      // and the message names it.
      id = R.id.tipview_1;
      TextView tipview1 = ViewBindings.findChildViewById(rootView, id);
      if (tipview1 == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityUserPayBinding((ConstraintLayout) rootView, discountPriceView,
          originalPriceView, payButton, radiogroup, tipview1, titleView);
    }
    // Reached only by a break, so id always holds the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
