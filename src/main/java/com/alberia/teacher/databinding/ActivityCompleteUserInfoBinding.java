/*
 * Gives typed access to the complete-user-info layout: a LinearLayout root holding avatar,
 * birthday, sex and education containers, text fields for nickname, school and username, a finish
 * button and a title view. Both inflate methods end in bind, which resolves all fifteen child
 * views by ID in one pass and constructs the binding only when none is missing. The private
 * constructor copies each resolved view into a public final field, so callers see a fully
 * populated set of references that cannot be reassigned.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.common.view.SquareImageView;
import com.alberia.teacher.R;

public final class ActivityCompleteUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avatarArrowView;

  @NonNull
  public final SquareImageView avatarImageview;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final FrameLayout birthdayLayout;

  @NonNull
  public final TextView birthdayView;

  /**
   * contentLayout is typed as a LinearLayout; since findChildViewById is generic, a view of
   * another type under content_layout would throw ClassCastException at its assignment in bind
   * rather than reach this field.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout educationLayout;

  @NonNull
  public final TextView educationTextview;

  @NonNull
  public final Button finishView;

  @NonNull
  public final EditText nicknameView;

  @NonNull
  public final EditText schoolView;

  @NonNull
  public final FrameLayout sexLayout;

  @NonNull
  public final TextView sexView;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final EditText usernameView;

  /**
   * Several parameters share a type, such as the three EditText fields and the four TextView
   * fields, so a swapped argument in bind would still compile and silently bind the wrong view to
   * a field; bind passes them positionally, root first and then in alphabetical ID order.
   */
  private ActivityCompleteUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avatarArrowView, @NonNull SquareImageView avatarImageview,
      @NonNull RelativeLayout avatarLayout, @NonNull FrameLayout birthdayLayout,
      @NonNull TextView birthdayView, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout educationLayout, @NonNull TextView educationTextview,
      @NonNull Button finishView, @NonNull EditText nicknameView, @NonNull EditText schoolView,
      @NonNull FrameLayout sexLayout, @NonNull TextView sexView,
      @NonNull NormalTitleView titleView, @NonNull EditText usernameView) {
    this.rootView = rootView;
    this.avatarArrowView = avatarArrowView;
    this.avatarImageview = avatarImageview;
    this.avatarLayout = avatarLayout;
    this.birthdayLayout = birthdayLayout;
    this.birthdayView = birthdayView;
    this.contentLayout = contentLayout;
    this.educationLayout = educationLayout;
    this.educationTextview = educationTextview;
    this.finishView = finishView;
    this.nicknameView = nicknameView;
    this.schoolView = schoolView;
    this.sexLayout = sexLayout;
    this.sexView = sexView;
    this.titleView = titleView;
    this.usernameView = usernameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves attaching to the caller, for example by passing getRoot to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the LinearLayout root rather than the parent,
    // which bind needs; when attachToParent is true, addView is called on parent directly, so
    // parent must not be null.
    @NonNull View root = inflater.inflate(R.layout.activity_complete_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteUserInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, so if both birthday_view and sex_view were absent,
      // id would be R.id.birthday_view when the block is left and only that name would appear.
      id = R.id.avatar_arrow_view;
      TextView avatarArrowView = ViewBindings.findChildViewById(rootView, id);
      if (avatarArrowView == null) {
        break missingId;
      }

      id = R.id.avatar_imageview;
      SquareImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      FrameLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.birthday_view;
      TextView birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.education_layout;
      FrameLayout educationLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationLayout == null) {
        break missingId;
      }

      id = R.id.education_textview;
      TextView educationTextview = ViewBindings.findChildViewById(rootView, id);
      if (educationTextview == null) {
        break missingId;
      }

      id = R.id.finish_view;
      Button finishView = ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
        break missingId;
      }

      // The three EditText lookups, nickname_view, school_view and username_view, are not adjacent
      // because username_view sorts after title_view.
      id = R.id.nickname_view;
      EditText nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.school_view;
      EditText schoolView = ViewBindings.findChildViewById(rootView, id);
      if (schoolView == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      FrameLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.sex_view;
      TextView sexView = ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.username_view;
      EditText usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the root cast requires a LinearLayout
      // and throws ClassCastException for any other root type.
      return new ActivityCompleteUserInfoBinding((LinearLayout) rootView, avatarArrowView,
          avatarImageview, avatarLayout, birthdayLayout, birthdayView, contentLayout,
          educationLayout, educationTextview, finishView, nicknameView, schoolView, sexLayout,
          sexView, titleView, usernameView);
    }
    // Every break leaves id at the failing lookup, so getResourceName resolves the view that was
    // missing, in package:id/name form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
