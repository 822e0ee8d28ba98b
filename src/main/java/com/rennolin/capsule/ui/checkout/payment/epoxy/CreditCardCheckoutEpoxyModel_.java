/*
 * Gives the abstract credit card row model its Epoxy plumbing. It adds optional bound, unbound and
 * visibility callbacks, fluent setters and getters for the two attributes, and field-by-field
 * equals and hashCode, which Epoxy's diffing uses to decide whether a row must be rebound. Every
 * setter calls onMutation before it writes, which lets Epoxy notice a change made after the model
 * was handed to a controller. addTo records the model's state, and the pre-bind and post-bind
 * hooks check against that record with their own messages.
 */
package com.rennolin.capsule.ui.checkout.payment.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.payment.PaymentListItemClickListener;
import com.module.core.models.CreditCard;

public class CreditCardCheckoutEpoxyModel_ extends CreditCardCheckoutEpoxyModel implements GeneratedModel<CreditCardCheckoutEpoxyModel.CreditCardViewHolder>, CreditCardCheckoutEpoxyModelBuilder {
  /**
   * The callbacks are null until they are set. equals and hashCode only look at whether each one
   * is set, not at which instance it is, so replacing one listener with another does not make the
   * row count as changed.
   */
  private OnModelBoundListener<CreditCardCheckoutEpoxyModel_, CreditCardViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CreditCardCheckoutEpoxyModel_, CreditCardViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CreditCardCheckoutEpoxyModel_, CreditCardViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CreditCardCheckoutEpoxyModel_, CreditCardViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Recording the state when the model is added gives the later pre-bind and post-bind checks
    // something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CreditCardViewHolder object,
      final int position) {
    // This check detects a model that was changed through a kept reference after it went to the
    // controller but before its row was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CreditCardViewHolder object, int position) {
    // The bound callback runs after the base bind has filled in the views. The state check comes
    // after the callback, so a callback that changes the model is reported too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CreditCardCheckoutEpoxyModel_ onBind(OnModelBoundListener<CreditCardCheckoutEpoxyModel_, CreditCardViewHolder> listener) {
    // onMutation is called before every field write, so a write made after the model was added can
    // be detected. The same pattern is used by each setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CreditCardViewHolder object) {
    // The unbound callback runs after the base unbind and receives the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CreditCardCheckoutEpoxyModel_ onUnbind(OnModelUnboundListener<CreditCardCheckoutEpoxyModel_, CreditCardViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int newState, CreditCardViewHolder object) {
    // Visibility events reach the registered listener first and the base model second. The
    // listener takes the holder before the state, the reverse of this override's parameter order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, newState);
    }
    super.onVisibilityStateChanged(newState, object);
  }

  @Override
  public CreditCardCheckoutEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CreditCardCheckoutEpoxyModel_, CreditCardViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CreditCardViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // Same order as the visibility state path: the listener first, then the base model.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CreditCardCheckoutEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CreditCardCheckoutEpoxyModel_, CreditCardViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CreditCardCheckoutEpoxyModel_ creditCard(CreditCard creditCard) {
    onMutation();
    this.creditCard = creditCard;
    return this;
  }

  /**
   * This getter reads the attribute back without calling onMutation, because reading does not
   * change the model.
   */
  public CreditCard creditCard() {
    return this.creditCard;
  }

  @Override
  public CreditCardCheckoutEpoxyModel_ listItemClickListener(PaymentListItemClickListener listItemClickListener) {
    onMutation();
    this.listItemClickListener = listItemClickListener;
    return this;
  }

  public PaymentListItemClickListener listItemClickListener() {
    return this.listItemClickListener;
  }

  /**
   * The id overloads only forward to EpoxyModel. They narrow the return type to this class, so a
   * chain can go on to creditCard and the other setters after setting the id.
   */
  @Override
  public CreditCardCheckoutEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CreditCardCheckoutEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CreditCardCheckoutEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CreditCardCheckoutEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CreditCardCheckoutEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CreditCardCheckoutEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CreditCardCheckoutEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CreditCardCheckoutEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide also just forward, and return this so the chain can continue.
   */
  @Override
  public CreditCardCheckoutEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CreditCardCheckoutEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CreditCardCheckoutEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each holder starts with no views. Epoxy attaches it to an inflated row before the model's bind
   * fills it in.
   */
  @Override
  protected CreditCardViewHolder createNewHolder(ViewParent parent) {
    return new CreditCardViewHolder();
  }

  @Override
  public CreditCardCheckoutEpoxyModel_ reset() {
    // Callbacks, attributes and the selection flag all go back to their defaults before
    // EpoxyModel's own reset, so a reused model keeps nothing from its last use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;

    this.creditCard = null;
    this.listItemClickListener = null;
    // This goes through the base class's setter, because isCardSelected is a Kotlin property there
    // and Java sees its setter as setCardSelected.
    super.setCardSelected(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CreditCardCheckoutEpoxyModel_)) {
      return false;
    }
    // Equality is checked in order: the same reference, then the same class, then the base model's
    // fields, then this class's own fields.
    if (!super.equals(o)) {
      return false;
    }
    CreditCardCheckoutEpoxyModel_ that = (CreditCardCheckoutEpoxyModel_) o;
    // For callbacks, only whether each one is set is compared. A model with a bound listener never
    // equals one without.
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
    // The card and the click listener are compared with their own equals, and two nulls count as
    // equal. Two different listener objects make the rows differ unless the listener type defines
    // equality.
    if (creditCard != null ? !creditCard.equals(that.creditCard) : that.creditCard != null) {
      return false;
    }
    if (listItemClickListener != null ? !listItemClickListener.equals(that.listItemClickListener) : that.listItemClickListener != null) {
      return false;
    }
    // Because the selection flag is part of equality, switching the selection to another card
    // changes two rows. Epoxy rebinds both, moving the radio check.
    if (isCardSelected() != that.isCardSelected()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field is folded in with result = 31 * result + h, field for field the same as equals.
    // For example, a model with only a bound listener set adds 1 at this step and 0 at each of the
    // other three listener steps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (creditCard != null ? creditCard.hashCode() : 0);
    result = 31 * result + (listItemClickListener != null ? listItemClickListener.hashCode() : 0);
    result = 31 * result + (isCardSelected() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The string leaves out the callbacks and ends with the base model's own string.
    return "CreditCardCheckoutEpoxyModel_{"
        + "creditCard=" + creditCard
        + ", listItemClickListener=" + listItemClickListener
        + ", isCardSelected=" + isCardSelected()
        + "}"
        + super.toString();
  }
}
