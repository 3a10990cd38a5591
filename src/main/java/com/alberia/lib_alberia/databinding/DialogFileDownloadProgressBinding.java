/*
 * Wraps the dialog_file_download_progress layout, whose ConstraintLayout root holds an ok Button,
 * a progress text and a LoadingCircleView. Both inflate overloads inflate the layout and then call
 * bind, which can also be given a root inflated elsewhere. bind checks the three children by id in
 * order and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id not found.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.LoadingCircleView;
import com.alberia.lib_alberia.R;

public final class DialogFileDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button okView;

  @NonNull
  public final TextView progressTextview;

  @NonNull
  public final LoadingCircleView progressView;

  private DialogFileDownloadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button okView, @NonNull TextView progressTextview,
      @NonNull LoadingCircleView progressView) {
    this.rootView = rootView;
    this.okView = okView;
    this.progressTextview = progressTextview;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below rather than to the inflater. A true attachToParent with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_file_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileDownloadProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks stop at the first absent view. For example, a layout without progress_textview
    // leaves id at R.id.progress_textview, and progress_view is never searched.
    missingId: {
      id = R.id.ok_view;
      Button okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.progress_textview;
      TextView progressTextview = ViewBindings.findChildViewById(rootView, id);
      if (progressTextview == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LoadingCircleView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogFileDownloadProgressBinding((ConstraintLayout) rootView, okView,
          progressTextview, progressView);
    }
    // Converts the failing numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
