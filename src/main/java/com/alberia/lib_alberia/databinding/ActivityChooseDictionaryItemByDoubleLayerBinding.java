/*
 * Turns the activity_choose_dictionary_item_by_double_layer layout into a binding with two
 * RecyclerViews and a title view under a ConstraintLayout root. Both inflate overloads create the
 * tree and pass it to bind. bind resolves child_recyclerview, parent_recyclerview and title_view
 * in that order. The binding exists only when all three are found; otherwise bind throws
 * NullPointerException naming the first absent one.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.R;

public final class ActivityChooseDictionaryItemByDoubleLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * childRecyclerview and parentRecyclerview are found by separate ids. Two views with the same id
   * would make both fields refer to the same RecyclerView.
   */
  @NonNull
  public final RecyclerView childRecyclerview;

  @NonNull
  public final RecyclerView parentRecyclerview;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityChooseDictionaryItemByDoubleLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView childRecyclerview, @NonNull RecyclerView parentRecyclerview,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.childRecyclerview = childRecyclerview;
    this.parentRecyclerview = parentRecyclerview;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseDictionaryItemByDoubleLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Supplies a null parent, so the root gets no parent-based layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseDictionaryItemByDoubleLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below; it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_choose_dictionary_item_by_double_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseDictionaryItemByDoubleLayerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If child_recyclerview is present but parent_recyclerview is not, id holds
    // R.id.parent_recyclerview at the break and title_view is never checked.
    missingId: {
      id = R.id.child_recyclerview;
      RecyclerView childRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerview == null) {
        break missingId;
      }

      id = R.id.parent_recyclerview;
      RecyclerView parentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (parentRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root element is a ConstraintLayout.
      return new ActivityChooseDictionaryItemByDoubleLayerBinding((ConstraintLayout) rootView,
          childRecyclerview, parentRecyclerview, titleView);
    }
    // Uses the id left by the break to build a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
