/*
 * Binds the view_interview_evaluate_step2_layout contents, an EditText and two TextViews, with a
 * caller-supplied container as root. inflate insists on a non-null parent, adds the inflated
 * contents to it, and passes that parent to bind. getRoot therefore returns the container. bind
 * resolves date_edittext, no_view and ok_view in that order and throws naming the first one
 * absent.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;

public final class ViewInterviewEvaluateStep2LayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as EditText; the view at date_edittext must be an EditText or a subclass for the
   * lookup's result to be used as this type.
   */
  @NonNull
  public final EditText dateEdittext;

  @NonNull
  public final TextView noView;

  @NonNull
  public final TextView okView;

  private ViewInterviewEvaluateStep2LayoutBinding(@NonNull View rootView,
      @NonNull EditText dateEdittext, @NonNull TextView noView, @NonNull TextView okView) {
    this.rootView = rootView;
    this.dateEdittext = dateEdittext;
    this.noView = noView;
    this.okView = okView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInterviewEvaluateStep2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent" when no container is given, since the contents are
    // inflated straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated contents to parent and discards the returned view; parent is then the
    // view that bind searches.
    inflater.inflate(R.layout.view_interview_evaluate_step2_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInterviewEvaluateStep2LayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The EditText is checked before the two TextViews, so a layout missing all three reports
      // date_edittext.
      id = R.id.date_edittext;
      EditText dateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (dateEdittext == null) {
        break missingId;
      }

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

      // No cast is applied to rootView, so this succeeds for any container once the three children
      // are found.
      return new ViewInterviewEvaluateStep2LayoutBinding(rootView, dateEdittext, noView, okView);
    }
    // Resolves the failing ID to its resource name so the NullPointerException message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
