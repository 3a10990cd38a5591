/*
 * Turns the activity_recruit_search layout into an object with one typed, final field per required
 * child view: two TextViews, two ImageViews, an EditText, and the custom FlagTextViewLayout,
 * ClearHistoryOperateView, MyCustomRecyclerView and MyCustomFrameLayout views, all under a
 * ConstraintLayout root. Both inflate overloads create the view tree and then call bind. bind
 * finds each child by id and passes them all to the private constructor, so a binding object
 * exists only when every view was found. If a view is missing, bind throws a NullPointerException
 * naming that view's resource, and no binding is returned.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.FlagTextViewLayout;
import com.alberia.lib_alberia.customview.MyCustomFrameLayout;
import com.alberia.lib_alberia.customview.MyCustomRecyclerView;
import com.alberia.teacher.R;
import com.alberia.teacher.job_position.customview.ClearHistoryOperateView;

public final class ActivityRecruitSearchBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot; its declared type is the class
   * that bind casts the incoming view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below holds a child found by bind. None of them can be null on a built
   * binding, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final ImageView cleareditView;

  @NonNull
  public final ClearHistoryOperateView deleteView;

  @NonNull
  public final FlagTextViewLayout flagLayout;

  @NonNull
  public final MyCustomRecyclerView recyclerview;

  @NonNull
  public final MyCustomFrameLayout recyclerviewLayout;

  @NonNull
  public final ImageView returnView;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView tipview1;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityRecruitSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelView, @NonNull ImageView cleareditView,
      @NonNull ClearHistoryOperateView deleteView, @NonNull FlagTextViewLayout flagLayout,
      @NonNull MyCustomRecyclerView recyclerview,
      @NonNull MyCustomFrameLayout recyclerviewLayout, @NonNull ImageView returnView,
      @NonNull EditText searchView, @NonNull TextView tipview1) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.cleareditView = cleareditView;
    this.deleteView = deleteView;
    this.flagLayout = flagLayout;
    this.recyclerview = recyclerview;
    this.recyclerviewLayout = recyclerviewLayout;
    this.returnView = returnView;
    this.searchView = searchView;
    this.tipview1 = tipview1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the layout_ attributes on the root are not turned into layout params,
   * because LayoutInflater only creates them against a parent ViewGroup.
   */
  @NonNull
  public static ActivityRecruitSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecruitSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params. attachToRoot is false so that
    // inflate returns the layout's own root rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.activity_recruit_search, parent, false);
    // When attachToParent is true the parent must not be null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecruitSearchBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first is reported.
    // For example, with both search_view and tipview_1 absent, the message names search_view.
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.clearedit_view;
      ImageView cleareditView = ViewBindings.findChildViewById(rootView, id);
      if (cleareditView == null) {
        break missingId;
      }

      id = R.id.delete_view;
      ClearHistoryOperateView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.flag_layout;
      FlagTextViewLayout flagLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      MyCustomRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_layout;
      MyCustomFrameLayout recyclerviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLayout == null) {
        break missingId;
      }

      id = R.id.return_view;
      ImageView returnView = ViewBindings.findChildViewById(rootView, id);
      if (returnView == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tipview_1;
      TextView tipview1 = ViewBindings.findChildViewById(rootView, id);
      if (tipview1 == null) {
        break missingId;
      }

      // The cast runs only after every child was found. A root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new ActivityRecruitSearchBinding((ConstraintLayout) rootView, cancelView,
          cleareditView, deleteView, flagLayout, recyclerview, recyclerviewLayout, returnView,
          searchView, tipview1);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // returns the package:type/entry form, so the message ends in something like id/cancel_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
