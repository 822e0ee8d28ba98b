/*
 * Carries a medication row's display model, its click listener and four optional lifecycle
 * listeners through Epoxy's add, bind, visibility and unbind steps. The six attribute and listener
 * setters each call onMutation first, and the bind hooks check the state recorded in addTo, so
 * configuration has to finish before the model reaches a controller. equals and hashCode feed the
 * list diff: medication and clickListener compare by value, and the listeners compare by presence
 * alone. reset clears all six fields so the model can be reused.
 */
package com.rennolin.capsule.ui.transfermedication.medication.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.transfermedication.medication.MedicationDisplayModel;
import com.rennolin.capsule.ui.transfermedication.medication.MedicationListItemClickListener;

/**
 * Adds bind, unbind and visibility listeners and the medication and click listener attributes on
 * top of MedicationEpoxyModel. Each setter returns this for chaining.
 */
public class MedicationEpoxyModel_ extends MedicationEpoxyModel implements GeneratedModel<MedicationEpoxyModel.ViewHolder>, MedicationEpoxyModelBuilder {
  /**
   * Each listener is optional. When one is null, its hook runs only the base behaviour.
   */
  private OnModelBoundListener<MedicationEpoxyModel_, ViewHolder> boundListener;
  private OnModelUnboundListener<MedicationEpoxyModel_, ViewHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<MedicationEpoxyModel_, ViewHolder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<MedicationEpoxyModel_, ViewHolder> visibilityChangedListener;

  /**
   * Creates an empty model. The medication and click listener stay null until their setters run.
   */
  public MedicationEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time. Both bind hooks compare against it and throw if the model has
    // changed since.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ViewHolder object, final int position) {
    // Throws if any setter ran after addTo, so a model must be fully configured before it is
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that mutates the model is caught here too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MedicationEpoxyModel_ onBind(
      OnModelBoundListener<MedicationEpoxyModel_, ViewHolder> listener) {
    // Every setter calls onMutation first, so Epoxy can reject changes made after the model was
    // added to a controller.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(ViewHolder object) {
    // Base cleanup runs before the unbound listener is notified.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public MedicationEpoxyModel_ onUnbind(
      OnModelUnboundListener<MedicationEpoxyModel_, ViewHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewHolder object) {
    // The listener is told before the base handling, the reverse of the order in unbind.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MedicationEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MedicationEpoxyModel_, ViewHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewHolder object) {
    // Same order as the visibility-state hook: the listener sees the change before the base model
    // does.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MedicationEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MedicationEpoxyModel_, ViewHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public MedicationEpoxyModel_ medication(MedicationDisplayModel medication) {
    onMutation();
    // The field belongs to MedicationEpoxyModel and is written directly here.
    this.medication = medication;
    return this;
  }

  /**
   * This getter has no onMutation call, so reading the value never counts as a change.
   */
  public MedicationDisplayModel medication() {
    return medication;
  }

  @Override
  public MedicationEpoxyModel_ clickListener(MedicationListItemClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public MedicationListItemClickListener clickListener() {
    return clickListener;
  }

  /**
   * Each id, layout, span and show or hide override delegates to the base method and returns this
   * typed as MedicationEpoxyModel_. Chained calls therefore keep access to this class's setters.
   */
  @Override
  public MedicationEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MedicationEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MedicationEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MedicationEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MedicationEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MedicationEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MedicationEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MedicationEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MedicationEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MedicationEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MedicationEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ViewHolder createNewHolder(ViewParent parent) {
    // The parent view is not used, and each call returns a fresh ViewHolder.
    return new ViewHolder();
  }

  @Override
  public MedicationEpoxyModel_ reset() {
    // Clears every field this class adds, then lets the base class reset its own state.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    this.medication = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // This check makes equals return false for a plain MedicationEpoxyModel that is not this
    // subclass.
    if (!(o instanceof MedicationEpoxyModel_)) return false;
    // Base class fields are compared first, and a mismatch there ends the check early.
    if (!super.equals(o)) return false;
    MedicationEpoxyModel_ that = (MedicationEpoxyModel_) o;
    // Listeners are compared only by presence. Replacing one listener with another is not a change
    // and does not trigger a rebind; only setting or clearing one does.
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
    // The medication is compared by equals, so a new MedicationDisplayModel with equal content
    // leaves the row unchanged when the list is diffed.
    if ((medication != null ? !medication.equals(that.medication) : that.medication != null)) {
      return false;
    }
    // Unlike the four listeners above, clickListener is compared by equals. A new listener object
    // that does not override equals makes the model differ from its previous one on every build.
    if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: if the base hash were 0 and only boundListener were set, the six steps below
    // give 1, 31, 961, 29791, 923521 and 28629151.
    int _result = super.hashCode();
    // Must mirror equals. Each listener adds 1 only when set, so which listener it is never
    // affects the hash.
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (medication != null ? medication.hashCode() : 0);
    _result = 31 * _result + (clickListener != null ? clickListener.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only medication and clickListener are printed, the four listeners are left out, and the base
    // model's string follows the closing brace.
    return "MedicationEpoxyModel_{" +
        "medication=" + medication +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
