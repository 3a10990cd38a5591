/*
 * Binds the layout viewstub_org_simple_introduce_view, a ConstraintLayout root with three
 * TextViews and one ImageView, to typed fields. inflate creates the tree and passes its root to
 * bind. bind finds the four children by id and builds the binding, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class ViewstubOrgSimpleIntroduceViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other bindings here, so
   * getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orgAddressView;

  @NonNull
  public final TextView orgCompanyNameView;

  /**
   * The only ImageView here; bind assigns its lookup to an ImageView variable, so the layout view
   * must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView orgImgview;

  @NonNull
  public final TextView orgTitleView;

  /**
   * Private, so bind is the only caller, and only once all four views are non-null.
   */
  private ViewstubOrgSimpleIntroduceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orgAddressView, @NonNull TextView orgCompanyNameView,
      @NonNull ImageView orgImgview, @NonNull TextView orgTitleView) {
    this.rootView = rootView;
    this.orgAddressView = orgAddressView;
    this.orgCompanyNameView = orgCompanyNameView;
    this.orgImgview = orgImgview;
    this.orgTitleView = orgTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubOrgSimpleIntroduceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubOrgSimpleIntroduceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.viewstub_org_simple_introduce_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubOrgSimpleIntroduceViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookup order is address, company name, image, then title. For example, with org_imgview
    // missing, two lookups succeed and id is left at R.id.org_imgview for the message.
    missingId: {
      id = R.id.org_address_view;
      TextView orgAddressView = ViewBindings.findChildViewById(rootView, id);
      if (orgAddressView == null) {
        break missingId;
      }

      id = R.id.org_company_name_view;
      TextView orgCompanyNameView = ViewBindings.findChildViewById(rootView, id);
      if (orgCompanyNameView == null) {
        break missingId;
      }

      id = R.id.org_imgview;
      ImageView orgImgview = ViewBindings.findChildViewById(rootView, id);
      if (orgImgview == null) {
        break missingId;
      }

      id = R.id.org_title_view;
      TextView orgTitleView = ViewBindings.findChildViewById(rootView, id);
      if (orgTitleView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ViewstubOrgSimpleIntroduceViewBinding((ConstraintLayout) rootView, orgAddressView,
          orgCompanyNameView, orgImgview, orgTitleView);
    }
    // Reached only through a break, where getResourceName turns the failing id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
