/*
 * Builds the navigation actions that lead away from the insurance retake modal. One action goes to
 * the upload screen and carries a CaptureInsuranceArgs value in its Bundle under
 * "captureInsuranceArgs", the same key the list screen's upload action uses. The other pops the
 * insurance graph through InsuranceNavGraphDirections. Only the companion factories are reachable,
 * since the constructor and the action class are private.
 */
package com.rennolin.capsule.ui.insurance.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.InsuranceNavGraphDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.insurance.capture.CaptureInsuranceArgs
import java.io.Serializable

class InsuranceRetakeModalFragmentDirections private constructor() {
  private data class
      ActionInsuranceRetakeModalFragmentToUploadInsuranceFragment(public val captureInsuranceArgs: CaptureInsuranceArgs) :
      NavDirections {
    public override val actionId: Int =
        R.id.action_insuranceRetakeModalFragment_to_UploadInsuranceFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. If the type implements neither, reading
        // arguments throws UnsupportedOperationException when the navigation reads it, not when
        // the action is created.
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
    public
        fun actionInsuranceRetakeModalFragmentToUploadInsuranceFragment(captureInsuranceArgs: CaptureInsuranceArgs):
        NavDirections = ActionInsuranceRetakeModalFragmentToUploadInsuranceFragment(captureInsuranceArgs)

    /**
     * This reuses the graph-level pop action, so closing from the modal leaves the insurance graph
     * the same way the list screen does.
     */
    public fun popInsuranceNavGraph(): NavDirections =
        InsuranceNavGraphDirections.popInsuranceNavGraph()
  }
}
