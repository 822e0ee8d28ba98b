/*
 * Binds an OrderItem to an OrderItemViewHolder by extending OrderItemEpoxyModel with optional
 * lifecycle listeners and the fluent setters of OrderItemEpoxyModelBuilder. Each state setter
 * calls onMutation before writing, so a change made after the model has been handed to a
 * controller is caught. addTo takes a state snapshot, and the pre- and post-bind hooks check the
 * model against that snapshot. equals and hashCode cover the order item and whether each listener
 * is present, which is what diffing compares between builds. reset returns every field, including
 * the inherited ones, to its unset state.
 */
package com.rennolin.capsule.ui.orderdetail.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.module.core.models.OrderItem;

public class OrderItemEpoxyModel_ extends OrderItemEpoxyModel
        implements GeneratedModel<OrderItemEpoxyModel.OrderItemViewHolder>, OrderItemEpoxyModelBuilder {
    /**
     * Each listener field is null when no callback is set. It is written only through its fluent
     * setter and cleared by reset.
     */
    private OnModelBoundListener<OrderItemEpoxyModel_, OrderItemViewHolder> onModelBound_epoxyGeneratedModel;
    private OnModelUnboundListener<OrderItemEpoxyModel_, OrderItemViewHolder> onModelUnbound_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<OrderItemEpoxyModel_, OrderItemViewHolder> onModelVisibilityStateChanged_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<OrderItemEpoxyModel_, OrderItemViewHolder> onModelVisibilityChanged_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // This runs after super.addTo so that the recorded snapshot describes the model as
        // registered. Both bind hooks later compare against that snapshot.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final OrderItemViewHolder holder_epoxyGeneratedModel, final int position) {
        // This runs before the view is bound. It throws with this message if any state changed
        // after the model was added. The position is used only in the report.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final OrderItemViewHolder holder_epoxyGeneratedModel, int position) {
        if (onModelBound_epoxyGeneratedModel != null) {
            // The bound listener runs after the base bind, so it sees a filled holder. The
            // validation on the next line comes after the listener, so a listener that mutates the
            // model is also caught.
            onModelBound_epoxyGeneratedModel.onModelBound(this, holder_epoxyGeneratedModel, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public OrderItemEpoxyModel_ onBind(
            OnModelBoundListener<OrderItemEpoxyModel_, OrderItemViewHolder> listener) {
        // onMutation comes before the assignment, so an illegal late change fails before the field
        // changes.
        onMutation();
        this.onModelBound_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(final OrderItemViewHolder holder_epoxyGeneratedModel) {
        // The base unbind runs first, and only then is the unbound listener told.
        super.unbind(holder_epoxyGeneratedModel);
        if (onModelUnbound_epoxyGeneratedModel != null) {
            onModelUnbound_epoxyGeneratedModel.onModelUnbound(this, holder_epoxyGeneratedModel);
        }
    }

    @Override
    public OrderItemEpoxyModel_ onUnbind(
            OnModelUnboundListener<OrderItemEpoxyModel_, OrderItemViewHolder> listener) {
        onMutation();
        this.onModelUnbound_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState,
            final OrderItemViewHolder holder_epoxyGeneratedModel) {
        // Unlike unbind, the listener runs before the base handler here. The onVisibilityChanged
        // method below uses the same order.
        if (onModelVisibilityStateChanged_epoxyGeneratedModel != null) {
            onModelVisibilityStateChanged_epoxyGeneratedModel.onVisibilityStateChanged(this, holder_epoxyGeneratedModel, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder_epoxyGeneratedModel);
    }

    @Override
    public OrderItemEpoxyModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<OrderItemEpoxyModel_, OrderItemViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChanged_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
            final int visibleHeight, final int visibleWidth,
            final OrderItemViewHolder holder_epoxyGeneratedModel) {
        if (onModelVisibilityChanged_epoxyGeneratedModel != null) {
            onModelVisibilityChanged_epoxyGeneratedModel.onVisibilityChanged(this, holder_epoxyGeneratedModel, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder_epoxyGeneratedModel);
    }

    @Override
    public OrderItemEpoxyModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<OrderItemEpoxyModel_, OrderItemViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChanged_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public OrderItemEpoxyModel_ orderItem(OrderItem orderItem) {
        onMutation();
        // This writes the orderItem field inherited from OrderItemEpoxyModel. A null item is
        // accepted here and is treated as equal to another null item in equals.
        this.orderItem = orderItem;
        return this;
    }

    /**
     * This getter reads the field without calling onMutation, so it is allowed at any time.
     */
    public OrderItem orderItem() {
        return orderItem;
    }

    @Override
    public OrderItemEpoxyModel_ id(long id) {
        // The id, layout, spanSizeOverride, show and hide overrides only delegate to the base
        // class and return this, which keeps chained calls typed as OrderItemEpoxyModel_.
        super.id(id);
        return this;
    }

    @Override
    public OrderItemEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public OrderItemEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public OrderItemEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public OrderItemEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public OrderItemEpoxyModel_ id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public OrderItemEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public OrderItemEpoxyModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public OrderItemEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public OrderItemEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public OrderItemEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected OrderItemViewHolder createNewHolder(ViewParent parent) {
        // The parent argument is ignored. A fresh, empty holder is created for each new view.
        return new OrderItemViewHolder();
    }

    @Override
    public OrderItemEpoxyModel_ reset() {
        // The listeners and the item are cleared before super.reset restores the base state, such
        // as the id and layout.
        onModelBound_epoxyGeneratedModel = null;
        onModelUnbound_epoxyGeneratedModel = null;
        onModelVisibilityStateChanged_epoxyGeneratedModel = null;
        onModelVisibilityChanged_epoxyGeneratedModel = null;
        this.orderItem = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OrderItemEpoxyModel_)) return false;
        // The base equals compares the inherited model state before the fields declared here are
        // checked.
        if (!super.equals(o)) return false;
        OrderItemEpoxyModel_ that = (OrderItemEpoxyModel_) o;
        // Listeners are compared only by whether they are present. Rebuilding with a new lambda
        // instance therefore keeps the models equal and causes no rebind. Replacing one non-null
        // listener with a different one also goes undetected.
        if ((onModelBound_epoxyGeneratedModel == null) != (that.onModelBound_epoxyGeneratedModel == null)) return false;
        if ((onModelUnbound_epoxyGeneratedModel == null) != (that.onModelUnbound_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChanged_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChanged_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChanged_epoxyGeneratedModel == null) != (that.onModelVisibilityChanged_epoxyGeneratedModel == null)) return false;
        // When both items are non-null, they are compared with OrderItem.equals.
        if (orderItem != null ? !orderItem.equals(that.orderItem) : that.orderItem != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The hash mirrors equals by adding 1 for a present listener and 0 for an absent one, and
        // arithmetic overflow simply wraps. For example, a model with only a bound listener and a
        // null item gives ((((b*31+1)*31+0)*31+0)*31+0)*31+0, where b is super.hashCode().
        result = 31 * result + (onModelBound_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnbound_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChanged_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChanged_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (orderItem != null ? orderItem.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only orderItem is printed here. The listeners are omitted, and the base toString is
        // appended after the closing brace.
        return "OrderItemEpoxyModel_{" +
                "orderItem=" + orderItem +
                "}" + super.toString();
    }
}
