/*
 * Binds the OK/cancel dialog layout to five typed fields: its two TextView buttons, two further
 * TextViews, and the plain View line between the buttons. The static inflate methods inflate the
 * layout unattached, optionally add it to a parent, and hand it to bind. bind finds each view
 * below the root and builds the binding only when all five are present.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.R;

/**
 * Views of dialog_ok_cancel_layout: title, message, and the cancel and OK buttons with the line between them.
 */
public final class DialogOkCancelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView contentview;

  @NonNull
  public final TextView okButton;

  /**
   * Typed only as View, so any view type under this id is accepted.
   */
  @NonNull
  public final View tipLineView;

  @NonNull
  public final TextView tipview;

  private DialogOkCancelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton,
      @NonNull TextView contentview,
      @NonNull TextView okButton,
      @NonNull View tipLineView,
      @NonNull TextView tipview) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentview = contentview;
    this.okButton = okButton;
    this.tipLineView = tipLineView;
    this.tipview = tipview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkCancelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkCancelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.dialog_ok_cancel_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkCancelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last lookup tried, so the exception names the first missing view.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contentview;
      TextView contentview = ViewBindings.findChildViewById(rootView, id);
      if (contentview == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tip_line_view;
      // No cast beyond View, so this lookup fails only when the id is absent.
      View tipLineView = ViewBindings.findChildViewById(rootView, id);
      if (tipLineView == null) {
        break missingId;
      }

      id = R.id.tipview;
      TextView tipview = ViewBindings.findChildViewById(rootView, id);
      if (tipview == null) {
        break missingId;
      }

      // All five views were found; the root must be a LinearLayout or this cast throws.
      return new DialogOkCancelLayoutBinding((LinearLayout) rootView, cancelButton, contentview, okButton, tipLineView, tipview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
