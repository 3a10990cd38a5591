/*
 * Binds the activity_org_add_album layout, whose root must be a LinearLayoutCompat, to nine typed
 * child-view fields. inflate creates the tree, adds it to a parent by hand if asked, and hands the
 * root to bind. bind resolves each child id in a fixed order. It then either builds the binding
 * through the private constructor or throws a NullPointerException naming the first unresolved id.
 * The constructor is private and only bind calls it, so every field of a returned binding holds a
 * view that was found.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalImageGridView2;
import com.alberia.common.view.NormalTitleView;
import com.alberia.common.view.SymbolTipTextView;
import com.alberia.lib_alberia.R;

public final class ActivityOrgAddAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout chooseTypeLayout;

  @NonNull
  public final TextView chooseTypeView;

  @NonNull
  public final NormalImageGridView2 imgGridview;

  @NonNull
  public final LinearLayout mHeaderLl;

  @NonNull
  public final TextView mLimit;

  @NonNull
  public final SymbolTipTextView mUploadTip;

  @NonNull
  public final EditText remarkView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final NormalTitleView titleView;

  /**
   * Reached only from bind after all nine lookups have succeeded, so no argument here is null.
   */
  private ActivityOrgAddAlbumBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout chooseTypeLayout, @NonNull TextView chooseTypeView,
      @NonNull NormalImageGridView2 imgGridview, @NonNull LinearLayout mHeaderLl,
      @NonNull TextView mLimit, @NonNull SymbolTipTextView mUploadTip,
      @NonNull EditText remarkView, @NonNull TextView saveButton,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.chooseTypeLayout = chooseTypeLayout;
    this.chooseTypeView = chooseTypeView;
    this.imgGridview = imgGridview;
    this.mHeaderLl = mHeaderLl;
    this.mLimit = mLimit;
    this.mUploadTip = mUploadTip;
    this.remarkView = remarkView;
    this.saveButton = saveButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment.
   */
  @NonNull
  public static ActivityOrgAddAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgAddAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater returns the layout root itself; parent only
    // supplies layout params. The manual addView does the attaching and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_org_add_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgAddAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so after a break id names exactly the view that was
    // null. If remark_view and save_button are both absent, the block breaks at remark_view
    // because it is checked first.
    missingId: {
      id = R.id.choose_type_layout;
      FrameLayout chooseTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseTypeLayout == null) {
        break missingId;
      }

      id = R.id.choose_type_view;
      TextView chooseTypeView = ViewBindings.findChildViewById(rootView, id);
      if (chooseTypeView == null) {
        break missingId;
      }

      id = R.id.img_gridview;
      NormalImageGridView2 imgGridview = ViewBindings.findChildViewById(rootView, id);
      if (imgGridview == null) {
        break missingId;
      }

      id = R.id.mHeaderLl;
      LinearLayout mHeaderLl = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderLl == null) {
        break missingId;
      }

      id = R.id.mLimit;
      TextView mLimit = ViewBindings.findChildViewById(rootView, id);
      if (mLimit == null) {
        break missingId;
      }

      id = R.id.mUploadTip;
      SymbolTipTextView mUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (mUploadTip == null) {
        break missingId;
      }

      id = R.id.remark_view;
      // findChildViewById is generic, so the type is taken from this declaration. If the view with
      // this id has a different class, the assignment throws ClassCastException rather than
      // yielding null.
      EditText remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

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

      // Casting the root assumes a LinearLayoutCompat. Any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new ActivityOrgAddAlbumBinding((LinearLayoutCompat) rootView, chooseTypeLayout,
          chooseTypeView, imgGridview, mHeaderLl, mLimit, mUploadTip, remarkView, saveButton,
          titleView);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing save button
    // produces a message ending in id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
