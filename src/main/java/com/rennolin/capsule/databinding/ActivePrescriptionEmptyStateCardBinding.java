/*
 * Gives typed access to the empty-state card for active prescriptions: a pending count bubble, its
 * label and a pill bottle image inside a card root. inflate builds the tree from the layout and
 * defers to bind, which looks up the three children by id in a fixed order. bind either returns a
 * binding holding all three or throws, naming the first one that is absent, so a partial binding
 * is never returned.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the layout file {@code R.layout.active_prescription_empty_state_card}.
 */
public final class ActivePrescriptionEmptyStateCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView pendingPrescriptionsCountBubble;

  @NonNull
  public final TextView pendingPrescriptionsLabel;

  @NonNull
  public final ImageView pillBottleImage;

  private ActivePrescriptionEmptyStateCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView pendingPrescriptionsCountBubble,
      @NonNull TextView pendingPrescriptionsLabel, @NonNull ImageView pillBottleImage) {
    this.rootView = rootView;
    this.pendingPrescriptionsCountBubble = pendingPrescriptionsCountBubble;
    this.pendingPrescriptionsLabel = pendingPrescriptionsLabel;
    this.pillBottleImage = pillBottleImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivePrescriptionEmptyStateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivePrescriptionEmptyStateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from it.
    // The step below then decides whether the root joins the parent.
    View root = inflater.inflate(R.layout.active_prescription_empty_state_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivePrescriptionEmptyStateCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The lookups run in this order. If both the bubble and the label are missing, the error
      // names the bubble id, because it is the first lookup to fail.
      id = R.id.pending_prescriptions_count_bubble;
      TextView pendingPrescriptionsCountBubble = ViewBindings.findChildViewById(rootView, id);
      if (pendingPrescriptionsCountBubble == null) {
        break missingId;
      }

      id = R.id.pending_prescriptions_label;
      TextView pendingPrescriptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pendingPrescriptionsLabel == null) {
        break missingId;
      }

      id = R.id.pill_bottle_image;
      ImageView pillBottleImage = ViewBindings.findChildViewById(rootView, id);
      if (pillBottleImage == null) {
        break missingId;
      }

      return new ActivePrescriptionEmptyStateCardBinding((MaterialCardView) rootView,
          pendingPrescriptionsCountBubble, pendingPrescriptionsLabel, pillBottleImage);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found. getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
