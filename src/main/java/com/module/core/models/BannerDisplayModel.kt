/*
 * Describes what a banner shows: title, subtitle, call to action, leading icon type and dismiss
 * control, all optional.
 */
package com.module.core.models

data class BannerDisplayModel(
    val shouldDisplay: Boolean = false,
    val titleText: String? = null,
    val subTitleText: String? = null,
    val cta: CallToAction? = null,
    val precedingIconType: String? = null,
    val showDismissAction: Boolean = false
) {
    companion object {
        /**
         * Default instance with shouldDisplay and showDismissAction false and every nullable field
         * null.
         */
        val EMPTY: BannerDisplayModel = BannerDisplayModel()
    }
}
