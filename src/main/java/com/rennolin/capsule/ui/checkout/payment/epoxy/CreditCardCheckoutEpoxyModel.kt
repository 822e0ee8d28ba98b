/*
 * Describes one saved credit card row in the checkout payment list for an Epoxy RecyclerView. The
 * model holds the card, the click listener and a selection flag, and on bind passes all three to
 * its view holder. The holder reaches the row's views through KotlinEpoxyHolder's bind delegates,
 * fills in the brand, last four digits and expiry, sets the radio check, and routes row and remove
 * taps back to the listener. creditCard and listItemClickListener are lateinit, so both must be
 * set before the first bind or reading them throws.
 */
package com.rennolin.capsule.ui.checkout.payment.epoxy

import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.payment.PaymentListItemClickListener
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.module.bff.util.setDebounceClickListener
import com.module.core.models.CreditCard

/**
 * A card row of the checkout payment list, with a radio button that shows the cart's card.
 */
@EpoxyModelClass
abstract class CreditCardCheckoutEpoxyModel :
    EpoxyModelWithHolder<CreditCardCheckoutEpoxyModel.CreditCardViewHolder>() {

    @EpoxyAttribute
    lateinit var creditCard: CreditCard

    @EpoxyAttribute
    lateinit var listItemClickListener: PaymentListItemClickListener

    /**
     * This is not an Epoxy attribute, so the builder has no setter for it. It still counts in the
     * subclass's equals and hashCode, and that subclass's reset sets it back to false.
     */
    var isCardSelected: Boolean = false

    override fun bind(holder: CreditCardViewHolder) {
        super.bind(holder)
        holder.bindCreditCard(creditCard, isCardSelected, listItemClickListener)
    }

    override fun getDefaultLayout(): Int = R.layout.list_item_credit_card_selectable

    class CreditCardViewHolder : KotlinEpoxyHolder() {
        private val brandName by bind<TextView>(R.id.card_brand_name)
        private val expiration by bind<TextView>(R.id.card_expiration)
        private val number by bind<TextView>(R.id.card_number)
        private val remove by bind<ImageButton>(R.id.remove)
        private val selectionRadioGroup by bind<RadioGroup>(R.id.selection_radio_group)
        private val selectionRadioButton by bind<RadioButton>(R.id.selection_radio_button)

        fun bindCreditCard(
            creditCard: CreditCard,
            isSelected: Boolean,
            clickListener: PaymentListItemClickListener
        ) {
            // Display strings come from CreditCardDisplayModel rather than from the card's raw
            // fields.
            val displayModel = CreditCardDisplayModel.fromCreditCard(creditCard)
            brandName.text = displayModel.brand
            number.text = displayModel.last4
            // The expiry is placed into a string resource with a placeholder, so the words around
            // the date come from resources.
            expiration.text = rootView.resources.getString(R.string.card_expires, displayModel.expirationDate)
            // The button itself ignores taps, so a touch on it goes to the row's click listener,
            // and its checked state is set only through the group below.
            selectionRadioButton.isClickable = false
            // Holders are recycled, so the check is cleared first. Without this, a row that showed
            // a selected card would stay checked when it is bound to an unselected one.
            selectionRadioGroup.clearCheck()
            if (isSelected) selectionRadioGroup.check(R.id.selection_radio_button)
            // A tap anywhere on the row reports the card as chosen. The remove button has its own
            // listener and reports the same card for deletion.
            rootView.setDebounceClickListener { clickListener.onCreditCardClicked(creditCard) }
            remove.setDebounceClickListener { clickListener.deleteCreditCardClicked(creditCard) }
        }
    }
}
