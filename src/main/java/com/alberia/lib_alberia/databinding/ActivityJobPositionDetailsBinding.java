/*
 * Binds the views of the R.layout.activity_job_position_details layout to typed final fields, so
 * callers can reach them without doing their own lookups. Either inflate overload builds the view
 * tree, optionally adds it to a parent, and hands the root to bind. bind resolves every required
 * id under that root and only then calls the private constructor. A single missing id aborts the
 * whole binding with a NullPointerException naming that id, so a half-filled binding is never
 * returned. An instance holds only references to views of the inflated tree and keeps no other
 * state.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alberia.common.view.FlagTextViewLayout;
import com.alberia.common.view.NormalTitleView;
import com.alberia.common.view.RoundConstraintLayout;
import com.alberia.common.view.RoundLinearLayout;
import com.alberia.lib_alberia.R;

/**
 * Each public field refers to a view found under the root by bind. The fields are final and set
 * once, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityJobPositionDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to LinearLayout before it is stored
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null by construction, because bind returns an instance only after every lookup has
   * succeeded, so no field here needs a null check.
   */
  @NonNull
  public final ShapeableImageView avatarImageview;

  @NonNull
  public final TextView browserNumView;

  @NonNull
  public final TextView contactButton;

  @NonNull
  public final TextView contactNumView;

  @NonNull
  public final TextView itemTitleView;

  @NonNull
  public final RoundConstraintLayout mClClose;

  @NonNull
  public final RoundLinearLayout mClContent;

  @NonNull
  public final ConstraintLayout mClHeader;

  @NonNull
  public final TextView mCloseContent;

  @NonNull
  public final ImageView mIvNext;

  @NonNull
  public final View mLine5;

  @NonNull
  public final View mLine6;

  @NonNull
  public final View mLineBottom;

  @NonNull
  public final LinearLayout mLlStatus;

  @NonNull
  public final LinearLayout mRecommendContent;

  @NonNull
  public final LinearLayout mRecommendLayout;

  @NonNull
  public final FlagTextViewLayout mTagKeyword;

  @NonNull
  public final TextView mTagKeywordTip;

  @NonNull
  public final FlagTextViewLayout mTagLabel;

  @NonNull
  public final TextView mTagLabelTip;

  @NonNull
  public final FlagTextViewLayout mTagPre;

  @NonNull
  public final TextView mTvDes;

  @NonNull
  public final TextView mTvJobAndCom;

  @NonNull
  public final TextView mTvLight;

  @NonNull
  public final View mTvLightLine;

  @NonNull
  public final TextView mTvLightTip;

  @NonNull
  public final TextView mTvOrgAddress;

  @NonNull
  public final TextView mTvOrgInfo;

  @NonNull
  public final TextView mTvOrgName;

  @NonNull
  public final TextView mTvOrgName2;

  @NonNull
  public final TextView mTvOrgScale;

  @NonNull
  public final TextView mTvOrgStage;

  @NonNull
  public final TextView mTvOrgTrade;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final TextView mTvTibltSub;

  @NonNull
  public final TextView mTvTibltSub2;

  @NonNull
  public final TextView mTvTibltSub3;

  @NonNull
  public final View mVLine3;

  @NonNull
  public final View mVLine4;

  @NonNull
  public final TextView orderNumView;

  @NonNull
  public final ConstraintLayout orgInfoLayout;

  @NonNull
  public final ImageView pubAvatarImageview;

  @NonNull
  public final TextView rewardView;

  @NonNull
  public final View spaceview2;

  @NonNull
  public final ImageView teacherAvatarView;

  @NonNull
  public final TextView teacherNamePos;

  @NonNull
  public final TextView teacherNameTextview;

  @NonNull
  public final TextView teacherNameTextview1;

  @NonNull
  public final NormalTitleView titleView;

  /**
   * Private, so bind is the only way to create an instance. The parameters are positional, and the
   * argument order in bind must match them exactly; because many parameters share the TextView
   * type, a swap would still compile and put views into the wrong fields.
   */
  private ActivityJobPositionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarImageview, @NonNull TextView browserNumView,
      @NonNull TextView contactButton, @NonNull TextView contactNumView,
      @NonNull TextView itemTitleView, @NonNull RoundConstraintLayout mClClose,
      @NonNull RoundLinearLayout mClContent, @NonNull ConstraintLayout mClHeader,
      @NonNull TextView mCloseContent, @NonNull ImageView mIvNext, @NonNull View mLine5,
      @NonNull View mLine6, @NonNull View mLineBottom, @NonNull LinearLayout mLlStatus,
      @NonNull LinearLayout mRecommendContent, @NonNull LinearLayout mRecommendLayout,
      @NonNull FlagTextViewLayout mTagKeyword, @NonNull TextView mTagKeywordTip,
      @NonNull FlagTextViewLayout mTagLabel, @NonNull TextView mTagLabelTip,
      @NonNull FlagTextViewLayout mTagPre, @NonNull TextView mTvDes,
      @NonNull TextView mTvJobAndCom, @NonNull TextView mTvLight, @NonNull View mTvLightLine,
      @NonNull TextView mTvLightTip, @NonNull TextView mTvOrgAddress,
      @NonNull TextView mTvOrgInfo, @NonNull TextView mTvOrgName,
      @NonNull TextView mTvOrgName2, @NonNull TextView mTvOrgScale,
      @NonNull TextView mTvOrgStage, @NonNull TextView mTvOrgTrade,
      @NonNull TextView mTvStatus, @NonNull TextView mTvTibltSub,
      @NonNull TextView mTvTibltSub2, @NonNull TextView mTvTibltSub3, @NonNull View mVLine3,
      @NonNull View mVLine4, @NonNull TextView orderNumView,
      @NonNull ConstraintLayout orgInfoLayout, @NonNull ImageView pubAvatarImageview,
      @NonNull TextView rewardView, @NonNull View spaceview2,
      @NonNull ImageView teacherAvatarView, @NonNull TextView teacherNamePos,
      @NonNull TextView teacherNameTextview, @NonNull TextView teacherNameTextview1,
      @NonNull NormalTitleView titleView) {
    // Only references are stored; no view is created or changed here.
    this.rootView = rootView;
    this.avatarImageview = avatarImageview;
    this.browserNumView = browserNumView;
    this.contactButton = contactButton;
    this.contactNumView = contactNumView;
    this.itemTitleView = itemTitleView;
    this.mClClose = mClClose;
    this.mClContent = mClContent;
    this.mClHeader = mClHeader;
    this.mCloseContent = mCloseContent;
    this.mIvNext = mIvNext;
    this.mLine5 = mLine5;
    this.mLine6 = mLine6;
    this.mLineBottom = mLineBottom;
    this.mLlStatus = mLlStatus;
    this.mRecommendContent = mRecommendContent;
    this.mRecommendLayout = mRecommendLayout;
    this.mTagKeyword = mTagKeyword;
    this.mTagKeywordTip = mTagKeywordTip;
    this.mTagLabel = mTagLabel;
    this.mTagLabelTip = mTagLabelTip;
    this.mTagPre = mTagPre;
    this.mTvDes = mTvDes;
    this.mTvJobAndCom = mTvJobAndCom;
    this.mTvLight = mTvLight;
    this.mTvLightLine = mTvLightLine;
    this.mTvLightTip = mTvLightTip;
    this.mTvOrgAddress = mTvOrgAddress;
    this.mTvOrgInfo = mTvOrgInfo;
    this.mTvOrgName = mTvOrgName;
    this.mTvOrgName2 = mTvOrgName2;
    this.mTvOrgScale = mTvOrgScale;
    this.mTvOrgStage = mTvOrgStage;
    this.mTvOrgTrade = mTvOrgTrade;
    this.mTvStatus = mTvStatus;
    this.mTvTibltSub = mTvTibltSub;
    this.mTvTibltSub2 = mTvTibltSub2;
    this.mTvTibltSub3 = mTvTibltSub3;
    this.mVLine3 = mVLine3;
    this.mVLine4 = mVLine4;
    this.orderNumView = orderNumView;
    this.orgInfoLayout = orgInfoLayout;
    this.pubAvatarImageview = pubAvatarImageview;
    this.rewardView = rewardView;
    this.spaceview2 = spaceview2;
    this.teacherAvatarView = teacherAvatarView;
    this.teacherNamePos = teacherNamePos;
    this.teacherNameTextview = teacherNameTextview;
    this.teacherNameTextview1 = teacherNameTextview1;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the same view that was passed to bind, and it is the top of the tree that holds
    // all the other fields.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters from the XML are not resolved
   * against any container, and the tree is left unattached.
   */
  @NonNull
  public static ActivityJobPositionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobPositionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root
    // rather than the parent. Passing parent still lets the inflater build layout parameters that
    // fit it.
    View root = inflater.inflate(R.layout.activity_job_position_details, parent, false);
    // Attaching is done by hand here. A true flag with a null parent throws a NullPointerException
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws for a missing view, the inflated tree has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, not only one made by inflate. rootView must itself be a
   * LinearLayout, otherwise the cast at the end throws ClassCastException even after every lookup
   * has passed.
   */
  @NonNull
  public static ActivityJobPositionDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // A labelled block used as a forward jump. Each failed lookup breaks out to the code after the
    // block while id still holds the id that was not found; reaching the return skips the throw.
    missingId: {
      id = R.id.avatar_imageview;
      // findChildViewById looks among the views under rootView. Its generic result is cast to the
      // declared type of the local on assignment, so a view of an incompatible class under this id
      // throws ClassCastException instead of counting as missing.
      ShapeableImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      // Lookups run in a fixed order. When several views are absent, only the first in this
      // sequence is reported, and the later ones are never searched.
      id = R.id.browser_num_view;
      TextView browserNumView = ViewBindings.findChildViewById(rootView, id);
      if (browserNumView == null) {
        break missingId;
      }

      id = R.id.contactButton;
      TextView contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.contact_num_view;
      TextView contactNumView = ViewBindings.findChildViewById(rootView, id);
      if (contactNumView == null) {
        break missingId;
      }

      id = R.id.item_title_view;
      TextView itemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleView == null) {
        break missingId;
      }

      id = R.id.mClClose;
      RoundConstraintLayout mClClose = ViewBindings.findChildViewById(rootView, id);
      if (mClClose == null) {
        break missingId;
      }

      id = R.id.mClContent;
      RoundLinearLayout mClContent = ViewBindings.findChildViewById(rootView, id);
      if (mClContent == null) {
        break missingId;
      }

      id = R.id.mClHeader;
      ConstraintLayout mClHeader = ViewBindings.findChildViewById(rootView, id);
      if (mClHeader == null) {
        break missingId;
      }

      id = R.id.mCloseContent;
      TextView mCloseContent = ViewBindings.findChildViewById(rootView, id);
      if (mCloseContent == null) {
        break missingId;
      }

      id = R.id.mIvNext;
      ImageView mIvNext = ViewBindings.findChildViewById(rootView, id);
      if (mIvNext == null) {
        break missingId;
      }

      id = R.id.mLine5;
      // Declared as plain View, so a view of any class under this id is accepted and only its
      // absence can fail the lookup.
      View mLine5 = ViewBindings.findChildViewById(rootView, id);
      if (mLine5 == null) {
        break missingId;
      }

      id = R.id.mLine6;
      View mLine6 = ViewBindings.findChildViewById(rootView, id);
      if (mLine6 == null) {
        break missingId;
      }

      id = R.id.mLineBottom;
      View mLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (mLineBottom == null) {
        break missingId;
      }

      id = R.id.mLlStatus;
      LinearLayout mLlStatus = ViewBindings.findChildViewById(rootView, id);
      if (mLlStatus == null) {
        break missingId;
      }

      id = R.id.mRecommendContent;
      LinearLayout mRecommendContent = ViewBindings.findChildViewById(rootView, id);
      if (mRecommendContent == null) {
        break missingId;
      }

      id = R.id.mRecommendLayout;
      LinearLayout mRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRecommendLayout == null) {
        break missingId;
      }

      id = R.id.mTagKeyword;
      // Custom view types are matched the same way: the layout must hold this class or a subclass
      // under this id.
      FlagTextViewLayout mTagKeyword = ViewBindings.findChildViewById(rootView, id);
      if (mTagKeyword == null) {
        break missingId;
      }

      id = R.id.mTagKeywordTip;
      TextView mTagKeywordTip = ViewBindings.findChildViewById(rootView, id);
      if (mTagKeywordTip == null) {
        break missingId;
      }

      id = R.id.mTagLabel;
      FlagTextViewLayout mTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTagLabel == null) {
        break missingId;
      }

      id = R.id.mTagLabelTip;
      TextView mTagLabelTip = ViewBindings.findChildViewById(rootView, id);
      if (mTagLabelTip == null) {
        break missingId;
      }

      id = R.id.mTagPre;
      FlagTextViewLayout mTagPre = ViewBindings.findChildViewById(rootView, id);
      if (mTagPre == null) {
        break missingId;
      }

      id = R.id.mTvDes;
      TextView mTvDes = ViewBindings.findChildViewById(rootView, id);
      if (mTvDes == null) {
        break missingId;
      }

      id = R.id.mTvJobAndCom;
      TextView mTvJobAndCom = ViewBindings.findChildViewById(rootView, id);
      if (mTvJobAndCom == null) {
        break missingId;
      }

      id = R.id.mTvLight;
      TextView mTvLight = ViewBindings.findChildViewById(rootView, id);
      if (mTvLight == null) {
        break missingId;
      }

      id = R.id.mTvLightLine;
      View mTvLightLine = ViewBindings.findChildViewById(rootView, id);
      if (mTvLightLine == null) {
        break missingId;
      }

      id = R.id.mTvLightTip;
      TextView mTvLightTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvLightTip == null) {
        break missingId;
      }

      id = R.id.mTvOrgAddress;
      TextView mTvOrgAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTvOrgAddress == null) {
        break missingId;
      }

      id = R.id.mTvOrgInfo;
      TextView mTvOrgInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvOrgInfo == null) {
        break missingId;
      }

      id = R.id.mTvOrgName;
      TextView mTvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (mTvOrgName == null) {
        break missingId;
      }

      id = R.id.mTvOrgName2;
      TextView mTvOrgName2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvOrgName2 == null) {
        break missingId;
      }

      id = R.id.mTvOrgScale;
      TextView mTvOrgScale = ViewBindings.findChildViewById(rootView, id);
      if (mTvOrgScale == null) {
        break missingId;
      }

      id = R.id.mTvOrgStage;
      TextView mTvOrgStage = ViewBindings.findChildViewById(rootView, id);
      if (mTvOrgStage == null) {
        break missingId;
      }

      id = R.id.mTvOrgTrade;
      TextView mTvOrgTrade = ViewBindings.findChildViewById(rootView, id);
      if (mTvOrgTrade == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      id = R.id.mTvTibltSub;
      TextView mTvTibltSub = ViewBindings.findChildViewById(rootView, id);
      if (mTvTibltSub == null) {
        break missingId;
      }

      id = R.id.mTvTibltSub2;
      TextView mTvTibltSub2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvTibltSub2 == null) {
        break missingId;
      }

      id = R.id.mTvTibltSub3;
      TextView mTvTibltSub3 = ViewBindings.findChildViewById(rootView, id);
      if (mTvTibltSub3 == null) {
        break missingId;
      }

      id = R.id.mVLine3;
      View mVLine3 = ViewBindings.findChildViewById(rootView, id);
      if (mVLine3 == null) {
        break missingId;
      }

      id = R.id.mVLine4;
      View mVLine4 = ViewBindings.findChildViewById(rootView, id);
      if (mVLine4 == null) {
        break missingId;
      }

      id = R.id.order_num_view;
      TextView orderNumView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumView == null) {
        break missingId;
      }

      id = R.id.orgInfoLayout;
      ConstraintLayout orgInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgInfoLayout == null) {
        break missingId;
      }

      id = R.id.pub_avatar_imageview;
      ImageView pubAvatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (pubAvatarImageview == null) {
        break missingId;
      }

      id = R.id.reward_view;
      TextView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.spaceview2;
      View spaceview2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceview2 == null) {
        break missingId;
      }

      id = R.id.teacher_avatar_view;
      ImageView teacherAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatarView == null) {
        break missingId;
      }

      id = R.id.teacher_name_pos;
      TextView teacherNamePos = ViewBindings.findChildViewById(rootView, id);
      if (teacherNamePos == null) {
        break missingId;
      }

      id = R.id.teacher_name_textview;
      TextView teacherNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTextview == null) {
        break missingId;
      }

      id = R.id.teacher_name_textview1;
      TextView teacherNameTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTextview1 == null) {
        break missingId;
      }

      // The last required lookup; if it passes, every local is non-null and the constructor call
      // below is reached.
      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast to LinearLayout is
      // the only check made on the root itself.
      return new ActivityJobPositionDetailsBinding((LinearLayout) rootView, avatarImageview,
          browserNumView, contactButton, contactNumView, itemTitleView, mClClose, mClContent,
          mClHeader, mCloseContent, mIvNext, mLine5, mLine6, mLineBottom, mLlStatus,
          mRecommendContent, mRecommendLayout, mTagKeyword, mTagKeywordTip, mTagLabel, mTagLabelTip,
          mTagPre, mTvDes, mTvJobAndCom, mTvLight, mTvLightLine, mTvLightTip, mTvOrgAddress,
          mTvOrgInfo, mTvOrgName, mTvOrgName2, mTvOrgScale, mTvOrgStage, mTvOrgTrade, mTvStatus,
          mTvTibltSub, mTvTibltSub2, mTvTibltSub3, mVLine3, mVLine4, orderNumView, orgInfoLayout,
          pubAvatarImageview, rewardView, spaceview2, teacherAvatarView, teacherNamePos,
          teacherNameTextview, teacherNameTextview1, titleView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form; for example, a missing mTvDes gives a name ending in id/mTvDes.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never receive a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
