/*
 * Turns a DeliveryAddress into display strings and visibility flags for an address view. The
 * companion factory builds the title, subtitle and multi-line text, and resolves the doorman and
 * optional label strings from resources. The derived flags decide which text rows show.
 */
package com.rennolin.capsule.ui.address

import android.content.res.Resources
import androidx.annotation.StringRes
import com.module.core.models.DeliveryAddress

data class DeliveryAddressDisplayModel(
    val mapAddressTitle: String,
    val mapAddressSubtitle: String,
    val addressText: String,
    val instructionsText: String?,
    val doormanText: String?,
    val labelText: String?,
    val latitude: Double?,
    val longitude: Double?
) {
    /**
     * Null and empty both hide the row.
     */
    val showInstructionsText = instructionsText?.isNotEmpty() == true
    val showDoormanText = doormanText?.isNotEmpty() == true
    val showLabelText = labelText?.isNotEmpty() == true

    /**
     * Nulls are dropped, but an empty string still joins: doorman text plus empty instructions
     * yields the doorman text with a trailing newline.
     */
    val doormanAndInstructionsText = listOfNotNull(doormanText, instructionsText)
        .joinToString("\n")

    val showDoormanAndInstructionsText = doormanAndInstructionsText.isNotEmpty()

    companion object {
        fun fromDeliveryAddress(
            deliveryAddress: DeliveryAddress,
            resources: Resources,
            @StringRes labelTextRes: Int? = null
        ): DeliveryAddressDisplayModel {
            return deliveryAddress.run {
                return DeliveryAddressDisplayModel(
                    mapAddressTitle = "${address} ${addressTwo ?: ""}",
                    mapAddressSubtitle = "${city}, ${state} ${zipCode}",
                    addressText = buildAddressText(),
                    instructionsText = instructions,
                    doormanText = getDoormanText(resources),
                    labelText = labelTextRes?.let { resources.getString(it) },
                    latitude = latitude,
                    longitude = longitude
                )
            }
        }
    }
}
