/*
 * Binds the activity_test_paper_preview layout. Inflate builds the view tree from the layout
 * resource, and bind looks up a MatrixImageView, a RecyclerView, a TextView and a NormalTitleView
 * under the ConstraintLayout root and stores them in public final fields. The fields are set only
 * by the private constructor. Bind reaches that constructor only after all four lookups return
 * non-null, so a built instance never holds a null view.
 */
package com.alberia.teacher.databinding;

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

import com.alberia.common.view.NormalTitleView;
import com.alberia.common.view.clipimg.MatrixImageView;
import com.alberia.teacher.R;

public final class ActivityTestPaperPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MatrixImageView imageview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textview;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityTestPaperPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MatrixImageView imageview, @NonNull RecyclerView recyclerview,
      @NonNull TextView textview, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.recyclerview = recyclerview;
    this.textview = textview;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestPaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestPaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs. The parent still
    // lends layout params and, if attachToParent is set, must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_test_paper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestPaperPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so on break the local id names the view that failed.
    // Checks run in field order, and if several views are missing only the first is reported.
    missingId: {
      id = R.id.imageview;
      MatrixImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityTestPaperPreviewBinding((ConstraintLayout) rootView, imageview,
          recyclerview, textview, titleView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and the
    // NullPointerException then aborts binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
