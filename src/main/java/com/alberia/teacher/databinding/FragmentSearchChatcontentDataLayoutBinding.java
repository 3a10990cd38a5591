/*
 * Binds the fragment_search_chatcontent_data_layout views: a LinearLayout root holding one
 * TextView and an included recycler-view section. That section is wrapped in its own
 * LayoutRecyclerviewBinding rather than held as a bare view. inflate loads the layout and passes
 * its root to bind, which finds both children, builds the nested binding and passes everything to
 * the private constructor.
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

import com.alberia.lib_alberia.databinding.LayoutRecyclerviewBinding;
import com.alberia.teacher.R;

public final class FragmentSearchChatcontentDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included section; its inner views are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final LayoutRecyclerviewBinding recyclerviewLayout;

  @NonNull
  public final TextView textView;

  private FragmentSearchChatcontentDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRecyclerviewBinding recyclerviewLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.recyclerviewLayout = recyclerviewLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchChatcontentDataLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchChatcontentDataLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only shapes layout parameters, and adding the
    // view happens below when asked for.
    View root = inflater.inflate(R.layout.fragment_search_chatcontent_data_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchChatcontentDataLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.recyclerview_layout;
      View recyclerviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLayout == null) {
        break missingId;
      }
      // The nested binding is built before text_view is looked up, so any exception from this call
      // surfaces before text_view is checked.
      LayoutRecyclerviewBinding binding_recyclerviewLayout = LayoutRecyclerviewBinding.bind(recyclerviewLayout);

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentSearchChatcontentDataLayoutBinding((LinearLayout) rootView,
          binding_recyclerviewLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
