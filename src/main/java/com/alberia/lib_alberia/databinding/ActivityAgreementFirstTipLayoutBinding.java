/*
 * Turns the activity_agreement_first_tip_layout layout into typed references to four required
 * views under a ConstraintLayout root. inflate creates the tree and always ends in bind. bind
 * finds agree_button, agreement_checkbox, logo_view and refuse_button in that order and builds the
 * binding only once all four are found. A missing view ends bind with a NullPointerException
 * naming it.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.AgreementStatusTextView;
import com.alberia.lib_alberia.R;

public final class ActivityAgreementFirstTipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeButton;

  /**
   * Declared as AgreementStatusTextView, so the view under R.id.agreement_checkbox must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final AgreementStatusTextView agreementCheckbox;

  @NonNull
  public final TextView logoView;

  @NonNull
  public final TextView refuseButton;

  private ActivityAgreementFirstTipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeButton, @NonNull AgreementStatusTextView agreementCheckbox,
      @NonNull TextView logoView, @NonNull TextView refuseButton) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.agreementCheckbox = agreementCheckbox;
    this.logoView = logoView;
    this.refuseButton = refuseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementFirstTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementFirstTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so addView below attaches at most once.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_agreement_first_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementFirstTipLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // When logo_view is missing but agree_button and agreement_checkbox are present, id holds
    // R.id.logo_view at the break, and refuse_button is never looked up.
    missingId: {
      id = R.id.agree_button;
      TextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.agreement_checkbox;
      AgreementStatusTextView agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.logo_view;
      TextView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.refuse_button;
      TextView refuseButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseButton == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityAgreementFirstTipLayoutBinding((ConstraintLayout) rootView, agreeButton,
          agreementCheckbox, logoView, refuseButton);
    }
    // Uses the id left by the break to build a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
