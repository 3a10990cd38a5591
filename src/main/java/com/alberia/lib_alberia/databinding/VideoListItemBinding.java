/*
 * Binds the video_list_item layout, a FrameLayout root with a RoundTextView and two ImageViews, to
 * typed fields. Both inflate overloads produce the root and call bind. bind finds the three
 * children by ID in order, then either returns the binding or throws naming the first missing ID.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.RoundTextView;
import com.alberia.lib_alberia.R;

public final class VideoListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView dur;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView play;

  private VideoListItemBinding(@NonNull FrameLayout rootView, @NonNull RoundTextView dur,
      @NonNull ImageView imageview, @NonNull ImageView play) {
    this.rootView = rootView;
    this.dur = dur;
    this.imageview = imageview;
    this.play = play;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated this way has no parent and no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. A non-null parent contributes layout
    // params, and the explicit addView below attaches the root only when requested.
    View root = inflater.inflate(R.layout.video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dur, then imageview, then play. The first null jumps out of the block with id
    // naming that view.
    missingId: {
      id = R.id.dur;
      RoundTextView dur = ViewBindings.findChildViewById(rootView, id);
      if (dur == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The FrameLayout cast happens after all children are found; a root of any other class
      // throws ClassCastException at this point.
      return new VideoListItemBinding((FrameLayout) rootView, dur, imageview, play);
    }
    // Converts the failing numeric ID into its resource name so the exception message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
