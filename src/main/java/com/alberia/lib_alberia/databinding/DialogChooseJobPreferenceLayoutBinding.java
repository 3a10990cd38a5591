/*
 * Maps the dialog_choose_job_preference_layout layout, rooted at a FrameLayout, to fields for a
 * title, ok and cancel texts, and one RecyclerView. inflate creates the view tree and hands its
 * root to bind, and bind can also wrap a root inflated elsewhere. bind finds the four children by
 * id in turn. It either builds the binding with all of them or throws on the first one that is
 * absent.
 */
package com.alberia.lib_alberia.databinding;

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

import com.alberia.lib_alberia.R;

public final class DialogChooseJobPreferenceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView okView;

  @NonNull
  public final RecyclerView recyclerview;

  private DialogChooseJobPreferenceLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelView, @NonNull TextView mTvTitle, @NonNull TextView okView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.mTvTitle = mTvTitle;
    this.okView = okView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseJobPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseJobPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching happens by
    // hand, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_job_preference_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseJobPreferenceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check jumps past the constructor call, with id still holding the id that
    // failed. For example, an absent ok_view leaves id at R.id.ok_view, and recyclerview is never
    // looked up.
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.ok_view;
      TextView okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogChooseJobPreferenceLayoutBinding((FrameLayout) rootView, cancelView, mTvTitle,
          okView, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
