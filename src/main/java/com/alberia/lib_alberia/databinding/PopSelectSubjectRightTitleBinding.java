/*
 * Binds the pop_select_subject_right_title layout, a LinearLayout root holding a TextView and a
 * RecyclerView. inflate builds the tree and passes it to bind, which looks up mRightTitle then
 * mRlTitle and returns a binding only when both are found; the fields are final and set once.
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

public final class PopSelectSubjectRightTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mRightTitle;

  @NonNull
  public final RecyclerView mRlTitle;

  private PopSelectSubjectRightTitleBinding(@NonNull LinearLayout rootView,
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
  public static PopSelectSubjectRightTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectSubjectRightTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so the same bind call handles both cases;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_select_subject_right_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectSubjectRightTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of lookups decides the error: if both views are missing, id still holds
    // mRightTitle when the block is left, so only that name is reported.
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

      // The root must be a LinearLayout, or the cast throws.
      return new PopSelectSubjectRightTitleBinding((LinearLayout) rootView, mRightTitle, mRlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
