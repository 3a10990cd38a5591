/*
 * Connects the fragment_home_userinfo layout to typed Java fields. The inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind looks up each required child by
 * id in a fixed order, then either builds a binding or throws a NullPointerException naming the
 * first id it could not find. The constructor is private and only bind calls it, after every
 * lookup has succeeded, so each public field of a returned binding refers to a view present in
 * that tree. The root must be a SwipeRefresh, and it is reachable both through getRoot and through
 * the swiperefreshlayout field.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.alberia.common.custom.refresh.SwipeRefresh;
import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.customview.RedPointTextView;
import com.alberia.teacher.R;

/**
 * Holds only final references set once in the constructor, so a binding never changes after bind
 * returns; keeping one alive keeps the whole inflated view tree reachable.
 */
public final class FragmentHomeUserinfoBinding implements ViewBinding {
  /**
   * Same object as swiperefreshlayout; it is kept private and exposed through getRoot to satisfy
   * the ViewBinding contract.
   */
  @NonNull
  private final SwipeRefresh rootView;

  @NonNull
  public final ImageView authTipImageview;

  @NonNull
  public final LinearLayout authTipLayout;

  @NonNull
  public final TextView authTipvalueTextview;

  /**
   * A Material ShapeableImageView, so bind requires the view under avatar_view to be of that class
   * rather than a plain ImageView.
   */
  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView daimianshiView;

  /**
   * There are nine RedPointTextView fields, and each requires that exact class under its id; a
   * layout that swaps one for a plain TextView still builds but fails inside bind.
   */
  @NonNull
  public final RedPointTextView fujianjianliView;

  @NonNull
  public final RedPointTextView gongzuojingliView;

  @NonNull
  public final TextView goutongzhongView;

  @NonNull
  public final ImageView isvipTipView;

  @NonNull
  public final TextView jianzhijianliView;

  @NonNull
  public final RedPointTextView jiaoxuefenggeView;

  @NonNull
  public final RedPointTextView jiaoyujingliView;

  @NonNull
  public final TextView juzhuweizhiView;

  @NonNull
  public final TextView kedanqiangdanView;

  @NonNull
  public final RedPointTextView kongxianshijianView;

  @NonNull
  public final TextView liulanjiluView;

  @NonNull
  public final NormalTitleView mHomeInfoTitle;

  @NonNull
  public final FrameLayout mHomeInfoTitleTip;

  /**
   * The lookup matches by id at any depth below the root, so moving this view within the layout
   * does not affect binding; only removing it or changing its id or class does.
   */
  @NonNull
  public final ScrollView mHomeUserInfoSv;

  @NonNull
  public final LinearLayout mLlTip;

  @NonNull
  public final TextView mNickName;

  @NonNull
  public final RedPointTextView mSuccessCaseTv;

  @NonNull
  public final RedPointTextView mTvTeacheVideo;

  @NonNull
  public final ConstraintLayout nameLayout;

  /**
   * Looked up under the id name_view_, with a trailing underscore, so renaming either the field or
   * the id alone breaks the link between them.
   */
  @NonNull
  public final TableLayout nameView;

  /**
   * Declared as a plain View, so any widget class under notification_tip_view satisfies bind and
   * only the id has to match; the same holds for the three spaceview fields.
   */
  @NonNull
  public final View notificationTipView;

  @NonNull
  public final ImageView notificationView;

  @NonNull
  public final ImageView personType;

  @NonNull
  public final ImageView personTypeFull;

  @NonNull
  public final TextView pingtaituijianView;

  @NonNull
  public final RedPointTextView qiuzhiyixiangView;

  @NonNull
  public final TextView quanzhijianliView;

  @NonNull
  public final ImageView sexView;

  @NonNull
  public final TextView shezhiView;

  @NonNull
  public final TextView shuaxinjianliView;

  @NonNull
  public final View spaceview1;

  @NonNull
  public final View spaceview2;

  @NonNull
  public final View spaceview9;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot return the same
   * SwipeRefresh.
   */
  @NonNull
  public final SwipeRefresh swiperefreshlayout;

  /**
   * A ConstraintLayout Group is a helper with no drawing of its own; the visibility set on it is
   * applied by the parent ConstraintLayout to the views it references.
   */
  @NonNull
  public final Group teacherItemGroup;

  @NonNull
  public final TextView teacherPhoneView;

  @NonNull
  public final TextView tipTextview1;

  @NonNull
  public final TextView tipTextview12;

  @NonNull
  public final TextView tipTextview2;

  @NonNull
  public final TextView toAuthView;

  /**
   * Both unread fields use UnreadCountTextView from the tuicore library, so bind fails with a
   * ClassCastException if either id holds a plain TextView.
   */
  @NonNull
  public final UnreadCountTextView unreadNumTipview;

  @NonNull
  public final UnreadCountTextView unreadNumTipviewTip;

  @NonNull
  public final RedPointTextView wodexiangceView;

  @NonNull
  public final TextView wodezhanghuView;

  @NonNull
  public final TextView xuekecepingView;

  @NonNull
  public final TextView zhiweitoudiView;

  @NonNull
  public final TextView zidongtoudiView;

  /**
   * Private and reached only from bind, which passes a non-null view for every parameter after
   * checking each lookup; adding a field means extending this parameter list, the assignments
   * below and the call in bind together.
   */
  private FragmentHomeUserinfoBinding(@NonNull SwipeRefresh rootView,
      @NonNull ImageView authTipImageview, @NonNull LinearLayout authTipLayout,
      @NonNull TextView authTipvalueTextview, @NonNull ShapeableImageView avatarView,
      @NonNull TextView daimianshiView, @NonNull RedPointTextView fujianjianliView,
      @NonNull RedPointTextView gongzuojingliView, @NonNull TextView goutongzhongView,
      @NonNull ImageView isvipTipView, @NonNull TextView jianzhijianliView,
      @NonNull RedPointTextView jiaoxuefenggeView, @NonNull RedPointTextView jiaoyujingliView,
      @NonNull TextView juzhuweizhiView, @NonNull TextView kedanqiangdanView,
      @NonNull RedPointTextView kongxianshijianView, @NonNull TextView liulanjiluView,
      @NonNull NormalTitleView mHomeInfoTitle, @NonNull FrameLayout mHomeInfoTitleTip,
      @NonNull ScrollView mHomeUserInfoSv, @NonNull LinearLayout mLlTip,
      @NonNull TextView mNickName, @NonNull RedPointTextView mSuccessCaseTv,
      @NonNull RedPointTextView mTvTeacheVideo, @NonNull ConstraintLayout nameLayout,
      @NonNull TableLayout nameView, @NonNull View notificationTipView,
      @NonNull ImageView notificationView, @NonNull ImageView personType,
      @NonNull ImageView personTypeFull, @NonNull TextView pingtaituijianView,
      @NonNull RedPointTextView qiuzhiyixiangView, @NonNull TextView quanzhijianliView,
      @NonNull ImageView sexView, @NonNull TextView shezhiView,
      @NonNull TextView shuaxinjianliView, @NonNull View spaceview1, @NonNull View spaceview2,
      @NonNull View spaceview9, @NonNull SwipeRefresh swiperefreshlayout,
      @NonNull Group teacherItemGroup, @NonNull TextView teacherPhoneView,
      @NonNull TextView tipTextview1, @NonNull TextView tipTextview12,
      @NonNull TextView tipTextview2, @NonNull TextView toAuthView,
      @NonNull UnreadCountTextView unreadNumTipview,
      @NonNull UnreadCountTextView unreadNumTipviewTip,
      @NonNull RedPointTextView wodexiangceView, @NonNull TextView wodezhanghuView,
      @NonNull TextView xuekecepingView, @NonNull TextView zhiweitoudiView,
      @NonNull TextView zidongtoudiView) {
    this.rootView = rootView;
    this.authTipImageview = authTipImageview;
    this.authTipLayout = authTipLayout;
    this.authTipvalueTextview = authTipvalueTextview;
    this.avatarView = avatarView;
    this.daimianshiView = daimianshiView;
    this.fujianjianliView = fujianjianliView;
    this.gongzuojingliView = gongzuojingliView;
    this.goutongzhongView = goutongzhongView;
    this.isvipTipView = isvipTipView;
    this.jianzhijianliView = jianzhijianliView;
    this.jiaoxuefenggeView = jiaoxuefenggeView;
    this.jiaoyujingliView = jiaoyujingliView;
    this.juzhuweizhiView = juzhuweizhiView;
    this.kedanqiangdanView = kedanqiangdanView;
    this.kongxianshijianView = kongxianshijianView;
    this.liulanjiluView = liulanjiluView;
    this.mHomeInfoTitle = mHomeInfoTitle;
    this.mHomeInfoTitleTip = mHomeInfoTitleTip;
    this.mHomeUserInfoSv = mHomeUserInfoSv;
    this.mLlTip = mLlTip;
    this.mNickName = mNickName;
    this.mSuccessCaseTv = mSuccessCaseTv;
    this.mTvTeacheVideo = mTvTeacheVideo;
    this.nameLayout = nameLayout;
    this.nameView = nameView;
    this.notificationTipView = notificationTipView;
    this.notificationView = notificationView;
    this.personType = personType;
    this.personTypeFull = personTypeFull;
    this.pingtaituijianView = pingtaituijianView;
    this.qiuzhiyixiangView = qiuzhiyixiangView;
    this.quanzhijianliView = quanzhijianliView;
    this.sexView = sexView;
    this.shezhiView = shezhiView;
    this.shuaxinjianliView = shuaxinjianliView;
    this.spaceview1 = spaceview1;
    this.spaceview2 = spaceview2;
    this.spaceview9 = spaceview9;
    this.swiperefreshlayout = swiperefreshlayout;
    this.teacherItemGroup = teacherItemGroup;
    this.teacherPhoneView = teacherPhoneView;
    this.tipTextview1 = tipTextview1;
    this.tipTextview12 = tipTextview12;
    this.tipTextview2 = tipTextview2;
    this.toAuthView = toAuthView;
    this.unreadNumTipview = unreadNumTipview;
    this.unreadNumTipviewTip = unreadNumTipviewTip;
    this.wodexiangceView = wodexiangceView;
    this.wodezhanghuView = wodezhanghuView;
    this.xuekecepingView = xuekecepingView;
    this.zhiweitoudiView = zhiweitoudiView;
    this.zidongtoudiView = zidongtoudiView;
  }

  @Override
  @NonNull
  public SwipeRefresh getRoot() {
    // Returns the same object that was passed to bind, not a copy or a view found again.
    return rootView;
  }

  @NonNull
  public static FragmentHomeUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params written on the layout's root element are not resolved
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but attaching
    // is left false here and done by the explicit addView below when requested.
    View root = inflater.inflate(R.layout.fragment_home_userinfo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since the call is made on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any attach, so when a child is missing the exception is thrown while the
    // root is already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeUserinfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return at its end and
    // landing on the throw below; the block cannot complete normally because it ends with a
    // return.
    missingId: {
      // id is assigned before each lookup so that, when a lookup fails, the variable still holds
      // exactly the id that failed.
      id = R.id.auth_tip_imageview;
      // findChildViewById is generic over the expected view type, so a view found under this id
      // but of another class fails with a ClassCastException at this assignment instead of taking
      // the missing-id path.
      ImageView authTipImageview = ViewBindings.findChildViewById(rootView, id);
      if (authTipImageview == null) {
        break missingId;
      }

      id = R.id.auth_tip_layout;
      LinearLayout authTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (authTipLayout == null) {
        break missingId;
      }

      id = R.id.auth_tipvalue_textview;
      TextView authTipvalueTextview = ViewBindings.findChildViewById(rootView, id);
      if (authTipvalueTextview == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.daimianshi_view;
      TextView daimianshiView = ViewBindings.findChildViewById(rootView, id);
      if (daimianshiView == null) {
        break missingId;
      }

      id = R.id.fujianjianli_view;
      RedPointTextView fujianjianliView = ViewBindings.findChildViewById(rootView, id);
      if (fujianjianliView == null) {
        break missingId;
      }

      id = R.id.gongzuojingli_view;
      RedPointTextView gongzuojingliView = ViewBindings.findChildViewById(rootView, id);
      if (gongzuojingliView == null) {
        break missingId;
      }

      id = R.id.goutongzhong_view;
      TextView goutongzhongView = ViewBindings.findChildViewById(rootView, id);
      if (goutongzhongView == null) {
        break missingId;
      }

      id = R.id.isvip_tip_view;
      ImageView isvipTipView = ViewBindings.findChildViewById(rootView, id);
      if (isvipTipView == null) {
        break missingId;
      }

      id = R.id.jianzhijianli_view;
      TextView jianzhijianliView = ViewBindings.findChildViewById(rootView, id);
      if (jianzhijianliView == null) {
        break missingId;
      }

      id = R.id.jiaoxuefengge_view;
      RedPointTextView jiaoxuefenggeView = ViewBindings.findChildViewById(rootView, id);
      if (jiaoxuefenggeView == null) {
        break missingId;
      }

      id = R.id.jiaoyujingli_view;
      RedPointTextView jiaoyujingliView = ViewBindings.findChildViewById(rootView, id);
      if (jiaoyujingliView == null) {
        break missingId;
      }

      id = R.id.juzhuweizhi_view;
      TextView juzhuweizhiView = ViewBindings.findChildViewById(rootView, id);
      if (juzhuweizhiView == null) {
        break missingId;
      }

      id = R.id.kedanqiangdan_view;
      TextView kedanqiangdanView = ViewBindings.findChildViewById(rootView, id);
      if (kedanqiangdanView == null) {
        break missingId;
      }

      id = R.id.kongxianshijian_view;
      RedPointTextView kongxianshijianView = ViewBindings.findChildViewById(rootView, id);
      if (kongxianshijianView == null) {
        break missingId;
      }

      id = R.id.liulanjilu_view;
      TextView liulanjiluView = ViewBindings.findChildViewById(rootView, id);
      if (liulanjiluView == null) {
        break missingId;
      }

      // From here to mTvTeacheVideo the resource ids are camel case and match the field names
      // exactly, unlike the snake_case ids elsewhere.
      id = R.id.mHomeInfoTitle;
      NormalTitleView mHomeInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mHomeInfoTitle == null) {
        break missingId;
      }

      id = R.id.mHomeInfoTitleTip;
      FrameLayout mHomeInfoTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (mHomeInfoTitleTip == null) {
        break missingId;
      }

      id = R.id.mHomeUserInfoSv;
      ScrollView mHomeUserInfoSv = ViewBindings.findChildViewById(rootView, id);
      if (mHomeUserInfoSv == null) {
        break missingId;
      }

      id = R.id.mLlTip;
      LinearLayout mLlTip = ViewBindings.findChildViewById(rootView, id);
      if (mLlTip == null) {
        break missingId;
      }

      id = R.id.mNickName;
      TextView mNickName = ViewBindings.findChildViewById(rootView, id);
      if (mNickName == null) {
        break missingId;
      }

      id = R.id.mSuccessCaseTv;
      RedPointTextView mSuccessCaseTv = ViewBindings.findChildViewById(rootView, id);
      if (mSuccessCaseTv == null) {
        break missingId;
      }

      id = R.id.mTvTeacheVideo;
      RedPointTextView mTvTeacheVideo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTeacheVideo == null) {
        break missingId;
      }

      id = R.id.name_layout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_view_;
      TableLayout nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.notification_tip_view;
      View notificationTipView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTipView == null) {
        break missingId;
      }

      id = R.id.notification_view;
      ImageView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.person_type;
      ImageView personType = ViewBindings.findChildViewById(rootView, id);
      if (personType == null) {
        break missingId;
      }

      id = R.id.person_type_full;
      ImageView personTypeFull = ViewBindings.findChildViewById(rootView, id);
      if (personTypeFull == null) {
        break missingId;
      }

      id = R.id.pingtaituijian_view;
      TextView pingtaituijianView = ViewBindings.findChildViewById(rootView, id);
      if (pingtaituijianView == null) {
        break missingId;
      }

      id = R.id.qiuzhiyixiang_view;
      RedPointTextView qiuzhiyixiangView = ViewBindings.findChildViewById(rootView, id);
      if (qiuzhiyixiangView == null) {
        break missingId;
      }

      id = R.id.quanzhijianli_view;
      TextView quanzhijianliView = ViewBindings.findChildViewById(rootView, id);
      if (quanzhijianliView == null) {
        break missingId;
      }

      id = R.id.sex_view;
      ImageView sexView = ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.shezhi_view;
      TextView shezhiView = ViewBindings.findChildViewById(rootView, id);
      if (shezhiView == null) {
        break missingId;
      }

      id = R.id.shuaxinjianli_view;
      TextView shuaxinjianliView = ViewBindings.findChildViewById(rootView, id);
      if (shuaxinjianliView == null) {
        break missingId;
      }

      id = R.id.spaceview1;
      View spaceview1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceview1 == null) {
        break missingId;
      }

      id = R.id.spaceview2;
      View spaceview2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceview2 == null) {
        break missingId;
      }

      id = R.id.spaceview9;
      View spaceview9 = ViewBindings.findChildViewById(rootView, id);
      if (spaceview9 == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup. A root that is not a SwipeRefresh throws
      // a ClassCastException here, but only after all earlier children were found, so an earlier
      // missing id is reported first.
      SwipeRefresh swiperefreshlayout = (SwipeRefresh) rootView;

      id = R.id.teacher_item_group;
      // A Group is found like any other child, by its own id; the ids it references are not
      // checked by bind.
      Group teacherItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (teacherItemGroup == null) {
        break missingId;
      }

      id = R.id.teacher_phone_view;
      TextView teacherPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (teacherPhoneView == null) {
        break missingId;
      }

      id = R.id.tip_textview1;
      TextView tipTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (tipTextview1 == null) {
        break missingId;
      }

      id = R.id.tip_textview12;
      TextView tipTextview12 = ViewBindings.findChildViewById(rootView, id);
      if (tipTextview12 == null) {
        break missingId;
      }

      id = R.id.tip_textview2;
      TextView tipTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (tipTextview2 == null) {
        break missingId;
      }

      id = R.id.to_auth_view;
      TextView toAuthView = ViewBindings.findChildViewById(rootView, id);
      if (toAuthView == null) {
        break missingId;
      }

      id = R.id.unread_num_tipview;
      UnreadCountTextView unreadNumTipview = ViewBindings.findChildViewById(rootView, id);
      if (unreadNumTipview == null) {
        break missingId;
      }

      id = R.id.unread_num_tipview_tip;
      UnreadCountTextView unreadNumTipviewTip = ViewBindings.findChildViewById(rootView, id);
      if (unreadNumTipviewTip == null) {
        break missingId;
      }

      id = R.id.wodexiangce_view;
      RedPointTextView wodexiangceView = ViewBindings.findChildViewById(rootView, id);
      if (wodexiangceView == null) {
        break missingId;
      }

      id = R.id.wodezhanghu_view;
      TextView wodezhanghuView = ViewBindings.findChildViewById(rootView, id);
      if (wodezhanghuView == null) {
        break missingId;
      }

      id = R.id.xuekeceping_view;
      TextView xuekecepingView = ViewBindings.findChildViewById(rootView, id);
      if (xuekecepingView == null) {
        break missingId;
      }

      id = R.id.zhiweitoudi_view;
      TextView zhiweitoudiView = ViewBindings.findChildViewById(rootView, id);
      if (zhiweitoudiView == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all 51 looked-up children were
      // found.
      id = R.id.zidongtoudi_view;
      TextView zidongtoudiView = ViewBindings.findChildViewById(rootView, id);
      if (zidongtoudiView == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so the binding receives the same
      // SwipeRefresh twice: once as its private root and once as swiperefreshlayout.
      return new FragmentHomeUserinfoBinding((SwipeRefresh) rootView, authTipImageview,
          authTipLayout, authTipvalueTextview, avatarView, daimianshiView, fujianjianliView,
          gongzuojingliView, goutongzhongView, isvipTipView, jianzhijianliView, jiaoxuefenggeView,
          jiaoyujingliView, juzhuweizhiView, kedanqiangdanView, kongxianshijianView, liulanjiluView,
          mHomeInfoTitle, mHomeInfoTitleTip, mHomeUserInfoSv, mLlTip, mNickName, mSuccessCaseTv,
          mTvTeacheVideo, nameLayout, nameView, notificationTipView, notificationView, personType,
          personTypeFull, pingtaituijianView, qiuzhiyixiangView, quanzhijianliView, sexView,
          shezhiView, shuaxinjianliView, spaceview1, spaceview2, spaceview9, swiperefreshlayout,
          teacherItemGroup, teacherPhoneView, tipTextview1, tipTextview12, tipTextview2, toAuthView,
          unreadNumTipview, unreadNumTipviewTip, wodexiangceView, wodezhanghuView, xuekecepingView,
          zhiweitoudiView, zidongtoudiView);
    }
    // Reached only through a break, so `id` is the id of the first view that was not found.
    // getResourceName gives the "package:type/entry" form, for example
    // "com.alberia.teacher:id/avatar_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with some fields unset; the message
    // names only the first missing id, so several missing views show up one per run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
