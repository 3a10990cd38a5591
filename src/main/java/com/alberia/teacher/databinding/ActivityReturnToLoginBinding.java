/*
 * Turns the activity_return_to_login layout into an object holding its ConstraintLayout root, two
 * TextViews and a Button. Both inflate overloads finish in bind, which builds the binding only
 * after all three ids are found. Otherwise bind throws a NullPointerException naming the first
 * missing one.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class ActivityReturnToLoginBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tipTextview1;

  @NonNull
  public final TextView tipTextview2;

  @NonNull
  public final Button toLoginView;

  /**
   * Called only by bind, once every child is known to be non-null.
   */
  private ActivityReturnToLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tipTextview1, @NonNull TextView tipTextview2,
      @NonNull Button toLoginView) {
    this.rootView = rootView;
    this.tipTextview1 = tipTextview1;
    this.tipTextview2 = tipTextview2;
    this.toLoginView = toLoginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnToLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnToLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachToRoot false keeps the return value as the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_return_to_login, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnToLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // With tip_textview1 and to_login_view both missing, the message names tip_textview1, because
    // it is checked first.
    missingId: {
      id = R.id.tip_textview1;
      TextView tipTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (tipTextview1 == null) {
        break missingId;
      }

      id = R.id.tip_textview2;
      TextView tipTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (tipTextview2 == null) {
        break missingId;
      }

      id = R.id.to_login_view;
      Button toLoginView = ViewBindings.findChildViewById(rootView, id);
      if (toLoginView == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new ActivityReturnToLoginBinding((ConstraintLayout) rootView, tipTextview1,
          tipTextview2, toLoginView);
    }
    // Reached only by a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
