/*
 * Binds an organisation list item rooted in a ConstraintLayout and gives typed access to nine
 * descendant views, including a rating bar, a tag view and a plain View. The inflate overloads
 * inflate the layout, attach it by hand if asked, and then call bind. bind looks up each view by
 * ID and builds the holder only when every lookup has succeeded. An absent view ends in a
 * NullPointerException that names its resource, so a returned binding has no null field.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.TagTextView;
import com.alberia.teacher.R;

public final class ItemHomeMainOrgListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView browserNumView;

  @NonNull
  public final TextView followView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView messageNumView;

  @NonNull
  public final TextView orgCompanyView;

  @NonNull
  public final TextView orgNameView;

  @NonNull
  public final AppCompatRatingBar ratingbar;

  /**
   * Declared as plain View, so a view of any class under this ID binds without a cast failure.
   */
  @NonNull
  public final View spaceview;

  @NonNull
  public final TagTextView tagsView;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemHomeMainOrgListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView browserNumView, @NonNull TextView followView, @NonNull ImageView logoView,
      @NonNull TextView messageNumView, @NonNull TextView orgCompanyView,
      @NonNull TextView orgNameView, @NonNull AppCompatRatingBar ratingbar,
      @NonNull View spaceview, @NonNull TagTextView tagsView) {
    this.rootView = rootView;
    this.browserNumView = browserNumView;
    this.followView = followView;
    this.logoView = logoView;
    this.messageNumView = messageNumView;
    this.orgCompanyView = orgCompanyView;
    this.orgNameView = orgNameView;
    this.ratingbar = ratingbar;
    this.spaceview = spaceview;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainOrgListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainOrgListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; when attachToParent is true, the parent must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.item_home_main_org_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainOrgListitemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; if browser_num_view, follow_view and logo_view are found
    // but message_num_view is not, the break leaves id equal to R.id.message_num_view and the
    // later lookups are skipped.
    int id;
    missingId: {
      id = R.id.browser_num_view;
      TextView browserNumView = ViewBindings.findChildViewById(rootView, id);
      if (browserNumView == null) {
        break missingId;
      }

      id = R.id.follow_view;
      TextView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.message_num_view;
      TextView messageNumView = ViewBindings.findChildViewById(rootView, id);
      if (messageNumView == null) {
        break missingId;
      }

      id = R.id.org_company_view;
      TextView orgCompanyView = ViewBindings.findChildViewById(rootView, id);
      if (orgCompanyView == null) {
        break missingId;
      }

      id = R.id.org_name_view;
      TextView orgNameView = ViewBindings.findChildViewById(rootView, id);
      if (orgNameView == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      // A widget other than AppCompatRatingBar under this ID fails with ClassCastException here
      // instead of producing the missing-ID message.
      AppCompatRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.spaceview;
      View spaceview = ViewBindings.findChildViewById(rootView, id);
      if (spaceview == null) {
        break missingId;
      }

      id = R.id.tags_view;
      TagTextView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemHomeMainOrgListitemBinding((ConstraintLayout) rootView, browserNumView,
          followView, logoView, messageNumView, orgCompanyView, orgNameView, ratingbar, spaceview,
          tagsView);
    }
    // Reached only through a break; the numeric ID is converted to its resource name so the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
