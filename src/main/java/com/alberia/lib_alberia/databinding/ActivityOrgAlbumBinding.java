/*
 * Binds the activity_org_album layout, rooted in a ConstraintLayout, to ten typed child views.
 * Calls run from inflate to bind to the private constructor. bind does one lookup per field in a
 * fixed order and stops with a NullPointerException naming the first id it cannot resolve, so a
 * returned binding never holds a null view. getRoot returns the root cast to ConstraintLayout.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.R;

public final class ActivityOrgAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editView;

  @NonNull
  public final LinearLayout mLlContent1;

  @NonNull
  public final LinearLayout mLlContent2;

  @NonNull
  public final LinearLayout mLlContent3;

  @NonNull
  public final ImageView plusSignView;

  /**
   * The three buttons and radiogroup are found by separate lookups. bind does not check that the
   * buttons are children of that group.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final NormalTitleView titleView;

  /**
   * Called only from bind once every lookup has returned a view.
   */
  private ActivityOrgAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView editView,
      @NonNull LinearLayout mLlContent1, @NonNull LinearLayout mLlContent2,
      @NonNull LinearLayout mLlContent3, @NonNull ImageView plusSignView,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioButton radio3,
      @NonNull RadioGroup radiogroup, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.editView = editView;
    this.mLlContent1 = mLlContent1;
    this.mLlContent2 = mLlContent2;
    this.mLlContent3 = mLlContent3;
    this.plusSignView = plusSignView;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radiogroup = radiogroup;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params apply and nothing is attached.
   */
  @NonNull
  public static ActivityOrgAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the root, not the parent, goes to bind. With
    // attachToParent true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_org_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the failing resource.
    missingId: {
      id = R.id.edit_view;
      TextView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      // mLlContent1 to mLlContent3 are checked one by one. A layout missing only mLlContent2
      // passes the first check and reports mLlContent2.
      id = R.id.mLlContent1;
      LinearLayout mLlContent1 = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent1 == null) {
        break missingId;
      }

      id = R.id.mLlContent2;
      LinearLayout mLlContent2 = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent2 == null) {
        break missingId;
      }

      id = R.id.mLlContent3;
      LinearLayout mLlContent3 = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent3 == null) {
        break missingId;
      }

      id = R.id.plus_sign_view;
      ImageView plusSignView = ViewBindings.findChildViewById(rootView, id);
      if (plusSignView == null) {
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

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type surfaces as ClassCastException
      // only after every child was found.
      return new ActivityOrgAlbumBinding((ConstraintLayout) rootView, editView, mLlContent1,
          mLlContent2, mLlContent3, plusSignView, radio1, radio2, radio3, radiogroup, titleView);
    }
    // The message carries the resource name, for example one ending in id/radiogroup, rather than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
