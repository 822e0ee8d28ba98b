/*
 * Binds the checkout_summary_information_row_no_icon layout to three fields. It uses the same ids
 * as the row binding with an icon, minus summary_icon and summary_title. inflate hands the new
 * root to bind, which checks the ids in turn and throws NullPointerException naming the first
 * missing one.
 */
package com.rennolin.capsule.databinding;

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

import com.rennolin.capsule.R;

public final class CheckoutSummaryInformationRowNoIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView summaryNotes;

  @NonNull
  public final TextView summarySubtitle;

  private CheckoutSummaryInformationRowNoIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView summaryNotes,
      @NonNull TextView summarySubtitle) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.summaryNotes = summaryNotes;
    this.summarySubtitle = summarySubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSummaryInformationRowNoIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSummaryInformationRowNoIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException. Otherwise
    // the parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.checkout_summary_information_row_no_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSummaryInformationRowNoIconBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      // Order matters only for the error: a missing arrow_icon is reported before any other
      // missing id.
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.summary_notes;
      TextView summaryNotes = ViewBindings.findChildViewById(rootView, id);
      if (summaryNotes == null) {
        break missingId;
      }

      id = R.id.summary_subtitle;
      TextView summarySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (summarySubtitle == null) {
        break missingId;
      }

      // All three views were found, and rootView must be a ConstraintLayout for this cast to
      // succeed.
      return new CheckoutSummaryInformationRowNoIconBinding((ConstraintLayout) rootView, arrowIcon,
          summaryNotes, summarySubtitle);
    }
    // A layout lacking only summary_subtitle reaches here with id set to R.id.summary_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
