/*
 * Holds a day-header list model's settings and forwards its lifecycle events to optional
 * listeners. Setters call onMutation before writing a field and return this for chaining. addTo
 * registers the model with a controller and its debug validation, after which handlePreBind and
 * handlePostBind check that the state has not changed since it was added. Bound, unbound and
 * visibility events reach the matching listener only when that field is non-null. equals and
 * hashCode compare listeners by presence and dayString by value, so two builds with fresh listener
 * instances still match when the text and base state do.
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

public class DeliveryWindowDayHeaderEpoxyModel_ extends DeliveryWindowDayHeaderEpoxyModel implements GeneratedModel<DeliveryWindowDayHeaderEpoxyModel.DeliveryWindowDayHeaderViewHolder>, DeliveryWindowDayHeaderEpoxyModelBuilder {
  /**
   * Each listener stays null until its setter runs, and every event method checks for null first,
   * so an unset listener just means no callback.
   */
  private OnModelBoundListener<DeliveryWindowDayHeaderEpoxyModel_, DeliveryWindowDayHeaderViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DeliveryWindowDayHeaderEpoxyModel_, DeliveryWindowDayHeaderViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DeliveryWindowDayHeaderEpoxyModel_, DeliveryWindowDayHeaderViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DeliveryWindowDayHeaderEpoxyModel_, DeliveryWindowDayHeaderViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo, so the later validation calls compare against the model as it
    // stood once added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DeliveryWindowDayHeaderViewHolder object, final int position) {
    // Runs before binding and reports, with this message and position, any change made to the
    // model after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DeliveryWindowDayHeaderViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that alters the model during bind
      // is caught by it.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DeliveryWindowDayHeaderEpoxyModel_ onBind(
      OnModelBoundListener<DeliveryWindowDayHeaderEpoxyModel_, DeliveryWindowDayHeaderViewHolder> listener) {
    // Called before the field changes, so the base class can react to an edit of a model that has
    // already been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DeliveryWindowDayHeaderViewHolder object) {
    // The base unbind runs first, so the listener receives the holder after the base class has
    // finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DeliveryWindowDayHeaderEpoxyModel_ onUnbind(
      OnModelUnboundListener<DeliveryWindowDayHeaderEpoxyModel_, DeliveryWindowDayHeaderViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DeliveryWindowDayHeaderViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is told before the base class handles the event, and it receives the model
      // itself as its first argument.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DeliveryWindowDayHeaderEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeliveryWindowDayHeaderEpoxyModel_, DeliveryWindowDayHeaderViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DeliveryWindowDayHeaderViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DeliveryWindowDayHeaderEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DeliveryWindowDayHeaderEpoxyModel_, DeliveryWindowDayHeaderViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DeliveryWindowDayHeaderEpoxyModel_ dayString(String dayString) {
    onMutation();
    // dayString feeds equals, hashCode and toString, so setting a different value changes how this
    // model compares to its previous build.
    this.dayString = dayString;
    return this;
  }

  /**
   * Plain read; unlike the setter it does not call onMutation.
   */
  public String dayString() {
    return dayString;
  }

  @Override
  public DeliveryWindowDayHeaderEpoxyModel_ id(long id) {
    // Each id, layout, span and show or hide override only delegates to the base method and
    // narrows the return type, keeping this class's own setters reachable in a chain.
    super.id(id);
    return this;
  }

  @Override
  public DeliveryWindowDayHeaderEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeliveryWindowDayHeaderEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeliveryWindowDayHeaderEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeliveryWindowDayHeaderEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DeliveryWindowDayHeaderEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DeliveryWindowDayHeaderEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DeliveryWindowDayHeaderEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DeliveryWindowDayHeaderEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DeliveryWindowDayHeaderEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeliveryWindowDayHeaderEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DeliveryWindowDayHeaderViewHolder createNewHolder(ViewParent parent) {
    // The holder is made empty; the parent argument is not used.
    return new DeliveryWindowDayHeaderViewHolder();
  }

  @Override
  public DeliveryWindowDayHeaderEpoxyModel_ reset() {
    // Sets all four listeners and dayString back to null before the base class resets its own
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.dayString = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DeliveryWindowDayHeaderEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    DeliveryWindowDayHeaderEpoxyModel_ that = (DeliveryWindowDayHeaderEpoxyModel_) o;
    // Listeners count only by whether each is set: two models holding different bound-listener
    // instances are equal, but one with a bound listener and one without are not.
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
    if (dayString != null ? !dayString.equals(that.dayString) : that.dayString != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, adding 1 or 0 per listener. Example: base hash h, only the bound listener
    // set and dayString null gives 31^5·h + 31^4 = 28629151·h + 923521, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (dayString != null ? dayString.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only dayString from this class, then appends the base class's text; the listeners are
    // left out.
    return "DeliveryWindowDayHeaderEpoxyModel_{"
        + "dayString=" + dayString
        + "}"
        + super.toString();
  }
}
