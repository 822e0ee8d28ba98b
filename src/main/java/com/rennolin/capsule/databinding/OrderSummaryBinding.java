/*
 * Binds the order_summary layout. It holds a header, an EpoxyRecyclerView of order items, and
 * label and value TextViews for item subtotal, tax, tip and total. It also holds a divider view
 * and a view-receipt text. inflate creates the tree and passes its root to bind, which resolves
 * all twelve children by id in a fixed sequence and builds the binding only when none is missing.
 * Every field is final and set once in the private constructor; the binding stores no amounts and
 * does no formatting, it only exposes the views.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.rennolin.capsule.R;

public final class OrderSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSubtotal;

  @NonNull
  public final TextView itemSubtotalLabel;

  /**
   * An Epoxy RecyclerView, so its rows come from Epoxy models set on it rather than from children
   * inflated here.
   */
  @NonNull
  public final EpoxyRecyclerView orderItemList;

  @NonNull
  public final TextView orderSummaryHeader;

  /**
   * A plain View, yet required like the others: removing it from the layout makes bind throw.
   */
  @NonNull
  public final View summaryTotalDivider;

  @NonNull
  public final TextView taxLabel;

  @NonNull
  public final TextView taxPrice;

  /**
   * Each amount and its label are separate views, so the text can be set or hidden independently
   * on each one.
   */
  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tipLabel;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView viewReceipt;

  private OrderSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemSubtotal,
      @NonNull TextView itemSubtotalLabel, @NonNull EpoxyRecyclerView orderItemList,
      @NonNull TextView orderSummaryHeader, @NonNull View summaryTotalDivider,
      @NonNull TextView taxLabel, @NonNull TextView taxPrice, @NonNull TextView tip,
      @NonNull TextView tipLabel, @NonNull TextView totalLabel, @NonNull TextView totalPrice,
      @NonNull TextView viewReceipt) {
    this.rootView = rootView;
    this.itemSubtotal = itemSubtotal;
    this.itemSubtotalLabel = itemSubtotalLabel;
    this.orderItemList = orderItemList;
    this.orderSummaryHeader = orderSummaryHeader;
    this.summaryTotalDivider = summaryTotalDivider;
    this.taxLabel = taxLabel;
    this.taxPrice = taxPrice;
    this.tip = tip;
    this.tipLabel = tipLabel;
    this.totalLabel = totalLabel;
    this.totalPrice = totalPrice;
    this.viewReceipt = viewReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is deferred to addView so that inflate
    // returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    // The first null breaks out of the block. For example, a missing tax_price stops the search
    // before tip, tip_label, total_label, total_price and view_receipt are looked up.
    missingId: {
      id = R.id.item_subtotal;
      TextView itemSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtotal == null) {
        break missingId;
      }

      id = R.id.item_subtotal_label;
      TextView itemSubtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.order_item_list;
      EpoxyRecyclerView orderItemList = ViewBindings.findChildViewById(rootView, id);
      if (orderItemList == null) {
        break missingId;
      }

      id = R.id.order_summary_header;
      TextView orderSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryHeader == null) {
        break missingId;
      }

      id = R.id.summary_total_divider;
      View summaryTotalDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryTotalDivider == null) {
        break missingId;
      }

      id = R.id.tax_label;
      TextView taxLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxLabel == null) {
        break missingId;
      }

      id = R.id.tax_price;
      TextView taxPrice = ViewBindings.findChildViewById(rootView, id);
      if (taxPrice == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip_label;
      TextView tipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipLabel == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.view_receipt;
      TextView viewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (viewReceipt == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most of them are TextViews, so a
      // swapped pair would still compile but would bind the wrong view to a field.
      return new OrderSummaryBinding((ConstraintLayout) rootView, itemSubtotal, itemSubtotalLabel,
          orderItemList, orderSummaryHeader, summaryTotalDivider, taxLabel, taxPrice, tip, tipLabel,
          totalLabel, totalPrice, viewReceipt);
    }
    // id holds the lookup that failed, turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
