/*
 * Declares the chainable setters that configure a secondary button model inside an Epoxy Kotlin
 * builder block. It covers the four lifecycle and visibility listeners, the click callback, the
 * label text, the model id, the layout and the span size. Every setter returns the builder so
 * calls can be chained, and SecondaryButtonEpoxyModel_ implements each one with a return type of
 * itself.
 */
package com.rennolin.capsule.ui.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The build-scope marker keeps a nested builder lambda from calling the setters of an outer model
 * by accident.
 */
@EpoxyBuildScope
public interface SecondaryButtonEpoxyModelBuilder {
  SecondaryButtonEpoxyModelBuilder onBind(OnModelBoundListener<SecondaryButtonEpoxyModel_, SecondaryButtonEpoxyModel.ButtonViewHolder> listener);

  SecondaryButtonEpoxyModelBuilder onUnbind(OnModelUnboundListener<SecondaryButtonEpoxyModel_, SecondaryButtonEpoxyModel.ButtonViewHolder> listener);

  SecondaryButtonEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SecondaryButtonEpoxyModel_, SecondaryButtonEpoxyModel.ButtonViewHolder> listener);

  SecondaryButtonEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SecondaryButtonEpoxyModel_, SecondaryButtonEpoxyModel.ButtonViewHolder> listener);

  SecondaryButtonEpoxyModelBuilder clickListener(Function0<Unit> clickListener);

  SecondaryButtonEpoxyModelBuilder buttonText(String buttonText);

  SecondaryButtonEpoxyModelBuilder id(long id);

  /**
   * Every id overload feeds the base model's id, which Epoxy uses to match models across builds,
   * so the same row must get the same id on every build.
   */
  SecondaryButtonEpoxyModelBuilder id(Number... ids);

  SecondaryButtonEpoxyModelBuilder id(long id1, long id2);

  SecondaryButtonEpoxyModelBuilder id(CharSequence key);

  SecondaryButtonEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SecondaryButtonEpoxyModelBuilder id(CharSequence key, long id);

  SecondaryButtonEpoxyModelBuilder layout(int layoutRes);

  SecondaryButtonEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
