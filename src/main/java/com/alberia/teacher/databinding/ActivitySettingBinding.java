/*
 * Turns the activity_setting layout into an object with fourteen typed, final fields, plus the
 * LinearLayout root. The fields are nine TextViews, three LeftRightTipTextViews, one
 * NormalTitleView and one view typed only as View. Both inflate overloads build the tree and hand
 * its root to bind. bind checks each id in a fixed order and calls the private constructor only
 * after all fourteen are found. A missing view stops bind with a NullPointerException carrying
 * that view's resource name, so a partly built binding is never returned.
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

import com.alberia.common.view.LeftRightTipTextView;
import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private, handed out by getRoot. bind casts the incoming view to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and is non-null on any built
   * binding, because bind throws before construction when a lookup fails.
   */
  @NonNull
  public final TextView aboutUsView;

  @NonNull
  public final LeftRightTipTextView accountView;

  @NonNull
  public final TextView change;

  @NonNull
  public final LeftRightTipTextView clearCacheView;

  @NonNull
  public final TextView logoutView;

  @NonNull
  public final TextView mDelAccount;

  @NonNull
  public final TextView mProtocol;

  @NonNull
  public final TextView mTvSound;

  /**
   * Declared as plain View, so bind accepts any view class under mUpdateTip, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View mUpdateTip;

  @NonNull
  public final TextView networkView;

  @NonNull
  public final TextView notificationView;

  @NonNull
  public final TextView notificationView2;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final LeftRightTipTextView versionView;

  /**
   * Private, so the only way to get an instance is bind, which has null-checked all fifteen
   * arguments.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUsView,
      @NonNull LeftRightTipTextView accountView, @NonNull TextView change,
      @NonNull LeftRightTipTextView clearCacheView, @NonNull TextView logoutView,
      @NonNull TextView mDelAccount, @NonNull TextView mProtocol, @NonNull TextView mTvSound,
      @NonNull View mUpdateTip, @NonNull TextView networkView, @NonNull TextView notificationView,
      @NonNull TextView notificationView2, @NonNull NormalTitleView titleView,
      @NonNull LeftRightTipTextView versionView) {
    this.rootView = rootView;
    this.aboutUsView = aboutUsView;
    this.accountView = accountView;
    this.change = change;
    this.clearCacheView = clearCacheView;
    this.logoutView = logoutView;
    this.mDelAccount = mDelAccount;
    this.mProtocol = mProtocol;
    this.mTvSound = mTvSound;
    this.mUpdateTip = mUpdateTip;
    this.networkView = networkView;
    this.notificationView = notificationView;
    this.notificationView2 = notificationView2;
    this.titleView = titleView;
    this.versionView = versionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params until the view is added
   * somewhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params, but attachToRoot is false so inflate returns the
    // layout root itself instead of the parent. bind must search below that root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // attachToParent true requires a non-null parent; a null one makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Because the lookups run in sequence, only the first absent view is reported. For example, if
    // title_view and version_view are both missing, the exception names title_view and
    // version_view is never checked.
    missingId: {
      id = R.id.about_us_view;
      // Finding a view of another class under this id throws ClassCastException at the assignment
      // rather than taking the missing-view path.
      TextView aboutUsView = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsView == null) {
        break missingId;
      }

      id = R.id.account_view;
      LeftRightTipTextView accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.clear_cache_view;
      LeftRightTipTextView clearCacheView = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheView == null) {
        break missingId;
      }

      id = R.id.logout_view;
      TextView logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.mDelAccount;
      TextView mDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (mDelAccount == null) {
        break missingId;
      }

      id = R.id.mProtocol;
      TextView mProtocol = ViewBindings.findChildViewById(rootView, id);
      if (mProtocol == null) {
        break missingId;
      }

      id = R.id.mTvSound;
      TextView mTvSound = ViewBindings.findChildViewById(rootView, id);
      if (mTvSound == null) {
        break missingId;
      }

      id = R.id.mUpdateTip;
      // Unlike the other lookups, this assignment cannot fail on class, because any view is a
      // View. Only absence stops it.
      View mUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (mUpdateTip == null) {
        break missingId;
      }

      id = R.id.network_view;
      TextView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.notification_view;
      TextView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.notification_view2;
      TextView notificationView2 = ViewBindings.findChildViewById(rootView, id);
      if (notificationView2 == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.version_view;
      LeftRightTipTextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      // The cast runs after every child was found, so a root of the wrong class shows up as
      // ClassCastException here, not as a missing view.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutUsView, accountView, change,
          clearCacheView, logoutView, mDelAccount, mProtocol, mTvSound, mUpdateTip, networkView,
          notificationView, notificationView2, titleView, versionView);
    }
    // Only a break reaches this line, leaving id on the failed lookup. getResourceName turns it
    // into package:type/entry form, such as a name ending in id/about_us_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
