/*
 * Holds typed references to the nine required child views of the activity_personal_upgrade layout,
 * together with its ConstraintLayout root. Both inflate overloads create the view tree and hand
 * its root to bind, and callers that already have an inflated root can call bind directly. bind
 * looks each child up by resource id, in the same order as the fields. It builds the object only
 * once every lookup succeeds; otherwise it throws and names the first id it could not find.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityPersonalUpgradeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the same instance bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountPriceView;

  @NonNull
  public final TextView discountTipview;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final TextView originalPriceView;

  @NonNull
  public final TextView tipview1;

  @NonNull
  public final TextView tipview2;

  @NonNull
  public final LinearLayout tipview3;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final Button upgradeButton;

  /**
   * Private, so instances come only from bind after every argument was checked against null.
   */
  private ActivityPersonalUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountPriceView, @NonNull TextView discountTipview,
      @NonNull ImageView imageview1, @NonNull TextView originalPriceView,
      @NonNull TextView tipview1, @NonNull TextView tipview2, @NonNull LinearLayout tipview3,
      @NonNull NormalTitleView titleView, @NonNull Button upgradeButton) {
    this.rootView = rootView;
    this.discountPriceView = discountPriceView;
    this.discountTipview = discountTipview;
    this.imageview1 = imageview1;
    this.originalPriceView = originalPriceView;
    this.tipview1 = tipview1;
    this.tipview2 = tipview2;
    this.tipview3 = tipview3;
    this.titleView = titleView;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root gets no container layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent; the
    // parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_personal_upgrade, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalUpgradeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Any failed lookup breaks out to the throw after this block, while success returns from
    // inside it. The fixed order decides what is reported: if discount_tipview and upgrade_button
    // are both absent, only discount_tipview is named.
    missingId: {
      id = R.id.discount_price_view;
      TextView discountPriceView = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceView == null) {
        break missingId;
      }

      id = R.id.discount_tipview;
      TextView discountTipview = ViewBindings.findChildViewById(rootView, id);
      if (discountTipview == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.original_price_view;
      TextView originalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceView == null) {
        break missingId;
      }

      id = R.id.tipview_1;
      TextView tipview1 = ViewBindings.findChildViewById(rootView, id);
      if (tipview1 == null) {
        break missingId;
      }

      id = R.id.tipview_2;
      TextView tipview2 = ViewBindings.findChildViewById(rootView, id);
      if (tipview2 == null) {
        break missingId;
      }

      id = R.id.tipview_3;
      LinearLayout tipview3 = ViewBindings.findChildViewById(rootView, id);
      if (tipview3 == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.upgrade_button;
      Button upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityPersonalUpgradeBinding((ConstraintLayout) rootView, discountPriceView,
          discountTipview, imageview1, originalPriceView, tipview1, tipview2, tipview3, titleView,
          upgradeButton);
    }
    // getResourceName converts the int id to a name of the form package:id/entry, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
