/*
 * Binds the dialog_display_image layout: a FrameLayout root holding close, left and right images,
 * a description text and a ViewPager2. inflate builds the view tree and passes its root to bind,
 * which is also usable on its own with an inflated root. bind resolves the five children by id in
 * a fixed order. It returns a binding whose fields are all non-null, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alberia.lib_alberia.R;

public final class DialogDisplayImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView descripeView;

  @NonNull
  public final ImageView leftView;

  @NonNull
  public final ImageView rightView;

  @NonNull
  public final ViewPager2 viewpager;

  private DialogDisplayImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeView,
      @NonNull TextView descripeView, @NonNull ImageView leftView, @NonNull ImageView rightView,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.descripeView = descripeView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisplayImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisplayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; the explicit addView below is the only attach.
    // That addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_display_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisplayImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before every lookup, the id left after a break is the failing one.
    // If close_view and descripe_view are found but left_view is not, the message names left_view,
    // and right_view and viewpager are skipped.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.descripe_view;
      TextView descripeView = ViewBindings.findChildViewById(rootView, id);
      if (descripeView == null) {
        break missingId;
      }

      id = R.id.left_view;
      ImageView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_view;
      ImageView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Both the cast of the root to FrameLayout and the order of arguments must match the private
      // constructor, so that each field gets its own view.
      return new DialogDisplayImageBinding((FrameLayout) rootView, closeView, descripeView,
          leftView, rightView, viewpager);
    }
    // The integer id is turned into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
