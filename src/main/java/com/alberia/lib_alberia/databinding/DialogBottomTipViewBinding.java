/*
 * Binds the views of the dialog_bottom_tip_view layout to typed fields: a RoundLinearLayout root,
 * a close image, a RecyclerView and a title text. Callers either inflate the layout through
 * inflate, which always ends in bind, or pass a root that is already inflated straight to bind.
 * bind looks up each child by id and builds the binding only when all three are found; otherwise
 * it throws.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.RoundLinearLayout;
import com.alberia.lib_alberia.R;

public final class DialogBottomTipViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mTitleTip;

  private DialogBottomTipViewBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView mIvClose,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView mTitleTip) {
    this.rootView = rootView;
    this.mIvClose = mIvClose;
    this.mRecyclerView = mRecyclerView;
    this.mTitleTip = mTitleTip;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params to the root, and attaching is done
    // by hand below. A true attachToParent therefore needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTipViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so breaking out of this block leaves id
    // naming the first view not found. For example, if mIvClose is found but mRecyclerView is not,
    // the error names mRecyclerView and mTitleTip is never looked up.
    missingId: {
      id = R.id.mIvClose;
      ImageView mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitleTip;
      TextView mTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RoundLinearLayout.
      return new DialogBottomTipViewBinding((RoundLinearLayout) rootView, mIvClose, mRecyclerView,
          mTitleTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
