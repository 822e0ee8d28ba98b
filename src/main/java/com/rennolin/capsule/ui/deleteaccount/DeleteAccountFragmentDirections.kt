/*
 * Builds the navigation action that opens the web view. Callers get it only from the companion
 * factory, because the outer constructor and the action class are both private.
 */
package com.rennolin.capsule.ui.deleteaccount

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R

public class DeleteAccountFragmentDirections private constructor() {
  private data class NavigateToWebView(
    public val url: String,
    public val title: String
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_web_view

    /**
     * A new Bundle is built on each read, holding the url and title under the keys "url" and
     * "title".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    public fun navigateToWebView(url: String, title: String): NavDirections =
        NavigateToWebView(url, title)
  }
}
