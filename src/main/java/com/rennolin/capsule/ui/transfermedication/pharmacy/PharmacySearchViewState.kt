/*
 * Holds the pharmacy search screen's state and derives what to show from it. The header depends on
 * whether the patient is primary. The shown results add a fallback entry built from the typed
 * pharmacy name until a result is selected, and selecting that fallback reveals the phone input.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy

import com.rennolin.capsule.R
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.api.data.utils.utils.UIText
import com.module.core.models.LatLng
import com.module.core.models.Patient
import com.module.core.models.PharmacySearchResult

data class PharmacySearchViewState(
    val patient: Patient,
    val showProgress: Boolean = false,
    val errorDisplayModel: ErrorDisplayModel? = null,
    val displayError: Boolean = false,
    val searchCoordinates: LatLng? = null,
    private val searchResults: List<PharmacySearchResult> = emptyList(),
    val selectedPharmacySearchResult: PharmacySearchResult? = null,
    val pharmacyName: String = "",
    val pharmacyNameError: UIText? = null,
    val pharmacyPhoneNumber: String = "",
    val pharmacyPhoneNumberError: UIText? = null,
) {

    /**
     * Computed once at construction because it is initialized rather than a getter.
     */
    val headerText: UIText = if (patient.isPrimary) {
        UIText.ResourceText(R.string.transfer_search_my_pharmacy)
    } else {
        UIText.TemplateText(R.string.transfer_search_their_pharmacy, patient.firstName)
    }

    // Only if the selected option is the fallback can the user specify the phone number.
    val showPharmacyPhoneInput: Boolean
        get() = selectedPharmacySearchResult?.isFallbackOption == true

    /**
     * Java callers reach this list as getSearchResults().
     */
    @get:JvmName("getSearchResults")
    val displayedSearchResults: List<PharmacySearchResult>
        get() = if (pharmacyName.isEmpty()) emptyList() else {
            val fallback = PharmacySearchResult(
                "fallback_item",
                pharmacyName,
                "Use this name",
                isFallbackOption = true,
            )
            // Offer the typed name as a fallback option unless a pharmacy is already selected
            if (selectedPharmacySearchResult != null) searchResults else searchResults.plus(fallback)
        }

    val nextEnabled: Boolean = !showProgress
}
