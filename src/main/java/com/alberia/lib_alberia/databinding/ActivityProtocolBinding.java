/*
 * Binds the activity_protocol layout, whose root must be a LinearLayout, to five typed children.
 * inflate creates the tree without letting the inflater attach it, then passes the root to bind.
 * bind looks each child up by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.R;

public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final NormalTitleView titleView;

  /**
   * Reached only from bind after all five lookups succeed, so every field is non-null.
   */
  private ActivityProtocolBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeButton,
      @NonNull TextView contentTextview, @NonNull WebView mWebView,
      @NonNull ProgressBar progressBar1, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.contentTextview = contentTextview;
    this.mWebView = mWebView;
    this.progressBar1 = progressBar1;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no parent layout params and no attachment.
   */
  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than parent. The root
    // is then attached by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found. Checks stop at the first failure.
    missingId: {
      id = R.id.agree_button;
      TextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.content_textview;
      TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.mWebView;
      // Found by id like the other views. The type comes from this declaration, so a view of
      // another class with this id throws ClassCastException.
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the inflated root type. Any other root throws
      // ClassCastException here.
      return new ActivityProtocolBinding((LinearLayout) rootView, agreeButton, contentTextview,
          mWebView, progressBar1, titleView);
    }
    // For a missing progress bar the message ends in id/progressBar1, the package:type/entry name
    // of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
