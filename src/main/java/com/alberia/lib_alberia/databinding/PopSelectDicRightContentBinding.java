/*
 * Wraps a layout whose LinearLayout root holds one required TextView, mContent. Both inflate
 * overloads lead to bind, which finds mContent below the root and either returns the binding or
 * throws, naming the id. It shares the mContent id with PopSelectDic2RightContentBinding but
 * inflates its own layout resource, so the two bindings are not interchangeable.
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

public final class PopSelectDicRightContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mContent;

  private PopSelectDicRightContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mContent) {
    this.rootView = rootView;
    this.mContent = mContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectDicRightContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectDicRightContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, lets the inflater create matching layout params while the view stays
    // detached until the check below.
    View root = inflater.inflate(R.layout.pop_select_dic_right_content, parent, false);
    // Attaching requires a non-null parent; a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectDicRightContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mContent;
      TextView mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new PopSelectDicRightContentBinding((LinearLayout) rootView, mContent);
    }
    // Only a missing mContent reaches this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
