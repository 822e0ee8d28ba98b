/*
 * Declares the chainable setters used to configure one credit card row before it is added to an
 * Epoxy controller; CreditCardEpoxyModel_ implements each one and returns itself. Besides the two
 * card attributes, it covers identity, layout, span size and four listener hooks, each typed to
 * the concrete model and its CreditCardViewHolder.
 */
package com.rennolin.capsule.ui.payment.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.payment.PaymentListItemClickListener;
import com.module.core.models.CreditCard;

@EpoxyBuildScope
public interface CreditCardEpoxyModelBuilder {
    /**
     * The id overloads offer several ways to form one identity for the row, from longs, Number
     * varargs, char sequences or a mix.
     */
    CreditCardEpoxyModelBuilder id(long id);

    CreditCardEpoxyModelBuilder id(long id1, long id2);

    CreditCardEpoxyModelBuilder id(CharSequence key);

    CreditCardEpoxyModelBuilder id(CharSequence key, long id);

    CreditCardEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

    CreditCardEpoxyModelBuilder id(Number... ids);

    CreditCardEpoxyModelBuilder layout(int layoutRes);

    CreditCardEpoxyModelBuilder onBind(OnModelBoundListener<CreditCardEpoxyModel_, CreditCardEpoxyModel.CreditCardViewHolder> listener);

    CreditCardEpoxyModelBuilder onUnbind(OnModelUnboundListener<CreditCardEpoxyModel_, CreditCardEpoxyModel.CreditCardViewHolder> listener);

    CreditCardEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CreditCardEpoxyModel_, CreditCardEpoxyModel.CreditCardViewHolder> listener);

    CreditCardEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CreditCardEpoxyModel_, CreditCardEpoxyModel.CreditCardViewHolder> listener);

    /**
     * creditCard and listItemClickListener must both be set before the row is bound, because bind
     * reads them as lateinit properties.
     */
    CreditCardEpoxyModelBuilder creditCard(CreditCard creditCard);

    CreditCardEpoxyModelBuilder listItemClickListener(PaymentListItemClickListener listItemClickListener);

    CreditCardEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
