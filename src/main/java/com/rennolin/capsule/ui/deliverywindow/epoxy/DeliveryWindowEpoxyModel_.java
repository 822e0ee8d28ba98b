/*
 * Wraps a delivery-window list item as an Epoxy model with chainable setters, optional lifecycle
 * listeners and checks for state changes. A controller chains setters such as deliveryWindow and
 * listItemClickListener, then calls addTo. Each setter first calls onMutation, so properties must
 * be set before the model is added. Bind and visibility callbacks from the framework run whichever
 * listeners are stored, and equals and hashCode let Epoxy's diffing decide whether an item needs
 * rebinding. The pre-bind and post-bind hooks check that the model's state still matches what it
 * was when added.
 */
package com.rennolin.capsule.ui.deliverywindow.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.deliverywindow.DeliveryWindowListItemClickListener;
import com.module.core.models.DeliveryWindow;

public class DeliveryWindowEpoxyModel_ extends DeliveryWindowEpoxyModel
    implements GeneratedModel<DeliveryWindowEpoxyModel.DeliveryWindowViewHolder>, DeliveryWindowEpoxyModelBuilder {
  /**
   * Each of the four listener fields stays null until its setter runs. A null field means that
   * callback is skipped, and equals and hashCode look only at whether each one is set.
   */
  private OnModelBoundListener<DeliveryWindowEpoxyModel_, DeliveryWindowViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DeliveryWindowEpoxyModel_, DeliveryWindowViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DeliveryWindowEpoxyModel_, DeliveryWindowViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DeliveryWindowEpoxyModel_, DeliveryWindowViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Registers through the superclass, then lets the base class note this controller and the
   * model's state at add time, which the validate calls below compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DeliveryWindowEpoxyModel.DeliveryWindowViewHolder object, final int position) {
    // Runs before the view is bound, so a property changed after addTo is reported with this
    // message instead of being bound silently.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DeliveryWindowEpoxyModel.DeliveryWindowViewHolder object,
      int position) {
    // The bound listener fires before the second validation, so a listener that mutates the model
    // during binding is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DeliveryWindowEpoxyModel_ onBind(
      OnModelBoundListener<DeliveryWindowEpoxyModel_, DeliveryWindowViewHolder> listener) {
    // onMutation guards against changing a model that has already been added. The listener is then
    // stored and this is returned for chaining. Because equals compares only whether a listener is
    // set, replacing one non-null listener with another does not make the model count as changed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DeliveryWindowEpoxyModel.DeliveryWindowViewHolder object) {
    // The base unbind runs first, then the unbound listener if one is set.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DeliveryWindowEpoxyModel_ onUnbind(
      OnModelUnboundListener<DeliveryWindowEpoxyModel_, DeliveryWindowViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DeliveryWindowEpoxyModel.DeliveryWindowViewHolder object) {
    // The listener sees the new visibility state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DeliveryWindowEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeliveryWindowEpoxyModel_, DeliveryWindowViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DeliveryWindowEpoxyModel.DeliveryWindowViewHolder object) {
    // Same order as above: the listener gets the two percentages and two pixel sizes, then the
    // superclass does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DeliveryWindowEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DeliveryWindowEpoxyModel_, DeliveryWindowViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DeliveryWindowEpoxyModel_ deliveryWindow(DeliveryWindow deliveryWindow) {
    // The delivery window takes part in equals and hashCode, so setting a different window makes
    // Epoxy treat the item as changed.
    onMutation();
    this.deliveryWindow = deliveryWindow;
    return this;
  }

  public DeliveryWindow deliveryWindow() {
    return this.deliveryWindow;
  }

  @Override
  public DeliveryWindowEpoxyModel_ listItemClickListener(
      DeliveryWindowListItemClickListener listItemClickListener) {
    // Unlike the lifecycle listeners, the click listener is compared with its own equals, so a new
    // instance that is not equal to the old one counts as a change.
    onMutation();
    this.listItemClickListener = listItemClickListener;
    return this;
  }

  public DeliveryWindowListItemClickListener listItemClickListener() {
    return this.listItemClickListener;
  }

  /**
   * The id, layout, span and show/hide overloads only delegate to the superclass and narrow the
   * return type, so chains keep this model type.
   */
  @Override
  public DeliveryWindowEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DeliveryWindowEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeliveryWindowEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeliveryWindowEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeliveryWindowEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DeliveryWindowEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DeliveryWindowEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DeliveryWindowEpoxyModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DeliveryWindowEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DeliveryWindowEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeliveryWindowEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DeliveryWindowViewHolder createNewHolder(ViewParent parent) {
    return new DeliveryWindowEpoxyModel.DeliveryWindowViewHolder();
  }

  /**
   * Clears every field this class adds, then lets the superclass reset its own state, and returns
   * this for chaining.
   */
  @Override
  public DeliveryWindowEpoxyModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.deliveryWindow = null;
    this.listItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeliveryWindowEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    DeliveryWindowEpoxyModel_ that = (DeliveryWindowEpoxyModel_) o;
    // Listeners are compared by presence only, so two models with different non-null bound
    // listeners still pass these checks.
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
    // A null-safe comparison: two nulls count as equal, and a single null counts as different.
    if (deliveryWindow != null ? !deliveryWindow.equals(that.deliveryWindow) : that.deliveryWindow != null) {
      return false;
    }
    if (listItemClickListener != null ? !listItemClickListener.equals(that.listItemClickListener) : that.listItemClickListener != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals, so each listener adds 1 if set and 0 if not. For example, with
   * super.hashCode() of 5 and only the bound listener set, the first step gives 31*5+1 = 156. The
   * next three give 4836, then 149916, then 4647396, before the window and click-listener hash
   * codes are folded in.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (deliveryWindow != null ? deliveryWindow.hashCode() : 0);
    result = 31 * result + (listItemClickListener != null ? listItemClickListener.hashCode() : 0);
    return result;
  }

  /**
   * Only the two data properties are printed, followed by the superclass's string. The listeners
   * are left out.
   */
  @Override
  public String toString() {
    return "DeliveryWindowEpoxyModel_{"
        + "deliveryWindow=" + deliveryWindow
        + ", listItemClickListener=" + listItemClickListener
        + "}"
        + super.toString();
  }
}
