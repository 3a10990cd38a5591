/*
 * Wraps layout_order_item_details_top_view, a RoundFrameLayout root with a course reward text, an
 * order tag view and an order title text. Callers inflate the layout, optionally attaching it to a
 * parent, or bind an existing root. bind finds the three children in that order and returns the
 * holder only when all of them exist.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.RoundFrameLayout;
import com.alberia.common.view.TagTextView;
import com.alberia.teacher.R;

public final class LayoutOrderItemDetailsTopViewBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final TextView courseRewardView;

  /**
   * bind assigns the order_tag_view lookup to this type, so a view of another class there fails
   * with ClassCastException.
   */
  @NonNull
  public final TagTextView orderTagView;

  @NonNull
  public final TextView orderTitleTextview;

  private LayoutOrderItemDetailsTopViewBinding(@NonNull RoundFrameLayout rootView,
      @NonNull TextView courseRewardView, @NonNull TagTextView orderTagView,
      @NonNull TextView orderTitleTextview) {
    this.rootView = rootView;
    this.courseRewardView = courseRewardView;
    this.orderTagView = orderTagView;
    this.orderTitleTextview = orderTitleTextview;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderItemDetailsTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderItemDetailsTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches the view when asked, and
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_item_details_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderItemDetailsTopViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labeled block early, so the constructor never receives a null
    // view; for example, a missing order_tag_view leaves that ID in id for the message.
    missingId: {
      id = R.id.course_reward_view;
      TextView courseRewardView = ViewBindings.findChildViewById(rootView, id);
      if (courseRewardView == null) {
        break missingId;
      }

      id = R.id.order_tag_view;
      TagTextView orderTagView = ViewBindings.findChildViewById(rootView, id);
      if (orderTagView == null) {
        break missingId;
      }

      id = R.id.order_title_textview;
      TextView orderTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleTextview == null) {
        break missingId;
      }

      return new LayoutOrderItemDetailsTopViewBinding((RoundFrameLayout) rootView, courseRewardView,
          orderTagView, orderTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
