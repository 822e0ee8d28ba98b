/*
 * Declares the chainable setters exposed to builder code for the primary button model: four
 * lifecycle and visibility listeners, a click handler, the button text, six id overloads, layout
 * and span-size override. Each returns the builder, and PrimaryButtonEpoxyModel_ implements every
 * method with itself as the return type.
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
 * Epoxy's builder-scope marker, limiting implicit receivers inside nested Kotlin builder blocks.
 */
@EpoxyBuildScope
public interface PrimaryButtonEpoxyModelBuilder {
  PrimaryButtonEpoxyModelBuilder onBind(OnModelBoundListener<PrimaryButtonEpoxyModel_, PrimaryButtonEpoxyModel.ButtonViewHolder> listener);

  PrimaryButtonEpoxyModelBuilder onUnbind(OnModelUnboundListener<PrimaryButtonEpoxyModel_, PrimaryButtonEpoxyModel.ButtonViewHolder> listener);

  PrimaryButtonEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PrimaryButtonEpoxyModel_, PrimaryButtonEpoxyModel.ButtonViewHolder> listener);

  PrimaryButtonEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PrimaryButtonEpoxyModel_, PrimaryButtonEpoxyModel.ButtonViewHolder> listener);

  /**
   * Takes a Kotlin no-argument function returning Unit, so a Kotlin lambda can be passed directly.
   */
  PrimaryButtonEpoxyModelBuilder clickListener(Function0<Unit> clickListener);

  /**
   * Unlike the listeners, this value and the click handler take part in the model's equals and
   * hashCode by value.
   */
  PrimaryButtonEpoxyModelBuilder buttonText(String buttonText);

  PrimaryButtonEpoxyModelBuilder id(long id);

  PrimaryButtonEpoxyModelBuilder id(Number... ids);

  PrimaryButtonEpoxyModelBuilder id(long id1, long id2);

  PrimaryButtonEpoxyModelBuilder id(CharSequence key);

  PrimaryButtonEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PrimaryButtonEpoxyModelBuilder id(CharSequence key, long id);

  PrimaryButtonEpoxyModelBuilder layout(int layoutRes);

  PrimaryButtonEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
