/*
 * Wraps a layout whose root is a LinearLayout holding an EditText, a NormalImageGridView2 and a
 * TextView named mDescribeLimit. Both inflate overloads end in bind, which finds the three
 * children by id in order and builds the holder, throwing on the first one absent. The
 * single-argument inflate produces a detached view that the caller must add to a container itself.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalImageGridView2;
import com.alberia.teacher.R;

public final class LayoutUserinfoCommonBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText describeView;

  @NonNull
  public final NormalImageGridView2 imgGridview;

  @NonNull
  public final TextView mDescribeLimit;

  private LayoutUserinfoCommonBottomBinding(@NonNull LinearLayout rootView,
      @NonNull EditText describeView, @NonNull NormalImageGridView2 imgGridview,
      @NonNull TextView mDescribeLimit) {
    this.rootView = rootView;
    this.describeView = describeView;
    this.imgGridview = imgGridview;
    this.mDescribeLimit = mDescribeLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserinfoCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a view with no parent and no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserinfoCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the view is added below only
    // when attachToParent is true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.layout_userinfo_common_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserinfoCommonBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run describe_view, img_gridview, then mDescribeLimit; if img_gridview is absent, the
    // first lookup succeeds, the second breaks, and the exception names img_gridview.
    missingId: {
      id = R.id.describe_view;
      EditText describeView = ViewBindings.findChildViewById(rootView, id);
      if (describeView == null) {
        break missingId;
      }

      id = R.id.img_gridview;
      NormalImageGridView2 imgGridview = ViewBindings.findChildViewById(rootView, id);
      if (imgGridview == null) {
        break missingId;
      }

      id = R.id.mDescribeLimit;
      TextView mDescribeLimit = ViewBindings.findChildViewById(rootView, id);
      if (mDescribeLimit == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here after all three children were found.
      return new LayoutUserinfoCommonBottomBinding((LinearLayout) rootView, describeView,
          imgGridview, mDescribeLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
