/*
 * Builds the NavDirections that lead away from the transfer-medications screen. Two actions carry
 * a HealthProfileState to a confirmation screen, one action carries no arguments, and one
 * delegates to HealthProfileNavGraphDirections to pop the health profile graph. Callers get
 * directions only through the companion factories, because the outer constructor and both action
 * classes are private. Each action pairs an R.id action id with an arguments Bundle that
 * navigation reads when navigating. The "healthProfileState" key must match what the destination
 * reads, as in the Args class's fromBundle.
 */
package com.rennolin.capsule.ui.healthprofile.transfermedications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.HealthProfileNavGraphDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.healthprofile.HealthProfileState
import java.io.Serializable

class HealthProfileTransferMedicationsFragmentDirections private constructor() {
    /**
     * As a data class, two directions built from equal states compare equal. The arguments getter
     * builds a new Bundle on every access.
     */
    private data class ActionHealthProfileTransferMedicationsFragmentToHealthProfileConfirmationFragment(
        val healthProfileState: HealthProfileState,
    ) : NavDirections {
        /**
         * This id selects the destination through the navigation graph, not through a class
         * reference.
         */
        override val actionId: Int =
                R.id.action_healthProfileTransferMedicationsFragment_to_healthProfileConfirmationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uses the same Parcelable-before-Serializable order and the same key as the Args
                // class's toBundle.
                if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
                    result.putParcelable("healthProfileState", this.healthProfileState as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
                    result.putSerializable("healthProfileState",
                            this.healthProfileState as Serializable)
                } else {
                    throw UnsupportedOperationException(HealthProfileState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Differs from the action above only in its action id, so the confirmation screen that opens
     * depends solely on which factory the caller uses.
     */
    private data class ActionHealthProfileTransferMedicationsFragmentToHealthProfileControlledMedsConfirmationFragment(
        val healthProfileState: HealthProfileState,
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_healthProfileTransferMedicationsFragment_to_healthProfileControlledMedsConfirmationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
                    result.putParcelable("healthProfileState", this.healthProfileState as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
                    result.putSerializable("healthProfileState",
                            this.healthProfileState as Serializable)
                } else {
                    throw UnsupportedOperationException(HealthProfileState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface so callers never see the private action class.
         */
        fun actionHealthProfileTransferMedicationsFragmentToHealthProfileConfirmationFragment(healthProfileState: HealthProfileState): NavDirections =
                ActionHealthProfileTransferMedicationsFragmentToHealthProfileConfirmationFragment(healthProfileState)

        fun actionHealthProfileTransferMedicationsFragmentToHealthProfileControlledMedsConfirmationFragment(healthProfileState: HealthProfileState): NavDirections =
                ActionHealthProfileTransferMedicationsFragmentToHealthProfileControlledMedsConfirmationFragment(healthProfileState)

        /**
         * ActionOnlyNavDirections supplies an empty argument Bundle, so the no-meds destination
         * receives no state.
         */
        fun actionHealthProfileTransferMedicationsFragmentToHealthProfileNoMedsConfirmationFragment():
                NavDirections =
                ActionOnlyNavDirections(R.id.action_healthProfileTransferMedicationsFragment_to_healthProfileNoMedsConfirmationFragment)

        /**
         * Reuses the graph-level pop action instead of an id of this screen, so its behaviour
         * comes from HealthProfileNavGraphDirections.
         */
        fun popHealthProfileNavGraph(): NavDirections = HealthProfileNavGraphDirections.popHealthProfileNavGraph()
    }
}
