/*
 * Holds typed references to a LinearLayout root and its two required children, a TextView and an
 * EditText, from the item_my_album_addpic_header layout. Either inflate overload creates the
 * layout and passes the new root to bind. bind finds each child by ID and either builds the holder
 * or throws, naming the first child it could not find. getRoot then returns that same root.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class ItemMyAlbumAddpicHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseTypeView;

  @NonNull
  public final EditText remarkView;

  private ItemMyAlbumAddpicHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseTypeView, @NonNull EditText remarkView) {
    this.rootView = rootView;
    this.chooseTypeView = chooseTypeView;
    this.remarkView = remarkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAlbumAddpicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAlbumAddpicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added at most once, by the addView below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_album_addpic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAlbumAddpicHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.choose_type_view;
      TextView chooseTypeView = ViewBindings.findChildViewById(rootView, id);
      if (chooseTypeView == null) {
        break missingId;
      }

      id = R.id.remark_view;
      EditText remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      return new ItemMyAlbumAddpicHeaderBinding((LinearLayout) rootView, chooseTypeView,
          remarkView);
    }
    // Reached only through a break, so id holds the failed lookup; for a missing remark_view the
    // message ends with the full resource name, in the form package:id/remark_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
