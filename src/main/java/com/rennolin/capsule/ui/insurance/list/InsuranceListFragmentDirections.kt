/*
 * Builds the navigation actions that lead away from the insurance list screen, each as a
 * NavDirections value that a NavController can run. The upload action carries a
 * CaptureInsuranceArgs value, packed into a Bundle under the key "captureInsuranceArgs". The
 * retake-modal action carries no arguments. Popping the insurance graph is handed to
 * InsuranceNavGraphDirections. Callers can only reach these through the companion factories,
 * because the constructor and the upload action class are private.
 */
package com.rennolin.capsule.ui.insurance.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.InsuranceNavGraphDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.insurance.capture.CaptureInsuranceArgs
import java.io.Serializable

class InsuranceListFragmentDirections private constructor() {
  private data class ActionInsuranceListFragmentToUploadInsuranceFragment(
    public val captureInsuranceArgs: CaptureInsuranceArgs
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_insuranceListFragment_to_uploadInsuranceFragment

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not change what
     * later reads return.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The Parcelable check comes first, so a type that implements both interfaces is stored as
        // Parcelable. A type that implements neither makes this getter throw instead of returning
        // a Bundle with the argument missing.
        if (Parcelable::class.java.isAssignableFrom(CaptureInsuranceArgs::class.java)) {
          result.putParcelable("captureInsuranceArgs", this.captureInsuranceArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CaptureInsuranceArgs::class.java)) {
          result.putSerializable("captureInsuranceArgs", this.captureInsuranceArgs as Serializable)
        } else {
          throw UnsupportedOperationException(CaptureInsuranceArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionInsuranceListFragmentToUploadInsuranceFragment(captureInsuranceArgs:
        CaptureInsuranceArgs): NavDirections =
        ActionInsuranceListFragmentToUploadInsuranceFragment(captureInsuranceArgs)

    /**
     * The action has no arguments, so ActionOnlyNavDirections is enough, and its Bundle stays
     * empty.
     */
    public fun actionInsuranceListFragmentToInsuranceRetakeModalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_insuranceListFragment_to_insuranceRetakeModalFragment)

    /**
     * The pop action is shared with the graph-level directions, so this screen and the graph use
     * the same action id.
     */
    public fun popInsuranceNavGraph(): NavDirections =
        InsuranceNavGraphDirections.popInsuranceNavGraph()
  }
}
