/*
 * Describes a cart to create for an account and user from prescription item ids and quantities per
 * OTCItem.
 */
package com.module.core.models

import com.module.core.models.otc.OTCItem

data class CreateCartRequest(
    val accountId: String,
    val userId: String,
    val prescriptionItemIds: List<String>,
    val otcItems: Map<OTCItem, Int>?,
    val source: String = SOURCE
){
    companion object {
        /**
         * Default for source, so callers need not pass it.
         */
        private const val SOURCE = "android"
    }
}
