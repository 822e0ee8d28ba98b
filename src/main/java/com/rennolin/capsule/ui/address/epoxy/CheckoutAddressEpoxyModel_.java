/*
 * Epoxy model for one checkout address row. Its chained setters store the address, click listener,
 * selected flag and optional lifecycle listeners, and each one calls onMutation first so a change
 * made after the model is added to a controller is rejected. addTo registers the model and records
 * its state. handlePreBind and handlePostBind then check that this state has not changed, with the
 * bound listener run between the two checks. unbind and the visibility callbacks pass events on to
 * any listener that is set. equals and hashCode cover the same fields, so Epoxy's diffing treats
 * any difference in them as a changed row.
 */
package com.rennolin.capsule.ui.address.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.address.AddressListItemClickListener;
import com.module.core.models.DeliveryAddress;

public class CheckoutAddressEpoxyModel_ extends CheckoutAddressEpoxyModel implements GeneratedModel<CheckoutAddressEpoxyModel.AddressViewHolder>, CheckoutAddressEpoxyModelBuilder {
  /**
   * The four lifecycle listeners stay null until their setter is called, and each callback below
   * skips a null listener.
   */
  private OnModelBoundListener<CheckoutAddressEpoxyModel_, AddressViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CheckoutAddressEpoxyModel_, AddressViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CheckoutAddressEpoxyModel_, AddressViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CheckoutAddressEpoxyModel_, AddressViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the time it is added, so the validation calls in the bind
    // handlers can tell whether it was changed later.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AddressViewHolder object,
      final int position) {
    // Throws if any field was set between addTo and this bind, because Epoxy's diff would
    // otherwise not match what gets drawn.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AddressViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the bound listener, so a listener that changes the model during bind
    // is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CheckoutAddressEpoxyModel_ onBind(
      OnModelBoundListener<CheckoutAddressEpoxyModel_, AddressViewHolder> listener) {
    // onMutation must come before the assignment, so that an illegal change is refused before any
    // state is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AddressViewHolder object) {
    // The base unbind runs first, and the listener only sees the holder after that.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CheckoutAddressEpoxyModel_ onUnbind(
      OnModelUnboundListener<CheckoutAddressEpoxyModel_, AddressViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int newState, AddressViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, newState);
    }
    // The listener is told first, and then the base class handles the state change.
    super.onVisibilityStateChanged(newState, object);
  }

  @Override
  public CheckoutAddressEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CheckoutAddressEpoxyModel_, AddressViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AddressViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CheckoutAddressEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CheckoutAddressEpoxyModel_, AddressViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CheckoutAddressEpoxyModel_ address(DeliveryAddress address) {
    // Address is compared with equals in equals(), so replacing it with an unequal address marks
    // the row as changed.
    onMutation();
    this.address = address;
    return this;
  }

  /**
   * Getters do not call onMutation because reading does not change the model.
   */
  public DeliveryAddress address() {
    return this.address;
  }

  @Override
  public CheckoutAddressEpoxyModel_ listItemClickListener(
      AddressListItemClickListener listItemClickListener) {
    onMutation();
    this.listItemClickListener = listItemClickListener;
    return this;
  }

  public AddressListItemClickListener listItemClickListener() {
    return this.listItemClickListener;
  }

  @Override
  public CheckoutAddressEpoxyModel_ addressSelected(boolean addressSelected) {
    onMutation();
    // The selected flag lives in the superclass and is read back through getAddressSelected in
    // equals, hashCode and toString, so every path sees the same value.
    super.setAddressSelected(addressSelected);
    return this;
  }

  public boolean addressSelected() {
    return super.getAddressSelected();
  }

  @Override
  public CheckoutAddressEpoxyModel_ id(long id) {
    // Each id overload only delegates to the base class. It returns this so that a chain keeps the
    // CheckoutAddressEpoxyModel_ type.
    super.id(id);
    return this;
  }

  @Override
  public CheckoutAddressEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CheckoutAddressEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CheckoutAddressEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CheckoutAddressEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CheckoutAddressEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CheckoutAddressEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CheckoutAddressEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CheckoutAddressEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CheckoutAddressEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CheckoutAddressEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AddressViewHolder createNewHolder(ViewParent parent) {
    // A new empty holder is made for each view, and the parent argument is not used.
    return new AddressViewHolder();
  }

  @Override
  public CheckoutAddressEpoxyModel_ reset() {
    // Resets every listener and field to its default, sets addressSelected to false, and then lets
    // the base class reset its own state, so the model can be reused.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.address = null;
    this.listItemClickListener = null;
    super.setAddressSelected(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CheckoutAddressEpoxyModel_)) {
      return false;
    }
    // The base class compares its own fields (such as id and layout) before this class checks its
    // own.
    if (!super.equals(o)) {
      return false;
    }
    CheckoutAddressEpoxyModel_ that = (CheckoutAddressEpoxyModel_) o;
    // Listeners are compared only by whether they are set. Two models that each hold a different
    // bound-listener instance are equal, but setting a listener on one model and not the other
    // makes them unequal.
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
    if (address != null ? !address.equals(that.address) : that.address != null) {
      return false;
    }
    // The click listener is compared with equals, so a new instance on each build makes the models
    // unequal unless that listener's equals says otherwise.
    if (listItemClickListener != null ? !listItemClickListener.equals(that.listItemClickListener) : that.listItemClickListener != null) {
      return false;
    }
    if (getAddressSelected() != that.getAddressSelected()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash follows equals: each listener adds 1 if set and 0 if not. So two models that differ
    // only in which listener instance they hold get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (address != null ? address.hashCode() : 0);
    result = 31 * result + (listItemClickListener != null ? listItemClickListener.hashCode() : 0);
    result = 31 * result + (getAddressSelected() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The lifecycle listeners are left out, and the base class's description is appended after the
    // closing brace.
    return "CheckoutAddressEpoxyModel_{"
        + "address=" + address
        + ", listItemClickListener=" + listItemClickListener
        + ", addressSelected=" + getAddressSelected()
        + "}"
        + super.toString();
  }
}
