/*
 * Gives typed access to the views of the fragment_auth_baseinfo layout: a LinearLayout root with
 * two image views, an EditText for the id card number and a name text view. inflate builds the
 * tree and passes it to bind. bind checks back_imageview, face_imageview, idcard_num_view and
 * name_view in that order and only then constructs the binding.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class FragmentAuthBaseinfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout since bind casts the root to it; any other root class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final ImageView faceImageview;

  /**
   * Declared as EditText, so the view with this id must be an EditText or a subclass; any other
   * type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EditText idcardNumView;

  @NonNull
  public final TextView nameView;

  private FragmentAuthBaseinfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageview, @NonNull ImageView faceImageview,
      @NonNull EditText idcardNumView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.faceImageview = faceImageview;
    this.idcardNumView = idcardNumView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBaseinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBaseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_baseinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBaseinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: when face_imageview is missing, id is R.id.face_imageview at the break, so
    // idcard_num_view and name_view are never looked up.
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.face_imageview;
      ImageView faceImageview = ViewBindings.findChildViewById(rootView, id);
      if (faceImageview == null) {
        break missingId;
      }

      id = R.id.idcard_num_view;
      EditText idcardNumView = ViewBindings.findChildViewById(rootView, id);
      if (idcardNumView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new FragmentAuthBaseinfoBinding((LinearLayout) rootView, backImageview, faceImageview,
          idcardNumView, nameView);
    }
    // id holds the failed lookup's value here because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
