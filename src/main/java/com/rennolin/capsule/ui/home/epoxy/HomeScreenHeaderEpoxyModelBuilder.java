/*
 * Declares the chainable setters for the home screen header model: four lifecycle and visibility
 * listeners, the header text, six id overloads, a layout and a span size callback. Every method
 * returns the builder itself, so settings can be chained in one expression. The listener types
 * name HomeScreenHeaderEpoxyModel_ and its HeaderViewHolder.
 */
package com.rennolin.capsule.ui.home.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface HomeScreenHeaderEpoxyModelBuilder {
  HomeScreenHeaderEpoxyModelBuilder onBind(OnModelBoundListener<HomeScreenHeaderEpoxyModel_, HomeScreenHeaderEpoxyModel.HeaderViewHolder> listener);

  HomeScreenHeaderEpoxyModelBuilder onUnbind(OnModelUnboundListener<HomeScreenHeaderEpoxyModel_, HomeScreenHeaderEpoxyModel.HeaderViewHolder> listener);

  HomeScreenHeaderEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeScreenHeaderEpoxyModel_, HomeScreenHeaderEpoxyModel.HeaderViewHolder> listener);

  HomeScreenHeaderEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeScreenHeaderEpoxyModel_, HomeScreenHeaderEpoxyModel.HeaderViewHolder> listener);

  /**
   * This is the builder's only content setting. The header's text is passed as a plain String
   * rather than the UIText type that the info label model uses.
   */
  HomeScreenHeaderEpoxyModelBuilder headerText(String headerText);

  HomeScreenHeaderEpoxyModelBuilder id(long id);

  HomeScreenHeaderEpoxyModelBuilder id(Number... ids);

  HomeScreenHeaderEpoxyModelBuilder id(long id1, long id2);

  HomeScreenHeaderEpoxyModelBuilder id(CharSequence key);

  HomeScreenHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  HomeScreenHeaderEpoxyModelBuilder id(CharSequence key, long id);

  HomeScreenHeaderEpoxyModelBuilder layout(int layoutRes);

  HomeScreenHeaderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
