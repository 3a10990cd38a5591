/*
 * Connects the activity_interview_item_details layout to typed Java fields: inflate builds the
 * view tree from the layout resource, bind walks that tree looking up each required child by id,
 * and the private constructor stores the results in public final fields that callers read
 * directly. Every lookup must succeed. The first id that cannot be found stops binding with a
 * NullPointerException naming that id, so a half-filled instance is never built. getRoot hands
 * back the top-level LinearLayout.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alberia.common.view.LeftRightTipTextView;
import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityInterviewItemDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot, whose return type
   * is narrowed from View to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelInterviewDescribeView;

  @NonNull
  public final TextView cancelInterviewView;

  @NonNull
  public final TextView getInterviewResultView;

  /**
   * The interviewAddressView, interviewDateView, interviewJobView and interviewRequireView rows
   * use the custom LeftRightTipTextView rather than a plain TextView, so the layout must declare
   * that class for these ids or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LeftRightTipTextView interviewAddressView;

  @NonNull
  public final LeftRightTipTextView interviewDateView;

  @NonNull
  public final LeftRightTipTextView interviewJobView;

  @NonNull
  public final LeftRightTipTextView interviewRequireView;

  @NonNull
  public final TextView interviewResultView;

  /**
   * Declared as a bare View, so a widget of any type carrying the left_lineview id satisfies bind.
   */
  @NonNull
  public final View leftLineview;

  @NonNull
  public final ImageView messageView;

  /**
   * orgLogoView and userAvatarView are Material ShapeableImageView instances, which accept shape
   * appearance settings that a plain ImageView does not.
   */
  @NonNull
  public final ShapeableImageView orgLogoView;

  @NonNull
  public final TextView orgNameView;

  @NonNull
  public final ImageView phoneView;

  @NonNull
  public final TextView rightStatusView;

  /**
   * Step views come in parallel groups numbered 1 to 4 (stepimgview, stepview, stepviewTip). Each
   * field name is the layout id with underscores removed and the following letter capitalised,
   * e.g. stepimgview_1 becomes stepimgview1, stepview_1_tip becomes stepview1Tip and
   * stepview_tip_1 becomes stepviewTip1.
   */
  @NonNull
  public final ImageView stepimgview1;

  @NonNull
  public final ImageView stepimgview2;

  @NonNull
  public final ImageView stepimgview3;

  @NonNull
  public final ImageView stepimgview4;

  @NonNull
  public final TextView stepview1;

  /**
   * Only steps 1 and 4 have a text tip (stepview1Tip, stepview4Tip), and steps 2 and 3 have none,
   * so code that treats all four steps alike cannot assume every step has one.
   */
  @NonNull
  public final TextView stepview1Tip;

  @NonNull
  public final TextView stepview2;

  @NonNull
  public final TextView stepview3;

  @NonNull
  public final TextView stepview4;

  @NonNull
  public final TextView stepview4Tip;

  @NonNull
  public final ImageView stepviewTip1;

  @NonNull
  public final ImageView stepviewTip2;

  @NonNull
  public final ImageView stepviewTip3;

  @NonNull
  public final ImageView stepviewTip4;

  @NonNull
  public final TextView tipview;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final ShapeableImageView userAvatarView;

  @NonNull
  public final TextView usernameView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only assigns and does no lookup or validation of its own.
   */
  private ActivityInterviewItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelInterviewDescribeView, @NonNull TextView cancelInterviewView,
      @NonNull TextView getInterviewResultView, @NonNull LeftRightTipTextView interviewAddressView,
      @NonNull LeftRightTipTextView interviewDateView,
      @NonNull LeftRightTipTextView interviewJobView,
      @NonNull LeftRightTipTextView interviewRequireView, @NonNull TextView interviewResultView,
      @NonNull View leftLineview, @NonNull ImageView messageView,
      @NonNull ShapeableImageView orgLogoView, @NonNull TextView orgNameView,
      @NonNull ImageView phoneView, @NonNull TextView rightStatusView,
      @NonNull ImageView stepimgview1, @NonNull ImageView stepimgview2,
      @NonNull ImageView stepimgview3, @NonNull ImageView stepimgview4, @NonNull TextView stepview1,
      @NonNull TextView stepview1Tip, @NonNull TextView stepview2, @NonNull TextView stepview3,
      @NonNull TextView stepview4, @NonNull TextView stepview4Tip, @NonNull ImageView stepviewTip1,
      @NonNull ImageView stepviewTip2, @NonNull ImageView stepviewTip3,
      @NonNull ImageView stepviewTip4, @NonNull TextView tipview,
      @NonNull NormalTitleView titleView, @NonNull ShapeableImageView userAvatarView,
      @NonNull TextView usernameView) {
    this.rootView = rootView;
    this.cancelInterviewDescribeView = cancelInterviewDescribeView;
    this.cancelInterviewView = cancelInterviewView;
    this.getInterviewResultView = getInterviewResultView;
    this.interviewAddressView = interviewAddressView;
    this.interviewDateView = interviewDateView;
    this.interviewJobView = interviewJobView;
    this.interviewRequireView = interviewRequireView;
    this.interviewResultView = interviewResultView;
    this.leftLineview = leftLineview;
    this.messageView = messageView;
    this.orgLogoView = orgLogoView;
    this.orgNameView = orgNameView;
    this.phoneView = phoneView;
    this.rightStatusView = rightStatusView;
    this.stepimgview1 = stepimgview1;
    this.stepimgview2 = stepimgview2;
    this.stepimgview3 = stepimgview3;
    this.stepimgview4 = stepimgview4;
    this.stepview1 = stepview1;
    this.stepview1Tip = stepview1Tip;
    this.stepview2 = stepview2;
    this.stepview3 = stepview3;
    this.stepview4 = stepview4;
    this.stepview4Tip = stepview4Tip;
    this.stepviewTip1 = stepviewTip1;
    this.stepviewTip2 = stepviewTip2;
    this.stepviewTip3 = stepviewTip3;
    this.stepviewTip4 = stepviewTip4;
    this.tipview = tipview;
    this.titleView = titleView;
    this.userAvatarView = userAvatarView;
    this.usernameView = usernameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the root element have no parent
   * LayoutParams to resolve against; use the three-argument form when the container is known.
   */
  @NonNull
  public static ActivityInterviewItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityInterviewItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root and
    // uses parent only to build its LayoutParams; passing true here would return parent instead,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_interview_item_details, parent, false);
    // The root is attached by hand after inflation, so the returned binding wraps the layout root
    // whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, and the first absent one decides the error message.
   */
  @NonNull
  public static ActivityInterviewItemDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block used as a forward jump: each failed lookup breaks straight to the error code
    // after the block and skips the constructor call, while the success path returns from inside
    // it.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found. For example, if every view up to phone_view exists but message_view is absent, the
      // exception names message_view.
      id = R.id.cancel_interview_describe_view;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view carries the id.
      TextView cancelInterviewDescribeView = ViewBindings.findChildViewById(rootView, id);
      if (cancelInterviewDescribeView == null) {
        break missingId;
      }

      id = R.id.cancel_interview_view;
      TextView cancelInterviewView = ViewBindings.findChildViewById(rootView, id);
      if (cancelInterviewView == null) {
        break missingId;
      }

      id = R.id.get_interview_result_view;
      TextView getInterviewResultView = ViewBindings.findChildViewById(rootView, id);
      if (getInterviewResultView == null) {
        break missingId;
      }

      id = R.id.interview_address_view;
      LeftRightTipTextView interviewAddressView = ViewBindings.findChildViewById(rootView, id);
      if (interviewAddressView == null) {
        break missingId;
      }

      id = R.id.interview_date_view;
      LeftRightTipTextView interviewDateView = ViewBindings.findChildViewById(rootView, id);
      if (interviewDateView == null) {
        break missingId;
      }

      id = R.id.interview_job_view;
      LeftRightTipTextView interviewJobView = ViewBindings.findChildViewById(rootView, id);
      if (interviewJobView == null) {
        break missingId;
      }

      id = R.id.interview_require_view;
      LeftRightTipTextView interviewRequireView = ViewBindings.findChildViewById(rootView, id);
      if (interviewRequireView == null) {
        break missingId;
      }

      id = R.id.interview_result_view;
      TextView interviewResultView = ViewBindings.findChildViewById(rootView, id);
      if (interviewResultView == null) {
        break missingId;
      }

      id = R.id.left_lineview;
      View leftLineview = ViewBindings.findChildViewById(rootView, id);
      if (leftLineview == null) {
        break missingId;
      }

      id = R.id.message_view;
      ImageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.org_logo_view;
      ShapeableImageView orgLogoView = ViewBindings.findChildViewById(rootView, id);
      if (orgLogoView == null) {
        break missingId;
      }

      id = R.id.org_name_view;
      TextView orgNameView = ViewBindings.findChildViewById(rootView, id);
      if (orgNameView == null) {
        break missingId;
      }

      id = R.id.phone_view;
      ImageView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.right_status_view;
      TextView rightStatusView = ViewBindings.findChildViewById(rootView, id);
      if (rightStatusView == null) {
        break missingId;
      }

      id = R.id.stepimgview_1;
      ImageView stepimgview1 = ViewBindings.findChildViewById(rootView, id);
      if (stepimgview1 == null) {
        break missingId;
      }

      id = R.id.stepimgview_2;
      ImageView stepimgview2 = ViewBindings.findChildViewById(rootView, id);
      if (stepimgview2 == null) {
        break missingId;
      }

      id = R.id.stepimgview_3;
      ImageView stepimgview3 = ViewBindings.findChildViewById(rootView, id);
      if (stepimgview3 == null) {
        break missingId;
      }

      id = R.id.stepimgview_4;
      ImageView stepimgview4 = ViewBindings.findChildViewById(rootView, id);
      if (stepimgview4 == null) {
        break missingId;
      }

      id = R.id.stepview_1;
      TextView stepview1 = ViewBindings.findChildViewById(rootView, id);
      if (stepview1 == null) {
        break missingId;
      }

      id = R.id.stepview_1_tip;
      TextView stepview1Tip = ViewBindings.findChildViewById(rootView, id);
      if (stepview1Tip == null) {
        break missingId;
      }

      id = R.id.stepview_2;
      TextView stepview2 = ViewBindings.findChildViewById(rootView, id);
      if (stepview2 == null) {
        break missingId;
      }

      id = R.id.stepview_3;
      TextView stepview3 = ViewBindings.findChildViewById(rootView, id);
      if (stepview3 == null) {
        break missingId;
      }

      id = R.id.stepview_4;
      TextView stepview4 = ViewBindings.findChildViewById(rootView, id);
      if (stepview4 == null) {
        break missingId;
      }

      id = R.id.stepview_4_tip;
      TextView stepview4Tip = ViewBindings.findChildViewById(rootView, id);
      if (stepview4Tip == null) {
        break missingId;
      }

      id = R.id.stepview_tip_1;
      ImageView stepviewTip1 = ViewBindings.findChildViewById(rootView, id);
      if (stepviewTip1 == null) {
        break missingId;
      }

      id = R.id.stepview_tip_2;
      ImageView stepviewTip2 = ViewBindings.findChildViewById(rootView, id);
      if (stepviewTip2 == null) {
        break missingId;
      }

      id = R.id.stepview_tip_3;
      ImageView stepviewTip3 = ViewBindings.findChildViewById(rootView, id);
      if (stepviewTip3 == null) {
        break missingId;
      }

      id = R.id.stepview_tip_4;
      ImageView stepviewTip4 = ViewBindings.findChildViewById(rootView, id);
      if (stepviewTip4 == null) {
        break missingId;
      }

      id = R.id.tipview;
      TextView tipview = ViewBindings.findChildViewById(rootView, id);
      if (tipview == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.user_avatar_view;
      ShapeableImageView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.username_view;
      TextView usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a LinearLayout;
      // any other root type throws a ClassCastException instead of the missing-id error.
      return new ActivityInterviewItemDetailsBinding((LinearLayout) rootView,
          cancelInterviewDescribeView, cancelInterviewView, getInterviewResultView,
          interviewAddressView, interviewDateView, interviewJobView, interviewRequireView,
          interviewResultView, leftLineview, messageView, orgLogoView, orgNameView, phoneView,
          rightStatusView, stepimgview1, stepimgview2, stepimgview3, stepimgview4, stepview1,
          stepview1Tip, stepview2, stepview3, stepview4, stepview4Tip, stepviewTip1, stepviewTip2,
          stepviewTip3, stepviewTip4, tipview, titleView, userAvatarView, usernameView);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view as a NullPointerException; no binding is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
