/*
 * Gives typed access to the views of the dialog_three_select layout: a FrameLayout root, cancel
 * and ok text views and three WheelView pickers from the com.wx.wheelview package. inflate creates
 * the tree and hands its root to bind, which looks up the five children in order and builds the
 * instance only when all are present. getRoot returns that same root view.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wx.wheelview.widget.WheelView;
import com.alberia.teacher.R;

public final class DialogThreeSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView okView;

  @NonNull
  public final WheelView wheelview1;

  @NonNull
  public final WheelView wheelview2;

  @NonNull
  public final WheelView wheelview3;

  /**
   * Private, and bind is its only caller, so the three wheel fields are never null on a built
   * instance.
   */
  private DialogThreeSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelView,
      @NonNull TextView okView, @NonNull WheelView wheelview1, @NonNull WheelView wheelview2,
      @NonNull WheelView wheelview3) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.okView = okView;
    this.wheelview1 = wheelview1;
    this.wheelview2 = wheelview2;
    this.wheelview3 = wheelview3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThreeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThreeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the view is attached only by the addView below; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_three_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThreeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if the layout drops wheelview3, the first four lookups pass, id becomes
    // R.id.wheelview3, the break skips the constructor, and the exception names wheelview3.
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

      id = R.id.wheelview1;
      WheelView wheelview1 = ViewBindings.findChildViewById(rootView, id);
      if (wheelview1 == null) {
        break missingId;
      }

      id = R.id.wheelview2;
      WheelView wheelview2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelview2 == null) {
        break missingId;
      }

      id = R.id.wheelview3;
      WheelView wheelview3 = ViewBindings.findChildViewById(rootView, id);
      if (wheelview3 == null) {
        break missingId;
      }

      return new DialogThreeSelectBinding((FrameLayout) rootView, cancelView, okView, wheelview1,
          wheelview2, wheelview3);
    }
    // The exception carries the resource name rather than the raw int, so the message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
