/*
 * Declares the chainable setters available to divider builder code: the four lifecycle and
 * visibility listeners, six id overloads, layout and span-size override. Each returns the builder
 * so calls chain, and DividerEpoxyModel_ implements every method with itself as the return type.
 */
package com.rennolin.capsule.ui.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy's builder-scope marker, which keeps nested Kotlin builder blocks from implicitly calling
 * an outer builder's methods.
 */
@EpoxyBuildScope
public interface DividerEpoxyModelBuilder {
  DividerEpoxyModelBuilder onBind(OnModelBoundListener<DividerEpoxyModel_, DividerEpoxyModel.DividerEpoxyModelViewHolder> listener);

  DividerEpoxyModelBuilder onUnbind(OnModelUnboundListener<DividerEpoxyModel_, DividerEpoxyModel.DividerEpoxyModelViewHolder> listener);

  DividerEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DividerEpoxyModel_, DividerEpoxyModel.DividerEpoxyModelViewHolder> listener);

  DividerEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DividerEpoxyModel_, DividerEpoxyModel.DividerEpoxyModelViewHolder> listener);

  DividerEpoxyModelBuilder id(long id);

  DividerEpoxyModelBuilder id(Number... ids);

  DividerEpoxyModelBuilder id(long id1, long id2);

  DividerEpoxyModelBuilder id(CharSequence key);

  DividerEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DividerEpoxyModelBuilder id(CharSequence key, long id);

  /**
   * No show or hide is declared, so builder code cannot change visibility through this type.
   */
  DividerEpoxyModelBuilder layout(int layoutRes);

  DividerEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
