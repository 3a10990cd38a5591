/*
 * Gives typed access to the fragment_album layout: a FrameLayout root holding a
 * NormalImageGridView2, a LinearLayoutCompat, a TextView and a MyImgGrideRecyclerView. inflate
 * inflates the layout and passes the root to bind. bind finds the four children by id in the order
 * img_gridview, mEmptyLlc, mEmptyTitle, my_recyclerview and throws on the first missing one. A
 * returned binding therefore has every field set.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalImageGridView2;
import com.alberia.lib_alberia.R;
import com.alberia.lib_alberia.customview.MyImgGrideRecyclerView;

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NormalImageGridView2 imgGridview;

  @NonNull
  public final LinearLayoutCompat mEmptyLlc;

  @NonNull
  public final TextView mEmptyTitle;

  @NonNull
  public final MyImgGrideRecyclerView myRecyclerview;

  private FragmentAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull NormalImageGridView2 imgGridview, @NonNull LinearLayoutCompat mEmptyLlc,
      @NonNull TextView mEmptyTitle, @NonNull MyImgGrideRecyclerView myRecyclerview) {
    this.rootView = rootView;
    this.imgGridview = imgGridview;
    this.mEmptyLlc = mEmptyLlc;
    this.mEmptyTitle = mEmptyTitle;
    this.myRecyclerview = myRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the call returns the layout root. It is attached by hand
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out here with id holding the failing id. The code after
    // the block turns that id into its resource name; for example, a missing mEmptyTitle gives a
    // message ending in :id/mEmptyTitle.
    missingId: {
      id = R.id.img_gridview;
      NormalImageGridView2 imgGridview = ViewBindings.findChildViewById(rootView, id);
      if (imgGridview == null) {
        break missingId;
      }

      id = R.id.mEmptyLlc;
      LinearLayoutCompat mEmptyLlc = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLlc == null) {
        break missingId;
      }

      id = R.id.mEmptyTitle;
      TextView mEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyTitle == null) {
        break missingId;
      }

      id = R.id.my_recyclerview;
      MyImgGrideRecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new FragmentAlbumBinding((FrameLayout) rootView, imgGridview, mEmptyLlc, mEmptyTitle,
          myRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
