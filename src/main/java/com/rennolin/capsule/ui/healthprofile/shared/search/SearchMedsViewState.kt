/*
 * Immutable state for a medication search screen: the entered zip code and query, a loading flag,
 * found and selected medications, and an optional validation message.
 */
package com.rennolin.capsule.ui.healthprofile.shared.search

import com.module.api.data.utils.utils.UIText
import com.module.core.models.Medication

data class SearchMedsViewState(
    val isLoading: Boolean = false,
    val zipCode: String = "",
    val searchQuery: String = "",

    val searchMedResults: List<Medication> = emptyList(),
    val selectedSearchMedResults: List<Medication> = emptyList(),

    val validationError: UIText? = null,
)
