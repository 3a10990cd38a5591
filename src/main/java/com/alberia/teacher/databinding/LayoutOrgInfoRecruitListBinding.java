/*
 * Binds layout_org_info_recruit_list, which is inflated into a required parent and has no separate
 * root, so the parent acts as the root. After inflating, bind looks for a RecyclerView with ID
 * recyclerview and a TabLayout with ID tablayout beneath that parent. It throws, naming the first
 * one it cannot find.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.alberia.teacher.R;

public final class LayoutOrgInfoRecruitListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TabLayout tablayout;

  private LayoutOrgInfoRecruitListBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerview, @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrgInfoRecruitListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent outright with the message parent, because the layout's views need a
    // container to be inflated into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_org_info_recruit_list, parent);
    // Binding the parent means getRoot returns the caller's ViewGroup, which may also hold
    // children other than this layout's.
    return bind(parent);
  }

  @NonNull
  public static LayoutOrgInfoRecruitListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      return new LayoutOrgInfoRecruitListBinding(rootView, recyclerview, tablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
