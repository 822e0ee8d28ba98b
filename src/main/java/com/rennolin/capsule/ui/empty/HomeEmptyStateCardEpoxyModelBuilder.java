/*
 * Declares the chained setters used to configure a home empty-state card model before it is handed
 * to Epoxy: hooks for bind, unbind and visibility events, the EmptyState to show, the item id, the
 * layout and the span size. Each setter returns the builder, so a whole configuration can be
 * written as one expression.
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
 * A builder interface to set values on a {@link HomeEmptyStateCardEpoxyModel_} instance before adding it to Epoxy, since
 * the model will be immutable once added to Epoxy.
 */
@EpoxyBuildScope
public interface HomeEmptyStateCardEpoxyModelBuilder {
  /**
   * The four listener setters take callbacks typed to the concrete model and
   * EmptyStateEpoxyViewHolder, so a callback receives both directly.
   */
  HomeEmptyStateCardEpoxyModelBuilder onBind(
      OnModelBoundListener<HomeEmptyStateCardEpoxyModel_, EmptyStateEpoxyViewHolder> listener);

  HomeEmptyStateCardEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<HomeEmptyStateCardEpoxyModel_, EmptyStateEpoxyViewHolder> listener);

  HomeEmptyStateCardEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeEmptyStateCardEpoxyModel_, EmptyStateEpoxyViewHolder> listener);

  HomeEmptyStateCardEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeEmptyStateCardEpoxyModel_, EmptyStateEpoxyViewHolder> listener);

  HomeEmptyStateCardEpoxyModelBuilder emptyState(EmptyState emptyState);

  HomeEmptyStateCardEpoxyModelBuilder id(long id);

  /**
   * The id overloads are alternate ways to form one item id from numbers, strings or a mix of
   * both.
   */
  HomeEmptyStateCardEpoxyModelBuilder id(Number... ids);

  HomeEmptyStateCardEpoxyModelBuilder id(long id1, long id2);

  HomeEmptyStateCardEpoxyModelBuilder id(CharSequence id);

  HomeEmptyStateCardEpoxyModelBuilder id(CharSequence id1, CharSequence... idN);

  HomeEmptyStateCardEpoxyModelBuilder id(CharSequence id, long id2);

  HomeEmptyStateCardEpoxyModelBuilder layout(int layoutRes);

  HomeEmptyStateCardEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
