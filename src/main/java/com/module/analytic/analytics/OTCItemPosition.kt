/*
 * Locates an OTC item by category and item index and name.
 */
package com.module.analytic.analytics

data class OTCItemPosition(
        val categoryIndex: Int,
        val categoryName: String,
        val itemIndex: Int,
        val itemName: String,
)
