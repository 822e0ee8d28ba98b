/*
 * Binds the one-year divider layout: a ConstraintLayout root holding a TextView and two plain
 * Views found under the one_year, one_year_left and one_year_right ids. Both inflate overloads and
 * direct calls reach bind, which resolves the three ids in that order. It constructs the binding
 * only when all three are present, and otherwise throws a NullPointerException naming the first
 * missing one.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class HomeOneYearDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView oneYear;

  /**
   * Typed as a plain View, as is oneYearRight, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View oneYearLeft;

  @NonNull
  public final View oneYearRight;

  private HomeOneYearDividerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView oneYear,
      @NonNull View oneYearLeft, @NonNull View oneYearRight) {
    this.rootView = rootView;
    this.oneYear = oneYear;
    this.oneYearLeft = oneYearLeft;
    this.oneYearRight = oneYearRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOneYearDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOneYearDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the root is added to parent only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_one_year_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOneYearDividerBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the view that was not found.
    int id;
    // If one_year is found but one_year_left is not, the break leaves id on one_year_left and
    // one_year_right is never looked up.
    missingId: {
      id = R.id.one_year;
      TextView oneYear = ViewBindings.findChildViewById(rootView, id);
      if (oneYear == null) {
        break missingId;
      }

      id = R.id.one_year_left;
      View oneYearLeft = ViewBindings.findChildViewById(rootView, id);
      if (oneYearLeft == null) {
        break missingId;
      }

      id = R.id.one_year_right;
      View oneYearRight = ViewBindings.findChildViewById(rootView, id);
      if (oneYearRight == null) {
        break missingId;
      }

      return new HomeOneYearDividerBinding((ConstraintLayout) rootView, oneYear, oneYearLeft,
          oneYearRight);
    }
    // Converts the int id that caused the break into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
