/*
 * Extends the address row model with chainable setters, four optional lifecycle listeners and
 * Epoxy's debug checks. The controller sets address and listItemClickListener, then adds the
 * model. addTo records its state, and the pre-bind and post-bind hooks report any later change
 * when debug validation is on. Every setter calls onMutation first, so setting a value on a model
 * already added is caught. equals and hashCode cover address and listener by value and the
 * lifecycle listeners by presence, and reset clears them all.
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

public class AddressEpoxyModel_ extends AddressEpoxyModel implements GeneratedModel<AddressEpoxyModel.AddressViewHolder>, AddressEpoxyModelBuilder {
  /**
   * Called after each bind with this model, the holder and the position.
   */
  private OnModelBoundListener<AddressEpoxyModel_, AddressViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AddressEpoxyModel_, AddressViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AddressEpoxyModel_, AddressViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AddressEpoxyModel_, AddressViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state right after adding; both bind hooks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AddressViewHolder object,
      final int position) {
    // Reports a change made between adding and binding, such as calling address() after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AddressViewHolder object, int position) {
    // The listener runs before the check, so if it changes the model, the during-bind message
    // reports it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AddressEpoxyModel_ onBind(OnModelBoundListener<AddressEpoxyModel_, AddressViewHolder> listener) {
    // onMutation comes before the write, so a model already added fails before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AddressViewHolder object) {
    // The base unbind runs before the listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AddressEpoxyModel_ onUnbind(OnModelUnboundListener<AddressEpoxyModel_, AddressViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int newState, AddressViewHolder object) {
    // The listener sees the new state code before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, newState);
    }
    super.onVisibilityStateChanged(newState, object);
  }

  @Override
  public AddressEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AddressEpoxyModel_, AddressViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AddressViewHolder object) {
    // Forwards the visible percentages and pixel sizes unchanged, then calls the base model.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AddressEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AddressEpoxyModel_, AddressViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AddressEpoxyModel_ address(DeliveryAddress address) {
    // Changes the model's equality and hash, which is why it goes through onMutation like every
    // other setter.
    onMutation();
    this.address = address;
    return this;
  }

  /**
   * The no-argument form is a getter and skips onMutation, since it changes nothing.
   */
  public DeliveryAddress address() {
    return this.address;
  }

  @Override
  public AddressEpoxyModel_ listItemClickListener(AddressListItemClickListener listItemClickListener) {
    // The listener's own equals takes part in model equality, so a new listener object can make an
    // otherwise identical row differ.
    onMutation();
    this.listItemClickListener = listItemClickListener;
    return this;
  }

  public AddressListItemClickListener listItemClickListener() {
    return this.listItemClickListener;
  }

  /**
   * Each id overload returns this after delegating, so chaining keeps this subclass's type.
   */
  @Override
  public AddressEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddressEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddressEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AddressEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AddressEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AddressEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AddressEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AddressEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AddressEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AddressEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AddressEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Ignores the parent; the new holder's views are looked up later through its bind delegate.
   */
  @Override
  protected AddressViewHolder createNewHolder(ViewParent parent) {
    return new AddressViewHolder();
  }

  /**
   * Writes the fields directly, without onMutation, then lets the base model reset its own state.
   */
  @Override
  public AddressEpoxyModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;

    // The Kotlin fields are lateinit, so binding after reset without setting both again throws
    // when bind reads them.
    this.address = null;
    this.listItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AddressEpoxyModel_)) {
      return false;
    }
    // Base fields are compared first; any mismatch there ends the check.
    if (!super.equals(o)) {
      return false;
    }
    AddressEpoxyModel_ that = (AddressEpoxyModel_) o;
    // Only whether each listener is set counts, not which lambda it is.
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
    // A null address equals only a null address; otherwise DeliveryAddress.equals decides.
    if (address != null ? !address.equals(that.address) : that.address != null) {
      return false;
    }
    if (listItemClickListener != null ? !listItemClickListener.equals(that.listItemClickListener) : that.listItemClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Accumulates with multiplier 31. For example, with base hash h and only address set, the
    // result is ((((h·31)·31)·31)·31+a)·31, where a is the address's hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Matches equals: address and click listener hash by value, listeners by presence.
    result = 31 * result + (address != null ? address.hashCode() : 0);
    result = 31 * result + (listItemClickListener != null ? listItemClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints address and click listener, followed by the base model's string.
    return "AddressEpoxyModel_{"
        + "address=" + address
        + ", listItemClickListener=" + listItemClickListener
        + "}"
        + super.toString();
  }
}
