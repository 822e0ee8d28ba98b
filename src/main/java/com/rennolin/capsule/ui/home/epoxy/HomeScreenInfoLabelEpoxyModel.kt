/*
 * Epoxy model for a tappable info row built from the home_info_label layout. Its UIText is turned
 * into a string at bind time using the root view's context. Its click action is attached to the
 * whole row through a debounced listener. Both attributes are lateinit, so each must be set before
 * bind runs.
 */
package com.rennolin.capsule.ui.home.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.getValue
import com.module.bff.util.setDebounceClickListener

abstract class HomeScreenInfoLabelEpoxyModel :
    EpoxyModelWithHolder<HomeScreenInfoLabelEpoxyModel.InfoLabelViewHolder>() {

    @EpoxyAttribute
    lateinit var infoText: UIText

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    class InfoLabelViewHolder : KotlinEpoxyHolder() {
        private val infoTextView: TextView by bind(R.id.home_info_label)

        /**
         * The text is resolved from the current view context at each bind. The listener goes on
         * rootView rather than the TextView, so a tap anywhere on the row triggers it.
         */
        fun bindText(infoText: UIText, clickListener: () -> Unit) {
            val context = rootView.context
            infoTextView.text = infoText.getValue(context)
            rootView.setDebounceClickListener { clickListener() }
        }
    }

    override fun bind(holder: InfoLabelViewHolder) {
        super.bind(holder)
        holder.bindText(infoText, clickListener)
    }

    override fun getDefaultLayout() = R.layout.home_info_label
}
