/*
 * Wraps a key-value store of booleans, longs and nullable strings. Each getter takes a default
 * that stands in when the key is absent. The companion holds the shared key names, covering
 * tutorial and marketing flags, timestamps, the auth token, account and user ids and environment
 * names.
 */
package com.module.api.data

interface Preferences {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
    fun getLong(key: String, defaultValue: Long): Long
    fun putLong(key: String, value: Long)
    /**
     * Both the stored value and the default may be null.
     */
    fun getString(key: String, defaultValue: String?): String?
    fun putString(key: String, value: String?)

    companion object {
        const val KEY_DID_SHOW_ARCHIVE_TUTORIAL = "didShowArchiveTutorial"
        const val KEY_ESSENTIALS_MARKETING_LAST_SHOWN_TIMESTAMP = "essentialsMarketingLastShownTimestamp"
        const val KEY_HEALTH_PROFILE_LAST_SHOWN_TIMESTAMP = "healthProfileLastShownTimestamp"
        const val KEY_AUTHORIZATION_TOKEN = "authorizationToken"
        const val KEY_ACCOUNT_ID = "accountId"
        const val KEY_USER_ID = "userId"
        const val KEY_PAYMENT_SERVICE_ENVIRONMENT_NAME = "paymentServiceEnvironmentName"
        const val KEY_SERVER_ENVIRONMENT_NAME = "environmentName"
    }
}
