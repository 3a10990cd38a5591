/*
 * Binds the item_of_bannerview layout, whose root is a RatioFrameLayout holding a RoundImageView
 * with ID imageview. Both inflate paths end in bind, which finds the image view by ID, casts the
 * root and builds the binding, or throws a NullPointerException naming the missing ID.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.R;
import com.alberia.common.view.RatioFrameLayout;
import com.alberia.common.view.RoundImageView;

public final class ItemOfBannerviewBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final RoundImageView imageview;

  private ItemOfBannerviewBinding(@NonNull RatioFrameLayout rootView,
      @NonNull RoundImageView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfBannerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfBannerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens only through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_of_bannerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfBannerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview;
      RoundImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // RatioFrameLayout.
      return new ItemOfBannerviewBinding((RatioFrameLayout) rootView, imageview);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
