/*
 * Gives typed access to a spacer view and two CustomDispatchClickTextView instances under a
 * LinearLayout root. inflate creates the tree and calls bind, which looks the three children up by
 * ID in a fixed order and constructs the binding only if all are found. The first missing ID, in
 * the order spaceview, subTitle, textview, is named in the thrown exception.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.R;
import com.alberia.common.view.CustomDispatchClickTextView;

public final class LayoutSimpleSpacelineWithTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View spaceview;

  @NonNull
  public final CustomDispatchClickTextView subTitle;

  @NonNull
  public final CustomDispatchClickTextView textview;

  private LayoutSimpleSpacelineWithTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull View spaceview, @NonNull CustomDispatchClickTextView subTitle,
      @NonNull CustomDispatchClickTextView textview) {
    this.rootView = rootView;
    this.spaceview = spaceview;
    this.subTitle = subTitle;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleSpacelineWithTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleSpacelineWithTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_simple_spaceline_with_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleSpacelineWithTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spaceview;
      View spaceview = ViewBindings.findChildViewById(rootView, id);
      if (spaceview == null) {
        break missingId;
      }

      id = R.id.subTitle;
      // findChildViewById returns whatever type the caller asks for. If the view with this ID is
      // of another class, this assignment fails with ClassCastException rather than taking the
      // missing-view path.
      CustomDispatchClickTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.textview;
      CustomDispatchClickTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new LayoutSimpleSpacelineWithTextviewBinding((LinearLayout) rootView, spaceview,
          subTitle, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
