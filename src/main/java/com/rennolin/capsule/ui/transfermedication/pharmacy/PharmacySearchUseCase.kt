/*
 * Declares a pharmacy search by name, located either by zip code or by coordinates, that returns
 * results wrapped in a UiResponse.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy

import com.module.core.models.LatLng
import com.module.core.models.PharmacySearchResult
import com.module.core.models.UiResponse

interface PharmacySearchUseCase {
  suspend operator fun invoke(pharmacyName: String, zipCode: String): UiResponse<List<PharmacySearchResult>>

  suspend operator fun invoke(pharmacyName: String, latLng: LatLng): UiResponse<List<PharmacySearchResult>>
}
