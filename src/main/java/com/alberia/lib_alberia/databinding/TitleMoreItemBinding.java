/*
 * Wraps the title_more_item layout, a LinearLayout root with a plain View and a TextView, in typed
 * fields. inflate builds the layout and passes its root to bind, which fetches both children by ID
 * and throws on the first one not found.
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

public final class TitleMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mLine;

  @NonNull
  public final TextView mTvText;

  private TitleMoreItemBinding(@NonNull LinearLayout rootView, @NonNull View mLine,
      @NonNull TextView mTvText) {
    this.rootView = rootView;
    this.mLine = mLine;
    this.mTvText = mTvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; the caller adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params. The root is added to the
    // parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.title_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleMoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mLine is checked first, so when both IDs are absent the exception names mLine.
      id = R.id.mLine;
      View mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.mTvText;
      TextView mTvText = ViewBindings.findChildViewById(rootView, id);
      if (mTvText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; another root class
      // throws ClassCastException here.
      return new TitleMoreItemBinding((LinearLayout) rootView, mLine, mTvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
