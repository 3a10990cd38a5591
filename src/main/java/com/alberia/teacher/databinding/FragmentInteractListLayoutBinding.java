/*
 * Binds the fragment_interact_list_layout layout through the same inflate-then-bind path, exposing
 * only its root LinearLayout and looking up no children.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.teacher.R;

import java.util.Objects;

public final class FragmentInteractListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentInteractListLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_interact_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractListLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView; any root that
    // is not a LinearLayout fails at the cast below with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentInteractListLayoutBinding((LinearLayout) rootView);
  }
}
