/*
 * Binds the activity_my_album layout, a ConstraintLayout root holding a NormalImageGridView and a
 * MyImgGrideRecyclerView, an edit TextView, a plus ImageView, the mEmptyLlc LinearLayoutCompat, a
 * RadioGroup with three RadioButton fields and a NormalTitleView. bind resolves these ten children
 * in a fixed order and either fills every public final field or throws naming the first id it
 * could not find. Both inflate overloads reach the views only through bind.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalImageGridView;
import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.customview.MyImgGrideRecyclerView;
import com.alberia.teacher.R;

public final class ActivityMyAlbumBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editView;

  /**
   * The NormalImageGridView and myRecyclerview are both bound unconditionally, so the layout must
   * contain both ids.
   */
  @NonNull
  public final NormalImageGridView imgGridview;

  @NonNull
  public final LinearLayoutCompat mEmptyLlc;

  @NonNull
  public final MyImgGrideRecyclerView myRecyclerview;

  @NonNull
  public final ImageView plusSignView;

  /**
   * radio1 to radio3 are found by their own ids, separately from radiogroup; bind does not check
   * that the buttons are children of that group.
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

  private ActivityMyAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView editView,
      @NonNull NormalImageGridView imgGridview, @NonNull LinearLayoutCompat mEmptyLlc,
      @NonNull MyImgGrideRecyclerView myRecyclerview, @NonNull ImageView plusSignView,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioButton radio3,
      @NonNull RadioGroup radiogroup, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.editView = editView;
    this.imgGridview = imgGridview;
    this.mEmptyLlc = mEmptyLlc;
    this.myRecyclerview = myRecyclerview;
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

  @NonNull
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root; attaching is done by the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups in the order below; a failure at one, for example radio2, ends the block with id
   * set to R.id.radio2, so radio3, radiogroup and title_view are never searched.
   */
  @NonNull
  public static ActivityMyAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_view;
      TextView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.img_gridview;
      NormalImageGridView imgGridview = ViewBindings.findChildViewById(rootView, id);
      if (imgGridview == null) {
        break missingId;
      }

      id = R.id.mEmptyLlc;
      LinearLayoutCompat mEmptyLlc = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLlc == null) {
        break missingId;
      }

      id = R.id.my_recyclerview;
      // findChildViewById's generic result is cast to MyImgGrideRecyclerView on assignment; a
      // different class under my_recyclerview throws ClassCastException before the null check.
      MyImgGrideRecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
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

      // Reached only when all ten views were found; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new ActivityMyAlbumBinding((ConstraintLayout) rootView, editView, imgGridview,
          mEmptyLlc, myRecyclerview, plusSignView, radio1, radio2, radio3, radiogroup, titleView);
    }
    // getResourceName gives the full name of the failing id, such as <package>:id/radiogroup,
    // which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
