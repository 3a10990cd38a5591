/*
 * Wraps an inflated list-item layout with a LinearLayout root, holding a RecyclerView and five
 * TextViews for the item's content. The inflate overloads inflate the layout and pass the root to
 * bind, which resolves each child by ID. bind stops at the first ID not found under the root and
 * throws with its resource name, so a binding exists only when all six children are present.
 */
package com.alberia.teacher.databinding;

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

import com.alberia.teacher.R;

public final class SubjectListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested RecyclerView inside the item; it needs its own adapter and layout manager, which this
   * class does not set.
   */
  @NonNull
  public final RecyclerView mRvImage;

  @NonNull
  public final TextView mTvDel;

  @NonNull
  public final TextView mTvDis;

  @NonNull
  public final TextView mTvSubject;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mTvUpdate;

  private SubjectListItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRvImage,
      @NonNull TextView mTvDel, @NonNull TextView mTvDis, @NonNull TextView mTvSubject,
      @NonNull TextView mTvTime, @NonNull TextView mTvUpdate) {
    this.rootView = rootView;
    this.mRvImage = mRvImage;
    this.mTvDel = mTvDel;
    this.mTvDis = mTvDis;
    this.mTvSubject = mTvSubject;
    this.mTvTime = mTvTime;
    this.mTvUpdate = mTvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subject_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mRvImage;
      RecyclerView mRvImage = ViewBindings.findChildViewById(rootView, id);
      if (mRvImage == null) {
        break missingId;
      }

      id = R.id.mTvDel;
      TextView mTvDel = ViewBindings.findChildViewById(rootView, id);
      if (mTvDel == null) {
        break missingId;
      }

      id = R.id.mTvDis;
      TextView mTvDis = ViewBindings.findChildViewById(rootView, id);
      if (mTvDis == null) {
        break missingId;
      }

      id = R.id.mTvSubject;
      TextView mTvSubject = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubject == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
        break missingId;
      }

      id = R.id.mTvUpdate;
      TextView mTvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (mTvUpdate == null) {
        break missingId;
      }

      // The root cast runs after every child lookup, so a missing child is reported before a wrong
      // root type causes a ClassCastException.
      return new SubjectListItemBinding((LinearLayout) rootView, mRvImage, mTvDel, mTvDis,
          mTvSubject, mTvTime, mTvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
