/*
 * Declares the chainable setters that a controller uses to build an address row model. Each setter
 * returns the builder, so calls can be chained in any order before the model is added.
 * AddressEpoxyModel_ implements the interface.
 */
package com.rennolin.capsule.ui.address.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.address.AddressListItemClickListener;
import com.module.core.models.DeliveryAddress;

/**
 * Marks the builder scope for Epoxy's Kotlin model-building lambdas.
 */
@EpoxyBuildScope
public interface AddressEpoxyModelBuilder {
    /**
     * The six id overloads accept numbers, strings or mixed keys. The id identifies the row across
     * rebuilds.
     */
    AddressEpoxyModelBuilder id(long id);

    AddressEpoxyModelBuilder id(long id1, long id2);

    AddressEpoxyModelBuilder id(CharSequence key);

    AddressEpoxyModelBuilder id(CharSequence key, long id);

    AddressEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

    AddressEpoxyModelBuilder id(Number... ids);

    AddressEpoxyModelBuilder layout(int layoutRes);

    /**
     * The listener types name AddressEpoxyModel_ and its view holder, so callbacks get the
     * concrete model.
     */
    AddressEpoxyModelBuilder onBind(OnModelBoundListener<AddressEpoxyModel_, AddressEpoxyModel.AddressViewHolder> listener);

    AddressEpoxyModelBuilder onUnbind(OnModelUnboundListener<AddressEpoxyModel_, AddressEpoxyModel.AddressViewHolder> listener);

    AddressEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AddressEpoxyModel_, AddressEpoxyModel.AddressViewHolder> listener);

    AddressEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddressEpoxyModel_, AddressEpoxyModel.AddressViewHolder> listener);

    /**
     * This setter and listItemClickListener must both be called before binding, since bind reads
     * both fields.
     */
    AddressEpoxyModelBuilder address(DeliveryAddress address);

    AddressEpoxyModelBuilder listItemClickListener(AddressListItemClickListener listItemClickListener);

    AddressEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
