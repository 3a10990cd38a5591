/*
 * Binds the fragment_search_chatcontent_history_layout views: a FrameLayout root with a
 * clear-history text, an empty-tip text and a RecyclerView. inflate loads the layout and calls
 * bind, and bind also accepts a root inflated elsewhere. The constructor is private and is only
 * called after all three lookups succeed, so the public fields are never null.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class FragmentSearchChatcontentHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clearHistoryView;

  @NonNull
  public final TextView emptyTipTextview;

  /**
   * Exposed as a bare RecyclerView; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView myRecyclerview;

  private FragmentSearchChatcontentHistoryLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView clearHistoryView, @NonNull TextView emptyTipTextview,
      @NonNull RecyclerView myRecyclerview) {
    this.rootView = rootView;
    this.clearHistoryView = clearHistoryView;
    this.emptyTipTextview = emptyTipTextview;
    this.myRecyclerview = myRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchChatcontentHistoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchChatcontentHistoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_chatcontent_history_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchChatcontentHistoryLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    // A break leaves id naming the first view not found. If clear_history_view is present but
    // empty_tip_textview is absent, the message names empty_tip_textview, and my_recyclerview is
    // never checked.
    missingId: {
      id = R.id.clear_history_view;
      TextView clearHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryView == null) {
        break missingId;
      }

      id = R.id.empty_tip_textview;
      TextView emptyTipTextview = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipTextview == null) {
        break missingId;
      }

      id = R.id.my_recyclerview;
      RecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new FragmentSearchChatcontentHistoryLayoutBinding((FrameLayout) rootView,
          clearHistoryView, emptyTipTextview, myRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
