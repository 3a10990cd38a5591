/*
 * Binds a layout whose content is inflated straight into a parent supplied by the caller, so that
 * parent becomes the binding's root. inflate adds the layout's content to the parent and then
 * hands the parent to bind. bind finds three RatioImageView children by id and throws, naming the
 * first one that is absent.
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

import java.util.Objects;

public final class LayoutPersonalResumeDetailsUserHonorPictureLayoutBinding
    implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever container the content was inflated into, not a
   * view declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RatioImageView imageview1;

  @NonNull
  public final RatioImageView imageview2;

  @NonNull
  public final RatioImageView imageview3;

  private LayoutPersonalResumeDetailsUserHonorPictureLayoutBinding(@NonNull View rootView,
      @NonNull RatioImageView imageview1, @NonNull RatioImageView imageview2,
      @NonNull RatioImageView imageview3) {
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

  /**
   * A parent is required because the layout's content is added directly into it; no overload
   * exists without one.
   */
  @NonNull
  public static LayoutPersonalResumeDetailsUserHonorPictureLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before the inflater runs.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent immediately.
    inflater.inflate(R.layout.layout_personal_resume_details_user_honor_picture_layout, parent);
    // Binds against parent rather than the inflater's return value, so the root field is the
    // parent itself and the lookups search its descendants.
    return bind(parent);
  }

  @NonNull
  public static LayoutPersonalResumeDetailsUserHonorPictureLayoutBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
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

      // No cast is needed because the root is kept as a plain View.
      return new LayoutPersonalResumeDetailsUserHonorPictureLayoutBinding(rootView, imageview1,
          imageview2, imageview3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
