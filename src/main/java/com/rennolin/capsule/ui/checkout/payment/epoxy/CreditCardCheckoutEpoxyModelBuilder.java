/*
 * Declares the chainable setters for a credit card checkout row. CreditCardCheckoutEpoxyModel_
 * implements it, and each method returns the builder, so configuration reads as one chain. Beyond
 * Epoxy's own identity, layout, callback and span options, it sets the two attributes that the
 * row's bind reads.
 */
package com.rennolin.capsule.ui.checkout.payment.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.payment.PaymentListItemClickListener;
import com.module.core.models.CreditCard;

/**
 * EpoxyBuildScope marks this as a builder DSL scope, so when builders are nested in lambdas, an
 * outer builder's methods can't be called implicitly from an inner one.
 */
@EpoxyBuildScope
public interface CreditCardCheckoutEpoxyModelBuilder {
    /**
     * The id overloads give the row its stable identity, built from numbers, text keys or a mix of
     * the two. Epoxy uses this identity to match rows across updates.
     */
    CreditCardCheckoutEpoxyModelBuilder id(long id);

    CreditCardCheckoutEpoxyModelBuilder id(long id1, long id2);

    CreditCardCheckoutEpoxyModelBuilder id(CharSequence key);

    CreditCardCheckoutEpoxyModelBuilder id(CharSequence key, long id);

    CreditCardCheckoutEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

    CreditCardCheckoutEpoxyModelBuilder id(Number... ids);

    CreditCardCheckoutEpoxyModelBuilder layout(int layoutRes);

    CreditCardCheckoutEpoxyModelBuilder onBind(OnModelBoundListener<CreditCardCheckoutEpoxyModel_, CreditCardCheckoutEpoxyModel.CreditCardViewHolder> listener);

    CreditCardCheckoutEpoxyModelBuilder onUnbind(OnModelUnboundListener<CreditCardCheckoutEpoxyModel_, CreditCardCheckoutEpoxyModel.CreditCardViewHolder> listener);

    CreditCardCheckoutEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CreditCardCheckoutEpoxyModel_, CreditCardCheckoutEpoxyModel.CreditCardViewHolder> listener);

    CreditCardCheckoutEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CreditCardCheckoutEpoxyModel_, CreditCardCheckoutEpoxyModel.CreditCardViewHolder> listener);

    /**
     * Call both creditCard and listItemClickListener before the row is bound, because bind reads
     * them as lateinit properties. The selection flag has no setter here.
     */
    CreditCardCheckoutEpoxyModelBuilder creditCard(CreditCard creditCard);

    CreditCardCheckoutEpoxyModelBuilder listItemClickListener(PaymentListItemClickListener listItemClickListener);

    CreditCardCheckoutEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
