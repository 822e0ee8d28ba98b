/*
 * Holds the views of the warning labels card: a MaterialCardView root with a header TextView and a
 * TextView for the labels. Both inflate overloads build the layout and pass its root to bind. bind
 * checks warning_labels before warnings_header and throws naming the first missing id. The
 * returned fields stay fixed for the binding's life.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.google.android.material.card.MaterialCardView;

public final class WarningLabelsCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The constructor takes warningLabels before warningsHeader, matching the order bind finds them.
   */
  @NonNull
  public final TextView warningLabels;

  @NonNull
  public final TextView warningsHeader;

  private WarningLabelsCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView warningLabels, @NonNull TextView warningsHeader) {
    this.rootView = rootView;
    this.warningLabels = warningLabels;
    this.warningsHeader = warningsHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningLabelsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningLabelsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the card as the returned root; a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.warning_labels_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningLabelsCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.warning_labels;
      TextView warningLabels = ViewBindings.findChildViewById(rootView, id);
      if (warningLabels == null) {
        break missingId;
      }

      // This lookup runs only after warning_labels is found, so when both are missing the message
      // names warning_labels.
      id = R.id.warnings_header;
      TextView warningsHeader = ViewBindings.findChildViewById(rootView, id);
      if (warningsHeader == null) {
        break missingId;
      }

      return new WarningLabelsCardBinding((MaterialCardView) rootView, warningLabels,
          warningsHeader);
    }
    // The root cast throws ClassCastException instead if the view passed in is not a
    // MaterialCardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
