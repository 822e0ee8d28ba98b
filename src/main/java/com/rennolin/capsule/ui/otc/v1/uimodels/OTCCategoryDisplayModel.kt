/*
 * A list row that carries only a category name for display.
 */
package com.rennolin.capsule.ui.otc.v1.uimodels

data class OTCCategoryDisplayModel(
    val name: String
) : OTCListItemDisplayModel()
