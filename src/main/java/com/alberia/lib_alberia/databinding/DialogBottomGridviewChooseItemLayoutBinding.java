/*
 * Binds the bottom grid chooser dialog layout: a FrameLayout root with cancel and OK text views, a
 * title text view and a RecyclerView. inflate builds the view tree without attaching it,
 * optionally adds it to the parent, then calls bind. bind resolves the four children by id and
 * stores them in final public fields. Any missing child stops bind with a NullPointerException, so
 * a returned binding always has all four views.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;

public final class DialogBottomGridviewChooseItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView okView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleTextview;

  private DialogBottomGridviewChooseItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelView, @NonNull TextView okView, @NonNull RecyclerView recyclerview,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.okView = okView;
    this.recyclerview = recyclerview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomGridviewChooseItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not applied by any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomGridviewChooseItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_gridview_choose_item_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomGridviewChooseItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Children are checked in field order: cancel, ok, recyclerview, title. If ok_view and
      // title_textview are both missing, ok_view is the one reported.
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; another root type throws ClassCastException.
      return new DialogBottomGridviewChooseItemLayoutBinding((FrameLayout) rootView, cancelView,
          okView, recyclerview, titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
