/*
 * Inflates the activity_forget_password layout, or binds an existing tree, and exposes its views
 * as final typed fields. Both inflate overloads go through bind. bind checks every required id in
 * a fixed order before the private constructor runs, so an instance never holds a null view. The
 * first absent id stops bind with a NullPointerException that carries its resource name.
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
import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same class as passwordEdittext, and bind requires both, each under its own id.
   * TextInputEditText extends EditText, so a plain EditText under either id fails the cast during
   * lookup.
   */
  @NonNull
  public final TextInputEditText againPasswordEdittext;

  /**
   * Typed as TextView, so a Button under finish_view also satisfies it, since Button extends
   * TextView.
   */
  @NonNull
  public final TextView finishView;

  @NonNull
  public final TextInputEditText passwordEdittext;

  @NonNull
  public final EditText phoneEdittext;

  @NonNull
  public final ImageView returnView;

  @NonNull
  public final TextView sendVcode;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final EditText vcodeEdittext;

  @NonNull
  public final TextView vcodeTipLeft;

  /**
   * Only stores the views; bind is the one place that verifies they exist.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText againPasswordEdittext, @NonNull TextView finishView,
      @NonNull TextInputEditText passwordEdittext, @NonNull EditText phoneEdittext,
      @NonNull ImageView returnView, @NonNull TextView sendVcode, @NonNull NormalTitleView titleView,
      @NonNull EditText vcodeEdittext, @NonNull TextView vcodeTipLeft) {
    this.rootView = rootView;
    this.againPasswordEdittext = againPasswordEdittext;
    this.finishView = finishView;
    this.passwordEdittext = passwordEdittext;
    this.phoneEdittext = phoneEdittext;
    this.returnView = returnView;
    this.sendVcode = sendVcode;
    this.titleView = titleView;
    this.vcodeEdittext = vcodeEdittext;
    this.vcodeTipLeft = vcodeTipLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here. Adding the root to parent is left to the
    // attachToParent branch, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If send_vcode and vcode_edittext are both missing, id ends at send_vcode, the earlier of the
    // two checks, and only that name reaches the message.
    missingId: {
      id = R.id.again_password_edittext;
      TextInputEditText againPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (againPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.finish_view;
      TextView finishView = ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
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

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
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

      // Reached only after all lookups succeed. The lookups never test the root itself, so this
      // cast is where a root that is not a LinearLayout would fail.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, againPasswordEdittext,
          finishView, passwordEdittext, phoneEdittext, returnView, sendVcode, titleView,
          vcodeEdittext, vcodeTipLeft);
    }
    // The message carries the full resource name, such as "com.alberia.teacher:id/send_vcode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
