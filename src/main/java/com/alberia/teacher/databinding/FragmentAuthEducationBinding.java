/*
 * Gives typed access to the views of the fragment_auth_education layout: a LinearLayout root, an
 * image view, an EditText, a tip text view and a ConstraintLayout container. Both inflate
 * overloads end in bind, which looks up four ids in a fixed order. It builds the instance only
 * after all four are found, and otherwise throws with the first missing id.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class FragmentAuthEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView educationImageview;

  /**
   * Held as a ViewGroup, not as a nested binding; bind finds it by id like any other view.
   */
  @NonNull
  public final ConstraintLayout educationLayout;

  @NonNull
  public final EditText educationTextview;

  @NonNull
  public final TextView tipTextview;

  /**
   * Private and called only from bind, so no field is null on a built instance.
   */
  private FragmentAuthEducationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView educationImageview, @NonNull ConstraintLayout educationLayout,
      @NonNull EditText educationTextview, @NonNull TextView tipTextview) {
    this.rootView = rootView;
    this.educationImageview = educationImageview;
    this.educationLayout = educationLayout;
    this.educationTextview = educationTextview;
    this.tipTextview = tipTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the new root stays detached and parent, if given, only supplies
    // layout params; with it true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_auth_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthEducationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if education_layout is present but education_textview is not, the break fires with
    // id equal to R.id.education_textview, and tip_textview is never searched for.
    missingId: {
      id = R.id.education_imageview;
      ImageView educationImageview = ViewBindings.findChildViewById(rootView, id);
      if (educationImageview == null) {
        break missingId;
      }

      id = R.id.education_layout;
      ConstraintLayout educationLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationLayout == null) {
        break missingId;
      }

      id = R.id.education_textview;
      EditText educationTextview = ViewBindings.findChildViewById(rootView, id);
      if (educationTextview == null) {
        break missingId;
      }

      id = R.id.tip_textview;
      TextView tipTextview = ViewBindings.findChildViewById(rootView, id);
      if (tipTextview == null) {
        break missingId;
      }

      return new FragmentAuthEducationBinding((LinearLayout) rootView, educationImageview,
          educationLayout, educationTextview, tipTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
