/*
 * Lists the chainable setters for an error model inside an Epoxy Kotlin builder block. Unlike the
 * button builder it has no attribute setters, only the listeners, id, layout and span size. The
 * error content itself comes from the constructor of ErrorEpoxyModel_ rather than from this
 * interface.
 */
package com.rennolin.capsule.ui.error.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.error.ErrorDisplayModel;

@EpoxyBuildScope
public interface ErrorEpoxyModelBuilder {
  ErrorEpoxyModelBuilder onBind(OnModelBoundListener<ErrorEpoxyModel_, ErrorEpoxyModel.ViewHolder> listener);

  ErrorEpoxyModelBuilder onUnbind(OnModelUnboundListener<ErrorEpoxyModel_, ErrorEpoxyModel.ViewHolder> listener);

  ErrorEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ErrorEpoxyModel_, ErrorEpoxyModel.ViewHolder> listener);

  ErrorEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ErrorEpoxyModel_, ErrorEpoxyModel.ViewHolder> listener);

  /**
   * The id should stay the same for the same error across builds so that Epoxy can match the
   * models.
   */
  ErrorEpoxyModelBuilder id(long id);

  ErrorEpoxyModelBuilder id(Number... ids);

  ErrorEpoxyModelBuilder id(long id1, long id2);

  ErrorEpoxyModelBuilder id(CharSequence key);

  ErrorEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ErrorEpoxyModelBuilder id(CharSequence key, long id);

  ErrorEpoxyModelBuilder layout(int layoutRes);

  ErrorEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
