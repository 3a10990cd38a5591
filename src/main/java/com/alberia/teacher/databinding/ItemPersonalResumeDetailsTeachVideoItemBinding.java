/*
 * Holds typed references to the item_personal_resume_details_teach_video_item layout: a
 * LinearLayout root and three children, two LinearLayouts and a TextView. inflate creates the root
 * and passes it to bind, which requires every child to be present and otherwise throws, naming the
 * first absent one. The root is exposed twice, through getRoot and through the itemLayout field.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class ItemPersonalResumeDetailsTeachVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind fills it from the root itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout mLlItemLayout;

  @NonNull
  public final TextView mMorePic;

  @NonNull
  public final LinearLayout mMorePicLl;

  private ItemPersonalResumeDetailsTeachVideoItemBinding(@NonNull LinearLayout rootView,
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
  public static ItemPersonalResumeDetailsTeachVideoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalResumeDetailsTeachVideoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, the parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.item_personal_resume_details_teach_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalResumeDetailsTeachVideoItemBinding bind(@NonNull View rootView) {
    // Taken from the root directly because findChildViewById searches only descendants, so the
    // root's own ID cannot be found that way. The cast also fails here, before any lookup, if the
    // root is not a LinearLayout.
    LinearLayout itemLayout = (LinearLayout) rootView;

    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      // rootView and itemLayout both receive the same LinearLayout.
      return new ItemPersonalResumeDetailsTeachVideoItemBinding((LinearLayout) rootView, itemLayout,
          mLlItemLayout, mMorePic, mMorePicLl);
    }
    // Reached after a break with id set to the failed lookup, for example R.id.mMorePicLl when
    // only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
