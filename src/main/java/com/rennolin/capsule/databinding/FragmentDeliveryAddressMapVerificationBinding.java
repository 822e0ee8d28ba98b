/*
 * Holds typed references to the views of the delivery-address map verification layout. Both
 * inflate methods build the view tree and pass its root to bind, which finds each required child
 * by ID and hands them all to the private constructor. After that the object only returns the same
 * references through its public final fields and getRoot, and nothing is looked up again. A
 * missing view makes bind throw a NullPointerException, so a caller gets either a fully populated
 * binding or none.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.CapsuleOutlineViewButton;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;
import com.mapbox.maps.MapView;

public final class FragmentDeliveryAddressMapVerificationBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which can return it as a ConstraintLayout because
   * bind casts the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayoutCompat buttonsContainer;

  @NonNull
  public final CapsuleOutlineViewButton changeAddressButton;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final CapsulePrimaryViewButton deliverToThisAddressButton;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView orderSummaryHeader;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked non-null there.
   */
  private FragmentDeliveryAddressMapVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressLabel, @NonNull TextView addressText,
      @NonNull LinearLayoutCompat buttonsContainer,
      @NonNull CapsuleOutlineViewButton changeAddressButton, @NonNull NestedScrollView container,
      @NonNull CapsulePrimaryViewButton deliverToThisAddressButton,
      @NonNull LinearLayout innerContainer, @NonNull MapView mapView,
      @NonNull TextView orderSummaryHeader) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressText = addressText;
    this.buttonsContainer = buttonsContainer;
    this.changeAddressButton = changeAddressButton;
    this.container = container;
    this.deliverToThisAddressButton = deliverToThisAddressButton;
    this.innerContainer = innerContainer;
    this.mapView = mapView;
    this.orderSummaryHeader = orderSummaryHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryAddressMapVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryAddressMapVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false, so the call returns the layout's own root rather
    // than the parent, and parent only supplies layout params. Attaching is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delivery_address_map_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryAddressMapVerificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id keeps the last ID tried, so after a break it names the view that was missing. Lookups run
    // in field-name order, so if both address_text and mapView are absent, only address_text is
    // reported.
    missingId: {
      id = R.id.address_label;
      // findChildViewById is generic, so assigning its result to TextView casts it. A view with
      // this ID but another type throws ClassCastException here rather than the missing-view
      // error.
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayoutCompat buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.change_address_button;
      CapsuleOutlineViewButton changeAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressButton == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deliver_to_this_address_button;
      CapsulePrimaryViewButton deliverToThisAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (deliverToThisAddressButton == null) {
        break missingId;
      }

      id = R.id.innerContainer;
      LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.order_summary_header;
      TextView orderSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryHeader == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDeliveryAddressMapVerificationBinding((ConstraintLayout) rootView,
          addressLabel, addressText, buttonsContainer, changeAddressButton, container,
          deliverToThisAddressButton, innerContainer, mapView, orderSummaryHeader);
    }
    // getResourceName gives the package:type/entry form, which ends in id/address_text when that
    // view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
