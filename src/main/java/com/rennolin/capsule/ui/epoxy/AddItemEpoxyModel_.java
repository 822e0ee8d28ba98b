/*
 * Extends AddItemEpoxyModel into a chainable model that carries a UIText label, a no-argument
 * click callback and four optional lifecycle listeners. Every setter calls onMutation before
 * writing. addTo stores a hash snapshot through addWithDebugValidation, which handlePreBind and
 * handlePostBind check to catch changes made after the model was added. equals and hashCode
 * include text and clickListener by their own equals and hashCode, and the listeners only by
 * presence. The view holder type is the nested AddItemViewHolder, which createNewHolder builds.
 */
package com.rennolin.capsule.ui.epoxy;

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
public class AddItemEpoxyModel_ extends AddItemEpoxyModel implements GeneratedModel<AddItemEpoxyModel.AddItemViewHolder>, AddItemEpoxyModelBuilder {
  /**
   * Set through onBind and called in handlePostBind after binding. Only its presence affects
   * equality and hashing.
   */
  private OnModelBoundListener<AddItemEpoxyModel_, AddItemEpoxyModel.AddItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called after the superclass's unbind has run.
   */
  private OnModelUnboundListener<AddItemEpoxyModel_, AddItemEpoxyModel.AddItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Called before the superclass on each visibility state change.
   */
  private OnModelVisibilityStateChangedListener<AddItemEpoxyModel_, AddItemEpoxyModel.AddItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Gets the visible fractions and pixel sizes before the superclass does.
   */
  private OnModelVisibilityChangedListener<AddItemEpoxyModel_, AddItemEpoxyModel.AddItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public AddItemEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The regular add comes first, then addWithDebugValidation records the hash that later bind
    // checks compare against, when the controller validates.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AddItemEpoxyModel.AddItemViewHolder object, final int position) {
    // Catches a text, clickListener or listener change made between adding and binding, reported
    // with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AddItemEpoxyModel.AddItemViewHolder object, int position) {
    // The listener runs before the post-bind check, so a listener that edits the model during
    // binding triggers the second message.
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
  public AddItemEpoxyModel_ onBind(OnModelBoundListener<AddItemEpoxyModel_, AddItemEpoxyModel.AddItemViewHolder> listener) {
    // onMutation precedes the assignment so that an edit to an already added model can be flagged.
    // Passing null clears the listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AddItemEpoxyModel.AddItemViewHolder object) {
    // The superclass unbind runs before the unbound listener.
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
  public AddItemEpoxyModel_ onUnbind(OnModelUnboundListener<AddItemEpoxyModel_, AddItemEpoxyModel.AddItemViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AddItemEpoxyModel.AddItemViewHolder object) {
    // The listener is told first, and then the superclass handles the state.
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
  public AddItemEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddItemEpoxyModel_, AddItemEpoxyModel.AddItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AddItemEpoxyModel.AddItemViewHolder object) {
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
  public AddItemEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AddItemEpoxyModel_, AddItemEpoxyModel.AddItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A null text is allowed and is what reset leaves. It equals only another null and adds 0 to
   * hashCode.
   */
  public AddItemEpoxyModel_ text(UIText text) {
    onMutation();
    this.text = text;
    return this;
  }

  public UIText text() {
    return this.text;
  }

  /**
   * Unlike the lifecycle listeners, the click callback is part of equality by its own equals. A
   * new callback object that does not override equals therefore makes the model compare as
   * changed.
   */
  public AddItemEpoxyModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return this.clickListener;
  }

  /**
   * These overrides delegate unchanged and return this as AddItemEpoxyModel_, which keeps builder
   * chains typed without casts.
   */
  @Override
  public AddItemEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddItemEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddItemEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AddItemEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AddItemEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AddItemEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AddItemEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AddItemEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AddItemEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AddItemEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AddItemEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AddItemEpoxyModel.AddItemViewHolder createNewHolder(ViewParent parent) {
    // The parent view is not consulted; each call returns a new
    // AddItemEpoxyModel.AddItemViewHolder.
    return new AddItemEpoxyModel.AddItemViewHolder();
  }

  @Override
  public AddItemEpoxyModel_ reset() {
    // Listeners, text and clickListener are cleared here, before super.reset resets the
    // superclass's own fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.text = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any object that is not an AddItemEpoxyModel_ fails here, before the superclass comparison
    // runs.
    if (!(o instanceof AddItemEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddItemEpoxyModel_ that = (AddItemEpoxyModel_) o;
    // Presence only: different non-null listeners still compare equal on this field.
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
    if ((this.text != null ? !this.text.equals(that.text) : that.text != null)) {
      return false;
    }
    // clickListener uses its own equals, with null matching only null.
    if ((this.clickListener != null ? !this.clickListener.equals(that.clickListener) : that.clickListener != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in with factor 31. Example: superclass hash 1, no listeners, text
    // hashing to 2, clickListener null: 1 becomes 31, 961, 29791, 923521 after the listener steps,
    // then 923521*31+2 = 28629153, then *31+0 = 887503743. Larger values wrap around in int.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (this.text != null ? this.text.hashCode() : 0);
    _result = 31 * _result + (this.clickListener != null ? this.clickListener.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints text and clickListener and then the superclass's string; lifecycle listeners are
    // omitted.
    return "AddItemEpoxyModel_{" +
        "text=" + this.text +
        ", clickListener=" + this.clickListener +
    "}" + super.toString();
  }
}
