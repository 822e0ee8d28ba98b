/*
 * Wraps the active order card layout so callers get its card root and its Epoxy recycler list
 * without looking views up themselves. Either inflate overload builds the view tree and hands it
 * to bind, which finds the list child and fails at once if the layout lacks it. bind also accepts
 * a tree that was inflated elsewhere.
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

/**
 * A view binding class for the layout file {@code R.layout.active_order_card}.
 */
public final class ActiveOrderCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  public final EpoxyRecyclerView activeOrders;

  private ActiveOrderCardBinding(@NonNull MaterialCardView rootView,
      @NonNull EpoxyRecyclerView activeOrders) {
    this.rootView = rootView;
    this.activeOrders = activeOrders;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so the root is added at most once.
    View root = inflater.inflate(R.layout.active_order_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveOrderCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.active_orders;
      EpoxyRecyclerView activeOrders = ViewBindings.findChildViewById(rootView, id);
      if (activeOrders == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, and a root that is not a MaterialCardView
      // throws ClassCastException here.
      return new ActiveOrderCardBinding((MaterialCardView) rootView, activeOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
