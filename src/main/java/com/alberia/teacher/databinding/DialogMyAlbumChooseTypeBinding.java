/*
 * Gives typed access to the views of the dialog_my_album_choose_type layout: a FrameLayout root,
 * cancel and ok text views, a radio group and three radio buttons. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up every required child by id in a fixed
 * order before the private constructor runs, so a caller gets either an instance with all fields
 * set or an exception.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class DialogMyAlbumChooseTypeBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; a root of any other type fails
   * there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView okView;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioGroup radiogroup;

  private DialogMyAlbumChooseTypeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelView, @NonNull TextView okView, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioGroup radiogroup) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.okView = okView;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radiogroup = radiogroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyAlbumChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyAlbumChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only lends its layout params
    // and the explicit addView does the attaching; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_my_album_choose_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyAlbumChooseTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: with cancel_view and ok_view present but radio1 absent, the break leaves id equal
    // to R.id.radio1, and only that id is reported even if radio2 or later views are missing too.
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.ok_view;
      TextView okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      return new DialogMyAlbumChooseTypeBinding((FrameLayout) rootView, cancelView, okView, radio1,
          radio2, radio3, radiogroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
