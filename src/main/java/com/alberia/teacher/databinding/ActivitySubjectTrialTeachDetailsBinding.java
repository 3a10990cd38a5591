/*
 * Gives typed, non-null access to the five views of the activity_subject_trial_teach_details
 * layout, whose top element must be a LinearLayout. inflate creates the tree and hands its root to
 * bind, which finds every child by id before the private constructor stores them.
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

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.alberia.common.view.NormalTitleView;
import com.alberia.common.view.TagTextView;
import com.alberia.teacher.R;

public final class ActivitySubjectTrialTeachDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subjectTitleview;

  @NonNull
  public final TagTextView tagView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final AliyunVodPlayerView videoView;

  private ActivitySubjectTrialTeachDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subjectTitleview, @NonNull TagTextView tagView, @NonNull TextView timeView,
      @NonNull NormalTitleView titleView, @NonNull AliyunVodPlayerView videoView) {
    this.rootView = rootView;
    this.subjectTitleview = subjectTitleview;
    this.tagView = tagView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectTrialTeachDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectTrialTeachDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater returns the layout's own root, which bind
    // casts; when attachToParent is set, the root is added to parent afterwards, and parent must
    // then not be null.
    View root = inflater.inflate(R.layout.activity_subject_trial_teach_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectTrialTeachDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Searched in this order: if subject_titleview and tag_view exist but time_view is absent,
      // the exception names time_view and the last two ids are not looked up.
      id = R.id.subject_titleview;
      TextView subjectTitleview = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitleview == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagTextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.video_view;
      AliyunVodPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout; any other root type throws
      // ClassCastException here even when all five children were found.
      return new ActivitySubjectTrialTeachDetailsBinding((LinearLayout) rootView, subjectTitleview,
          tagView, timeView, titleView, videoView);
    }
    // Turns the unresolved id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
