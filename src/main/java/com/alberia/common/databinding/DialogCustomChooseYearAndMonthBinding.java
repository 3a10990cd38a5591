/*
 * Holds typed references to the views of an inflated dialog layout. inflate always inflates
 * unattached, adds the root to parent itself when asked, then hands the root to bind, which looks
 * up each required view and throws when one is missing.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.R;

/**
 * Views of dialog_custom_choose_year_and_month: the step tip and the list of years, then months.
 */
public final class DialogCustomChooseYearAndMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView yearView;

  private DialogCustomChooseYearAndMonthBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview,
      @NonNull TextView yearView) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomChooseYearAndMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomChooseYearAndMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; with attachToParent true, parent must not be
    // null or addView fails.
    View root = inflater.inflate(R.layout.dialog_custom_choose_year_and_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomChooseYearAndMonthBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last lookup tried, so the exception names the first missing view.
    missingId: {
      id = R.id.recyclerview;
      // Looks only among rootView's descendants, so the root itself never matches a required id.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.year_view;
      TextView yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root throws ClassCastException
      // here.
      return new DialogCustomChooseYearAndMonthBinding((LinearLayout) rootView, recyclerview, yearView);
    }
    // Turns the id into its full resource name, package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
