/*
 * Searches pharmacies by name near a point and returns them ordered by distance from that point.
 * The zip-code overload first turns the zip into coordinates with LocationHelper and then
 * delegates to the coordinate overload. That overload queries the repository, sorts a successful
 * result, and maps a repository error to UiResponse.Error. An unresolvable zip, a repository error
 * cause, or any thrown throwable other than cancellation is passed to ErrorReporter through
 * handleError.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy

import android.location.Location
import com.module.api.data.PharmacySearchRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.location.LocationHelper
import com.module.core.models.LatLng
import com.module.core.models.PharmacySearchResult
import com.module.core.models.UiResponse
import com.module.core.models.common.DataResponse
import kotlin.coroutines.cancellation.CancellationException

class PharmacySearchUseCaseImpl(
    private val pharmacySearchRepository: PharmacySearchRepository,
    private val locationHelper: LocationHelper,
    private val errorReporter: ErrorReporter
) : PharmacySearchUseCase {

    override suspend operator fun invoke(
        pharmacyName: String,
        zipCode: String
    ): UiResponse<List<PharmacySearchResult>> {
        // A null result means the zip could not be resolved. In that case no repository request is
        // made and Error(null) is returned.
        val latLng = locationHelper.getLatLongFromZip(zipCode)
        return if (latLng != null) {
            invoke(pharmacyName, latLng)
        } else {
            handleError(Exception("Could not fetch coordinates from zipCode=$zipCode"))
            UiResponse.Error(null)
        }
    }

    override suspend operator fun invoke(
        pharmacyName: String,
        latLng: LatLng
    ): UiResponse<List<PharmacySearchResult>> {
        return try {
            // For example, latitude 40.5 and longitude -73.9 become "40.5,-73.9".
            val location = "${latLng.latitude},${latLng.longitude}"
            val response = pharmacySearchRepository.searchByNameLocation(pharmacyName, location)
            return when (response) {

                is DataResponse.Success -> {
                    // Distances are measured from the searched point, so a zip-code search orders
                    // results from the coordinates of that zip.
                    val orderedResults = response.data.sortedByDistanceTo(latLng)
                    UiResponse.Success(orderedResults)
                }
                is DataResponse.Error -> {
                    // The cause may be null, and handleError then reports nothing.
                    handleError(response.cause)
                    UiResponse.Error(
                        errorMessage = response.errorMessage,
                        path = response.path,
                        errorCode = response.errorCode
                    )
                }
            }
        } catch (cancellation: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being turned into an
            // error response by the catch-all below.
            throw cancellation
        } catch (throwable: Throwable) {
            // Any other throwable from the request or the sort is reported and turned into an error
            // response instead of propagating.
            throwable.printStackTrace()
            handleError(throwable)
            UiResponse.Error(null)
        }
    }

    // Results without a location are placed last.
    private fun List<PharmacySearchResult>.sortedByDistanceTo(latLng: LatLng): List<PharmacySearchResult> {
        // Computes each result's distance once, up front, instead of on every comparison. A result
        // with no location gets Double.MAX_VALUE, so results at 1200 m, no location and 300 m sort
        // as 300, 1200, then the one with no location.
        val distanceMap = associateBy(
            keySelector = { it },
            valueTransform = {
                it.latLngLocation?.let { location -> latLng.getDistanceBetween(location) }
                    ?: Double.MAX_VALUE
            }
        )
        // sortedBy is stable, so results with equal distance, including all results with no
        // location, keep their order from the repository.
        return sortedBy { distanceMap[it] }
    }

    private fun LatLng.getDistanceBetween(latLng: LatLng): Double {
        // Location.distanceBetween writes the distance in meters into element 0, and bearings into
        // the later elements when the array is long enough. Only element 0 is read here.
        val result = FloatArray(3)
        Location.distanceBetween(
            latitude,
            longitude,
            latLng.latitude,
            latLng.longitude,
            result
        )
        return result[0].toDouble()
    }

    private fun handleError(error: Throwable?) {
        // Null errors are dropped without being reported.
        error?.let { errorReporter.reportError(it) }
    }
}
