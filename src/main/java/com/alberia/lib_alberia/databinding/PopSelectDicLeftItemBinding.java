/*
 * Wraps a layout whose LinearLayout root holds one required TextView, mTvText. Each inflate
 * overload inflates the layout without attaching it, adds it to the parent only when asked, and
 * passes the new root to bind. bind finds mTvText by id and either builds the instance or throws,
 * naming that id.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;

public final class PopSelectDicLeftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvText;

  private PopSelectDicLeftItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvText) {
    this.rootView = rootView;
    this.mTvText = mTvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectDicLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root layout params are not applied, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectDicLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_select_dic_left_item, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectDicLeftItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mTvText;
      TextView mTvText = ViewBindings.findChildViewById(rootView, id);
      if (mTvText == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or a ClassCastException is thrown here.
      return new PopSelectDicLeftItemBinding((LinearLayout) rootView, mTvText);
    }
    // getResourceName gives the full name of the id that was not found, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
