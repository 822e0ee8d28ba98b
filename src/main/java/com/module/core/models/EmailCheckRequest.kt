/*
 * Holds a single email string; nothing here checks its format.
 */
package com.module.core.models

data class EmailCheckRequest(val email: String)
