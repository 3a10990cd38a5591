/*
 * Turns the activity_register layout into an object with one typed, final field per required child
 * view under a LinearLayout root. The children are two TextInputEditTexts, two EditTexts, three
 * TextViews, two ImageViews and an AgreementStatusTextView. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up all ten ids in a fixed order and constructs the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException that names
 * the first id it could not find.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.alberia.common.view.AgreementStatusTextView;
import com.alberia.teacher.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its LinearLayout type is the class that bind casts the given
   * view to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are assigned once in the constructor and are never null on a built binding,
   * because bind refuses to construct with any view missing.
   */
  @NonNull
  public final TextInputEditText againPasswordEdittext;

  @NonNull
  public final AgreementStatusTextView agreementCheckbox;

  @NonNull
  public final TextView finishView;

  @NonNull
  public final ImageView mIsChecked;

  @NonNull
  public final TextInputEditText passwordEdittext;

  @NonNull
  public final EditText phoneEdittext;

  @NonNull
  public final ImageView returnView;

  @NonNull
  public final TextView sendVcode;

  @NonNull
  public final EditText vcodeEdittext;

  @NonNull
  public final TextView vcodeTipLeft;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText againPasswordEdittext,
      @NonNull AgreementStatusTextView agreementCheckbox, @NonNull TextView finishView,
      @NonNull ImageView mIsChecked, @NonNull TextInputEditText passwordEdittext,
      @NonNull EditText phoneEdittext, @NonNull ImageView returnView, @NonNull TextView sendVcode,
      @NonNull EditText vcodeEdittext, @NonNull TextView vcodeTipLeft) {
    this.rootView = rootView;
    this.againPasswordEdittext = againPasswordEdittext;
    this.agreementCheckbox = agreementCheckbox;
    this.finishView = finishView;
    this.mIsChecked = mIsChecked;
    this.passwordEdittext = passwordEdittext;
    this.phoneEdittext = phoneEdittext;
    this.returnView = returnView;
    this.sendVcode = sendVcode;
    this.vcodeEdittext = vcodeEdittext;
    this.vcodeTipLeft = vcodeTipLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root layout params from that
    // parent. It also makes inflate return the layout root itself, not the parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported when several are absent. For example,
    // with vcode_edittext and vcode_tip_left both missing, the message names vcode_edittext.
    missingId: {
      id = R.id.again_password_edittext;
      // A view that exists but is not the class declared on the left fails with ClassCastException
      // at this assignment, not through the break below.
      TextInputEditText againPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (againPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.agreement_checkbox;
      AgreementStatusTextView agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.finish_view;
      TextView finishView = ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
        break missingId;
      }

      id = R.id.mIsChecked;
      ImageView mIsChecked = ViewBindings.findChildViewById(rootView, id);
      if (mIsChecked == null) {
        break missingId;
      }

      id = R.id.password_edittext;
      TextInputEditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.phone_edittext;
      EditText phoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdittext == null) {
        break missingId;
      }

      id = R.id.return_view;
      ImageView returnView = ViewBindings.findChildViewById(rootView, id);
      if (returnView == null) {
        break missingId;
      }

      id = R.id.send_vcode;
      TextView sendVcode = ViewBindings.findChildViewById(rootView, id);
      if (sendVcode == null) {
        break missingId;
      }

      id = R.id.vcode_edittext;
      EditText vcodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (vcodeEdittext == null) {
        break missingId;
      }

      id = R.id.vcode_tip_left;
      TextView vcodeTipLeft = ViewBindings.findChildViewById(rootView, id);
      if (vcodeTipLeft == null) {
        break missingId;
      }

      // The root is cast only after all ten children were found, so a root that is not a
      // LinearLayout surfaces as ClassCastException here.
      return new ActivityRegisterBinding((LinearLayout) rootView, againPasswordEdittext,
          agreementCheckbox, finishView, mIsChecked, passwordEdittext, phoneEdittext, returnView,
          sendVcode, vcodeEdittext, vcodeTipLeft);
    }
    // id still holds the lookup that failed. Its resource name, in package:type/entry form such as
    // one ending in id/finish_view, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
