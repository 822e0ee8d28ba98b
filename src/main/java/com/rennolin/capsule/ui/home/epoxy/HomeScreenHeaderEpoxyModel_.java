/*
 * Extends HomeScreenHeaderEpoxyModel with a header text property, four optional lifecycle
 * listeners and fluent setters that return this subtype so calls can be chained. Every setter
 * calls onMutation before writing, and addTo registers the model with debug validation, so
 * handlePreBind and handlePostBind can detect state that changed after the model was added. equals
 * and hashCode, which Epoxy uses when diffing models, compare headerText by value but each
 * listener only by whether it is set. reset clears all of this before the base reset.
 */
package com.rennolin.capsule.ui.home.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class HomeScreenHeaderEpoxyModel_ extends HomeScreenHeaderEpoxyModel implements GeneratedModel<HomeScreenHeaderEpoxyModel.HeaderViewHolder>, HomeScreenHeaderEpoxyModelBuilder {

  /**
   * Each listener stays null until its register method is called, and every callback site checks
   * for null first, so an unset listener is simply skipped.
   */
  private OnModelBoundListener<HomeScreenHeaderEpoxyModel_, HomeScreenHeaderEpoxyModel.HeaderViewHolder> boundListener;
  private OnModelUnboundListener<HomeScreenHeaderEpoxyModel_, HomeScreenHeaderEpoxyModel.HeaderViewHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<HomeScreenHeaderEpoxyModel_, HomeScreenHeaderEpoxyModel.HeaderViewHolder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<HomeScreenHeaderEpoxyModel_, HomeScreenHeaderEpoxyModel.HeaderViewHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the time it is added, which
    // validateStateHasNotChangedSinceAdded later checks against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final HomeScreenHeaderEpoxyModel.HeaderViewHolder object, final int position) {
    // Runs before binding, so any setter called after addTo is reported here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HomeScreenHeaderEpoxyModel.HeaderViewHolder object,
      final int position) {
    // The bound listener runs before the final check, so a listener that changes the model is
    // reported as a change during the bind call.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   *<p>
   * <b>Note:</b> This is called during the bind process, so you should not change the state of the
   * model during this call
   *</p>
   */
  @Override
  public HomeScreenHeaderEpoxyModel_ onBind(
      OnModelBoundListener<HomeScreenHeaderEpoxyModel_, HomeScreenHeaderEpoxyModel.HeaderViewHolder> listener) {
    // onMutation runs before the write, so if it throws on a model already added to a controller,
    // the listener field keeps its old value.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(HomeScreenHeaderEpoxyModel.HeaderViewHolder object) {
    // The base unbind runs first, so the listener sees the holder after the base class has
    // finished with it.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public HomeScreenHeaderEpoxyModel_ onUnbind(
      OnModelUnboundListener<HomeScreenHeaderEpoxyModel_, HomeScreenHeaderEpoxyModel.HeaderViewHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      HomeScreenHeaderEpoxyModel.HeaderViewHolder object) {
    // Unlike unbind, the listener is called before the base class handles the new state.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the visibility state of this model changes.
   */
  @Override
  public HomeScreenHeaderEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeScreenHeaderEpoxyModel_, HomeScreenHeaderEpoxyModel.HeaderViewHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeScreenHeaderEpoxyModel.HeaderViewHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when the visibility of this model changes.
   */
  @Override
  public HomeScreenHeaderEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeScreenHeaderEpoxyModel_, HomeScreenHeaderEpoxyModel.HeaderViewHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public HomeScreenHeaderEpoxyModel_ headerText(String headerText) {
    onMutation();
    // Null is accepted, and equals and hashCode treat null safely.
    this.headerText = headerText;
    return this;
  }

  /**
   * A plain getter that leaves the model unchanged, so it does not call onMutation.
   */
  public String headerText() {
    return headerText;
  }

  @Override
  public HomeScreenHeaderEpoxyModel_ id(long id) {
    // Each id, layout, span and visibility override only delegates to the base class and returns
    // this subtype, so chaining keeps access to the setters declared here.
    super.id(id);
    return this;
  }

  @Override
  public HomeScreenHeaderEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeScreenHeaderEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HomeScreenHeaderEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeScreenHeaderEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HomeScreenHeaderEpoxyModel_ id(CharSequence key, long firstSubKey) {
    super.id(key, firstSubKey);
    return this;
  }

  @Override
  public HomeScreenHeaderEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HomeScreenHeaderEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HomeScreenHeaderEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeScreenHeaderEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeScreenHeaderEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HomeScreenHeaderEpoxyModel.HeaderViewHolder createNewHolder(ViewParent parent) {
    // The parent is ignored and each call returns a fresh, unbound holder.
    return new HomeScreenHeaderEpoxyModel.HeaderViewHolder();
  }

  @Override
  public HomeScreenHeaderEpoxyModel_ reset() {
    // Listeners and text are cleared here because the base reset only resets the base class state.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    this.headerText = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HomeScreenHeaderEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HomeScreenHeaderEpoxyModel_ that = (HomeScreenHeaderEpoxyModel_) o;
    // Listeners count as equal whenever both are set or both are null, so replacing one non-null
    // onBind listener with a different one does not make the models unequal and does not on its
    // own cause a rebind.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Null-safe comparison: two null texts are equal, and null never equals "Home".
    if (headerText != null ? !headerText.equals(that.headerText) : that.headerText != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so each listener adds 1 or 0 and equal models always produce equal hashes.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (headerText != null ? headerText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only headerText is printed, followed by the base class's own string.
    return "HomeScreenHeaderEpoxyModel_{" +
        "headerText=" + headerText +
        "}" + super.toString();
  }
}
