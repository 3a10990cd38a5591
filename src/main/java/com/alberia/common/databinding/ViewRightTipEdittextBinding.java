/*
 * Binds a layout whose views are inflated directly into a parent the caller supplies, and that
 * parent serves as the root. inflate adds the views to the parent and runs bind on it, which finds
 * the EditText and ImageView children by ID.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.R;

public final class ViewRightTipEdittextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ImageView rightTipView;

  private ViewRightTipEdittextBinding(@NonNull View rootView, @NonNull EditText edittext,
      @NonNull ImageView rightTipView) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.rightTipView = rightTipView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRightTipEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are attached during inflation, the children live in parent, so bind
    // searches parent and getRoot returns it.
    inflater.inflate(R.layout.view_right_tip_edittext, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRightTipEdittextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.right_tip_view;
      ImageView rightTipView = ViewBindings.findChildViewById(rootView, id);
      if (rightTipView == null) {
        break missingId;
      }

      // The root is kept as a plain View, so any container works if both IDs are found beneath it;
      // a missing edittext is reported before a missing right_tip_view.
      return new ViewRightTipEdittextBinding(rootView, edittext, rightTipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
