/*
 * Supplies the navigation action from medication details to the web view dialog. The private
 * constructor and the private data class leave the companion factory as the only way to build it.
 */
package com.rennolin.capsule.ui.medication

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R

class MedicationDetailsFragmentDirections private constructor() {
    private data class ActionMedicationDetailsFragmentToWebViewDialogFragment(
        val url: String,
        val title: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_medicationDetailsFragment_to_WebViewDialogFragment

        /**
         * Builds a new Bundle on every read, storing url and title under the keys "url" and
         * "title".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("title", this.title)
                return result
            }
    }

    companion object {
        fun actionMedicationDetailsFragmentToWebViewDialogFragment(
            url: String,
            title: String
        ): NavDirections =
            ActionMedicationDetailsFragmentToWebViewDialogFragment(url, title)
    }
}
