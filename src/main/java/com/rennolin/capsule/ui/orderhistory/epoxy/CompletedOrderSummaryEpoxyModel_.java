/*
 * Extends the list-row model for a completed order summary with chainable setters for the order
 * display data, click listener, id, layout and visibility, plus optional callbacks for bind,
 * unbind and visibility events. Each field setter calls onMutation before writing, and the
 * pre-bind and post-bind hooks check that the model's state has not changed since it was added to
 * a controller. equals and hashCode compare the order summary and click listener by value but the
 * four callbacks only by whether they are set. reset clears every field declared or assigned here,
 * then delegates to the parent.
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

import displaymodel.CompletedOrderSummaryDisplayModel;

public class CompletedOrderSummaryEpoxyModel_ extends CompletedOrderSummaryEpoxyModel implements GeneratedModel<CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder>, CompletedOrderSummaryEpoxyModelBuilder {
  /**
   * Callback run from handlePostBind after each bind; null means no callback.
   */
  private OnModelBoundListener<CompletedOrderSummaryEpoxyModel_, CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder> boundListener;

  private OnModelUnboundListener<CompletedOrderSummaryEpoxyModel_, CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder> unboundListener;

  /**
   * Receives the visibility state int passed to onVisibilityStateChanged; null means no callback.
   */
  private OnModelVisibilityStateChangedListener<CompletedOrderSummaryEpoxyModel_, CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<CompletedOrderSummaryEpoxyModel_, CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first; addWithDebugValidation then records the model so the later
    // state checks have a baseline to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder object, final int position) {
    // Fails with this message if a setter changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder object, int position) {
    // The bound listener runs before the second check, so a listener that mutates this model is
    // caught by it.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ onBind(
      OnModelBoundListener<CompletedOrderSummaryEpoxyModel_, CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder> listener) {
    // onMutation runs before the field is written, so a change to a model already added to a
    // controller is reported rather than silently applied.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder object) {
    // The parent's unbind runs first and the listener is told afterwards, the opposite order from
    // the two visibility methods below.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ onUnbind(
      OnModelUnboundListener<CompletedOrderSummaryEpoxyModel_, CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder object) {
    // The listener is notified before the parent's handling of the same state change.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ onVisibilityStateChanged(

      OnModelVisibilityStateChangedListener<CompletedOrderSummaryEpoxyModel_, CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder object) {
    if (visibilityChangedListener != null) {
      // Arguments are reordered for the listener: model and holder come first, then the four
      // visibility values.
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ onVisibilityChanged(

      OnModelVisibilityChangedListener<CompletedOrderSummaryEpoxyModel_, CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ orderSummary(CompletedOrderSummaryDisplayModel orderSummary) {
    onMutation();
    this.orderSummary = orderSummary;
    return this;
  }

  public CompletedOrderSummaryDisplayModel orderSummary() {
    return orderSummary;
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ itemClickListener(
      OrderHistoryListItemClickListener itemClickListener) {
    onMutation();
    this.itemClickListener = itemClickListener;
    return this;
  }

  public OrderHistoryListItemClickListener itemClickListener() {
    return itemClickListener;
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder createNewHolder(
      ViewParent parent) {
    return new CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder();
  }

  @Override
  public CompletedOrderSummaryEpoxyModel_ reset() {
    // Callbacks are cleared along with the data fields, so a reset model carries none of the old
    // listeners into its next use.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    this.orderSummary = null;
    this.itemClickListener = null;
    // The parent reset runs last, after this class's own fields are already null.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CompletedOrderSummaryEpoxyModel_)) return false;
    // The parent's equality must hold before any field here is compared.
    if (!super.equals(o)) return false;

    CompletedOrderSummaryEpoxyModel_ that = (CompletedOrderSummaryEpoxyModel_) o;

    // Callbacks count as equal when both are set or both are null, whatever they are; two models
    // with different non-null bound listeners still compare equal here.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null))
      return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
      return false;
    // Null-safe value comparison: both null is equal, one null is not, otherwise the display
    // model's own equals decides.
    if (orderSummary != null ? !orderSummary.equals(that.orderSummary) : that.orderSummary != null) return false;
    if (itemClickListener != null ? !itemClickListener.equals(that.itemClickListener) : that.itemClickListener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 or 0, matching equals; for example, with a parent hash of 0 and only
    // the bound listener set, this step gives 31 * 0 + 1 = 1, and that 1 is carried forward
    // through the five multiplications by 31 that follow.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // Null fields contribute 0, so a null summary and a summary whose hash is 0 produce the same
    // value here.
    result = 31 * result + (orderSummary != null ? orderSummary.hashCode() : 0);
    result = 31 * result + (itemClickListener != null ? itemClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the two data fields are printed, followed by the parent's own string; the callbacks are
    // left out.
    return "CompletedOrderSummaryEpoxyModel_{" +
        "orderSummary=" + orderSummary +
        ", itemClickListener=" + itemClickListener +
        "}" + super.toString();
  }
}
