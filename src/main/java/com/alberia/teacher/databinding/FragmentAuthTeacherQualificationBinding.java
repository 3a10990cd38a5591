/*
 * Gives typed access to the views of the fragment_auth_teacher_qualification layout: a
 * LinearLayout root, an image view, a ConstraintLayout container and two text views. inflate
 * creates the tree and delegates to bind, which resolves qualification_imageview,
 * qualification_layout, qualification_view and tip_textview in that order. The tip_textview id is
 * also used by FragmentAuthEducationBinding, and each binding searches for it only under its own
 * root.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class FragmentAuthTeacherQualificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qualificationImageview;

  @NonNull
  public final ConstraintLayout qualificationLayout;

  @NonNull
  public final TextView qualificationView;

  @NonNull
  public final TextView tipTextview;

  /**
   * Private; bind calls it only after all four lookups succeed.
   */
  private FragmentAuthTeacherQualificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qualificationImageview, @NonNull ConstraintLayout qualificationLayout,
      @NonNull TextView qualificationView, @NonNull TextView tipTextview) {
    this.rootView = rootView;
    this.qualificationImageview = qualificationImageview;
    this.qualificationLayout = qualificationLayout;
    this.qualificationView = qualificationView;
    this.tipTextview = tipTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthTeacherQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthTeacherQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching happens solely through the addView below, and the
    // same root object is bound in both cases; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_auth_teacher_qualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthTeacherQualificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: a layout lacking both qualification_view and tip_textview reports only
    // qualification_view, since the block breaks at the first failed lookup.
    missingId: {
      id = R.id.qualification_imageview;
      ImageView qualificationImageview = ViewBindings.findChildViewById(rootView, id);
      if (qualificationImageview == null) {
        break missingId;
      }

      id = R.id.qualification_layout;
      ConstraintLayout qualificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualificationLayout == null) {
        break missingId;
      }

      id = R.id.qualification_view;
      TextView qualificationView = ViewBindings.findChildViewById(rootView, id);
      if (qualificationView == null) {
        break missingId;
      }

      id = R.id.tip_textview;
      TextView tipTextview = ViewBindings.findChildViewById(rootView, id);
      if (tipTextview == null) {
        break missingId;
      }

      return new FragmentAuthTeacherQualificationBinding((LinearLayout) rootView,
          qualificationImageview, qualificationLayout, qualificationView, tipTextview);
    }
    // getResourceName expands id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
