/*
 * Fetches the home-screen alert banner for the current account and decides whether to show it,
 * based on when a banner with the same title was last dismissed. getAlertBanner stores the fetched
 * model in banner, and shouldShowAlertBanner and dismissedAlertBanner both read its title to build
 * the preference key, so they act on whichever banner was fetched last. A dismissal stores the
 * current time as text under that key.
 */
package com.rennolin.capsule.interactors

import com.module.api.data.BannerRepository
import com.module.api.data.Preferences
import com.module.api.data.UserProvider
import com.module.api.data.usecase.AlertBannerUseCase
import com.module.core.models.BannerDisplayModel
import com.module.core.models.common.DataResponse
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class AlertBannerUseCaseImpl(
    val preferences: Preferences,
    val bannerRepository: BannerRepository,
    val userProvider: UserProvider
) : AlertBannerUseCase {
    companion object {
        private const val ALERT_BANNER_DAYS_INTERVAL = 7

        private fun getBannerTextKeyForMessage(message: String) = "alert_banner_$message"
    }

    var banner: BannerDisplayModel? = null

    // The banner is shown again once the interval has passed since it was last dismissed.
    override suspend fun shouldShowAlertBanner(): Boolean {
        val text = banner?.titleText.orEmpty()
        val isDismissedText = preferences.getString(getBannerTextKeyForMessage(text), null)
        val currentDate = ZonedDateTime.now()

        // ChronoUnit.DAYS counts whole elapsed days, so a dismissal at 10:00 on day 1 gives 6 at
        // 09:59 on day 8 and 7 at 10:00.
        val intervalDays = isDismissedText?.let {
            val dayPrevious = ZonedDateTime.parse(it)
            return@let (ChronoUnit.DAYS.between(dayPrevious, currentDate))
        }

        // A title with no stored dismissal is always shown.
        return intervalDays == null || intervalDays >= ALERT_BANNER_DAYS_INTERVAL
    }

    override suspend fun dismissedAlertBanner() {
        val text = banner?.titleText.orEmpty()
        val currentDate = ZonedDateTime.now()

        // Writing the current time again restarts the seven-day wait for this title.
        preferences.putString(getBannerTextKeyForMessage(text), currentDate.toString())
    }

    override suspend fun getAlertBanner(): BannerDisplayModel {
        val accountId = userProvider.getAccountId().orEmpty()

        // Any non-success response, or a banner dismissed within the interval, yields an empty
        // default model instead of an error.
        banner = (bannerRepository.fetchHomeScreenAlertBanner(accountId) as? DataResponse.Success)?.data
        return banner?.takeIf { shouldShowAlertBanner() } ?: BannerDisplayModel()
    }
}
