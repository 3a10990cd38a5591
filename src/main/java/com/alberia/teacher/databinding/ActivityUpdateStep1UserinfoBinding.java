/*
 * Binds the activity_update_step1_userinfo layout under a LinearLayout root, including two
 * included sub-layouts wrapped in their own binding types, LayoutUserinfoCommonLayoutBinding and
 * LayoutUserinfoCommonBottomBinding. Bind walks six ids in order. For the two included ones it
 * first finds the sub-layout's root as a plain View, then calls that type's bind on it, so the
 * nested bindings are built in the middle of the lookup sequence.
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

import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityUpdateStep1UserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final NormalTitleView titleView;

  private ActivityUpdateStep1UserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUserinfoCommonLayoutBinding commonLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView continueButton,
      @NonNull LayoutUserinfoCommonBottomBinding mCommonBottomLayout,
      @NonNull TextView saveButton, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.commonLayout = commonLayout;
    this.contentLayout = contentLayout;
    this.continueButton = continueButton;
    this.mCommonBottomLayout = mCommonBottomLayout;
    this.saveButton = saveButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateStep1UserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateStep1UserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_update_step1_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateStep1UserinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_layout;
      // Found as a plain View because only its presence is checked here; its own child views are
      // resolved by the nested binding on the next line.
      View commonLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLayout == null) {
        break missingId;
      }
      // This nested bind runs before content_layout and the later ids are checked, so whatever it
      // does with the sub-layout's children happens first. A missing common_layout itself is
      // caught above and reported under this class's message.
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

      id = R.id.mCommonBottomLayout;
      View mCommonBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCommonBottomLayout == null) {
        break missingId;
      }
      // Same pattern as common_layout: the included root is checked for presence, then handed to
      // its binding type, whose result is what the mCommonBottomLayout field stores.
      LayoutUserinfoCommonBottomBinding binding_mCommonBottomLayout = LayoutUserinfoCommonBottomBinding.bind(mCommonBottomLayout);

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Fields for the included layouts receive binding objects, not views, so callers reach those
      // children through the objects.
      return new ActivityUpdateStep1UserinfoBinding((LinearLayout) rootView, binding_commonLayout,
          contentLayout, continueButton, binding_mCommonBottomLayout, saveButton, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
