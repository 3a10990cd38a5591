/*
 * Binds the activity_personal_free_time layout to typed fields, including a nested binding for an
 * included header layout. Both inflate overloads inflate the layout and call bind. bind checks
 * four children in order, building the header's binding as soon as its view is found. The first
 * missing ID, or any failure inside the header's own bind, stops construction with an exception.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityPersonalFreeTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView freeTimeGridview;

  /**
   * This is not a view but the nested binding of the included header. bind builds it from the
   * child with ID freetime_header.
   */
  @NonNull
  public final LayoutPersonalFreetimeHeaderViewBinding freetimeHeader;

  /**
   * Held as a plain View, because bind requires only that a child with this ID exists, whatever
   * its widget type.
   */
  @NonNull
  public final View navigationBar;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityPersonalFreeTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView freeTimeGridview,
      @NonNull LayoutPersonalFreetimeHeaderViewBinding freetimeHeader,
      @NonNull View navigationBar, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.freeTimeGridview = freeTimeGridview;
    this.freetimeHeader = freetimeHeader;
    this.navigationBar = navigationBar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalFreeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root stays the layout itself. Any attaching to
    // parent happens in the next step.
    View root = inflater.inflate(R.layout.activity_personal_free_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalFreeTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.free_time_gridview;
      RecyclerView freeTimeGridview = ViewBindings.findChildViewById(rootView, id);
      if (freeTimeGridview == null) {
        break missingId;
      }

      id = R.id.freetime_header;
      View freetimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (freetimeHeader == null) {
        break missingId;
      }
      // Runs before the navigation_bar and title_view lookups. Any exception from the header's
      // bind therefore propagates from here before those two IDs are checked.
      LayoutPersonalFreetimeHeaderViewBinding binding_freetimeHeader = LayoutPersonalFreetimeHeaderViewBinding.bind(freetimeHeader);

      id = R.id.navigation_bar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityPersonalFreeTimeBinding((LinearLayout) rootView, freeTimeGridview,
          binding_freetimeHeader, navigationBar, titleView);
    }
    // Reached only through a break. id then names the last lookup tried, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
