/*
 * Turns the activity_agreement layout into typed references: two TextViews, a WebView, a
 * ProgressBar and a title view under a LinearLayout root. Both inflate overloads end in bind,
 * which looks each child up by id and builds the binding only when all five are found. Otherwise
 * it throws and names the first missing id.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;
import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.R;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView contentTextview;

  /**
   * This WebView type is imported from an SDK package, not android.webkit. The view declared under
   * R.id.mWebView must be of this class, or assigning the lookup result in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreeButton, @NonNull TextView contentTextview,
      @NonNull WebView mWebView, @NonNull ProgressBar progressBar1,
      @NonNull NormalTitleView titleView) {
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

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below instead of by the inflater. With it
    // true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run from agree_button to title_view. If several views are missing, only the first in
    // this order is reported. For example, if content_textview and progressBar1 are both absent,
    // the message names content_textview.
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

      // Casting to LinearLayout fails with ClassCastException if the layout's root element is
      // another type.
      return new ActivityAgreementBinding((LinearLayout) rootView, agreeButton, contentTextview,
          mWebView, progressBar1, titleView);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
