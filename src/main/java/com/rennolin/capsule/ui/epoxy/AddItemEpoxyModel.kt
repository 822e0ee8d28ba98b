/*
 * Shows a list row whose label comes from a UIText resolved against the view's context and whose
 * root view runs a supplied callback when tapped. Epoxy generates AddItemEpoxyModel_ from the two
 * attributes, and bind passes both to the holder, which sets the text and the listener on each
 * bind.
 */
package com.rennolin.capsule.ui.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.getValue
import com.module.bff.util.setDebounceClickListener

@EpoxyModelClass
abstract class AddItemEpoxyModel : EpoxyModelWithHolder<AddItemEpoxyModel.AddItemViewHolder>() {
    @EpoxyAttribute
    lateinit var text: UIText

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun getDefaultLayout(): Int = R.layout.list_item_add_new

    override fun bind(holder: AddItemViewHolder) {
        super.bind(holder)
        holder.bindClickListener(clickListener, text)
    }

    class AddItemViewHolder : KotlinEpoxyHolder() {

        fun bindClickListener(
            clickListener: () -> Unit,
            text: UIText
        ) {
            // The !! throws if list_item_add_new has no add_item_text TextView, and the lookup
            // runs again on every bind.
            rootView.findViewById<TextView>(R.id.add_item_text)!!.text =
                text.getValue(rootView.context)
            rootView.setDebounceClickListener {
                clickListener()
            }
        }
    }
}
