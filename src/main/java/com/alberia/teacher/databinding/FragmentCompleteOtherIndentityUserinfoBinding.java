/*
 * Binds the fragment_complete_other_indentity_userinfo layout to typed fields. inflate builds the
 * view tree from the layout and hands its root to bind. bind looks up five child views by id,
 * wraps two of them in their own binding classes, and stores them with the ScrollView root in one
 * immutable object. Callers can also pass an already inflated root straight to bind. Both paths
 * end in the same lookup, which throws if any required id is absent.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class FragmentCompleteOtherIndentityUserinfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a binding for the included common layout rather than the view itself, so that layout's
   * inner views are reached through this object.
   */
  @NonNull
  public final LayoutUserinfoCommonLayoutBinding commonLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button finishView;

  @NonNull
  public final LayoutUserinfoCommonBottomBinding mCommonBottomLayout;

  @NonNull
  public final View mCommonLayoutLIne;

  private FragmentCompleteOtherIndentityUserinfoBinding(@NonNull ScrollView rootView,
      @NonNull LayoutUserinfoCommonLayoutBinding commonLayout,
      @NonNull LinearLayout contentLayout, @NonNull Button finishView,
      @NonNull LayoutUserinfoCommonBottomBinding mCommonBottomLayout,
      @NonNull View mCommonLayoutLIne) {
    this.rootView = rootView;
    this.commonLayout = commonLayout;
    this.contentLayout = contentLayout;
    this.finishView = finishView;
    this.mCommonBottomLayout = mCommonBottomLayout;
    this.mCommonLayoutLIne = mCommonLayoutLIne;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteOtherIndentityUserinfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteOtherIndentityUserinfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false for attach lets the parent supply the root's layout
    // params without adding it. Adding happens on the next line only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_complete_other_indentity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteOtherIndentityUserinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.common_layout;
      View commonLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLayout == null) {
        break missingId;
      }
      // The found view goes to the included layout's own bind before the next lookup, so its
      // binding is built even if a later lookup here fails.
      LayoutUserinfoCommonLayoutBinding binding_commonLayout = LayoutUserinfoCommonLayoutBinding.bind(commonLayout);

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.finish_view;
      Button finishView = ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
        break missingId;
      }

      id = R.id.mCommonBottomLayout;
      View mCommonBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCommonBottomLayout == null) {
        break missingId;
      }
      LayoutUserinfoCommonBottomBinding binding_mCommonBottomLayout = LayoutUserinfoCommonBottomBinding.bind(mCommonBottomLayout);

      id = R.id.mCommonLayoutLIne;
      View mCommonLayoutLIne = ViewBindings.findChildViewById(rootView, id);
      if (mCommonLayoutLIne == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type fails here with a
      // ClassCastException.
      return new FragmentCompleteOtherIndentityUserinfoBinding((ScrollView) rootView,
          binding_commonLayout, contentLayout, finishView, binding_mCommonBottomLayout,
          mCommonLayoutLIne);
    }
    // Example: if finish_view is absent, id still holds R.id.finish_view from its last assignment,
    // and the message names that resource with a name ending in id/finish_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
