/*
 * Gives typed access to the views of the fragment_complete_normal_userinfo_stepone layout: a
 * LinearLayout root, a content container, continue and save text views, and two included sections
 * held as their own bindings. bind looks up the five ids in order. For common_layout and
 * mCommonBottomLayout, it wraps the found view with LayoutUserinfoCommonLayoutBinding.bind or
 * LayoutUserinfoCommonBottomBinding.bind and stores that binding instead of the raw view.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class FragmentCompleteNormalUserinfoSteponeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, so callers reach the included section's children through
   * its own fields.
   */
  @NonNull
  public final LayoutUserinfoCommonLayoutBinding commonLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final LayoutUserinfoCommonBottomBinding mCommonBottomLayout;

  @NonNull
  public final TextView saveButton;

  private FragmentCompleteNormalUserinfoSteponeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUserinfoCommonLayoutBinding commonLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView continueButton,
      @NonNull LayoutUserinfoCommonBottomBinding mCommonBottomLayout,
      @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.commonLayout = commonLayout;
    this.contentLayout = contentLayout;
    this.continueButton = continueButton;
    this.mCommonBottomLayout = mCommonBottomLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteNormalUserinfoSteponeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteNormalUserinfoSteponeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_complete_normal_userinfo_stepone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteNormalUserinfoSteponeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.common_layout;
      // Looked up as a plain View because only the nested bind below needs a concrete type.
      View commonLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLayout == null) {
        break missingId;
      }
      // Runs before content_layout is searched, so anything this call throws surfaces ahead of the
      // missing-id checks that follow.
      LayoutUserinfoCommonLayoutBinding binding_commonLayout = LayoutUserinfoCommonLayoutBinding.bind(commonLayout);

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Example: with common_layout, content_layout and continue_button found but
      // mCommonBottomLayout absent, id is R.id.mCommonBottomLayout at the break, the bottom
      // binding is never built, and save_button is not searched.
      id = R.id.mCommonBottomLayout;
      View mCommonBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCommonBottomLayout == null) {
        break missingId;
      }
      // Same wrapping as common_layout; the nested binding, not the raw view, is what the
      // constructor receives.
      LayoutUserinfoCommonBottomBinding binding_mCommonBottomLayout = LayoutUserinfoCommonBottomBinding.bind(mCommonBottomLayout);

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentCompleteNormalUserinfoSteponeBinding((LinearLayout) rootView,
          binding_commonLayout, contentLayout, continueButton, binding_mCommonBottomLayout,
          saveButton);
    }
    // Reached only via a break, so id is whichever of the five lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
