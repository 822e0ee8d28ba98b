/*
 * Binds the order detail screen's view tree to typed fields, so callers can reach its fourteen
 * named children without repeated id lookups. Callers either call inflate, which builds
 * R.layout.fragment_order_detail and hands the root to bind, or call bind directly on a tree
 * inflated elsewhere. bind resolves every child in a fixed order and wraps included sub-layouts in
 * their own binding objects. It constructs the instance only once all children are present;
 * otherwise it throws, naming the first absent id. The instance holds no other state, and getRoot
 * returns the ConstraintLayout that the caller places on screen.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. bind casts the passed view to
   * ConstraintLayout, so a root of another type fails with ClassCastException before this field is
   * ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * WebView child found by the id courierMapWebView. The binding only stores the reference, so
   * loading content and configuring the view stay with the caller.
   */
  @NonNull
  public final WebView courierMapWebView;

  /**
   * Holds the binding of the included delivery_details sub-layout rather than a raw view, and bind
   * builds it from the view found under that id. errorView, orderContactUsSection,
   * orderDetailHeader, orderSummary and pickupStationDetails work the same way.
   */
  @NonNull
  public final DeliveryDetailsBinding deliveryDetails;

  @NonNull
  public final MaterialCardView errorCardView;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final OrderContactUsBinding orderContactUsSection;

  @NonNull
  public final LinearLayout orderDetailContent;

  @NonNull
  public final OrderDetailHeaderBinding orderDetailHeader;

  @NonNull
  public final NestedScrollView orderDetailScroll;

  @NonNull
  public final OrderSummaryBinding orderSummary;

  @NonNull
  public final PickupStationDetailsBinding pickupStationDetails;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout rescheduleContainer;

  /**
   * ComposeView child that Compose content can be set into. It is found by a separate lookup from
   * rescheduleContainer, so both ids must exist in the layout.
   */
  @NonNull
  public final ComposeView rescheduleContent;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView courierMapWebView, @NonNull DeliveryDetailsBinding deliveryDetails,
      @NonNull MaterialCardView errorCardView, @NonNull ErrorViewBinding errorView,
      @NonNull FrameLayout mapContainer, @NonNull OrderContactUsBinding orderContactUsSection,
      @NonNull LinearLayout orderDetailContent, @NonNull OrderDetailHeaderBinding orderDetailHeader,
      @NonNull NestedScrollView orderDetailScroll, @NonNull OrderSummaryBinding orderSummary,
      @NonNull PickupStationDetailsBinding pickupStationDetails, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout rescheduleContainer, @NonNull ComposeView rescheduleContent) {
    this.rootView = rootView;
    this.courierMapWebView = courierMapWebView;
    this.deliveryDetails = deliveryDetails;
    this.errorCardView = errorCardView;
    this.errorView = errorView;
    this.mapContainer = mapContainer;
    this.orderContactUsSection = orderContactUsSection;
    this.orderDetailContent = orderDetailContent;
    this.orderDetailHeader = orderDetailHeader;
    this.orderDetailScroll = orderDetailScroll;
    this.orderSummary = orderSummary;
    this.pickupStationDetails = pickupStationDetails;
    this.progressBar = progressBar;
    this.rescheduleContainer = rescheduleContainer;
    this.rescheduleContent = rescheduleContent;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, typed narrowly so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is left unattached for the
   * caller to place.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without adding the view; adding happens only in the branch below. With attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.courierMapWebView;
      // Lookups run in this order, so if both courierMapWebView and progress_bar are absent, the
      // exception names courierMapWebView.
      WebView courierMapWebView = ViewBindings.findChildViewById(rootView, id);
      if (courierMapWebView == null) {
        break missingId;
      }

      id = R.id.delivery_details;
      View deliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetails == null) {
        break missingId;
      }
      // The included root is wrapped right away, before the next id is checked.
      DeliveryDetailsBinding binding_deliveryDetails = DeliveryDetailsBinding.bind(deliveryDetails);

      id = R.id.error_card_view;
      MaterialCardView errorCardView = ViewBindings.findChildViewById(rootView, id);
      if (errorCardView == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.order_contact_us_section;
      View orderContactUsSection = ViewBindings.findChildViewById(rootView, id);
      if (orderContactUsSection == null) {
        break missingId;
      }
      OrderContactUsBinding binding_orderContactUsSection = OrderContactUsBinding.bind(orderContactUsSection);

      id = R.id.order_detail_content;
      LinearLayout orderDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailContent == null) {
        break missingId;
      }

      id = R.id.order_detail_header;
      View orderDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailHeader == null) {
        break missingId;
      }
      OrderDetailHeaderBinding binding_orderDetailHeader = OrderDetailHeaderBinding.bind(orderDetailHeader);

      id = R.id.order_detail_scroll;
      NestedScrollView orderDetailScroll = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailScroll == null) {
        break missingId;
      }

      id = R.id.order_summary;
      View orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }
      OrderSummaryBinding binding_orderSummary = OrderSummaryBinding.bind(orderSummary);

      id = R.id.pickup_station_details;
      View pickupStationDetails = ViewBindings.findChildViewById(rootView, id);
      if (pickupStationDetails == null) {
        break missingId;
      }
      PickupStationDetailsBinding binding_pickupStationDetails = PickupStationDetailsBinding.bind(pickupStationDetails);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reschedule_container;
      FrameLayout rescheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleContainer == null) {
        break missingId;
      }

      id = R.id.reschedule_content;
      ComposeView rescheduleContent = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleContent == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded. The cast requires the root passed
      // in to be a ConstraintLayout.
      return new FragmentOrderDetailBinding((ConstraintLayout) rootView, courierMapWebView,
          binding_deliveryDetails, errorCardView, binding_errorView, mapContainer,
          binding_orderContactUsSection, orderDetailContent, binding_orderDetailHeader,
          orderDetailScroll, binding_orderSummary, binding_pickupStationDetails, progressBar,
          rescheduleContainer, rescheduleContent);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into
    // package:type/entry form. For example, a missing progress bar yields a message ending in
    // id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
