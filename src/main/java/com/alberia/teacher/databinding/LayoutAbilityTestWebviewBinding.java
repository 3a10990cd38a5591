/*
 * Wraps layout_ability_test_webview, a FrameLayout root with one required position text view.
 * inflate creates the layout without attaching it, optionally adds it to the parent, and passes it
 * to bind. bind looks up position_view and throws, naming that resource, if it is absent.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class LayoutAbilityTestWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView positionView;

  private LayoutAbilityTestWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView positionView) {
    this.rootView = rootView;
    this.positionView = positionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbilityTestWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbilityTestWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent is used only for layout parameters, and addView
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ability_test_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbilityTestWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.position_view;
      TextView positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so binding any other root type throws ClassCastException.
      return new LayoutAbilityTestWebviewBinding((FrameLayout) rootView, positionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
