/*
 * Epoxy model for a text header row built from the home_screen_header layout. bind puts headerText
 * into the header_text view. The holder also offers overridePadding, which converts dp values to
 * pixels and sets them on the root view. The controller calls it from onBind so the padding is
 * applied on every bind.
 */
package com.rennolin.capsule.ui.home.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.rennolin.capsule.ui.utils.dpToPx

abstract class HomeScreenHeaderEpoxyModel : EpoxyModelWithHolder<HomeScreenHeaderEpoxyModel.HeaderViewHolder>() {

    /**
     * lateinit: it must be set before bind, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var headerText: String

    class HeaderViewHolder : KotlinEpoxyHolder() {
        private val headerTextView: TextView by bind(R.id.header_text)

        fun bindHeader(headerText: String) {
            headerTextView.text = headerText
        }

        fun overridePadding(
            leftDps: Int,
            topDps: Int,
            rightDps: Int,
            bottomDps: Int,
        ) {
            // Each side is converted from dp against the root view, and toInt drops any fractional
            // part of the result.
            rootView.setPadding(
                dpToPx(rootView, leftDps).toInt(),
                dpToPx(rootView, topDps).toInt(),
                dpToPx(rootView, rightDps).toInt(),
                dpToPx(rootView, bottomDps).toInt(),
            )
        }
    }

    override fun bind(holder: HeaderViewHolder) {
        super.bind(holder)
        holder.bindHeader(headerText)
    }

    override fun getDefaultLayout() = R.layout.home_screen_header
}
