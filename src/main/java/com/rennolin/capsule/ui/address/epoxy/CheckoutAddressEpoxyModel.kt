/*
 * Renders one selectable delivery-address row in an Epoxy list. The model holds the address, the
 * click listener and the selected flag as Epoxy attributes. On bind, all three go to the view
 * holder. The holder turns the address into display text through DeliveryAddressDisplayModel and
 * sends row, edit and remove taps back to the listener with that same address. The selected flag
 * only sets the radio group's checked state, so the row shows whatever flag the model was built
 * with.
 */
package com.rennolin.capsule.ui.address.epoxy

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.address.AddressListItemClickListener
import com.rennolin.capsule.ui.address.DeliveryAddressDisplayModel
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.bff.util.setDebounceClickListener
import com.module.core.models.DeliveryAddress

/**
 * An address row of the checkout address list, with a radio button that shows whether it is the
 * cart's address.
 */
@EpoxyModelClass
abstract class CheckoutAddressEpoxyModel :
    EpoxyModelWithHolder<CheckoutAddressEpoxyModel.AddressViewHolder>() {

    /**
     * Must be set before binding, because bind reads it and an unset lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var address: DeliveryAddress

    /**
     * Same rule as address: it is read on every bind and has no default.
     */
    @EpoxyAttribute
    lateinit var listItemClickListener: AddressListItemClickListener

    /**
     * Defaults to false, so a model built without it shows an unchecked radio button.
     */
    @EpoxyAttribute
    var addressSelected: Boolean = false

    override fun bind(holder: AddressViewHolder) {
        super.bind(holder)
        // Every attribute is read again on each bind, so a recycled holder is fully overwritten
        // with this model's data.
        holder.bindAddress(address, addressSelected, listItemClickListener)
    }

    override fun getDefaultLayout(): Int = R.layout.list_item_address_selectable

    class AddressViewHolder : KotlinEpoxyHolder() {
        /**
         * Each view is found in the inflated row by id, so these ids must exist in
         * list_item_address_selectable.
         */
        private val addressText by bind<TextView>(R.id.address_text)
        private val instructionsText by bind<TextView>(R.id.instructions_text)
        private val doormanText by bind<TextView>(R.id.leave_with_doorman_text)
        private val edit by bind<ImageView>(R.id.edit)
        private val remove by bind<ImageButton>(R.id.remove)
        private val selectionRadioGroup by bind<RadioGroup>(R.id.selection_radio_group)
        private val selectionRadioButton by bind<RadioButton>(R.id.selection_radio_button)

        fun bindAddress(
            address: DeliveryAddress,
            isSelected: Boolean,
            clickListener: AddressListItemClickListener
        ) {
            // Text formatting is handed to the display model, which receives the row's Resources.
            val displayModel = DeliveryAddressDisplayModel.fromDeliveryAddress(address, rootView.resources)
            addressText.text = displayModel.addressText
            instructionsText.text = displayModel.instructionsText
            // Visibility follows showInstructionsText, but the text is set either way, so a
            // recycled row never keeps the previous address's instructions.
            instructionsText.visibleIf(displayModel.showInstructionsText)
            doormanText.text = displayModel.doormanText
            doormanText.visibleIf(displayModel.showDoormanText)
            // The radio button only shows the selection; a tap anywhere on the row selects.
            selectionRadioButton.isClickable = false
            // Clearing first matters because holders are recycled. Without it, a row last bound as
            // selected would stay checked when rebound for an unselected address.
            selectionRadioGroup.clearCheck()
            if (isSelected) selectionRadioGroup.check(R.id.selection_radio_button)
            // Each bind sets new listeners that capture this bind's address, so taps report the
            // address now shown rather than one from an earlier bind.
            rootView.setDebounceClickListener { clickListener.onAddressClicked(address) }
            edit.setDebounceClickListener { clickListener.editAddressClicked(address) }
            remove.setDebounceClickListener { clickListener.deleteAddressClicked(address) }
        }
    }
}
