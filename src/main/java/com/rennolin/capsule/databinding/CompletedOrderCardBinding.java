/*
 * Binds the completed_order_card layout, whose root is a MaterialCardView holding one
 * EpoxyRecyclerView. inflate creates the views and bind looks up completed_orders, throwing
 * NullPointerException with that id's name if it is absent.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.rennolin.capsule.R;
import com.google.android.material.card.MaterialCardView;

public final class CompletedOrderCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * An EpoxyRecyclerView, the RecyclerView subclass from the Epoxy library, and the binding's only
   * child field.
   */
  @NonNull
  public final EpoxyRecyclerView completedOrders;

  private CompletedOrderCardBinding(@NonNull MaterialCardView rootView,
      @NonNull EpoxyRecyclerView completedOrders) {
    this.rootView = rootView;
    this.completedOrders = completedOrders;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout parameters. Attaching happens in addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.completed_order_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedOrderCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      // With a single lookup, the exception below can only name completed_orders.
      id = R.id.completed_orders;
      EpoxyRecyclerView completedOrders = ViewBindings.findChildViewById(rootView, id);
      if (completedOrders == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout bindings, rootView must be a MaterialCardView here, matching
      // the return type of getRoot.
      return new CompletedOrderCardBinding((MaterialCardView) rootView, completedOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
