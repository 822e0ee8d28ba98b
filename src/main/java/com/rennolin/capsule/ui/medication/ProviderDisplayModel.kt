/*
 * Builds the provider section's display model from a nullable Provider and returns null when there
 * is none. A phone number that starts with +1 is reformatted, and any other number is kept only if
 * it passes isValidPhone; otherwise it is dropped. The two display flags just record whether the
 * phone and mailing address ended up non-null.
 */
package com.rennolin.capsule.ui.medication

import com.module.api.data.utils.utils.isValidPhone
import com.module.bff.util.PhoneUtils
import com.module.core.models.DeliveryAddress
import com.module.core.models.Provider

data class ProviderDisplayModel(
    val name: String,
    val displayPhone: Boolean,
    val displayAddress: Boolean,
    val phone: String?,
    val address: DeliveryAddress?
) {

    companion object {
        fun fromProvider(provider: Provider?): ProviderDisplayModel? {
            provider ?: return null
            val providerPhone = when {
                provider.phone == null -> null
                provider.phone!!.startsWith("+1") -> PhoneUtils.formatUSPhoneNumber(provider.phone!!)
                provider.phone!!.isValidPhone() -> provider.phone
                else -> null
            }
            return ProviderDisplayModel(
                name = "${provider.firstName} ${provider.lastName}",
                if (providerPhone != null) true else false,
                if (provider.mailingAddress != null) true else false,
                providerPhone,
                provider.mailingAddress
            )
        }
    }
}
