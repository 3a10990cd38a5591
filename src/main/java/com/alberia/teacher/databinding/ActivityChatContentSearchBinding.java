/*
 * Gives typed access to the chat content search layout, whose ConstraintLayout root holds a cancel
 * text view, a FrameLayout container and a search input field. Both inflate methods delegate to
 * bind, which finds all three children by ID before building the binding, so its fields are set
 * once and are never null.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class ActivityChatContentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final EditText searchEdittext;

  private ActivityChatContentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelView, @NonNull FrameLayout contentLayout,
      @NonNull EditText searchEdittext) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.contentLayout = contentLayout;
    this.searchEdittext = searchEdittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching, so the root's XML
    // layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the inflated root rather than the parent;
    // attaching, if requested, is done by addView afterwards.
    @NonNull View root = inflater.inflate(R.layout.activity_chat_content_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatContentSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so each view may sit at
      // any depth but the root cannot stand in for one of them.
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      EditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ActivityChatContentSearchBinding((ConstraintLayout) rootView, cancelView,
          contentLayout, searchEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
