/*
 * Builds the NavDirections objects for each navigation action that leaves the account screen.
 * Actions without arguments wrap only an action id in ActionOnlyNavDirections. The two actions
 * that carry data use private data classes, which pack their fields into a Bundle whenever
 * arguments is read. Callers reach all of them only through the companion factory functions,
 * because the outer class has a private constructor.
 */
package com.rennolin.capsule.ui.accountinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.module.analytic.analytics.PhotoIDUploadSource
import java.io.Serializable

class YourAccountFragmentDirections private constructor() {
  companion object {
    public fun actionYourAccountFragmentToAccountInfoDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_yourAccountFragment_to_accountInfoDialogFragment)

    public fun actionYourAccountFragmentToAddressSelectionDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_yourAccountFragment_to_addressSelectionDialogFragment)

    public fun actionYourAccountFragmentToInsuranceListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_yourAccountFragment_to_insuranceListFragment)

    public
        fun actionYourAccountFragmentToPhotoIdUploadNavGraph(source: PhotoIDUploadSource):
        NavDirections = ActionYourAccountFragmentToPhotoIdUploadNavGraph(source)

    /**
     * Takes the page url and title and hands them to the destination as two string arguments.
     */
    public fun actionMenuFragmentToWebViewDialogFragment(url: String, title: String): NavDirections
        = ActionMenuFragmentToWebViewDialogFragment(url, title)

    public fun actionYourAccountFragmentToPaymentMethodSelectionDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_yourAccountFragment_to_paymentMethodSelectionDialogFragment)

    public fun actionYourAccountFragmentToSettingsAndPrivacyDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_yourAccountFragment_to_settingsAndPrivacyDialogFragment)
  }

  /**
   * As a data class, two instances with the same source compare equal.
   */
  private data class ActionYourAccountFragmentToPhotoIdUploadNavGraph(
    public val source: PhotoIDUploadSource,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_yourAccountFragment_to_photo_id_upload_nav_graph

    /**
     * Each read creates a new Bundle, so changing a returned Bundle does not affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Picks the Bundle method at runtime from the type of source. An enum type would take the
        // Serializable branch, because every Java enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(PhotoIDUploadSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoIDUploadSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          // This failure happens when arguments is read during navigation, not when the directions
          // object is created.
          throw UnsupportedOperationException(PhotoIDUploadSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMenuFragmentToWebViewDialogFragment(
    public val url: String,
    public val title: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_menuFragment_to_WebViewDialogFragment

    override val arguments: Bundle
      get() {
        // The keys "url" and "title" must match the argument names the destination reads.
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }
}
