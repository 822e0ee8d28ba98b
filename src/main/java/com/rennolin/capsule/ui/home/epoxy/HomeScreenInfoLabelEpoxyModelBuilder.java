/*
 * Declares the chainable setters for the info label model: id variants, layout, span size, the
 * four bind, unbind and visibility listeners, the info text and a click handler, each returning
 * the builder so calls can be chained.
 */
package com.rennolin.capsule.ui.home.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.module.api.data.utils.utils.UIText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface HomeScreenInfoLabelEpoxyModelBuilder {

    /**
     * The id overloads accept numeric keys, text keys or a mix, so the caller does not need a
     * separate key type.
     */
    HomeScreenInfoLabelEpoxyModelBuilder id(long id);

    HomeScreenInfoLabelEpoxyModelBuilder id(long id1, long id2);

    HomeScreenInfoLabelEpoxyModelBuilder id(CharSequence id);

    HomeScreenInfoLabelEpoxyModelBuilder id(CharSequence id1, long id2);

    HomeScreenInfoLabelEpoxyModelBuilder id(CharSequence id1, CharSequence... otherIds);

    HomeScreenInfoLabelEpoxyModelBuilder id(Number... ids);

    HomeScreenInfoLabelEpoxyModelBuilder layout(int layoutRes);

    HomeScreenInfoLabelEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The listener parameters are typed to the info label model and its InfoLabelViewHolder, so
     * callbacks receive that model and holder without casting.
     */
    HomeScreenInfoLabelEpoxyModelBuilder onBind(OnModelBoundListener<HomeScreenInfoLabelEpoxyModel_, HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder> boundListener);

    HomeScreenInfoLabelEpoxyModelBuilder onUnbind(OnModelUnboundListener<HomeScreenInfoLabelEpoxyModel_, HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder> unboundListener);

    HomeScreenInfoLabelEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeScreenInfoLabelEpoxyModel_, HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder> visibilityStateChangedListener);

    HomeScreenInfoLabelEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeScreenInfoLabelEpoxyModel_, HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder> visibilityChangedListener);

    /**
     * Takes a UIText value rather than a plain String.
     */
    HomeScreenInfoLabelEpoxyModelBuilder infoText(UIText infoText);

    /**
     * Takes a Kotlin no-argument function returning Unit, so a Kotlin lambda can be passed
     * directly.
     */
    HomeScreenInfoLabelEpoxyModelBuilder clickListener(Function0<Unit> clickListener);
}
