/*
 * Binds the activity_my_album_addpic_layout layout, a ConstraintLayout root with a RecyclerView, a
 * save TextView and a NormalTitleView. The inflate overloads pass the inflated root to bind, which
 * resolves the three children in order and either returns them in public final fields or throws
 * naming the missing id.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityMyAlbumAddpicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain RecyclerView, so the view at recyclerview may be any RecyclerView subclass.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityMyAlbumAddpicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView saveButton,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.saveButton = saveButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAlbumAddpicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind receives the layout's own root; a true attachToParent
   * then adds it and requires a non-null parent.
   */
  @NonNull
  public static ActivityMyAlbumAddpicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_album_addpic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is recyclerview, save_button, title_view, and the first id not found is the one
   * reported.
   */
  @NonNull
  public static ActivityMyAlbumAddpicLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMyAlbumAddpicLayoutBinding((ConstraintLayout) rootView, recyclerview,
          saveButton, titleView);
    }
    // With save_button absent, id still holds R.id.save_button and the message ends in
    // <package>:id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
