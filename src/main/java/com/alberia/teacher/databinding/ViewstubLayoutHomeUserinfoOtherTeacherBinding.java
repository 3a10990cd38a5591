/*
 * Binds the layout viewstub_layout_home_userinfo_other_teacher to four TextView fields under a
 * LinearLayout root. The inflate overloads create the tree and pass its root to bind. bind finds
 * each TextView by id and constructs the binding only if all four exist; otherwise it throws for
 * the first one that is absent.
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

import com.alberia.teacher.R;

/**
 * Shares three id names with the normal-teacher binding but is a separate type, and each binding
 * checks only the ids of its own layout.
 */
public final class ViewstubLayoutHomeUserinfoOtherTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aptitudeAuthStatusItemview;

  @NonNull
  public final TextView experienceStatusItemview;

  @NonNull
  public final TextView myAlbumItemview;

  @NonNull
  public final TextView tipItemview;

  /**
   * Private, and reached only from bind once every view is known to be non-null.
   */
  private ViewstubLayoutHomeUserinfoOtherTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aptitudeAuthStatusItemview, @NonNull TextView experienceStatusItemview,
      @NonNull TextView myAlbumItemview, @NonNull TextView tipItemview) {
    this.rootView = rootView;
    this.aptitudeAuthStatusItemview = aptitudeAuthStatusItemview;
    this.experienceStatusItemview = experienceStatusItemview;
    this.myAlbumItemview = myAlbumItemview;
    this.tipItemview = tipItemview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubLayoutHomeUserinfoOtherTeacherBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubLayoutHomeUserinfoOtherTeacherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the return value stays the layout root; attaching, when asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewstub_layout_home_userinfo_other_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubLayoutHomeUserinfoOtherTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Checks run aptitude, experience, album, then tip. For example, if my_album_itemview is
    // missing, id is left at R.id.my_album_itemview after two successful lookups, and tip_itemview
    // is not checked.
    missingId: {
      id = R.id.aptitude_auth_status_itemview;
      TextView aptitudeAuthStatusItemview = ViewBindings.findChildViewById(rootView, id);
      if (aptitudeAuthStatusItemview == null) {
        break missingId;
      }

      id = R.id.experience_status_itemview;
      TextView experienceStatusItemview = ViewBindings.findChildViewById(rootView, id);
      if (experienceStatusItemview == null) {
        break missingId;
      }

      id = R.id.my_album_itemview;
      TextView myAlbumItemview = ViewBindings.findChildViewById(rootView, id);
      if (myAlbumItemview == null) {
        break missingId;
      }

      id = R.id.tip_itemview;
      TextView tipItemview = ViewBindings.findChildViewById(rootView, id);
      if (tipItemview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewstubLayoutHomeUserinfoOtherTeacherBinding((LinearLayout) rootView,
          aptitudeAuthStatusItemview, experienceStatusItemview, myAlbumItemview, tipItemview);
    }
    // Reached only through a break, where getResourceName converts the failing id to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
