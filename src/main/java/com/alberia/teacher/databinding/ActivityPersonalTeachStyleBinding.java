/*
 * Binds the activity_personal_teach_style layout to sixteen typed child fields. These are text and
 * edit views, two radio buttons, two containers, three LeftRightTipTextView items and a title
 * view. Both inflate overloads inflate the layout and call bind. bind looks up every child in a
 * fixed order and throws at the first one it cannot find. The constructor receives the views
 * positionally, so the argument order in bind must match the parameter order.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.LeftRightTipTextView;
import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityPersonalTeachStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final LeftRightTipTextView isAcceptAuditionView;

  @NonNull
  public final LeftRightTipTextView jiangshifenggeView;

  /**
   * Declared as LinearLayoutCompat, while radiogroup and the root are plain LinearLayout. A child
   * whose type differs from its field's declared type makes the assignment in bind throw a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat mLlAudio;

  @NonNull
  public final TextView mTeacherType;

  @NonNull
  public final TextView mTvOnOrOff;

  /**
   * The two radio buttons are bound as separate fields. Their container, radiogroup, is typed only
   * as a LinearLayout, so RadioGroup methods are not available through that field without a cast.
   */
  @NonNull
  public final RadioButton offlineRadiobutton;

  @NonNull
  public final TextView okView;

  @NonNull
  public final RadioButton onlineRadiobutton;

  @NonNull
  public final LinearLayout radiogroup;

  /**
   * rangeEndView and rangeStartView are separate EditTexts. Their lookups in bind run end before
   * start because the order is alphabetical by field name, not by position in the layout.
   */
  @NonNull
  public final EditText rangeEndView;

  @NonNull
  public final EditText rangeStartView;

  @NonNull
  public final LeftRightTipTextView shanjiaoxueshengView;

  @NonNull
  public final EditText teachTraitView;

  @NonNull
  public final TextView teachTraitViewTip;

  /**
   * Like every other field here, it is final and set once in the constructor, so each field refers
   * to the same view for the life of the binding.
   */
  @NonNull
  public final NormalTitleView titleView;

  private ActivityPersonalTeachStyleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelView, @NonNull LeftRightTipTextView isAcceptAuditionView,
      @NonNull LeftRightTipTextView jiangshifenggeView, @NonNull LinearLayoutCompat mLlAudio,
      @NonNull TextView mTeacherType, @NonNull TextView mTvOnOrOff,
      @NonNull RadioButton offlineRadiobutton, @NonNull TextView okView,
      @NonNull RadioButton onlineRadiobutton, @NonNull LinearLayout radiogroup,
      @NonNull EditText rangeEndView, @NonNull EditText rangeStartView,
      @NonNull LeftRightTipTextView shanjiaoxueshengView, @NonNull EditText teachTraitView,
      @NonNull TextView teachTraitViewTip, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.isAcceptAuditionView = isAcceptAuditionView;
    this.jiangshifenggeView = jiangshifenggeView;
    this.mLlAudio = mLlAudio;
    this.mTeacherType = mTeacherType;
    this.mTvOnOrOff = mTvOnOrOff;
    this.offlineRadiobutton = offlineRadiobutton;
    this.okView = okView;
    this.onlineRadiobutton = onlineRadiobutton;
    this.radiogroup = radiogroup;
    this.rangeEndView = rangeEndView;
    this.rangeStartView = rangeStartView;
    this.shanjiaoxueshengView = shanjiaoxueshengView;
    this.teachTraitView = teachTraitView;
    this.teachTraitViewTip = teachTraitViewTip;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalTeachStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalTeachStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated LinearLayout rather than the parent.
    // parent is used only for layout params and, when attachToParent is true, for addView, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_teach_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalTeachStyleBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups all follow the same pattern. Each sets id, searches, and breaks on null.
    // For example, if only teach_trait_view_tip is absent, the first thirteen lookups succeed and
    // the message names that ID.
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.is_accept_audition_view;
      LeftRightTipTextView isAcceptAuditionView = ViewBindings.findChildViewById(rootView, id);
      if (isAcceptAuditionView == null) {
        break missingId;
      }

      id = R.id.jiangshifengge_view;
      LeftRightTipTextView jiangshifenggeView = ViewBindings.findChildViewById(rootView, id);
      if (jiangshifenggeView == null) {
        break missingId;
      }

      id = R.id.mLlAudio;
      LinearLayoutCompat mLlAudio = ViewBindings.findChildViewById(rootView, id);
      if (mLlAudio == null) {
        break missingId;
      }

      id = R.id.mTeacherType;
      TextView mTeacherType = ViewBindings.findChildViewById(rootView, id);
      if (mTeacherType == null) {
        break missingId;
      }

      id = R.id.mTvOnOrOff;
      TextView mTvOnOrOff = ViewBindings.findChildViewById(rootView, id);
      if (mTvOnOrOff == null) {
        break missingId;
      }

      id = R.id.offline_radiobutton;
      RadioButton offlineRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (offlineRadiobutton == null) {
        break missingId;
      }

      id = R.id.ok_view;
      TextView okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.online_radiobutton;
      RadioButton onlineRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (onlineRadiobutton == null) {
        break missingId;
      }

      // Looked up as a LinearLayout. Any view that is a LinearLayout, including a subclass, passes
      // this assignment.
      id = R.id.radiogroup;
      LinearLayout radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.range_end_view;
      EditText rangeEndView = ViewBindings.findChildViewById(rootView, id);
      if (rangeEndView == null) {
        break missingId;
      }

      id = R.id.range_start_view;
      EditText rangeStartView = ViewBindings.findChildViewById(rootView, id);
      if (rangeStartView == null) {
        break missingId;
      }

      id = R.id.shanjiaoxuesheng_view;
      LeftRightTipTextView shanjiaoxueshengView = ViewBindings.findChildViewById(rootView, id);
      if (shanjiaoxueshengView == null) {
        break missingId;
      }

      id = R.id.teach_trait_view;
      EditText teachTraitView = ViewBindings.findChildViewById(rootView, id);
      if (teachTraitView == null) {
        break missingId;
      }

      id = R.id.teach_trait_view_tip;
      TextView teachTraitViewTip = ViewBindings.findChildViewById(rootView, id);
      if (teachTraitViewTip == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Because several are the same type,
      // such as the TextViews or the two EditTexts, swapping two of them would still compile but
      // bind each field to the wrong view.
      return new ActivityPersonalTeachStyleBinding((LinearLayout) rootView, cancelView,
          isAcceptAuditionView, jiangshifenggeView, mLlAudio, mTeacherType, mTvOnOrOff,
          offlineRadiobutton, okView, onlineRadiobutton, radiogroup, rangeEndView, rangeStartView,
          shanjiaoxueshengView, teachTraitView, teachTraitViewTip, titleView);
    }
    // getResourceName gives the full resource name of the missing ID, and concat appends it to the
    // fixed message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
