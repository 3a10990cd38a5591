/*
 * Holds typed references to the views of the activity_org_company_info layout, whose root is an
 * OrgInfoParentLinearLayout. Both inflate overloads inflate that layout and pass the result to
 * bind. bind finds the three required children in order and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.customview.OrgNormalInfoView;
import com.alberia.teacher.R;
import com.alberia.teacher.organization.customview.OrgInfoParentLinearLayout;
import com.alberia.teacher.organization.customview.OrgInfoRecruitListView;

public final class ActivityOrgCompanyInfoBinding implements ViewBinding {
  /**
   * Typed as the custom root layout, so getRoot returns it without a cast. bind fails with a
   * ClassCastException if the root passed to it is of another type.
   */
  @NonNull
  private final OrgInfoParentLinearLayout rootView;

  @NonNull
  public final OrgNormalInfoView normalInfoView;

  @NonNull
  public final OrgInfoRecruitListView recruitListview;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityOrgCompanyInfoBinding(@NonNull OrgInfoParentLinearLayout rootView,
      @NonNull OrgNormalInfoView normalInfoView, @NonNull OrgInfoRecruitListView recruitListview,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.normalInfoView = normalInfoView;
    this.recruitListview = recruitListview;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public OrgInfoParentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_org_company_info, parent, false);
    // Attaching after inflation keeps root as the inflated layout rather than the parent. With
    // attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgCompanyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if normal_info_view is
    // found but the recruit list is not, id is left at R.id.recruit_listview.
    missingId: {
      id = R.id.normal_info_view;
      OrgNormalInfoView normalInfoView = ViewBindings.findChildViewById(rootView, id);
      if (normalInfoView == null) {
        break missingId;
      }

      id = R.id.recruit_listview;
      OrgInfoRecruitListView recruitListview = ViewBindings.findChildViewById(rootView, id);
      if (recruitListview == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityOrgCompanyInfoBinding((OrgInfoParentLinearLayout) rootView, normalInfoView,
          recruitListview, titleView);
    }
    // The numeric ID becomes a resource name so the exception message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
