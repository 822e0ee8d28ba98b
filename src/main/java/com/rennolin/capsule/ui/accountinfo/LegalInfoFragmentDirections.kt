/*
 * Builds the navigation directions for the web view action from this fragment, carrying a URL and
 * a title. It can only be created through the companion factory.
 */
package com.rennolin.capsule.ui.accountinfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R

class LegalInfoFragmentDirections private constructor() {

    private data class NavigateToWebView(
        val url: String,
        val title: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.navigate_to_web_view

        /**
         * A new bundle is built on each read. The keys "url" and "title" must match the argument
         * names that the destination reads.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("url", url)
                    putString("title", title)
                }
            }
    }

    companion object {
        fun navigateToWebView(url: String, title: String): NavDirections =
            NavigateToWebView(url, title)
    }
}
