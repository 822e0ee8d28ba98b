/*
 * Declares the chainable setters that configure a CheckoutAddressEpoxyModel_ inside an Epoxy build
 * scope. Each setter returns the builder. The id overloads give the row its identity. The address,
 * listItemClickListener and addressSelected setters match the model's Epoxy attributes. The
 * onBind, onUnbind and visibility methods register callbacks typed to the model and its
 * AddressViewHolder.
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
 * The build-scope marker stops nested Kotlin builder lambdas from calling an outer builder's
 * setters without an explicit receiver.
 */
@EpoxyBuildScope
public interface CheckoutAddressEpoxyModelBuilder {
    CheckoutAddressEpoxyModelBuilder id(long id);

    CheckoutAddressEpoxyModelBuilder id(long id1, long id2);

    CheckoutAddressEpoxyModelBuilder id(CharSequence key);

    CheckoutAddressEpoxyModelBuilder id(CharSequence key, long id);

    CheckoutAddressEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

    CheckoutAddressEpoxyModelBuilder id(Number... ids);

    CheckoutAddressEpoxyModelBuilder layout(int layoutRes);

    CheckoutAddressEpoxyModelBuilder onBind(OnModelBoundListener<CheckoutAddressEpoxyModel_, CheckoutAddressEpoxyModel.AddressViewHolder> listener);

    CheckoutAddressEpoxyModelBuilder onUnbind(OnModelUnboundListener<CheckoutAddressEpoxyModel_, CheckoutAddressEpoxyModel.AddressViewHolder> listener);

    CheckoutAddressEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CheckoutAddressEpoxyModel_, CheckoutAddressEpoxyModel.AddressViewHolder> listener);

    CheckoutAddressEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CheckoutAddressEpoxyModel_, CheckoutAddressEpoxyModel.AddressViewHolder> listener);

    /**
     * The model gives address no default, so a builder must set it before the row is bound.
     */
    CheckoutAddressEpoxyModelBuilder address(DeliveryAddress address);

    /**
     * Must also be set, because bind hands it to the holder without a null default.
     */
    CheckoutAddressEpoxyModelBuilder listItemClickListener(AddressListItemClickListener listItemClickListener);

    CheckoutAddressEpoxyModelBuilder addressSelected(boolean addressSelected);

    CheckoutAddressEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
