/*
 * Binds the layout_empty_reload_tip layout into an existing parent: inflate adds the layout's
 * views to parent and binds from it, so getRoot returns that parent. bind finds a Button with ID
 * reload_view, an ImageView with ID tip_imageview and a TextView with ID tip_textview, in that
 * order, and throws a NullPointerException naming the first one missing.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.R;

public final class LayoutEmptyReloadTipBinding implements ViewBinding {
  /**
   * Is the parent passed to inflate or the view passed to bind, kept uncast as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button reloadView;

  @NonNull
  public final ImageView tipImageview;

  @NonNull
  public final TextView tipTextview;

  private LayoutEmptyReloadTipBinding(@NonNull View rootView, @NonNull Button reloadView,
      @NonNull ImageView tipImageview, @NonNull TextView tipTextview) {
    this.rootView = rootView;
    this.reloadView = reloadView;
    this.tipImageview = tipImageview;
    this.tipTextview = tipTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyReloadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, so calling inflate twice on one parent adds a second copy of the views.
    inflater.inflate(R.layout.layout_empty_reload_tip, parent);
    // Lookups start at parent, so they search all of parent's descendants, not only the views just
    // inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutEmptyReloadTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reload_view;
      Button reloadView = ViewBindings.findChildViewById(rootView, id);
      if (reloadView == null) {
        break missingId;
      }

      id = R.id.tip_imageview;
      ImageView tipImageview = ViewBindings.findChildViewById(rootView, id);
      if (tipImageview == null) {
        break missingId;
      }

      id = R.id.tip_textview;
      TextView tipTextview = ViewBindings.findChildViewById(rootView, id);
      if (tipTextview == null) {
        break missingId;
      }

      return new LayoutEmptyReloadTipBinding(rootView, reloadView, tipImageview, tipTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
