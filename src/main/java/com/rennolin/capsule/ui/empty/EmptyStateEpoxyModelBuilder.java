/*
 * Declares the chainable setters a caller can use to configure an EmptyStateEpoxyModel_, each
 * returning the builder so calls can be chained; EmptyStateEpoxyModel_ implements it with its own
 * type as the return type. The setters cover the four lifecycle listeners, the emptyState value,
 * the id overloads, layout and spanSizeOverride, but not show or hide.
 */
package com.rennolin.capsule.ui.empty;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.core.EmptyState;

/**
 * This annotation acts as a Kotlin DSL scope marker, so inside a nested builder lambda, an outer
 * builder's setters are not picked up implicitly.
 */
@EpoxyBuildScope
public interface EmptyStateEpoxyModelBuilder {
  EmptyStateEpoxyModelBuilder onBind(OnModelBoundListener<EmptyStateEpoxyModel_, EmptyStateEpoxyViewHolder> listener);

  EmptyStateEpoxyModelBuilder onUnbind(OnModelUnboundListener<EmptyStateEpoxyModel_, EmptyStateEpoxyViewHolder> listener);

  EmptyStateEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyStateEpoxyModel_, EmptyStateEpoxyViewHolder> listener);

  EmptyStateEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EmptyStateEpoxyModel_, EmptyStateEpoxyViewHolder> listener);

  EmptyStateEpoxyModelBuilder emptyState(EmptyState emptyState);

  EmptyStateEpoxyModelBuilder id(long id);

  EmptyStateEpoxyModelBuilder id(Number... ids);

  EmptyStateEpoxyModelBuilder id(long id1, long id2);

  EmptyStateEpoxyModelBuilder id(CharSequence key);

  EmptyStateEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EmptyStateEpoxyModelBuilder id(CharSequence key, long id);

  EmptyStateEpoxyModelBuilder layout(int layoutRes);

  EmptyStateEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
