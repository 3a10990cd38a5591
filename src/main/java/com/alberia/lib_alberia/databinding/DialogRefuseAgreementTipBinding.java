/*
 * Binds the dialog_refuse_agreement_tip layout, whose RoundFrameLayout root holds cancel and ok
 * Buttons, a tip text and a plain divider view. Both inflate overloads end in bind, which finds
 * the four children by id in a fixed order. It builds the binding only when all four are found,
 * and otherwise throws a NullPointerException naming the first absent id.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.RoundFrameLayout;
import com.alberia.lib_alberia.R;

public final class DialogRefuseAgreementTipBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView tipContentView;

  /**
   * Typed as a plain View, so whatever view carries tip_line_view in the layout is accepted
   * without a cast to a narrower type.
   */
  @NonNull
  public final View tipLineView;

  private DialogRefuseAgreementTipBinding(@NonNull RoundFrameLayout rootView,
      @NonNull Button cancelButton, @NonNull Button okButton, @NonNull TextView tipContentView,
      @NonNull View tipLineView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.tipContentView = tipContentView;
    this.tipLineView = tipLineView;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefuseAgreementTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefuseAgreementTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root unattached; addView below attaches it, and that needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_refuse_agreement_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefuseAgreementTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the view that was not found. If only
    // tip_content_view is absent, cancel_button and ok_button are found first, and tip_line_view
    // is never searched.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tip_content_view;
      TextView tipContentView = ViewBindings.findChildViewById(rootView, id);
      if (tipContentView == null) {
        break missingId;
      }

      id = R.id.tip_line_view;
      View tipLineView = ViewBindings.findChildViewById(rootView, id);
      if (tipLineView == null) {
        break missingId;
      }

      // A root that is not a RoundFrameLayout makes this cast throw ClassCastException.
      return new DialogRefuseAgreementTipBinding((RoundFrameLayout) rootView, cancelButton,
          okButton, tipContentView, tipLineView);
    }
    // The numeric id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
