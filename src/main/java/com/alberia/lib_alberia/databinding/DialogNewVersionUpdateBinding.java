/*
 * Binds the dialog_new_version_update layout. Its LinearLayout root holds a cancel image, an ok
 * text, a version name text, a content text, and a ProgressBar with a matching progress text.
 * inflate creates the view tree and always finishes in bind, and bind can also wrap an existing
 * root. bind looks up the six children by id one after another, and the binding is built only once
 * all of them are found. The first absent id ends the lookups and is reported by name in a
 * NullPointerException.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;

public final class DialogNewVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final TextView downloadProgressTextview;

  @NonNull
  public final ProgressBar downloadProgressbar;

  @NonNull
  public final TextView newVersionNameView;

  @NonNull
  public final TextView okButton;

  private DialogNewVersionUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelButton, @NonNull TextView contentTextview,
      @NonNull TextView downloadProgressTextview, @NonNull ProgressBar downloadProgressbar,
      @NonNull TextView newVersionNameView, @NonNull TextView okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentTextview = contentTextview;
    this.downloadProgressTextview = downloadProgressTextview;
    this.downloadProgressbar = downloadProgressbar;
    this.newVersionNameView = newVersionNameView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params during inflation. The real attach is the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewVersionUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are tried in the order written, and id always holds the one being searched. Say
    // cancel_button, content_textview and download_progress_textview are found but
    // download_progressbar is not: the break leaves id at R.id.download_progressbar, and
    // new_version_name_view and ok_button are never looked up.
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_textview;
      TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.download_progress_textview;
      TextView downloadProgressTextview = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressTextview == null) {
        break missingId;
      }

      id = R.id.download_progressbar;
      ProgressBar downloadProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressbar == null) {
        break missingId;
      }

      id = R.id.new_version_name_view;
      TextView newVersionNameView = ViewBindings.findChildViewById(rootView, id);
      if (newVersionNameView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      // The ok button is bound as a TextView, so any TextView subclass with this id satisfies the
      // lookup.
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogNewVersionUpdateBinding((LinearLayout) rootView, cancelButton,
          contentTextview, downloadProgressTextview, downloadProgressbar, newVersionNameView,
          okButton);
    }
    // Turns the failing id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
