/*
 * Callback that passes a tapped list item's Medication to its handler.
 */
package com.rennolin.capsule.ui.transfermedication.medication

import com.module.core.models.Medication

interface MedicationListItemClickListener {
    fun onMedicationItemClicked(medication: Medication)
}
