/*
 * Implements the empty-state card builder on top of HomeEmptyStateCardEpoxyModel, holding optional
 * lifecycle callbacks and the EmptyState value. A controller adds the model through addTo. After
 * that, the pre-bind and post-bind hooks check that its state has not changed, and each setter
 * calls onMutation before storing a value. Bind, unbind and visibility events are passed to any
 * registered listener alongside the parent's own handling. equals and hashCode cover the
 * EmptyState and only whether each listener is set. reset clears all of these so the instance can
 * be configured again.
 */
package com.rennolin.capsule.ui.empty;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.core.EmptyState;

public class HomeEmptyStateCardEpoxyModel_ extends HomeEmptyStateCardEpoxyModel
    implements GeneratedModel<EmptyStateEpoxyViewHolder>, HomeEmptyStateCardEpoxyModelBuilder {
  /**
   * Each listener is optional; when it is null, the event is handled by the parent class alone.
   */
  private OnModelBoundListener<HomeEmptyStateCardEpoxyModel_, EmptyStateEpoxyViewHolder> onBindListener;

  private OnModelUnboundListener<HomeEmptyStateCardEpoxyModel_, EmptyStateEpoxyViewHolder> onUnbindListener;

  private OnModelVisibilityStateChangedListener<HomeEmptyStateCardEpoxyModel_, EmptyStateEpoxyViewHolder> onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<HomeEmptyStateCardEpoxyModel_, EmptyStateEpoxyViewHolder> onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adding with debug validation lets the later bind checks compare the current state with the
    // state the model had when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, EmptyStateEpoxyViewHolder object,
      final int position) {
    // Runs before binding, so a setter called after addTo is reported at bind time with this
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EmptyStateEpoxyViewHolder object, int position) {
    // The bound listener runs first and the state is checked afterwards. A listener that changes
    // the model during bind is therefore reported with the second message.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeEmptyStateCardEpoxyModel_ onBind(
      OnModelBoundListener<HomeEmptyStateCardEpoxyModel_, EmptyStateEpoxyViewHolder> listener) {
    // onMutation runs before the field is written, so a change to a model that has already been
    // added goes through the parent's mutation check. Every setter below follows the same pattern.
    onMutation();
    onBindListener = listener;
    return this;
  }

  @Override
  public void unbind(EmptyStateEpoxyViewHolder object) {
    // The parent unbinds first, and only then does the listener see the holder.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public HomeEmptyStateCardEpoxyModel_ onUnbind(
      OnModelUnboundListener<HomeEmptyStateCardEpoxyModel_, EmptyStateEpoxyViewHolder> listener) {
    onMutation();
    onUnbindListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EmptyStateEpoxyViewHolder object) {
    // The listener runs before the parent's handling; onVisibilityChanged uses the same order.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeEmptyStateCardEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeEmptyStateCardEpoxyModel_, EmptyStateEpoxyViewHolder> listener) {
    onMutation();
    onVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EmptyStateEpoxyViewHolder object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HomeEmptyStateCardEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeEmptyStateCardEpoxyModel_, EmptyStateEpoxyViewHolder> listener) {
    onMutation();
    onVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public HomeEmptyStateCardEpoxyModel_ emptyState(EmptyState emptyState) {
    onMutation();
    this.emptyState = emptyState;
    return this;
  }

  public EmptyState emptyState() {
    return this.emptyState;
  }

  @Override
  public HomeEmptyStateCardEpoxyModel_ id(long id) {
    // The id, layout, span and show/hide overrides only delegate to the parent. They narrow the
    // return type to this class so chained calls can still reach the builder methods.
    super.id(id);
    return this;
  }

  @Override
  public HomeEmptyStateCardEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeEmptyStateCardEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeEmptyStateCardEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeEmptyStateCardEpoxyModel_ id(CharSequence id1, CharSequence... idN) {
    super.id(id1, idN);
    return this;
  }

  @Override
  public HomeEmptyStateCardEpoxyModel_ id(CharSequence id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public HomeEmptyStateCardEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HomeEmptyStateCardEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HomeEmptyStateCardEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeEmptyStateCardEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeEmptyStateCardEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EmptyStateEpoxyViewHolder createNewHolder(ViewParent parent) {
    // The parent view is not passed on; the holder is built with its no-argument constructor.
    return new EmptyStateEpoxyViewHolder();
  }

  @Override
  public HomeEmptyStateCardEpoxyModel_ reset() {
    // Clears every listener and the EmptyState before the parent's reset, so none of this class's
    // values carry over into the next configuration.
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    this.emptyState = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HomeEmptyStateCardEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HomeEmptyStateCardEpoxyModel_ that = (HomeEmptyStateCardEpoxyModel_) o;
    // Listeners are compared only by whether they are set. Replacing one non-null listener with
    // another therefore leaves two models equal.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    // EmptyState is compared with its own equals, and two null values count as equal.
    if (emptyState != null ? !emptyState.equals(that.emptyState) : that.emptyState != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 otherwise. For example, with a parent hash of 0, only
    // onBind set and no EmptyState, the steps give 1, 31, 961, 29791 and finally 923521.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (emptyState != null ? emptyState.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the EmptyState is printed here; the parent's text is appended after the closing brace.
    return "HomeEmptyStateCardEpoxyModel_{"
        + "emptyState=" + emptyState
        + "}"
        + super.toString();
  }
}
