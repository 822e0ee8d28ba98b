/*
 * Tells which control opened an essentials category: the caret or a category tab.
 */
package com.module.analytic.analytics

enum class EssentialsCategorySource(val source: String) {
    Caret("caret"),
    CategoryTab("category_tab")
}
