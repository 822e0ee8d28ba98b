/*
 * Shows one saved delivery address as a list row and sends its taps back to the caller. The
 * controller sets address and listItemClickListener through the attribute setters. bind then
 * passes both to the holder, which formats the text through DeliveryAddressDisplayModel and wires
 * three click targets. Each target calls a different method of the listener with the same address.
 */
package com.rennolin.capsule.ui.address.epoxy

import android.widget.ImageButton
import android.widget.ImageView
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
 * A saved address in the address list: tapping the row selects it, the pencil edits it and the
 * remove button deletes it.
 */
@EpoxyModelClass
abstract class AddressEpoxyModel : EpoxyModelWithHolder<AddressEpoxyModel.AddressViewHolder>() {

    /**
     * Must be set before bind: lateinit throws if it is read while unset, for example after reset.
     */
    @EpoxyAttribute
    lateinit var address: DeliveryAddress

    /**
     * Each click target calls a different method on this listener, so one object handles select,
     * edit and delete.
     */
    @EpoxyAttribute
    lateinit var listItemClickListener: AddressListItemClickListener

    override fun bind(holder: AddressViewHolder) {
        super.bind(holder)
        // Rebinds on every bind, so a recycled row gets this address's text and fresh click
        // handlers in place of the previous ones.
        holder.bindAddress(address, listItemClickListener)
    }

    /**
     * The layout must contain every id the holder looks up below.
     */
    override fun getDefaultLayout(): Int = R.layout.list_item_address_editable

    class AddressViewHolder : KotlinEpoxyHolder() {
        /**
         * Each view is looked up by id through the holder's bind delegate, so a missing id only
         * shows up when that property is read.
         */
        private val addressText by bind<TextView>(R.id.address_text)
        private val instructionsText by bind<TextView>(R.id.instructions_text)
        private val doormanText by bind<TextView>(R.id.leave_with_doorman_text)
        private val edit by bind<ImageView>(R.id.edit)
        private val remove by bind<ImageButton>(R.id.remove)

        /**
         * Builds the display model from the row's own resources, so the text is localised. The
         * instructions and doorman lines are shown or hidden as the display model decides.
         */
        fun bindAddress(address: DeliveryAddress, clickListener: AddressListItemClickListener) {
            val displayModel = DeliveryAddressDisplayModel.fromDeliveryAddress(address, rootView.resources)
            addressText.text = displayModel.addressText
            instructionsText.text = displayModel.instructionsText
            instructionsText.visibleIf(displayModel.showInstructionsText)
            doormanText.text = displayModel.doormanText
            doormanText.visibleIf(displayModel.showDoormanText)
            // Setting the handlers on every bind replaces the ones left from the row's last
            // address, so a tap never acts on stale data.
            rootView.setDebounceClickListener { clickListener.onAddressClicked(address) }
            edit.setDebounceClickListener { clickListener.editAddressClicked(address) }
            remove.setDebounceClickListener { clickListener.deleteAddressClicked(address) }
        }
    }
}
