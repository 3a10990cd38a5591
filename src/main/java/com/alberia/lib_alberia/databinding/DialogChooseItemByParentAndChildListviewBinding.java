/*
 * Holds typed references to the eight child views of the
 * dialog_choose_item_by_parent_and_child_listview layout under a ConstraintLayout root. These are
 * three RecyclerViews (parent, child and chosen lists), a LoadingCircleView, and texts for the
 * title, a tip, ok and cancel. Both inflate overloads end in bind, which resolves every view by id
 * before it creates the binding, so a finished binding never holds a null field. Any id that
 * cannot be found under the root stops the lookups and raises a NullPointerException naming that
 * id.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.LoadingCircleView;
import com.alberia.lib_alberia.R;

public final class DialogChooseItemByParentAndChildListviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView childRecyclerview;

  @NonNull
  public final RecyclerView choosedRecyclerview;

  @NonNull
  public final LoadingCircleView loadingView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final RecyclerView parentRecyclerview;

  @NonNull
  public final TextView tipview;

  @NonNull
  public final TextView titleTextview;

  private DialogChooseItemByParentAndChildListviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull RecyclerView childRecyclerview,
      @NonNull RecyclerView choosedRecyclerview, @NonNull LoadingCircleView loadingView,
      @NonNull TextView okButton, @NonNull RecyclerView parentRecyclerview,
      @NonNull TextView tipview, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.childRecyclerview = childRecyclerview;
    this.choosedRecyclerview = choosedRecyclerview;
    this.loadingView = loadingView;
    this.okButton = okButton;
    this.parentRecyclerview = parentRecyclerview;
    this.tipview = tipview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseItemByParentAndChildListviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is not attached
    // anywhere. The caller must add it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseItemByParentAndChildListviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; it is only added to parent below when
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_choose_item_by_parent_and_child_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseItemByParentAndChildListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order shown, and id keeps the last id tried. If only loading_view is
    // absent, cancel_button, child_recyclerview and choosed_recyclerview succeed, id stays at
    // loading_view, and the last four ids are never searched.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.child_recyclerview;
      RecyclerView childRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerview == null) {
        break missingId;
      }

      id = R.id.choosed_recyclerview;
      RecyclerView choosedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (choosedRecyclerview == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingCircleView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.parent_recyclerview;
      RecyclerView parentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (parentRecyclerview == null) {
        break missingId;
      }

      id = R.id.tipview;
      TextView tipview = ViewBindings.findChildViewById(rootView, id);
      if (tipview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any binding exists.
      return new DialogChooseItemByParentAndChildListviewBinding((ConstraintLayout) rootView,
          cancelButton, childRecyclerview, choosedRecyclerview, loadingView, okButton,
          parentRecyclerview, tipview, titleTextview);
    }
    // getResourceName turns the integer id into its full package:type/name form, so the exception
    // message is readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
