/*
 * Binds the organisation info layout's 30 child views, among them text fields, a logo image,
 * stage, scale and trade texts, a picture RecyclerView and a radio group with three buttons, into
 * final typed fields. inflate places the layout's views directly into a caller-supplied parent and
 * binds against that parent, so the parent becomes the root. bind resolves each id in declaration
 * order and builds the holder only if all are found. The first id that fails stops the search and
 * is reported by name in a NullPointerException. Every field is set once in the constructor and
 * never reassigned.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alberia.common.view.CollapseTextView;
import com.alberia.common.view.ExpandableTextView;
import com.alberia.common.view.TagTextView;
import com.alberia.lib_alberia.R;

public final class LayoutOrgNormalInfoBinding implements ViewBinding {
  /**
   * This is the container bind was given, not a view from the layout itself; from inflate it is
   * the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView browserNumView;

  @NonNull
  public final View mLine3;

  @NonNull
  public final TextView mTvScale;

  @NonNull
  public final TextView mTvScaleLine;

  @NonNull
  public final TextView mTvStage;

  @NonNull
  public final TextView mTvStageLine;

  @NonNull
  public final TextView mTvTrade;

  @NonNull
  public final TextView messageNumView;

  /**
   * Typed as CollapseTextView, so a view with this id of any other class makes bind throw
   * ClassCastException at the assignment, not the not-found error.
   */
  @NonNull
  public final CollapseTextView oneWordIntroduce;

  @NonNull
  public final TextView orgAddressView;

  @NonNull
  public final TextView orgCompanyNameTipview;

  @NonNull
  public final TextView orgCompanyNameView;

  @NonNull
  public final TextView orgCorporationTipview;

  @NonNull
  public final TextView orgCorporationView;

  /**
   * Same type rule as above: the view with this id must be an ExpandableTextView, or bind throws
   * at the cast.
   */
  @NonNull
  public final ExpandableTextView orgDescribeView;

  @NonNull
  public final TextView orgFullnameView;

  /**
   * The Material ShapeableImageView type is enforced the same way when bind assigns the lookup
   * result.
   */
  @NonNull
  public final ShapeableImageView orgLogoView;

  @NonNull
  public final TextView orgSimplenameView;

  @NonNull
  public final LinearLayout orgStageScaleTrade;

  @NonNull
  public final CollapseTextView orgStyleView;

  @NonNull
  public final TagTextView orgTagView;

  @NonNull
  public final RecyclerView pictureRecyclerview;

  /**
   * The three RadioButton fields and radiogroup are each looked up separately across the whole
   * root, so the binding does not depend on the buttons being nested in that group.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioGroup radiogroup;

  /**
   * These numbered tip fields are matched by the ids tipview_1, tipview_2, tipview_4 and
   * tipview_5; the field names drop the underscore.
   */
  @NonNull
  public final TextView tipview1;

  @NonNull
  public final TextView tipview2;

  @NonNull
  public final TextView tipview4;

  @NonNull
  public final TextView tipview5;

  /**
   * All 31 arguments are positional, and many share the TextView type, so two swapped TextView
   * arguments in the bind call would still compile while binding the wrong views.
   */
  private LayoutOrgNormalInfoBinding(@NonNull View rootView, @NonNull TextView browserNumView,
      @NonNull View mLine3, @NonNull TextView mTvScale, @NonNull TextView mTvScaleLine,
      @NonNull TextView mTvStage, @NonNull TextView mTvStageLine, @NonNull TextView mTvTrade,
      @NonNull TextView messageNumView, @NonNull CollapseTextView oneWordIntroduce,
      @NonNull TextView orgAddressView, @NonNull TextView orgCompanyNameTipview,
      @NonNull TextView orgCompanyNameView, @NonNull TextView orgCorporationTipview,
      @NonNull TextView orgCorporationView, @NonNull ExpandableTextView orgDescribeView,
      @NonNull TextView orgFullnameView, @NonNull ShapeableImageView orgLogoView,
      @NonNull TextView orgSimplenameView, @NonNull LinearLayout orgStageScaleTrade,
      @NonNull CollapseTextView orgStyleView, @NonNull TagTextView orgTagView,
      @NonNull RecyclerView pictureRecyclerview, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioGroup radiogroup,
      @NonNull TextView tipview1, @NonNull TextView tipview2, @NonNull TextView tipview4,
      @NonNull TextView tipview5) {
    this.rootView = rootView;
    this.browserNumView = browserNumView;
    this.mLine3 = mLine3;
    this.mTvScale = mTvScale;
    this.mTvScaleLine = mTvScaleLine;
    this.mTvStage = mTvStage;
    this.mTvStageLine = mTvStageLine;
    this.mTvTrade = mTvTrade;
    this.messageNumView = messageNumView;
    this.oneWordIntroduce = oneWordIntroduce;
    this.orgAddressView = orgAddressView;
    this.orgCompanyNameTipview = orgCompanyNameTipview;
    this.orgCompanyNameView = orgCompanyNameView;
    this.orgCorporationTipview = orgCorporationTipview;
    this.orgCorporationView = orgCorporationView;
    this.orgDescribeView = orgDescribeView;
    this.orgFullnameView = orgFullnameView;
    this.orgLogoView = orgLogoView;
    this.orgSimplenameView = orgSimplenameView;
    this.orgStageScaleTrade = orgStageScaleTrade;
    this.orgStyleView = orgStyleView;
    this.orgTagView = orgTagView;
    this.pictureRecyclerview = pictureRecyclerview;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radiogroup = radiogroup;
    this.tipview1 = tipview1;
    this.tipview2 = tipview2;
    this.tipview4 = tipview4;
    this.tipview5 = tipview5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrgNormalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message "parent"
    // before inflation, regardless of the @NonNull annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root with no attach flag makes LayoutInflater add the layout's views to
    // parent immediately, so bind finds them through parent.
    inflater.inflate(R.layout.layout_org_normal_info, parent);
    // Lookups search the whole parent, so a view with a matching id already in parent may be
    // returned instead of the one just inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutOrgNormalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the first failing id. For example,
    // if browser_num_view and mLine3 are found but mTvScale is not, the search stops there and the
    // message names mTvScale, even if later views are also absent.
    missingId: {
      id = R.id.browser_num_view;
      TextView browserNumView = ViewBindings.findChildViewById(rootView, id);
      if (browserNumView == null) {
        break missingId;
      }

      id = R.id.mLine3;
      View mLine3 = ViewBindings.findChildViewById(rootView, id);
      if (mLine3 == null) {
        break missingId;
      }

      id = R.id.mTvScale;
      TextView mTvScale = ViewBindings.findChildViewById(rootView, id);
      if (mTvScale == null) {
        break missingId;
      }

      id = R.id.mTvScaleLine;
      TextView mTvScaleLine = ViewBindings.findChildViewById(rootView, id);
      if (mTvScaleLine == null) {
        break missingId;
      }

      id = R.id.mTvStage;
      TextView mTvStage = ViewBindings.findChildViewById(rootView, id);
      if (mTvStage == null) {
        break missingId;
      }

      id = R.id.mTvStageLine;
      TextView mTvStageLine = ViewBindings.findChildViewById(rootView, id);
      if (mTvStageLine == null) {
        break missingId;
      }

      id = R.id.mTvTrade;
      TextView mTvTrade = ViewBindings.findChildViewById(rootView, id);
      if (mTvTrade == null) {
        break missingId;
      }

      id = R.id.message_num_view;
      TextView messageNumView = ViewBindings.findChildViewById(rootView, id);
      if (messageNumView == null) {
        break missingId;
      }

      // This lookup and org_style_view below both return CollapseTextView, so each of those two
      // ids must be on a view of that class.
      id = R.id.oneWordIntroduce;
      CollapseTextView oneWordIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (oneWordIntroduce == null) {
        break missingId;
      }

      id = R.id.org_address_view;
      TextView orgAddressView = ViewBindings.findChildViewById(rootView, id);
      if (orgAddressView == null) {
        break missingId;
      }

      id = R.id.org_company_name_tipview;
      TextView orgCompanyNameTipview = ViewBindings.findChildViewById(rootView, id);
      if (orgCompanyNameTipview == null) {
        break missingId;
      }

      id = R.id.org_company_name_view;
      TextView orgCompanyNameView = ViewBindings.findChildViewById(rootView, id);
      if (orgCompanyNameView == null) {
        break missingId;
      }

      id = R.id.org_corporation_tipview;
      TextView orgCorporationTipview = ViewBindings.findChildViewById(rootView, id);
      if (orgCorporationTipview == null) {
        break missingId;
      }

      id = R.id.org_corporation_view;
      TextView orgCorporationView = ViewBindings.findChildViewById(rootView, id);
      if (orgCorporationView == null) {
        break missingId;
      }

      id = R.id.org_describe_view;
      ExpandableTextView orgDescribeView = ViewBindings.findChildViewById(rootView, id);
      if (orgDescribeView == null) {
        break missingId;
      }

      id = R.id.org_fullname_view;
      TextView orgFullnameView = ViewBindings.findChildViewById(rootView, id);
      if (orgFullnameView == null) {
        break missingId;
      }

      id = R.id.org_logo_view;
      ShapeableImageView orgLogoView = ViewBindings.findChildViewById(rootView, id);
      if (orgLogoView == null) {
        break missingId;
      }

      id = R.id.org_simplename_view;
      TextView orgSimplenameView = ViewBindings.findChildViewById(rootView, id);
      if (orgSimplenameView == null) {
        break missingId;
      }

      // This LinearLayout is looked up like any other child; it is not the root, unlike the
      // LinearLayout roots cast directly in the other layouts.
      id = R.id.org_stage_scale_trade;
      LinearLayout orgStageScaleTrade = ViewBindings.findChildViewById(rootView, id);
      if (orgStageScaleTrade == null) {
        break missingId;
      }

      id = R.id.org_style_view;
      CollapseTextView orgStyleView = ViewBindings.findChildViewById(rootView, id);
      if (orgStyleView == null) {
        break missingId;
      }

      id = R.id.org_tag_view;
      TagTextView orgTagView = ViewBindings.findChildViewById(rootView, id);
      if (orgTagView == null) {
        break missingId;
      }

      id = R.id.picture_recyclerview;
      RecyclerView pictureRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecyclerview == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      // The radio group is found after its three buttons, so a layout without any radio button
      // reports radio1, not radiogroup.
      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.tipview_1;
      TextView tipview1 = ViewBindings.findChildViewById(rootView, id);
      if (tipview1 == null) {
        break missingId;
      }

      id = R.id.tipview_2;
      TextView tipview2 = ViewBindings.findChildViewById(rootView, id);
      if (tipview2 == null) {
        break missingId;
      }

      id = R.id.tipview_4;
      TextView tipview4 = ViewBindings.findChildViewById(rootView, id);
      if (tipview4 == null) {
        break missingId;
      }

      // tipview_5 is the last lookup; once it succeeds, nothing can take the not-found path.
      id = R.id.tipview_5;
      TextView tipview5 = ViewBindings.findChildViewById(rootView, id);
      if (tipview5 == null) {
        break missingId;
      }

      // The root is passed unchanged, with no cast, so this binding accepts any View type as its
      // root.
      return new LayoutOrgNormalInfoBinding(rootView, browserNumView, mLine3, mTvScale, mTvScaleLine,
          mTvStage, mTvStageLine, mTvTrade, messageNumView, oneWordIntroduce, orgAddressView,
          orgCompanyNameTipview, orgCompanyNameView, orgCorporationTipview, orgCorporationView,
          orgDescribeView, orgFullnameView, orgLogoView, orgSimplenameView, orgStageScaleTrade,
          orgStyleView, orgTagView, pictureRecyclerview, radio1, radio2, radio3, radiogroup,
          tipview1, tipview2, tipview4, tipview5);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
