/*
 * Turns the activity_choose_job_keyword layout into typed references to one RecyclerView and a
 * title view under a LinearLayout root. inflate creates the tree and always returns through bind.
 * bind finds recyclerview, then title_view. It builds the binding only when both are present and
 * otherwise throws NullPointerException naming the first missing id.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.R;

public final class ActivityChooseJobKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityChooseJobKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseJobKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it stays unattached and its layout_ attributes are
    // not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseJobKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below is the only place the root is attached; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_choose_job_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseJobKeywordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // recyclerview is checked first, so if both views are absent the error names recyclerview, not
    // title_view.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityChooseJobKeywordBinding((LinearLayout) rootView, recyclerview, titleView);
    }
    // The id from the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
