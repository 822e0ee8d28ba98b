/*
 * Holds the concrete Epoxy model for an active-prescription row. Its setters store the row's data
 * on fields of ActivePrescriptionEpoxyModel and return this for chaining, and each one calls
 * onMutation first. Four optional lifecycle listeners are kept here and called around bind, unbind
 * and visibility events. addTo records the model's state, and handlePreBind and handlePostBind
 * check it again, so hashCode has to cover every property. Epoxy's diffing between builds relies
 * on equals and hashCode, and these compare listeners only by whether they are set.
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
import com.rennolin.capsule.ui.home.PrescriptionListItemClickListener;
import com.rennolin.capsule.ui.patient.PatientDisplayModel;
import com.rennolin.capsule.ui.prescriptions.ActivePrescriptionDisplayModel;

import kotlinx.coroutines.CoroutineScope;

/**
 * Generated file. Do not modify! 
 */
public class ActivePrescriptionEpoxyModel_ extends ActivePrescriptionEpoxyModel implements GeneratedModel<ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder>, ActivePrescriptionEpoxyModelBuilder {
  /**
   * Each listener field stays null until its setter is called, and a null listener is skipped when
   * its event fires.
   */
  private OnModelBoundListener<ActivePrescriptionEpoxyModel_, ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ActivePrescriptionEpoxyModel_, ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ActivePrescriptionEpoxyModel_, ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ActivePrescriptionEpoxyModel_, ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ActivePrescriptionEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Recording state right after the superclass registers the model gives the later bind-time
    // checks a baseline, and that recorded value comes from hashCode.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder object,
      final int position) {
    // Runs before the view is bound, so a setter called after addTo is reported here, with the
    // row's adapter position in the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener fires first and the state check follows, so a property that the
      // listener changes during the callback is reported instead of being shown unnoticed.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ActivePrescriptionEpoxyModel_ onBind(
      OnModelBoundListener<ActivePrescriptionEpoxyModel_, ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder object) {
    // The superclass unbinds first, so the unbound listener receives the holder after the row's
    // own unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ActivePrescriptionEpoxyModel_ onUnbind(
      OnModelUnboundListener<ActivePrescriptionEpoxyModel_, ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Here the listener runs before the superclass handler, which is the opposite order to
      // unbind.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ActivePrescriptionEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ActivePrescriptionEpoxyModel_, ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Same order as the visibility-state callback, listener first and then the superclass, with
      // the percentages and pixel sizes passed on unchanged.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ActivePrescriptionEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ActivePrescriptionEpoxyModel_, ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ActivePrescriptionEpoxyModel_ prescription(ActivePrescriptionDisplayModel prescription) {
    // Writes the inherited field directly, and onMutation must come first so that a change to a
    // model already added to a controller can be flagged before it takes effect.
    onMutation();
    this.prescription = prescription;
    return this;
  }

  public ActivePrescriptionDisplayModel prescription() {
    return prescription;
  }

  @Override
  public ActivePrescriptionEpoxyModel_ listItemClickListener(
      PrescriptionListItemClickListener listItemClickListener) {
    onMutation();
    this.listItemClickListener = listItemClickListener;
    return this;
  }

  public PrescriptionListItemClickListener listItemClickListener() {
    return listItemClickListener;
  }

  @Override
  public ActivePrescriptionEpoxyModel_ enableRefillStatus(boolean enableRefillStatus) {
    onMutation();
    // The two boolean options sit behind the superclass's accessors instead of a field visible
    // here, so both this setter and the getter below go through super.
    super.setEnableRefillStatus(enableRefillStatus);
    return this;
  }

  public boolean enableRefillStatus() {
    return super.getEnableRefillStatus();
  }

  @Override
  public ActivePrescriptionEpoxyModel_ patient(PatientDisplayModel patient) {
    onMutation();
    this.patient = patient;
    return this;
  }

  public PatientDisplayModel patient() {
    return patient;
  }

  @Override
  public ActivePrescriptionEpoxyModel_ scope(CoroutineScope scope) {
    onMutation();
    this.scope = scope;
    return this;
  }

  public CoroutineScope scope() {
    return scope;
  }

  @Override
  public ActivePrescriptionEpoxyModel_ archivingAllowed(boolean archivingAllowed) {
    onMutation();
    super.setArchivingAllowed(archivingAllowed);
    return this;
  }

  public boolean archivingAllowed() {
    return super.getArchivingAllowed();
  }

  @Override
  public ActivePrescriptionEpoxyModel_ id(long id) {
    // The id overloads, and layout, spanSizeOverride, show and hide below, only delegate to the
    // superclass and narrow the return type, so a call chain keeps access to the row-specific
    // setters.
    super.id(id);
    return this;
  }

  @Override
  public ActivePrescriptionEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ActivePrescriptionEpoxyModel_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public ActivePrescriptionEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ActivePrescriptionEpoxyModel_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public ActivePrescriptionEpoxyModel_ id(CharSequence key,
      CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public ActivePrescriptionEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ActivePrescriptionEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ActivePrescriptionEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ActivePrescriptionEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ActivePrescriptionEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder createNewHolder(
      ViewParent parent) {
    // Creates a new holder on every call and does not use the parent.
    return new ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder();
  }

  @Override
  public ActivePrescriptionEpoxyModel_ reset() {
    // Listeners and data fields go back to null and both booleans to false before super.reset
    // clears the base state, so every property shown here ends at its default.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.prescription = null;
    this.listItemClickListener = null;
    super.setEnableRefillStatus(false);
    this.patient = null;
    this.scope = null;
    super.setArchivingAllowed(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ActivePrescriptionEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    ActivePrescriptionEpoxyModel_ that = (ActivePrescriptionEpoxyModel_) o;
    // Listeners are compared only by whether they are set. Replacing one non-null listener with
    // another, such as a new lambda on each build, leaves the models equal and does not cause a
    // rebind.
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
    // Data fields use a null-safe comparison: two nulls match, a null never matches a non-null,
    // and otherwise the field's own equals decides.
    if (prescription != null ? !prescription.equals(that.prescription) : that.prescription != null) {
      return false;
    }
    if (listItemClickListener != null ? !listItemClickListener.equals(that.listItemClickListener) : that.listItemClickListener != null) {
      return false;
    }
    if (getEnableRefillStatus() != that.getEnableRefillStatus()) {
      return false;
    }
    if (patient != null ? !patient.equals(that.patient) : that.patient != null) {
      return false;
    }
    if (scope != null ? !scope.equals(that.scope) : that.scope != null) {
      return false;
    }
    if (getArchivingAllowed() != that.getArchivingAllowed()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each step multiplies the running value by 31 and adds the next field's share. A listener
    // adds 1 when set, a boolean adds 1 when true, and an object adds its own hashCode or 0 when
    // null. For example, with a base hash of 0 and only the bound listener set, the value after
    // this line is 1, and the nine later steps multiply it by 31 each time, wrapping on int
    // overflow.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (prescription != null ? prescription.hashCode() : 0);
    _result = 31 * _result + (listItemClickListener != null ? listItemClickListener.hashCode() : 0);
    _result = 31 * _result + (getEnableRefillStatus() ? 1 : 0);
    _result = 31 * _result + (patient != null ? patient.hashCode() : 0);
    _result = 31 * _result + (scope != null ? scope.hashCode() : 0);
    _result = 31 * _result + (getArchivingAllowed() ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base model's description is appended after the
    // closing brace.
    return "ActivePrescriptionEpoxyModel_{" +
        "prescription=" + prescription +
        ", listItemClickListener=" + listItemClickListener +
        ", enableRefillStatus=" + getEnableRefillStatus() +
        ", patient=" + patient +
        ", scope=" + scope +
        ", archivingAllowed=" + getArchivingAllowed() +
        "}" + super.toString();
  }
}
