/*
 * Declares the chainable setters for configuring an AddItemEpoxyModel_: the four lifecycle
 * listeners, a UIText label, a click callback, the id overloads, layout and spanSizeOverride. Each
 * setter returns the builder, and AddItemEpoxyModel_ implements them with its own type as the
 * return type.
 */
package com.rennolin.capsule.ui.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.module.api.data.utils.utils.UIText;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Acts as a Kotlin DSL scope marker, so an outer builder's setters are not implicitly reachable
 * inside a nested builder lambda.
 */
@EpoxyBuildScope
public interface AddItemEpoxyModelBuilder {
  AddItemEpoxyModelBuilder onBind(OnModelBoundListener<AddItemEpoxyModel_, AddItemEpoxyModel.AddItemViewHolder> listener);

  AddItemEpoxyModelBuilder onUnbind(OnModelUnboundListener<AddItemEpoxyModel_, AddItemEpoxyModel.AddItemViewHolder> listener);

  AddItemEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddItemEpoxyModel_, AddItemEpoxyModel.AddItemViewHolder> listener);

  AddItemEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AddItemEpoxyModel_, AddItemEpoxyModel.AddItemViewHolder> listener);

  AddItemEpoxyModelBuilder text(UIText text);

  /**
   * The callback takes no arguments and returns Unit, so a Kotlin lambda can be passed directly.
   * The model compares it with its own equals, not just by presence like the lifecycle listeners.
   */
  AddItemEpoxyModelBuilder clickListener(Function0<Unit> clickListener);

  AddItemEpoxyModelBuilder id(long id);

  AddItemEpoxyModelBuilder id(Number... ids);

  AddItemEpoxyModelBuilder id(long id1, long id2);

  AddItemEpoxyModelBuilder id(CharSequence key);

  AddItemEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AddItemEpoxyModelBuilder id(CharSequence key, long id);

  AddItemEpoxyModelBuilder layout(int layoutRes);

  AddItemEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
