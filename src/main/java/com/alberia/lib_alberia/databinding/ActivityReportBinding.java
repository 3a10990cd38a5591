/*
 * Binds the activity_report layout, rooted in a LinearLayout, to four typed children. inflate
 * creates the tree, optionally attaches it by hand, and passes the root to bind. bind checks each
 * id in order and throws a NullPointerException naming the first missing one.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final EditText mEtReport;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final EditText usernameView;

  /**
   * Private and called only from bind, after each of the four lookups has returned a view.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeButton,
      @NonNull EditText mEtReport, @NonNull NormalTitleView titleView,
      @NonNull EditText usernameView) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.mEtReport = mEtReport;
    this.titleView = titleView;
    this.usernameView = usernameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind gets the layout root. parent only lends layout
    // params, and if attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view. If
    // mEtReport and username_view are both missing, only mEtReport is reported.
    missingId: {
      id = R.id.agree_button;
      TextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.mEtReport;
      EditText mEtReport = ViewBindings.findChildViewById(rootView, id);
      if (mEtReport == null) {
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

      // Casting assumes a LinearLayout root. Any other root type throws ClassCastException.
      return new ActivityReportBinding((LinearLayout) rootView, agreeButton, mEtReport, titleView,
          usernameView);
    }
    // The resource name, such as one ending in id/username_view, makes the message readable
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
