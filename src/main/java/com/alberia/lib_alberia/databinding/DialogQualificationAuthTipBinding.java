/*
 * Binds the dialog_qualification_auth_tip layout: a LinearLayout root with an ok Button and a tip
 * text. inflate creates the layout and passes its root to bind, which may also be called directly.
 * bind resolves both children by id and either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;

public final class DialogQualificationAuthTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okView;

  @NonNull
  public final TextView tipTextview;

  private DialogQualificationAuthTipBinding(@NonNull LinearLayout rootView,
      @NonNull Button okView, @NonNull TextView tipTextview) {
    this.rootView = rootView;
    this.okView = okView;
    this.tipTextview = tipTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQualificationAuthTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQualificationAuthTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the explicit addView below, and a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qualification_auth_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQualificationAuthTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ok_view is checked before tip_textview. If both are absent, id still names ok_view when the
    // block is left, because the second lookup never runs.
    missingId: {
      id = R.id.ok_view;
      Button okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.tip_textview;
      TextView tipTextview = ViewBindings.findChildViewById(rootView, id);
      if (tipTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogQualificationAuthTipBinding((LinearLayout) rootView, okView, tipTextview);
    }
    // Reports the failing id by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
