/*
 * Implements Preferences on top of Android SharedPreferences. Reads pass straight through with the
 * caller's default, and each write runs in its own edit.
 */
package com.module.bff.util

import android.content.SharedPreferences
import com.module.api.data.Preferences

class AndroidPreferences(
    private val sharedPreferences: SharedPreferences
) : Preferences {
    override fun putString(key: String, value: String?) {
        // A null value removes the key. apply() updates memory at once and writes to disk in the
        // background, so a disk failure goes unreported.
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    override fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }
}
