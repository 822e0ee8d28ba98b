/*
 * Epoxy model that shows an error layout. On bind, it passes the ErrorDisplayModel given at
 * construction to its holder. The holder fills in the title, body and icon, wires two
 * call-to-action buttons, and shows or hides each view from the model's display flags.
 */
package com.rennolin.capsule.ui.error.epoxy

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.api.data.utils.utils.getValue
import com.module.bff.util.setDebounceClickListener

@EpoxyModelClass
public abstract class ErrorEpoxyModel(private val errorDisplayModel: ErrorDisplayModel) :
    EpoxyModelWithHolder<ErrorEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        holder.bindViewErrorView(errorDisplayModel)
    }

    override fun getDefaultLayout(): Int = R.layout.error_view

    class ViewHolder : KotlinEpoxyHolder() {
        private val title: TextView by bind(R.id.error_title)
        private val body: TextView by bind(R.id.error_body)
        private val ctaRight: TextView by bind(R.id.error_action_right)
        private val ctaLeft: TextView by bind(R.id.error_action_left)
        private val icon: ImageView by bind(R.id.error_icon)

        fun bindViewErrorView(
            errorModel: ErrorDisplayModel
        ) {
            val context = body.context
            // A null title makes the safe call yield null, which clears the text; whether the
            // title shows at all depends only on displayTitle.
            title.text = errorModel.title?.getValue(context)
            title.visibleIf(errorModel.displayTitle)
            body.text = errorModel.body.getValue(context)
            ctaRight.visibleIf(errorModel.displayRightCta)
            // The listener is attached even when the button is hidden; a null callback makes a tap
            // do nothing.
            ctaRight.setDebounceClickListener {
                errorModel.rightCtaLabelClickListener?.invoke()
            }
            ctaLeft.visibleIf(errorModel.displayLeftCta)
            ctaLeft.setDebounceClickListener {
                errorModel.leftCtaLabelClickListener?.invoke()
            }
            icon.visibleIf(errorModel.displayErrorIcon)
            // Only a non-null resource id replaces the drawable; a null icon leaves whatever the
            // ImageView already shows.
            errorModel.icon?.let {
                icon.setImageDrawable(ContextCompat.getDrawable(icon.context, it))
            }
        }
    }
}
