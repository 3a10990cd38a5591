/*
 * Turns the activity_chat layout into typed references to seven required views under a
 * LinearLayout root. These are an empty-state RelativeLayout, two title-row TextViews, a top
 * FrameLayout, and the warningtip layout with its text and close image. inflate builds the tree
 * and hands the root to bind. bind checks each id in turn and builds the binding only if every one
 * resolves.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only RelativeLayout here, so the view under R.id.empty_view must be a RelativeLayout or
   * the assignment in bind fails.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView mChatTitle;

  @NonNull
  public final TextView mTvReport;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final ImageView warningtipCloseView;

  /**
   * warningtipLayout, warningtipTextview and warningtipCloseView are three separate lookups. Each
   * id must be present somewhere under the root, and their nesting is not checked here.
   */
  @NonNull
  public final FrameLayout warningtipLayout;

  @NonNull
  public final TextView warningtipTextview;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout emptyView,
      @NonNull TextView mChatTitle, @NonNull TextView mTvReport, @NonNull FrameLayout topLayout,
      @NonNull ImageView warningtipCloseView, @NonNull FrameLayout warningtipLayout,
      @NonNull TextView warningtipTextview) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.mChatTitle = mChatTitle;
    this.mTvReport = mTvReport;
    this.topLayout = topLayout;
    this.warningtipCloseView = warningtipCloseView;
    this.warningtipLayout = warningtipLayout;
    this.warningtipTextview = warningtipTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and, with no parent, without resolved layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so addView below adds the root at most once.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order is empty_view, mChatTitle, mTvReport, top_layout, then the three warningtip views. For
    // example, if top_layout and warningtip_textview are both absent, the break happens at
    // top_layout and the message names it, not the later one.
    missingId: {
      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.mChatTitle;
      TextView mChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (mChatTitle == null) {
        break missingId;
      }

      id = R.id.mTvReport;
      TextView mTvReport = ViewBindings.findChildViewById(rootView, id);
      if (mTvReport == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.warningtip_close_view;
      ImageView warningtipCloseView = ViewBindings.findChildViewById(rootView, id);
      if (warningtipCloseView == null) {
        break missingId;
      }

      id = R.id.warningtip_layout;
      FrameLayout warningtipLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningtipLayout == null) {
        break missingId;
      }

      id = R.id.warningtip_textview;
      TextView warningtipTextview = ViewBindings.findChildViewById(rootView, id);
      if (warningtipTextview == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; another type throws
      // ClassCastException at this cast.
      return new ActivityChatBinding((LinearLayout) rootView, emptyView, mChatTitle, mTvReport,
          topLayout, warningtipCloseView, warningtipLayout, warningtipTextview);
    }
    // Resolves the id left by the break into a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
