/*
 * Binds the bottom selection dialog layout: a FrameLayout root with cancel and OK text views and
 * three WheelView pickers. inflate builds the tree unattached, adds it to the parent when asked,
 * then calls bind. bind looks up the five children by id in field order and keeps them in final
 * fields. The first absent child ends bind with a NullPointerException naming it, so a returned
 * binding never has a null view.
 */
package com.alberia.lib_alberia.databinding;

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
import com.alberia.lib_alberia.R;

public final class DialogBottomSelectItemLayoutBinding implements ViewBinding {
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

  private DialogBottomSelectItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelView, @NonNull TextView okView, @NonNull WheelView wheelview1,
      @NonNull WheelView wheelview2, @NonNull WheelView wheelview3) {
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
  public static DialogBottomSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false so bind receives the layout root itself; attachment is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_bottom_select_item_layout, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelectItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // cancel_view and ok_view are also used by the grid chooser binding, but each lookup is
      // scoped to this rootView, so the shared names do not clash.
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

      // The wheel views are checked one, two, three; if only wheelview3 is absent, every earlier
      // lookup succeeds and the message names wheelview3.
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

      // The cast requires a FrameLayout root, otherwise ClassCastException.
      return new DialogBottomSelectItemLayoutBinding((FrameLayout) rootView, cancelView, okView,
          wheelview1, wheelview2, wheelview3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
