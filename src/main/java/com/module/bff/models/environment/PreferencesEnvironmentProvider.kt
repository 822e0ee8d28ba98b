package com.module.bff.models.environment

import com.module.api.data.Preferences

/**
 * Keeps the chosen environments in [preferences] under their names. With nothing stored, a debug
 * build runs against DEVELOPMENT with test payments and any other build against PRODUCTION with
 * live payments.
 */
class PreferencesEnvironmentProvider(
    private val preferences: Preferences,
    private val isDebugBuild: Boolean,
) : EnvironmentProvider {

    override var serverEnvironment: Environment
        get() = Environment.values().firstOrNull {
            it.name == preferences.getString(Preferences.KEY_SERVER_ENVIRONMENT_NAME, null)
        } ?: if (isDebugBuild) Environment.DEVELOPMENT else Environment.PRODUCTION
        set(value) = preferences.putString(Preferences.KEY_SERVER_ENVIRONMENT_NAME, value.name)

    override var paymentServiceEnvironment: PaymentServiceEnvironment
        get() = PaymentServiceEnvironment.values().firstOrNull {
            it.name == preferences.getString(Preferences.KEY_PAYMENT_SERVICE_ENVIRONMENT_NAME, null)
        } ?: if (isDebugBuild) PaymentServiceEnvironment.TEST else PaymentServiceEnvironment.LIVE
        set(value) = preferences.putString(Preferences.KEY_PAYMENT_SERVICE_ENVIRONMENT_NAME, value.name)
}
