/*
 * Binds the checkout_summary_information_row layout. inflate creates its views, and bind looks up
 * five ids beneath the root, returning a binding that holds each view once every lookup succeeds.
 * The first id with no view stops the search and becomes the message of a NullPointerException.
 * Because the private constructor is called only from there, a binding never holds a null field.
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

public final class CheckoutSummaryInformationRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * arrowIcon and summaryIcon are the ImageView fields and the other three are TextViews. bind
   * assigns whatever view carries each id to these types.
   */
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView summaryIcon;

  @NonNull
  public final TextView summaryNotes;

  @NonNull
  public final TextView summarySubtitle;

  @NonNull
  public final TextView summaryTitle;

  private CheckoutSummaryInformationRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView summaryIcon, @NonNull TextView summaryNotes,
      @NonNull TextView summarySubtitle, @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.summaryIcon = summaryIcon;
    this.summaryNotes = summaryNotes;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSummaryInformationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSummaryInformationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters suited to it, while false leaves attaching
    // to addView. addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_summary_information_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSummaryInformationRowBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      // arrow_icon is checked first, so a row missing both it and summary_title reports
      // arrow_icon.
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.summary_icon;
      ImageView summaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryIcon == null) {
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

      id = R.id.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      // Every lookup has found a view by now, and the cast requires rootView to be a
      // ConstraintLayout.
      return new CheckoutSummaryInformationRowBinding((ConstraintLayout) rootView, arrowIcon,
          summaryIcon, summaryNotes, summarySubtitle, summaryTitle);
    }
    // If arrow_icon and summary_icon were found but summary_notes was not, id here is
    // R.id.summary_notes and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
