/*
 * Binds the fragment_home_recruit layout to eleven typed child views under a LinearLayout root.
 * These include image and text views, two radio buttons with their RadioGroup, a TabLayout, and
 * custom recycler and frame layouts. inflate creates the views from the layout resource and passes
 * the root to bind. bind resolves every id in a fixed order and constructs the immutable holder
 * only after all of them are found. A missing id stops the lookups at that point and raises an
 * exception naming it, so no partly filled instance can exist.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.alberia.lib_alberia.customview.MyCustomFrameLayout;
import com.alberia.lib_alberia.customview.MyCustomRecyclerView;
import com.alberia.teacher.R;

public final class FragmentHomeRecruitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView filterView;

  @NonNull
  public final MyCustomRecyclerView myRecyclerview;

  @NonNull
  public final RadioButton newRadio;

  @NonNull
  public final RadioButton pushRadio;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final MyCustomFrameLayout recyclerviewLayout;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final LinearLayout topView;

  /**
   * Takes the root plus eleven views in the same order bind looks them up; being private, bind is
   * its only caller.
   */
  private FragmentHomeRecruitBinding(@NonNull LinearLayout rootView, @NonNull ImageView addView,
      @NonNull TextView addressView, @NonNull TextView filterView,
      @NonNull MyCustomRecyclerView myRecyclerview, @NonNull RadioButton newRadio,
      @NonNull RadioButton pushRadio, @NonNull RadioGroup radiogroup,
      @NonNull MyCustomFrameLayout recyclerviewLayout, @NonNull ImageView searchView,
      @NonNull TabLayout tablayout, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.addView = addView;
    this.addressView = addressView;
    this.filterView = filterView;
    this.myRecyclerview = myRecyclerview;
    this.newRadio = newRadio;
    this.pushRadio = pushRadio;
    this.radiogroup = radiogroup;
    this.recyclerviewLayout = recyclerviewLayout;
    this.searchView = searchView;
    this.tablayout = tablayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecruitBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of being passed to the inflater. That way
    // the returned root is the inflated layout itself whether or not it was attached, rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_home_recruit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecruitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.add_view;
      ImageView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.address_view;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.filter_view;
      TextView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.my_recyclerview;
      MyCustomRecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
        break missingId;
      }

      id = R.id.new_radio;
      // new_radio and push_radio are looked up from the root rather than through radiogroup, so
      // each is found wherever it sits under the root.
      RadioButton newRadio = ViewBindings.findChildViewById(rootView, id);
      if (newRadio == null) {
        break missingId;
      }

      id = R.id.push_radio;
      RadioButton pushRadio = ViewBindings.findChildViewById(rootView, id);
      if (pushRadio == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.recyclerview_layout;
      MyCustomFrameLayout recyclerviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      ImageView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several share a type (two
      // TextViews, two ImageViews, two RadioButtons, and topView alongside the LinearLayout root),
      // so a swap would still compile.
      return new FragmentHomeRecruitBinding((LinearLayout) rootView, addView, addressView,
          filterView, myRecyclerview, newRadio, pushRadio, radiogroup, recyclerviewLayout,
          searchView, tablayout, topView);
    }
    // Example: with add_view through filter_view present but my_recyclerview absent, the fourth
    // check breaks out, id holds R.id.my_recyclerview, and the exception message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
