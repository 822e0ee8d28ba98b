/*
 * Fills the provider section from a ProviderDisplayModel. A null model returns early and leaves
 * the views as they were. The phone and address groups show according to the model's flags.
 * Tapping the number passes it to the context's dial helper, and does nothing when there is no
 * phone.
 */
package com.rennolin.capsule.ui.medication

import android.view.View
import com.rennolin.capsule.databinding.MedicationDetailsProviderBinding
import com.rennolin.capsule.ui.utils.dial
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.bff.util.setDebounceClickListener
import com.module.core.models.toDisplayString

fun MedicationDetailsProviderBinding.bindProviderDetails(providerDisplayModel: ProviderDisplayModel?) {
    providerDisplayModel ?: return
    providerName.text = providerDisplayModel.name
    phoneGroup.visibleIf(providerDisplayModel.displayPhone)
    locationGroup.visibleIf(providerDisplayModel.displayAddress)
    providerPhone.text = providerDisplayModel.phone
    val onPhoneClick: (View) -> Unit = {
        if (providerDisplayModel.phone != null) {
            root.context.dial(providerDisplayModel.phone)
        }
    }
    providerPhone.setDebounceClickListener(onPhoneClick)
    providerAddress.text = providerDisplayModel.address?.toDisplayString()
}
