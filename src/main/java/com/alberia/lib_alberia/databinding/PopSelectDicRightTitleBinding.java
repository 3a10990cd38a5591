/*
 * Wraps a layout whose LinearLayout root holds a TextView and a RecyclerView. bind finds
 * mRightTitle and then mRlTitle, so when both are absent only mRightTitle is named in the
 * exception. Inflating with a null parent, as the one-argument overload does, leaves the root
 * without layout params from a container.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;

public final class PopSelectDicRightTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mRightTitle;

  /**
   * Only the view reference is held here; no adapter or layout manager is set up by this class.
   */
  @NonNull
  public final RecyclerView mRlTitle;

  private PopSelectDicRightTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mRightTitle, @NonNull RecyclerView mRlTitle) {
    this.rootView = rootView;
    this.mRightTitle = mRightTitle;
    this.mRlTitle = mRlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectDicRightTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectDicRightTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only shapes the layout params until the flag
    // check below.
    View root = inflater.inflate(R.layout.pop_select_dic_right_title, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectDicRightTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the constructor call with id set to the id that returned null.
    missingId: {
      id = R.id.mRightTitle;
      TextView mRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (mRightTitle == null) {
        break missingId;
      }

      id = R.id.mRlTitle;
      RecyclerView mRlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mRlTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, after both
      // lookups succeeded.
      return new PopSelectDicRightTitleBinding((LinearLayout) rootView, mRightTitle, mRlTitle);
    }
    // id names whichever of mRightTitle or mRlTitle was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
