/*
 * Wraps one inflated layout with a ConstraintLayout root and exposes four of its descendant views,
 * three TextViews and one plain View, as public final fields. inflate produces the root and passes
 * it to bind. bind looks up the four ids in order and throws on the first it cannot find, or else
 * builds the object through the private constructor.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;

public final class ItemNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationTextview;

  @NonNull
  public final TextView timeTextview;

  /**
   * Held as a plain View, so only base View operations are available without a cast, but bind
   * still requires it to exist.
   */
  @NonNull
  public final View tipPointView;

  @NonNull
  public final TextView tipTextview;

  private ItemNotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationTextview, @NonNull TextView timeTextview,
      @NonNull View tipPointView, @NonNull TextView tipTextview) {
    this.rootView = rootView;
    this.notificationTextview = notificationTextview;
    this.timeTextview = timeTextview;
    this.tipPointView = tipPointView;
    this.tipTextview = tipTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it after
   * inflating with attach false; that keeps the inflated root, not parent, as the value handed to
   * bind.
   */
  @NonNull
  public static ItemNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.notification_textview;
      TextView notificationTextview = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextview == null) {
        break missingId;
      }

      id = R.id.time_textview;
      TextView timeTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeTextview == null) {
        break missingId;
      }

      id = R.id.tip_point_view;
      View tipPointView = ViewBindings.findChildViewById(rootView, id);
      // If notification_textview and time_textview are found but tip_point_view is not, id still
      // holds tip_point_view at this break, and tip_textview is never searched.
      if (tipPointView == null) {
        break missingId;
      }

      id = R.id.tip_textview;
      TextView tipTextview = ViewBindings.findChildViewById(rootView, id);
      if (tipTextview == null) {
        break missingId;
      }

      return new ItemNotificationLayoutBinding((ConstraintLayout) rootView, notificationTextview,
          timeTextview, tipPointView, tipTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
