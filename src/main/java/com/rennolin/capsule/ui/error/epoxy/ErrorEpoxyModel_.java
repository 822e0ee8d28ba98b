/*
 * Holds the Epoxy model for an error view, built around an ErrorDisplayModel given at
 * construction. It has no attributes of its own, only four optional listener fields. equals and
 * hashCode therefore add nothing to the base model's values except whether each listener is set.
 * As with the button model, each listener setter calls onMutation first, and the bind path checks
 * state before and after the bound listener, so the model must be fully set up before addTo.
 */
package com.rennolin.capsule.ui.error.epoxy;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.error.ErrorDisplayModel;

/**
 * Generated file. Do not modify!
 */
public class ErrorEpoxyModel_ extends ErrorEpoxyModel implements GeneratedModel<ErrorEpoxyModel.ViewHolder>, ErrorEpoxyModelBuilder {
  /**
   * Null means no callback. Only its presence is compared in equals and hashCode.
   */
  private OnModelBoundListener<ErrorEpoxyModel_, ErrorEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ErrorEpoxyModel_, ErrorEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ErrorEpoxyModel_, ErrorEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ErrorEpoxyModel_, ErrorEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * This is the only constructor, so callers must supply the display model, which is passed
   * straight to the base class.
   */
  public ErrorEpoxyModel_(ErrorDisplayModel errorDisplayModel) {
    super(errorDisplayModel);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Order matters: the model joins the controller before its state is recorded for validation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ErrorEpoxyModel.ViewHolder object, final int position) {
    // Throws with this message if the model changed between addTo and binding at this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ErrorEpoxyModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener receives this model, the holder and the position. A listener that
      // mutates the model trips the check below.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   * <p>
   * The listener will contribute to this model's hashCode state per the {@link
   * com.airbnb.epoxy.EpoxyAttribute.Option#DoNotHash} rules.
   * <p>
   * You may clear the listener by setting a null value, or by calling {@link #reset()}
   */
  public ErrorEpoxyModel_ onBind(OnModelBoundListener<ErrorEpoxyModel_, ErrorEpoxyModel.ViewHolder> listener) {
    // onMutation comes before the write, so a change made after addTo is caught.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ErrorEpoxyModel.ViewHolder object) {
    // The base unbind runs first, then the unbound listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   * <p>
   * You may clear the listener by setting a null value, or by calling {@link #reset()}
   */
  public ErrorEpoxyModel_ onUnbind(OnModelUnboundListener<ErrorEpoxyModel_, ErrorEpoxyModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ErrorEpoxyModel.ViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified before the base handler, unlike in unbind.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when this model visibility state has changed.
   * <p>
   * You may clear the listener by setting a null value, or by calling {@link #reset()}
   */
  public ErrorEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ErrorEpoxyModel_, ErrorEpoxyModel.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ErrorEpoxyModel.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The four visibility figures are passed on unchanged, to the listener first and then to the
      // base handler.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when this model visibility has changed.
   * <p>
   * You may clear the listener by setting a null value, or by calling {@link #reset()}
   */
  public ErrorEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ErrorEpoxyModel_, ErrorEpoxyModel.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * These overrides delegate to the base and return this, so chains stay typed as
   * ErrorEpoxyModel_.
   */
  @Override
  public ErrorEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ErrorEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ErrorEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ErrorEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ErrorEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ErrorEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ErrorEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ErrorEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ErrorEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ErrorEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ErrorEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ErrorEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
    // The parent is ignored, and a new, empty ViewHolder is returned each time.
    return new ErrorEpoxyModel.ViewHolder();
  }

  @Override
  public ErrorEpoxyModel_ reset() {
    // Only the four listeners are cleared here before super.reset, since this class declares no
    // other fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ErrorEpoxyModel_)) {
      return false;
    }
    // Base equality is checked before listener presence. The listener objects themselves are never
    // compared.
    if (!super.equals(o)) {
      return false;
    }
    ErrorEpoxyModel_ that = (ErrorEpoxyModel_) o;
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four presence flags into the base hash with the multiplier 31. Example: a base
    // hash of 2 with only the unbound listener set gives 62, then 1923, 59613 and 1848003.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // There are no fields of its own to print, so the text is the class name with empty braces,
    // followed by the base description.
    return "ErrorEpoxyModel_{" +
    "}" + super.toString();
  }
}
