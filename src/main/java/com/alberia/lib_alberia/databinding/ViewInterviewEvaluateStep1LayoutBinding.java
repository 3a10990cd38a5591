/*
 * Binds the view_interview_evaluate_step1_layout contents, three TextViews, using the caller's
 * container as the root. inflate needs a non-null parent: it adds the inflated contents to it and
 * then binds that parent. getRoot therefore returns the container passed in. bind looks the three
 * views up in order and throws naming the first missing one.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;

public final class ViewInterviewEvaluateStep1LayoutBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or whatever view was passed to bind; no cast restricts
   * its class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView noView;

  @NonNull
  public final TextView okView;

  @NonNull
  public final TextView tipview;

  private ViewInterviewEvaluateStep1LayoutBinding(@NonNull View rootView, @NonNull TextView noView,
      @NonNull TextView okView, @NonNull TextView tipview) {
    this.rootView = rootView;
    this.noView = noView;
    this.okView = okView;
    this.tipview = tipview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInterviewEvaluateStep1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the contents have nowhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the contents. The returned view is ignored, and
    // parent is bound directly.
    inflater.inflate(R.layout.view_interview_evaluate_step1_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInterviewEvaluateStep1LayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks is no_view, ok_view, tipview, so with several missing the error names the
      // earliest one.
      id = R.id.no_view;
      TextView noView = ViewBindings.findChildViewById(rootView, id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.ok_view;
      TextView okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.tipview;
      TextView tipview = ViewBindings.findChildViewById(rootView, id);
      if (tipview == null) {
        break missingId;
      }

      return new ViewInterviewEvaluateStep1LayoutBinding(rootView, noView, okView, tipview);
    }
    // Looks up the resource name of the ID left in id and puts it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
