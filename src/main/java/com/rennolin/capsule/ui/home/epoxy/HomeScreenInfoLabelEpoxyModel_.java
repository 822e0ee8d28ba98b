/*
 * Extends the info label model with chainable setters, optional lifecycle and visibility
 * listeners, and value-based equality over the label text and its click callback. Building code
 * calls the setters, then addTo records the model's state. The pre-bind and post-bind hooks check
 * that state again, so a setter called after adding, or inside a bound listener, is reported.
 * infoText and clickListener are fields of the base model, written directly here, while the four
 * listeners live in this class. Equality uses each value's own equals but counts the listeners
 * only as set or unset.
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
import com.module.api.data.utils.utils.UIText;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify!
 */
public class HomeScreenInfoLabelEpoxyModel_ extends HomeScreenInfoLabelEpoxyModel implements GeneratedModel<HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder>, HomeScreenInfoLabelEpoxyModelBuilder {
  /**
   * Each listener field stays null until its setter is called, and each callback below checks for
   * null first. Equality and hashing look only at whether a field is null, never at which listener
   * it holds.
   */
  private OnModelBoundListener<HomeScreenInfoLabelEpoxyModel_, HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HomeScreenInfoLabelEpoxyModel_, HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HomeScreenInfoLabelEpoxyModel_, HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HomeScreenInfoLabelEpoxyModel_, HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public HomeScreenInfoLabelEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added first and its state recorded after, so later validation compares against
    // the values the model had at the moment it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder object, final int position) {
    // Runs before binding. If infoText or clickListener was replaced after addTo, this reports it
    // with the given message and position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so a listener that changes the label
      // while it is being bound is caught by the validation that follows.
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
  public HomeScreenInfoLabelEpoxyModel_ onBind(OnModelBoundListener<HomeScreenInfoLabelEpoxyModel_, HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder> listener) {
    // onMutation comes before the assignment, so the base model sees the change before it happens
    // and can reject it once the model has been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder object) {
    // The base unbind runs first and the unbound listener after it, while the visibility callbacks
    // below notify their listener before calling the base.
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
  public HomeScreenInfoLabelEpoxyModel_ onUnbind(OnModelUnboundListener<HomeScreenInfoLabelEpoxyModel_, HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder object) {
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
  public HomeScreenInfoLabelEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeScreenInfoLabelEpoxyModel_, HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder object) {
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
  public HomeScreenInfoLabelEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HomeScreenInfoLabelEpoxyModel_, HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Writes the base model's field directly and keeps a reference to the given UIText; null is
   * accepted and is what reset leaves.
   */
  public HomeScreenInfoLabelEpoxyModel_ infoText(UIText infoText) {
    onMutation();
    this.infoText = infoText;
    return this;
  }

  public UIText infoText() {
    return this.infoText;
  }

  /**
   * The callback is stored as given and later compared with its own equals, so passing a different
   * callback object on each build makes the models differ unless that object's equals says
   * otherwise.
   */
  public HomeScreenInfoLabelEpoxyModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return this.clickListener;
  }

  /**
   * Like every id, layout, spanSizeOverride, show and hide override below, this delegates to the
   * base and returns this as the subclass type, so a chain keeps access to infoText and
   * clickListener.
   */
  @Override
  public HomeScreenInfoLabelEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeScreenInfoLabelEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeScreenInfoLabelEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeScreenInfoLabelEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeScreenInfoLabelEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HomeScreenInfoLabelEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeScreenInfoLabelEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HomeScreenInfoLabelEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HomeScreenInfoLabelEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeScreenInfoLabelEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeScreenInfoLabelEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder createNewHolder(ViewParent parent) {
    // The parent is not used; each call makes a new, empty holder.
    return new HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder();
  }

  @Override
  public HomeScreenInfoLabelEpoxyModel_ reset() {
    // Clears all four listeners and both content fields before the base reset runs, so after reset
    // toString shows infoText=null and clickListener=null.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.infoText = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof also accepts subclasses; super.equals must pass before this class's own values
    // are compared.
    if (!(o instanceof HomeScreenInfoLabelEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HomeScreenInfoLabelEpoxyModel_ that = (HomeScreenInfoLabelEpoxyModel_) o;
    // Only null-ness is compared. Two models holding different bound listeners still pass this
    // check.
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
    // Null-safe comparison: both null counts as equal, one null counts as different, otherwise the
    // UIText's own equals decides.
    if ((this.infoText != null ? !this.infoText.equals(that.infoText) : that.infoText != null)) {
      return false;
    }
    // Same null-safe rule for the click callback, so it takes part in change detection through its
    // own equals.
    if ((this.clickListener != null ? !this.clickListener.equals(that.clickListener) : that.clickListener != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds one value. With a base hash of 0, no listeners, an
    // infoText hashing to 5 and no clickListener, the steps give 0, 0, 0, 0, 5 and finally 155.
    // Larger values wrap around on int overflow.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (this.infoText != null ? this.infoText.hashCode() : 0);
    _result = 31 * _result + (this.clickListener != null ? this.clickListener.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Produces text such as HomeScreenInfoLabelEpoxyModel_{infoText=..., clickListener=...}, using
    // each value's own toString, followed directly by the base model's string.
    return "HomeScreenInfoLabelEpoxyModel_{" +
        "infoText=" + this.infoText +
        ", clickListener=" + this.clickListener +
    "}" + super.toString();
  }
}
