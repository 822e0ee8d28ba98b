/*
 * Defines a boolean and string key-value store contract. Its companion holds the key names that
 * callers share, so that every reader and writer of a setting uses the same string.
 */
package com.rennolin.capsule.ui

interface Preferences {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)

    fun getString(key: String, defaultValue: String): String
    fun putString(key: String, value: String)

    companion object {

        // These keys are plain string constants. Two constants with the same value would address
        // the same stored entry.
        const val KEY_ACCOUNT_ID = "accountId"
        const val KEY_USER_ID = "userId"
        const val KEY_AUTHORIZATION_TOKEN = "authorizationToken"
        const val KEY_SERVER_ENVIRONMENT_NAME = "environmentName"
        const val KEY_PAYMENT_SERVICE_ENVIRONMENT_NAME = "paymentServiceEnvironmentName"
        const val KEY_DID_SHOW_ARCHIVE_TUTORIAL = "didShowArchiveTutorial"
    }
}
