/*
 * Binds three RatioImageView children of the more-picture layout. The layout is inflated straight
 * into a caller-supplied parent, and that parent becomes the binding's root. bind then finds
 * imageview1, imageview2 and imageview3 by id inside it. The first one not found ends the search
 * with a NullPointerException naming its id.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.RatioImageView;
import com.alberia.lib_alberia.R;

public final class LayoutMorePictureBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RatioImageView imageview1;

  @NonNull
  public final RatioImageView imageview2;

  @NonNull
  public final RatioImageView imageview3;

  private LayoutMorePictureBinding(@NonNull View rootView, @NonNull RatioImageView imageview1,
      @NonNull RatioImageView imageview2, @NonNull RatioImageView imageview3) {
    this.rootView = rootView;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.imageview3 = imageview3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMorePictureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs even though the parameter is marked @NonNull, so a null parent fails with
    // the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the layout's views to
    // parent at once.
    inflater.inflate(R.layout.layout_more_picture, parent);
    // bind searches all of parent, so if parent already holds a view with one of these ids, the
    // lookup may return that earlier view.
    return bind(parent);
  }

  @NonNull
  public static LayoutMorePictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview1;
      RatioImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.imageview2;
      RatioImageView imageview2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      id = R.id.imageview3;
      RatioImageView imageview3 = ViewBindings.findChildViewById(rootView, id);
      if (imageview3 == null) {
        break missingId;
      }

      // rootView here is whatever bind was given; from inflate that is the caller's parent, so
      // getRoot returns that container rather than a new view.
      return new LayoutMorePictureBinding(rootView, imageview1, imageview2, imageview3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
