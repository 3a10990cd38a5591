/*
 * Holds direct references to the views of the fragment_msg_chat_list layout: a LinearLayout root
 * with a content frame, a radio group, three radio buttons and a search tip text. Callers either
 * inflate the layout, which then calls bind, or pass an already inflated root straight to bind.
 * bind resolves every child id once and hands the results to the private constructor, so a built
 * binding never holds a null view, and a missing view throws instead.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class FragmentMsgChatListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContentView;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final TextView searchTipView;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private FragmentMsgChatListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContentView, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioGroup radiogroup,
      @NonNull TextView searchTipView) {
    this.rootView = rootView;
    this.fragmentContentView = fragmentContentView;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radiogroup = radiogroup;
    this.searchTipView = searchTipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root; the parent, if
    // any, only supplies layout parameters. When attachToParent is true the root is added by hand,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_msg_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgChatListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that view's id.
    // If radio1 and radio3 are both absent, the checks stop at radio1, and only radio1 is named.
    missingId: {
      id = R.id.fragment_content_view;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      FrameLayout fragmentContentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentView == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.search_tip_view;
      TextView searchTipView = ViewBindings.findChildViewById(rootView, id);
      if (searchTipView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentMsgChatListBinding((LinearLayout) rootView, fragmentContentView, radio1,
          radio2, radio3, radiogroup, searchTipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
