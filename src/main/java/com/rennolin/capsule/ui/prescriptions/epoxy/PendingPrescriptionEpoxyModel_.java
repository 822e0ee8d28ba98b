/*
 * Supplies PendingPrescriptionEpoxyModel with the builder methods, listener dispatch and equality
 * that Epoxy relies on for a pending prescription row. Its attribute, a
 * PendingPrescriptionDisplayModel, is set through prescription(...), which calls onMutation before
 * writing; the four listener setters follow the same pattern. Adding the model through addTo
 * enables debug validation, and handlePreBind and handlePostBind then compare the model's hash to
 * the one captured when it was added. equals and hashCode use the prescription's own equality but
 * count listeners only by presence, so a new prescription value marks the row as changed while a
 * new lambda does not.
 */
package com.rennolin.capsule.ui.prescriptions.epoxy;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.prescriptions.PendingPrescriptionDisplayModel;

/**
 * Generated file. Do not modify!
 */
public class PendingPrescriptionEpoxyModel_ extends PendingPrescriptionEpoxyModel implements GeneratedModel<PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder>, PendingPrescriptionEpoxyModelBuilder {
  /**
   * Each listener field starts null, is set only through its registration method and is cleared by
   * reset.
   */
  private OnModelBoundListener<PendingPrescriptionEpoxyModel_, PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PendingPrescriptionEpoxyModel_, PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PendingPrescriptionEpoxyModel_, PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PendingPrescriptionEpoxyModel_, PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Builds an empty model through the base constructor; callers fill it in with the chainable
   * setters.
   */
  public PendingPrescriptionEpoxyModel_() {
    super();
  }

  /**
   * super.addTo runs before addWithDebugValidation, so the model is already in the controller when
   * its state is captured.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The holders are not inspected; the position is used only to label the failure if the hash
   * changed since addTo.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Validation comes after the listener call, so changes the listener makes to hashed state are
   * reported.
   */
  @Override
  public void handlePostBind(final PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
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
  public PendingPrescriptionEpoxyModel_ onBind(OnModelBoundListener<PendingPrescriptionEpoxyModel_, PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The unbound listener is called only after super.unbind returns, and not at all if none was
   * registered.
   */
  @Override
  public void unbind(PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder object) {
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
  public PendingPrescriptionEpoxyModel_ onUnbind(OnModelUnboundListener<PendingPrescriptionEpoxyModel_, PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The registered listener learns of the new state first; the base model's own handling follows.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when this model visibility state has changed.
   * <p>
   * You may clear the listener by setting a null value, or by calling {@link #reset()}
   */
  public PendingPrescriptionEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PendingPrescriptionEpoxyModel_, PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * All four measurements reach the listener in the order they arrive, with the holder placed
   * second, after the model.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when this model visibility has changed.
   * <p>
   * You may clear the listener by setting a null value, or by calling {@link #reset()}
   */
  public PendingPrescriptionEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<PendingPrescriptionEpoxyModel_, PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * onMutation guards the write, the value is stored as given, including null, and this is
   * returned for chaining.
   */
  public PendingPrescriptionEpoxyModel_ prescription(PendingPrescriptionDisplayModel prescription) {
    onMutation();
    this.prescription = prescription;
    return this;
  }

  /**
   * Returns the stored display model; it is null until set, and again after reset.
   */
  public PendingPrescriptionDisplayModel prescription() {
    return this.prescription;
  }

  /**
   * The id overloads all forward to EpoxyModel and return this as PendingPrescriptionEpoxyModel_,
   * so prescription(...) stays reachable later in a chain.
   */
  @Override
  public PendingPrescriptionEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PendingPrescriptionEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Takes two longs as one id; how they are combined is left to EpoxyModel.
   */
  @Override
  public PendingPrescriptionEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PendingPrescriptionEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * key is required, and otherKeys may be empty, as with any Java varargs parameter.
   */
  @Override
  public PendingPrescriptionEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PendingPrescriptionEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * layout, spanSizeOverride, show and hide are narrowed the same way so chaining keeps this type.
   */
  @Override
  public PendingPrescriptionEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PendingPrescriptionEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PendingPrescriptionEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PendingPrescriptionEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PendingPrescriptionEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Creates a fresh PendingPrescriptionViewHolder on each call; the parent argument is unused.
   */
  @Override
  protected PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder createNewHolder(ViewParent parent) {
    return new PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder();
  }

  /**
   * Clears the four listeners and the prescription, then lets super.reset clear base state;
   * afterwards prescription() returns null.
   */
  @Override
  public PendingPrescriptionEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.prescription = null;
    super.reset();
    return this;
  }

  /**
   * Returns false for any other class, including a PendingPrescriptionEpoxyModel that is not a
   * PendingPrescriptionEpoxyModel_. After base state, the listeners compare only by whether each
   * is set, and the prescription by its equals, with two nulls counting as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PendingPrescriptionEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PendingPrescriptionEpoxyModel_ that = (PendingPrescriptionEpoxyModel_) o;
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
    if ((this.prescription != null ? !this.prescription.equals(that.prescription) : that.prescription != null)) {
      return false;
    }
    return true;
  }

  /**
   * Starts from the base hash, then multiplies by 31 and adds 1 or 0 per listener, then the
   * prescription's hash or 0. With super.hashCode() of 1, onBind and onUnbind set, the other two
   * listeners absent and a prescription hashing to 5, the steps give 32, 993, 30783, 954273 and
   * 29582468.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (this.prescription != null ? this.prescription.hashCode() : 0);
    return _result;
  }

  /**
   * Prints the prescription before appending the base description; the listeners do not appear.
   */
  @Override
  public String toString() {
    return "PendingPrescriptionEpoxyModel_{" +
        "prescription=" + this.prescription +
    "}" + super.toString();
  }
}
