/*
 * Binds the view_share_layout layout to typed references for its FrameLayout root and four
 * TextViews, with the root also serving as the mLlShart view. Both inflate methods funnel into
 * bind, which resolves each child by id. It builds the instance only if all four are found, and
 * otherwise throws with the name of the first missing id.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;

public final class ViewShareLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the view getRoot returns, since bind assigns the root view to it instead of
   * looking it up.
   */
  @NonNull
  public final FrameLayout mLlShart;

  @NonNull
  public final TextView mTeDetail;

  @NonNull
  public final TextView mTeDetailTitle;

  @NonNull
  public final TextView mTvReward;

  @NonNull
  public final TextView mTvSubTitle;

  private ViewShareLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mLlShart,
      @NonNull TextView mTeDetail, @NonNull TextView mTeDetailTitle, @NonNull TextView mTvReward,
      @NonNull TextView mTvSubTitle) {
    this.rootView = rootView;
    this.mLlShart = mLlShart;
    this.mTeDetail = mTeDetail;
    this.mTeDetailTitle = mTeDetailTitle;
    this.mTvReward = mTvReward;
    this.mTvSubTitle = mTvSubTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is always the layout
    // root. A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.view_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // mLlShart needs no lookup because it is the root itself. This cast throws
      // ClassCastException for a root that is not a FrameLayout, before any child is checked.
      FrameLayout mLlShart = (FrameLayout) rootView;

      id = R.id.mTeDetail;
      TextView mTeDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTeDetail == null) {
        break missingId;
      }

      id = R.id.mTeDetailTitle;
      TextView mTeDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTeDetailTitle == null) {
        break missingId;
      }

      id = R.id.mTvReward;
      TextView mTvReward = ViewBindings.findChildViewById(rootView, id);
      if (mTvReward == null) {
        break missingId;
      }

      id = R.id.mTvSubTitle;
      TextView mTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubTitle == null) {
        break missingId;
      }

      return new ViewShareLayoutBinding((FrameLayout) rootView, mLlShart, mTeDetail, mTeDetailTitle,
          mTvReward, mTvSubTitle);
    }
    // Runs only after a break, with id naming the first TextView that findChildViewById could not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
