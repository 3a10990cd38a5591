/*
 * Binds a dialog layout, rooted in a FrameLayout, to a cancel text, an empty-state tip, a radio
 * group, a send button, a title and an upload-resume text. The inflate overloads lead into bind,
 * which checks the six ids in alphabetical order of their names. It stops at the first absent one
 * and turns its id into a resource name for the thrown NullPointerException. A binding is built
 * only once all six views exist, and its fields never change afterwards.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class DialogChoosePersonalResumeSendToOrgLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView emptyTipTextview;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final TextView uploadResumeView;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private DialogChoosePersonalResumeSendToOrgLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelView, @NonNull TextView emptyTipTextview,
      @NonNull RadioGroup radiogroup, @NonNull Button sendBtn, @NonNull TextView titleTextview,
      @NonNull TextView uploadResumeView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.emptyTipTextview = emptyTipTextview;
    this.radiogroup = radiogroup;
    this.sendBtn = sendBtn;
    this.titleTextview = titleTextview;
    this.uploadResumeView = uploadResumeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePersonalResumeSendToOrgLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePersonalResumeSendToOrgLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; whether the root is added is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.dialog_choose_personal_resume_send_to_org_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePersonalResumeSendToOrgLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.empty_tip_textview;
      TextView emptyTipTextview = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipTextview == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      // Example: if the first three views are found but send_btn is absent, id is left at
      // R.id.send_btn, so the message names send_btn.
      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.upload_resume_view;
      TextView uploadResumeView = ViewBindings.findChildViewById(rootView, id);
      if (uploadResumeView == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root of the wrong type surfaces as
      // ClassCastException rather than as a missing-view message.
      return new DialogChoosePersonalResumeSendToOrgLayoutBinding((FrameLayout) rootView, cancelView,
          emptyTipTextview, radiogroup, sendBtn, titleTextview, uploadResumeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
