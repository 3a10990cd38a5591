/*
 * Binds the activity_login layout, a ScrollView holding username and password TextInputEditText
 * fields with their TextInputLayout wrappers, a login Button, register, forget-password and tip
 * TextViews, an AgreementStatusTextView, the mIsChecked image and the mProtocol
 * LinearLayoutCompat. The inflate overloads reach the views only through bind, which looks up all
 * eleven children in a fixed order. It either stores every one in a public final field or throws
 * an exception naming the first id it could not find.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alberia.common.view.AgreementStatusTextView;
import com.alberia.teacher.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as the ScrollView so callers can pass it to setContentView
   * or add it to a parent.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AgreementStatusTextView agreementCheckbox;

  @NonNull
  public final TextView forgetPasswordView;

  @NonNull
  public final Button loginView;

  @NonNull
  public final ImageView mIsChecked;

  @NonNull
  public final LinearLayoutCompat mProtocol;

  /**
   * Bound independently of passwordView: bind checks only that each id exists below the root, not
   * how the wrapper and its field are nested.
   */
  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordView;

  @NonNull
  public final TextView registerView;

  @NonNull
  public final TextView topTipView3;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final TextInputEditText usernameView;

  private ActivityLoginBinding(@NonNull ScrollView rootView,
      @NonNull AgreementStatusTextView agreementCheckbox, @NonNull TextView forgetPasswordView,
      @NonNull Button loginView, @NonNull ImageView mIsChecked, @NonNull LinearLayoutCompat mProtocol,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText passwordView,
      @NonNull TextView registerView, @NonNull TextView topTipView3,
      @NonNull TextInputLayout usernameLayout, @NonNull TextInputEditText usernameView) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.forgetPasswordView = forgetPasswordView;
    this.loginView = loginView;
    this.mIsChecked = mIsChecked;
    this.mProtocol = mProtocol;
    this.passwordLayout = passwordLayout;
    this.passwordView = passwordView;
    this.registerView = registerView;
    this.topTipView3 = topTipView3;
    this.usernameLayout = usernameLayout;
    this.usernameView = usernameView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated layout root; passing true
    // would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is tried in the order below and the first one that findChildViewById cannot resolve
   * ends the labeled block, so if both agreement_checkbox and login_view are absent, only
   * agreement_checkbox is reported.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.agreement_checkbox;
      // findChildViewById is generic, so the returned view is cast to the declared type on
      // assignment; a view with this id but of another class throws ClassCastException instead of
      // reaching the null check.
      AgreementStatusTextView agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.forget_password_view;
      TextView forgetPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordView == null) {
        break missingId;
      }

      id = R.id.login_view;
      Button loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.mIsChecked;
      ImageView mIsChecked = ViewBindings.findChildViewById(rootView, id);
      if (mIsChecked == null) {
        break missingId;
      }

      id = R.id.mProtocol;
      LinearLayoutCompat mProtocol = ViewBindings.findChildViewById(rootView, id);
      if (mProtocol == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_view;
      TextInputEditText passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.register_view;
      TextView registerView = ViewBindings.findChildViewById(rootView, id);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.top_tip_view3;
      TextView topTipView3 = ViewBindings.findChildViewById(rootView, id);
      if (topTipView3 == null) {
        break missingId;
      }

      id = R.id.username_layout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.username_view;
      TextInputEditText usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires a ScrollView as the
      // layout's root element.
      return new ActivityLoginBinding((ScrollView) rootView, agreementCheckbox, forgetPasswordView,
          loginView, mIsChecked, mProtocol, passwordLayout, passwordView, registerView, topTipView3,
          usernameLayout, usernameView);
    }
    // id still holds the failing lookup; with only password_view missing, the message becomes
    // "Missing required view with ID: " followed by <package>:id/password_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
