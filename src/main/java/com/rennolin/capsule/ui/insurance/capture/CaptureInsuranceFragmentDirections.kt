/*
 * Produces the NavDirections for three exits from the upload insurance screen: a permission alert
 * dialog, the insurance submit modal dialog, and popping the whole insurance graph. Only the
 * submit dialog carries data. Its private direction class packs CaptureInsuranceArgs into a Bundle
 * under "captureInsuranceArgs", the same key CaptureInsuranceFragmentArgs reads, using the same
 * Parcelable-first type check.
 */
package com.rennolin.capsule.ui.insurance.capture

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.InsuranceNavGraphDirections
import com.rennolin.capsule.R
import java.io.Serializable

/**
 * The constructor is private, so the class only serves as a namespace for its companion factories.
 */
class CaptureInsuranceFragmentDirections private constructor() {

    /**
     * Private, so callers get it only through the companion factory, typed as plain NavDirections.
     * Being a data class, two instances with equal arguments compare equal.
     */
    private data class ActionUploadInsuranceFragmentToInsuranceSubmitModalDialog(

        val captureInsuranceArgs: CaptureInsuranceArgs

    ) : NavDirections {

        override val actionId get() = R.id.action_uploadInsuranceFragment_to_insuranceSubmitModalDialog

        /**
         * Recomputed on every read, which builds a new Bundle each time. It throws
         * UnsupportedOperationException if the argument class implements neither Parcelable nor
         * Serializable.
         */
        override val arguments: Bundle
            get() {

                val parcelableClass = CaptureInsuranceArgs::class.java

                val result = Bundle()

                when {

                    Parcelable::class.java.isAssignableFrom(parcelableClass) -> {

                        result.putParcelable(
                            "captureInsuranceArgs",
                            captureInsuranceArgs as Parcelable
                        )
                    }

                    Serializable::class.java.isAssignableFrom(parcelableClass) -> {

                        result.putSerializable(
                            "captureInsuranceArgs",
                            captureInsuranceArgs as Serializable
                        )
                    }

                    else -> {

                        val name = parcelableClass.name

                        throw UnsupportedOperationException(
                            "$name must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }

                return result
            }
    }

    companion object {

        fun actionUploadInsuranceFragmentToPermissionAlertDialog(): NavDirections {

            // This action carries no arguments, so an action-only direction is enough.
            return ActionOnlyNavDirections(R.id.action_uploadInsuranceFragment_to_permissionAlertDialog)
        }

        fun actionUploadInsuranceFragmentToInsuranceSubmitModalDialog(

            captureInsuranceArgs: CaptureInsuranceArgs

        ): NavDirections {

            return ActionUploadInsuranceFragmentToInsuranceSubmitModalDialog(captureInsuranceArgs = captureInsuranceArgs)
        }

        fun popInsuranceNavGraph(): NavDirections {

            // Delegates to the graph-level directions, so this pop action is defined once for the
            // graph.
            return InsuranceNavGraphDirections.popInsuranceNavGraph()
        }
    }
}
