/*
 * Shows one saved credit card as a list row and sends the row's two taps back to the payment list.
 * The CreditCardEpoxyModel_ setters supply both attributes, and bind hands them to the holder. The
 * holder turns the card into display text through CreditCardDisplayModel, then wires the whole row
 * to onCreditCardClicked and the remove button to deleteCreditCardClicked. Both attributes are
 * lateinit, so bind throws if either was never set or was cleared by reset.
 */
package com.rennolin.capsule.ui.payment.epoxy

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.checkout.payment.epoxy.CreditCardDisplayModel
import com.rennolin.capsule.ui.payment.PaymentListItemClickListener
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.module.bff.util.setDebounceClickListener
import com.module.core.models.CreditCard

/**
 * A saved card in the payment list: brand icon, brand, last four digits and expiry, with a remove
 * button.
 */
@EpoxyModelClass
abstract class CreditCardEpoxyModel : EpoxyModelWithHolder<CreditCardEpoxyModel.CreditCardViewHolder>() {

    @EpoxyAttribute
    lateinit var creditCard: CreditCard

    @EpoxyAttribute
    lateinit var listItemClickListener: PaymentListItemClickListener

    override fun bind(holder: CreditCardViewHolder) {
        super.bind(holder)
        holder.bindCreditCard(creditCard, listItemClickListener)
    }

    override fun getDefaultLayout(): Int = R.layout.list_item_credit_card_menu

    class CreditCardViewHolder : KotlinEpoxyHolder() {
        private val brandName by bind<TextView>(R.id.card_brand_name)
        private val expiration by bind<TextView>(R.id.card_expiration)
        private val number by bind<TextView>(R.id.card_number)
        private val icon by bind<ImageView>(R.id.credit_card_icon)
        private val remove by bind<ImageButton>(R.id.remove)

        fun bindCreditCard(creditCard: CreditCard, clickListener: PaymentListItemClickListener) {
            val displayModel = CreditCardDisplayModel.fromCreditCard(creditCard)
            brandName.text = displayModel.brand
            number.text = displayModel.last4
            // The expiry text is placed into the R.string.card_expires format, read from the row
            // view's own resources.
            expiration.text = rootView.resources.getString(R.string.card_expires, displayModel.expirationDate)
            // The icon comes straight from the card's iconDrawable resource id, not from the
            // display model.
            icon.setImageResource(creditCard.iconDrawable)
            rootView.setDebounceClickListener { clickListener.onCreditCardClicked(creditCard) }
            remove.setDebounceClickListener { clickListener.deleteCreditCardClicked(creditCard) }
        }
    }
}
