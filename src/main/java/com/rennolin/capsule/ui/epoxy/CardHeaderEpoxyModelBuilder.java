/*
 * Declares the chainable setters for a CardHeaderEpoxyModel_: the four lifecycle listeners with
 * CardHeaderViewHolder as the holder type, a String header text, the id overloads, layout and
 * spanSizeOverride. Each setter returns the builder so calls can be chained in one expression.
 */
package com.rennolin.capsule.ui.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Acts as a Kotlin DSL scope marker, so inside a nested builder lambda an outer builder's setters
 * are not resolved implicitly.
 */
@EpoxyBuildScope
public interface CardHeaderEpoxyModelBuilder {
  CardHeaderEpoxyModelBuilder onBind(OnModelBoundListener<CardHeaderEpoxyModel_, CardHeaderEpoxyModel.CardHeaderViewHolder> listener);

  CardHeaderEpoxyModelBuilder onUnbind(OnModelUnboundListener<CardHeaderEpoxyModel_, CardHeaderEpoxyModel.CardHeaderViewHolder> listener);

  CardHeaderEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CardHeaderEpoxyModel_, CardHeaderEpoxyModel.CardHeaderViewHolder> listener);

  CardHeaderEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CardHeaderEpoxyModel_, CardHeaderEpoxyModel.CardHeaderViewHolder> listener);

  /**
   * The header is a plain String here, whereas the add-item builder's label uses UIText.
   */
  CardHeaderEpoxyModelBuilder headerText(String headerText);

  CardHeaderEpoxyModelBuilder id(long id);

  CardHeaderEpoxyModelBuilder id(Number... ids);

  CardHeaderEpoxyModelBuilder id(long id1, long id2);

  CardHeaderEpoxyModelBuilder id(CharSequence key);

  CardHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CardHeaderEpoxyModelBuilder id(CharSequence key, long id);

  CardHeaderEpoxyModelBuilder layout(int layoutRes);

  CardHeaderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
