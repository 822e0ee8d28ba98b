/*
 * Archived-medications entry points, each with the string sent as its source property.
 */
package com.module.analytic.analytics

enum class ViewedArchivedMedicationsSource(val source: String) {
    MENU("Menu")
}
