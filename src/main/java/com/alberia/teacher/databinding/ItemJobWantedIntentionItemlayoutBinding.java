/*
 * Binds the five required views of the job wanted intention item layout, which is inflated
 * straight into a caller-supplied parent. inflate adds the layout's content to that parent and
 * then binds against the parent itself, so getRoot returns the parent and not a new view. bind
 * finds each child by id in a fixed order and throws at the first one that is absent.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.FlagTextViewLayout;
import com.alberia.teacher.R;

import java.util.Objects;

public final class ItemJobWantedIntentionItemlayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, which is why it is typed as a
   * plain View and not as a layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView editView;

  @NonNull
  public final FlagTextViewLayout flagLayout;

  @NonNull
  public final TextView mTvSalaryRang;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView titleTextview;

  private ItemJobWantedIntentionItemlayoutBinding(@NonNull View rootView,
      @NonNull ImageView editView, @NonNull FlagTextViewLayout flagLayout,
      @NonNull TextView mTvSalaryRang, @NonNull TextView tagView, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.editView = editView;
    this.flagLayout = flagLayout;
    this.mTvSalaryRang = mTvSalaryRang;
    this.tagView = tagView;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobWantedIntentionItemlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a message naming parent, because this layout has no standalone root to
    // fall back on.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new content to parent; its return value is not needed,
    // because the next line binds against parent.
    inflater.inflate(R.layout.item_job_wanted_intention_itemlayout, parent);
    return bind(parent);
  }

  /**
   * Lookups run in the order edit_view, flag_layout, mTvSalaryRang, tag_view, title_textview, so
   * when several are absent only the earliest is reported.
   */
  @NonNull
  public static ItemJobWantedIntentionItemlayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_view;
      ImageView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.flag_layout;
      FlagTextViewLayout flagLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagLayout == null) {
        break missingId;
      }

      id = R.id.mTvSalaryRang;
      TextView mTvSalaryRang = ViewBindings.findChildViewById(rootView, id);
      if (mTvSalaryRang == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // No cast is needed here: rootView is stored as given, so any View that contains the five
      // ids can be bound.
      return new ItemJobWantedIntentionItemlayoutBinding(rootView, editView, flagLayout,
          mTvSalaryRang, tagView, titleTextview);
    }
    // A missing flag_layout, for example, gives a message ending in id/flag_layout, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
