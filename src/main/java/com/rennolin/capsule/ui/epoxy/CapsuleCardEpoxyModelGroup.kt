/*
 * Wraps a list of Epoxy models in a single card layout, optionally putting a generated header row
 * first, and can inset the card with dp margins when it is bound. create builds the model list.
 * Callers set the margin fields before the group is bound, and bind applies them only when
 * horizontalMargin is set.
 */
package com.rennolin.capsule.ui.epoxy

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelGroupHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.utils.dpToPx

class CapsuleCardEpoxyModelGroup(
    models: List<EpoxyModel<*>>
) : EpoxyModelGroup(
    R.layout.epoxy_list_card,
    models
) {
    companion object {
        private const val CARD_HEADER_ID_PREFIX = "CardHeader"

        fun create(
            headerText: String?,
            cardModels: List<EpoxyModel<*>>,
            cardId: String
        ): CapsuleCardEpoxyModelGroup {
            return CapsuleCardEpoxyModelGroup(
                headerText?.let {
                    // The header id comes from cardId, so cardId "plans" gives "CardHeader_plans".
                    // Two cards that share a cardId would give their headers the same id.
                    listOf(createHeaderModel(it, cardId)) + cardModels
                } ?: cardModels
            )
        }

        private fun createHeaderModel(headerText: String, cardId: String): CardHeaderEpoxyModel_ {
            return CardHeaderEpoxyModel_()
                .id("${CARD_HEADER_ID_PREFIX}_$cardId")
                .headerText(headerText)
        }
    }

    /**
     * Holds the list passed to the constructor, which includes the header when create added one.
     */
    val models = models

    var horizontalMargin: Int? = null
    var marginTop: Int? = null
    var marginBottom: Int? = null

    override fun bind(holder: ModelGroupHolder) {
        super.bind(holder)

        // When horizontalMargin is null no margins are touched, even if marginTop or marginBottom
        // are set. When it is set, a null vertical margin becomes 0 px.
        horizontalMargin?.let {
            val marginHorizontal = it
            val rootView: View = holder.rootView

            val marginTopPx = marginTop?.let { dpToPx(rootView, it) }?.toInt() ?: 0
            val marginBottomPx = marginBottom?.let { dpToPx(rootView, it) }?.toInt() ?: 0

            (rootView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The cast above throws ClassCastException if the parent's layout params do not
                // carry margins.
                val marginHorizontalPx = dpToPx(rootView, marginHorizontal).toInt()
                setMargins(marginHorizontalPx, marginTopPx, marginHorizontalPx, marginBottomPx)
                // Assigning the params back makes the view request a layout, so the new margins
                // take effect.
                rootView.layoutParams = this
            }
        }
    }
}
