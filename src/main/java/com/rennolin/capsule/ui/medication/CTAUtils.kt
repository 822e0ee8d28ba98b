/*
 * Maps a CallToAction subtype to the string resource used as its button label, or to null when
 * that subtype has no label.
 */
package com.rennolin.capsule.ui.medication

import com.rennolin.capsule.R
import com.module.api.data.utils.utils.UIText
import com.module.core.models.CallToAction

val CallToAction.label: UIText?
    get() = when (this) {
        is CallToAction.CallYourDoctorAction -> {
            UIText.ResourceText(R.string.call_doctor)
        }

        is CallToAction.RequestRefill -> {
            UIText.ResourceText(R.string.request_refill)
        }

        is CallToAction.ProcessRefill -> {
            UIText.ResourceText(R.string.process_refill_cta_label)
        }

        is CallToAction.CallYourPharmacyAction -> {
            UIText.ResourceText(R.string.call_pharmacy)
        }

        is CallToAction.ContactUsAction -> {
            UIText.ResourceText(R.string.contact_us)
        }

        is CallToAction.ShowInsuranceList -> {
            UIText.ResourceText(R.string.update_insurance)
        }

        is CallToAction.NeedInsurance -> {
            // NeedInsurance shares the update_insurance text with ShowInsuranceList, so both
            // buttons read the same.
            UIText.ResourceText(R.string.update_insurance)
        }

        else -> {
            // Every subtype not listed above ends up here, so callers must handle a missing label.
            null
        }
    }
