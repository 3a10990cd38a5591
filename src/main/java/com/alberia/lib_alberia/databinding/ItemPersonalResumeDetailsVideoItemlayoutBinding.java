/*
 * Wraps a LinearLayout item in a holder of typed references, where the root doubles as the
 * itemLayout field and three further children are found by id. The inflate overloads create the
 * tree and pass its root to bind, which builds the holder or throws naming the first id not found.
 * Callers may use itemLayout and getRoot interchangeably, since both hold the same object.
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

public final class ItemPersonalResumeDetailsVideoItemlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout mLlItemLayout;

  @NonNull
  public final TextView mMorePic;

  @NonNull
  public final LinearLayout mMorePicLl;

  private ItemPersonalResumeDetailsVideoItemlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull LinearLayout mLlItemLayout,
      @NonNull TextView mMorePic, @NonNull LinearLayout mMorePicLl) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.mLlItemLayout = mLlItemLayout;
    this.mMorePic = mMorePic;
    this.mMorePicLl = mMorePicLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalResumeDetailsVideoItemlayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no container LayoutParams and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalResumeDetailsVideoItemlayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_personal_resume_details_video_itemlayout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalResumeDetailsVideoItemlayoutBinding bind(@NonNull View rootView) {
    // The root view itself doubles as itemLayout; the other children are looked up in turn.
    LinearLayout rootView2 = (LinearLayout) rootView;
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so the root itself is not matched here
      // even if it carries this id.
      id = R.id.mLlItemLayout;
      LinearLayout mLlItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLlItemLayout == null) {
        break missingId;
      }

      id = R.id.mMorePic;
      TextView mMorePic = ViewBindings.findChildViewById(rootView, id);
      if (mMorePic == null) {
        break missingId;
      }

      id = R.id.mMorePicLl;
      LinearLayout mMorePicLl = ViewBindings.findChildViewById(rootView, id);
      if (mMorePicLl == null) {
        break missingId;
      }

      // rootView and rootView2 are the same object, cast twice to LinearLayout.
      return new ItemPersonalResumeDetailsVideoItemlayoutBinding((LinearLayout) rootView, rootView2,
          mLlItemLayout, mMorePic, mMorePicLl);
    }
    // For example, if mMorePicLl is absent, id is left as R.id.mMorePicLl and the thrown message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
