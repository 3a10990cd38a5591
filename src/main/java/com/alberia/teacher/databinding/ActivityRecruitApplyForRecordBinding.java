/*
 * Binds the recruit application record layout: a title bar, four RadioButton fields and a custom
 * recycler view inside a custom frame layout, under a LinearLayout root. The inflate methods
 * produce the view tree and pass it to bind, which resolves all 7 ids in order and constructs the
 * binding only when none is missing. The first absent id is reported through a
 * NullPointerException naming that resource.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.customview.MyCustomFrameLayout;
import com.alberia.lib_alberia.customview.MyCustomRecyclerView;
import com.alberia.teacher.R;

@SuppressWarnings("all")
public final class ActivityRecruitApplyForRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four radio buttons are bound as separate fields; any checked-state coordination between
   * them is not handled in this class.
   */
  @NonNull
  public final RadioButton allRadio;

  /**
   * Custom recycler and frame layout types from the lib_alberia module; their behaviour is defined
   * there.
   */
  @NonNull
  public final MyCustomRecyclerView myRecyclerview;

  @NonNull
  public final MyCustomFrameLayout recyclerviewLayout;

  @NonNull
  public final RadioButton threeDayRadio;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final RadioButton todayRadio;

  @NonNull
  public final RadioButton weekRadio;

  /**
   * Private constructor reached only from bind, after every argument has been found.
   */
  private ActivityRecruitApplyForRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton allRadio, @NonNull MyCustomRecyclerView myRecyclerview,
      @NonNull MyCustomFrameLayout recyclerviewLayout, @NonNull RadioButton threeDayRadio,
      @NonNull NormalTitleView titleView, @NonNull RadioButton todayRadio,
      @NonNull RadioButton weekRadio) {
    this.rootView = rootView;
    this.allRadio = allRadio;
    this.myRecyclerview = myRecyclerview;
    this.recyclerviewLayout = recyclerviewLayout;
    this.threeDayRadio = threeDayRadio;
    this.titleView = titleView;
    this.todayRadio = todayRadio;
    this.weekRadio = weekRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecruitApplyForRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecruitApplyForRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding manually keeps the returned root as the inflated
    // view itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_recruit_apply_for_record, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all 7 ids, otherwise bind throws ClassCastException
   * or NullPointerException respectively.
   */
  @NonNull
  public static ActivityRecruitApplyForRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so if both all_radio and week_radio are missing, the error
      // names all_radio.
      id = R.id.all_radio;
      RadioButton allRadio = ViewBindings.findChildViewById(rootView, id);
      if (allRadio == null) {
        break missingId;
      }

      id = R.id.my_recyclerview;
      MyCustomRecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_layout;
      MyCustomFrameLayout recyclerviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLayout == null) {
        break missingId;
      }

      id = R.id.three_day_radio;
      RadioButton threeDayRadio = ViewBindings.findChildViewById(rootView, id);
      if (threeDayRadio == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.today_radio;
      RadioButton todayRadio = ViewBindings.findChildViewById(rootView, id);
      if (todayRadio == null) {
        break missingId;
      }

      id = R.id.week_radio;
      RadioButton weekRadio = ViewBindings.findChildViewById(rootView, id);
      if (weekRadio == null) {
        break missingId;
      }

      return new ActivityRecruitApplyForRecordBinding((LinearLayout) rootView, allRadio,
          myRecyclerview, recyclerviewLayout, threeDayRadio, titleView, todayRadio, weekRadio);
    }
    // getResourceName turns the failing id into package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
