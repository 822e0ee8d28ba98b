/*
 * Concrete list-item model for an active order. It sets the order summary and click listener
 * declared in ActiveOrderSummaryEpoxyModel, adds four optional lifecycle listeners, and returns
 * itself from every setter. The property setters defined here call onMutation before writing.
 * equals and hashCode cover the display data, the click listener and whether each listener is set,
 * which lets the pre-bind and post-bind checks catch a model changed after addTo. Bind, unbind and
 * visibility events are passed to the matching listener when one is set.
 */
package com.rennolin.capsule.ui.orderhistory.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.orderhistory.OrderHistoryListItemClickListener;

import displaymodel.ActiveOrderSummaryDisplayModel;

public class ActiveOrderSummaryEpoxyModel_ extends ActiveOrderSummaryEpoxyModel
implements GeneratedModel<ActiveOrderSummaryEpoxyModel.ActiveOrderSummaryViewHolder>,
    ActiveOrderSummaryEpoxyModelBuilder {
/**
 * Optional lifecycle callbacks, where null means none. They count in equals and hashCode only by
 * being set or not, never by which object they are.
 */
private OnModelBoundListener<ActiveOrderSummaryEpoxyModel_, ActiveOrderSummaryViewHolder> onModelBoundListener_epoxyGeneratedModel;
private OnModelUnboundListener<ActiveOrderSummaryEpoxyModel_, ActiveOrderSummaryViewHolder> onModelUnboundListener_epoxyGeneratedModel;
private OnModelVisibilityStateChangedListener<ActiveOrderSummaryEpoxyModel_, ActiveOrderSummaryViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
private OnModelVisibilityChangedListener<ActiveOrderSummaryEpoxyModel_, ActiveOrderSummaryViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers the model with the controller first. It then passes through
    // addWithDebugValidation, the step the later validateStateHasNotChangedSinceAdded checks
    // compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ActiveOrderSummaryViewHolder object,
      final int position) {
    // Runs before binding. If a compared property was changed after addTo, it fails with this
    // message and the row position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ActiveOrderSummaryViewHolder object, int position) {
    // The bound listener runs before the second check, so a listener that mutates the model during
    // binding is caught as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ onBind(
      OnModelBoundListener<ActiveOrderSummaryEpoxyModel_, ActiveOrderSummaryViewHolder> listener) {
    // onMutation runs before the write, so a model that may no longer change is rejected before
    // any field is touched. The other setters here follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ActiveOrderSummaryViewHolder holder) {
    // The base unbind runs first and the listener after it, so the listener runs once the base
    // class has finished its unbind work.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ onUnbind(
      OnModelUnboundListener<ActiveOrderSummaryEpoxyModel_, ActiveOrderSummaryViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ActiveOrderSummaryViewHolder object) {
    // The order is reversed from unbind: the listener hears the new state before the base model
    // handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ActiveOrderSummaryEpoxyModel_, ActiveOrderSummaryViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ActiveOrderSummaryViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ActiveOrderSummaryEpoxyModel_, ActiveOrderSummaryViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ orderSummary(
      ActiveOrderSummaryDisplayModel orderSummary) {
    onMutation();
    // Replacing the summary changes equals and hashCode, which is how the list notices new data
    // for an existing id.
    this.orderSummary = orderSummary;
    return this;
  }

  /**
   * Plain getter with no onMutation call, so it can be read at any time.
   */
  public ActiveOrderSummaryDisplayModel orderSummary() {
    return orderSummary;
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ itemClickListener(
      OrderHistoryListItemClickListener itemClickListener) {
    onMutation();
    this.itemClickListener = itemClickListener;
    return this;
  }

  public OrderHistoryListItemClickListener itemClickListener() {
    return itemClickListener;
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ActiveOrderSummaryViewHolder createNewHolder(ViewParent parent) {
    return new ActiveOrderSummaryViewHolder();
  }

  @Override
  public ActiveOrderSummaryEpoxyModel_ reset() {
    // Clears the six properties written in this class, then lets the base class reset its own
    // state. A reused instance therefore starts with no listeners and no data.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.orderSummary = null;
    this.itemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ActiveOrderSummaryEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    ActiveOrderSummaryEpoxyModel_ that = (ActiveOrderSummaryEpoxyModel_) o;
    // Listeners are compared only by presence. Two models with different non-null bound listeners
    // are still equal, so swapping one callback for another does not count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two null summaries match and a null with a non-null one does not.
    // Otherwise the display model's own equals decides.
    if (orderSummary != null ? !orderSummary.equals(that.orderSummary) : that.orderSummary != null) {
      return false;
    }
    if (itemClickListener != null ? !itemClickListener.equals(that.itemClickListener) : that.itemClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a set listener adds 1 at its step and an unset one adds 0. With base hash h
    // and only the bound listener set, the result after this line is 31*h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (orderSummary != null ? orderSummary.hashCode() : 0);
    result = 31 * result + (itemClickListener != null ? itemClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the display data and click listener, then appends the base description. The lifecycle
    // listeners are left out.
    return "ActiveOrderSummaryEpoxyModel_{" +
        "orderSummary=" + orderSummary +
        ", itemClickListener=" + itemClickListener +
        "}" + super.toString();
  }
}
