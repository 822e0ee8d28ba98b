/*
 * Concrete model for the account-info list item, extending AccountInfoListItemEpoxyModel and
 * implementing its builder. Every setter calls onMutation before storing its value and returns
 * this for chaining. On binding, handlePreBind checks the model has not changed since it was
 * added; handlePostBind then fires the bound listener and checks again. unbind runs the base class
 * before the unbound listener, while the visibility callbacks run their listener before the base
 * class. equals and hashCode use displayModel and only whether each listener is set, and reset
 * clears all of them.
 */
package com.rennolin.capsule.ui.accountinfo;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class AccountInfoListItemEpoxyModel_ extends AccountInfoListItemEpoxyModel implements GeneratedModel<AccountInfoListItemEpoxyModel.AccountInfoListItemViewHolder>, AccountInfoListItemEpoxyModelBuilder {
  /**
   * Each listener is optional; null means no callback, and only its presence counts in equals and
   * hashCode.
   */
  private OnModelBoundListener<AccountInfoListItemEpoxyModel_, AccountInfoListItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AccountInfoListItemEpoxyModel_, AccountInfoListItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AccountInfoListItemEpoxyModel_, AccountInfoListItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AccountInfoListItemEpoxyModel_, AccountInfoListItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base class adds the model, this registers it with the controller's debug
    // validation.
    addWithDebugValidation(controller);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePreBind(final EpoxyViewHolder holder, final AccountInfoListItemViewHolder dataBindingHolder, final int position) {
    // Throws if the model's state differs from what it was when added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePostBind(final AccountInfoListItemViewHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A second check catches changes made during binding, including ones made by the bound
    // listener just above.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AccountInfoListItemEpoxyModel_ onBind(OnModelBoundListener<AccountInfoListItemEpoxyModel_, AccountInfoListItemViewHolder> listener) {
    // onMutation runs before the assignment so the base class can reject a change to a model that
    // is already in use.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(AccountInfoListItemViewHolder holder) {
    // The base class unbinds first; the listener then sees the holder after that work.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public AccountInfoListItemEpoxyModel_ onUnbind(
      OnModelUnboundListener<AccountInfoListItemEpoxyModel_, AccountInfoListItemViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AccountInfoListItemViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Unlike unbind, the listener fires before the base class handles the new state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AccountInfoListItemEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AccountInfoListItemEpoxyModel_, AccountInfoListItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth,
      int visibleHeight,
      int visibleWidth, AccountInfoListItemViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel!= null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AccountInfoListItemEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AccountInfoListItemEpoxyModel_, AccountInfoListItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }
  @Override
  public AccountInfoListItemEpoxyModel_ displayModel(AccountInfoListItemDisplayModel displayModel) {
    onMutation();
    // displayModel is the field inherited from AccountInfoListItemEpoxyModel.
    this.displayModel = displayModel;
    return this;
  }

  /**
   * Plain getter: reading does not call onMutation.
   */
  public AccountInfoListItemDisplayModel displayModel() {
    return displayModel;
  }

  @Override
  public AccountInfoListItemEpoxyModel_ id(long id) {
    // The id, layout, span and show/hide overrides only delegate to EpoxyModel and narrow the
    // return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public AccountInfoListItemEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AccountInfoListItemEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AccountInfoListItemEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public AccountInfoListItemEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public AccountInfoListItemEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AccountInfoListItemEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AccountInfoListItemEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AccountInfoListItemEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AccountInfoListItemEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AccountInfoListItemEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AccountInfoListItemViewHolder createNewHolder(ViewParent parent) {
    // A new, empty holder is made for each created view; parent is not used.
    return new AccountInfoListItemViewHolder();
  }

  @Override
  public AccountInfoListItemEpoxyModel_ reset() {
    // Clears the listeners and displayModel before the base class resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.displayModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof AccountInfoListItemEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AccountInfoListItemEpoxyModel_ that = (AccountInfoListItemEpoxyModel_) o;
    // Listeners are compared only by null-ness, so two models with different non-null bound
    // listeners, such as lambdas recreated on each build, still count as equal.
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
    // Null-safe comparison: two null displayModels are equal; null against non-null is not.
    if (displayModel != null ? !displayModel.equals(that.displayModel) : that.displayModel != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set or 0 if not, so with base hash h and only the
    // bound listener set, the first two steps give h*31+1, then (h*31+1)*31+0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (displayModel != null ? displayModel.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only displayModel from this class, then appends the base class text.
    return "AccountInfoListItemEpoxyModel_{"
        + "displayModel=" + displayModel
        + "}"
        + super.toString();
  }
}
