package com.rennolin.capsule.ui.startup

/**
 * Represents the distinct states of the startup process.
 *
 * @property isUserSignedIn Indicates whether the user is logged in or not.
 * @property hasAuthorizedDeepLink Indicates whether the app was opened through an App Link
 *                                 that authorized the user into the app.
 * @property isComplete Indicates whether the startup state is fully processed.
 * @property token Authentication token.
 * @property userId Unique identifier for the logged-in user.
 * @property deepLinkUrl Deep link URL to navigate to.
 * @property isMaintenanceEnable Indicates if maintenance mode is enabled.
 * @property maintenanceReason Reason for maintenance mode if it is enabled.
 */
data class StartupState(
    val isUserSignedIn: Boolean = false,
    val hasAuthorizedDeepLink: Boolean? = null,
    val isComplete: Boolean = false,
    val token: String? = null,
    val userId: String? = null,
    val deepLinkUrl: String? = null,
    val isMaintenanceEnable: Boolean = false,
    val maintenanceReason: String? = null,
)
