/*
 * Declares the chained setters for the year header model: every method returns the builder itself,
 * so listener, id, layout and span calls can be strung together before the model is used.
 * YearOldHeaderModel_ implements it and returns its own type from each.
 */
package com.rennolin.capsule.ui.home.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface YearOldHeaderModelBuilder {
  /**
   * The listener types name YearOldHeaderModel_ and InfoLabelViewHolder, so each callback receives
   * the concrete model and its holder rather than base types.
   */
  YearOldHeaderModelBuilder onBind(OnModelBoundListener<YearOldHeaderModel_, YearOldHeaderModel.InfoLabelViewHolder> listener);

  YearOldHeaderModelBuilder onUnbind(OnModelUnboundListener<YearOldHeaderModel_, YearOldHeaderModel.InfoLabelViewHolder> listener);

  YearOldHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<YearOldHeaderModel_, YearOldHeaderModel.InfoLabelViewHolder> listener);

  YearOldHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<YearOldHeaderModel_, YearOldHeaderModel.InfoLabelViewHolder> listener);

  /**
   * The id overloads give several ways to key the model: one long, a list of numbers, two longs,
   * or a text key with further keys or a long.
   */
  YearOldHeaderModelBuilder id(long id);

  YearOldHeaderModelBuilder id(Number... ids);

  YearOldHeaderModelBuilder id(long id1, long id2);

  YearOldHeaderModelBuilder id(CharSequence key);

  YearOldHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

  YearOldHeaderModelBuilder id(CharSequence key, long id);

  YearOldHeaderModelBuilder layout(int layoutRes);

  YearOldHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
