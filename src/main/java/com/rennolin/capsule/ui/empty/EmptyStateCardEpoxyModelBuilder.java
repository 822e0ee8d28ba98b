/*
 * Declares the chainable setup calls for an empty-state card model: several ways to give it an id,
 * its layout and span size, four lifecycle listeners typed to that model and its holder, and the
 * EmptyState it shows. Each call returns the builder, so calls can be strung together in one
 * expression.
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
 * EpoxyBuildScope is Epoxy's Kotlin DSL marker, so lambdas nested inside this builder can't
 * implicitly call methods of an outer builder.
 */
@EpoxyBuildScope
public interface EmptyStateCardEpoxyModelBuilder {
  EmptyStateCardEpoxyModelBuilder id(long id);

  EmptyStateCardEpoxyModelBuilder id(long id1, long id2);

  EmptyStateCardEpoxyModelBuilder id(CharSequence key);

  EmptyStateCardEpoxyModelBuilder id(CharSequence key1, CharSequence... key2);

  EmptyStateCardEpoxyModelBuilder id(CharSequence key, long id);

  /**
   * Like the other id overloads, this builds the model id from the given values.
   */
  EmptyStateCardEpoxyModelBuilder id(Number... ids);

  EmptyStateCardEpoxyModelBuilder layout(int layoutRes);

  EmptyStateCardEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  EmptyStateCardEpoxyModelBuilder onBind(
      OnModelBoundListener<EmptyStateCardEpoxyModel_, EmptyStateEpoxyViewHolder> listener);

  EmptyStateCardEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<EmptyStateCardEpoxyModel_, EmptyStateEpoxyViewHolder> listener);

  EmptyStateCardEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyStateCardEpoxyModel_, EmptyStateEpoxyViewHolder> listener);

  EmptyStateCardEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyStateCardEpoxyModel_, EmptyStateEpoxyViewHolder> listener);

  /**
   * Sets the EmptyState content that the card presents.
   */
  EmptyStateCardEpoxyModelBuilder emptyState(EmptyState emptyState);
}
