/*
 * Builds the navigation actions available from the medication verification screen as
 * NavDirections, each pairing an action id from R with an argument Bundle. Callers reach them only
 * through the companion factory functions, because the action classes and the outer constructor
 * are private. An action that carries a HealthProfileState or a CapsuleTooltip writes it into a
 * new Bundle each time its arguments are read, tries Parcelable before Serializable, and throws
 * UnsupportedOperationException when the type is neither. The key strings "tooltip" and
 * "healthProfileState" must match the names the destination screens read.
 */
package com.rennolin.capsule.ui.healthprofile.verifymedications.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.HealthProfileNavGraphDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.healthprofile.HealthProfileState
import com.module.core.models.CapsuleTooltip
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class HealthProfileVerifyMedsMainFragmentDirections private constructor() {
    /**
     * Opens the tooltip dialog and passes the CapsuleTooltip under the key "tooltip".
     */
    private data class ActionVerifyMedicationFragmentToCapsuleTooltipDialogFragment(
        val tooltip: CapsuleTooltip
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_VerifyMedicationFragment_to_CapsuleTooltipDialogFragment

        /**
         * The getter builds a new Bundle on every read, so a change to the tooltip object between
         * reads shows up in the next Bundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The class-level check gives the same branch for every tooltip; Parcelable wins
                // when both interfaces apply.
                if (Parcelable::class.java.isAssignableFrom(CapsuleTooltip::class.java)) {
                    result.putParcelable("tooltip", this.tooltip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CapsuleTooltip::class.java)) {
                    result.putSerializable("tooltip", this.tooltip as Serializable)
                } else {
                    throw UnsupportedOperationException(CapsuleTooltip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Passes the current HealthProfileState to the medication search screen.
     */
    private data class ActionVerifyMedicationsFragmentToHealthProfileSearchMedsFragment(
        val healthProfileState: HealthProfileState
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_VerifyMedicationsFragment_to_healthProfileSearchMedsFragment

        /**
         * The same Parcelable-first rule applies; a type that is neither throws only when the
         * arguments are read, not when the action is created.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
                    result.putParcelable("healthProfileState", this.healthProfileState as Parcelable)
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
     * Carries the same argument as the previous class and differs only in its action id, so any
     * difference in back stack handling comes from how that id is declared in the navigation
     * resources.
     */
    private data class ActionVerifyMedicationsFragmentToHealthProfileSearchMedsFragmentPopVerifyMeds(
        val healthProfileState: HealthProfileState
    ) : NavDirections {
        override val actionId: Int
            get() =
                R.id.action_VerifyMedicationsFragment_to_healthProfileSearchMedsFragment_popVerifyMeds

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
                    result.putParcelable("healthProfileState", this.healthProfileState as Parcelable)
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
     * Passes the HealthProfileState to the transfer medications screen under the same key.
     */
    private data class ActionVerifyMedicationsFragmentToHealthProfileTransferMedicationsFragment(
        val healthProfileState: HealthProfileState
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_VerifyMedicationsFragment_to_healthProfileTransferMedicationsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
                    result.putParcelable("healthProfileState", this.healthProfileState as Parcelable)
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
         * Reuses the graph-level action from HealthProfileNavGraphDirections rather than declaring
         * one for this screen.
         */
        fun popHealthProfileNavGraph(): NavDirections = HealthProfileNavGraphDirections.popHealthProfileNavGraph()

        /**
         * Wraps the tooltip without converting it; any UnsupportedOperationException is raised
         * later, when arguments is read.
         */
        fun actionVerifyMedicationFragmentToCapsuleTooltipDialogFragment(tooltip: CapsuleTooltip):
                NavDirections =
                ActionVerifyMedicationFragmentToCapsuleTooltipDialogFragment(tooltip)

        fun
                actionVerifyMedicationsFragmentToHealthProfileTransferMedicationsFragment(healthProfileState:
                HealthProfileState): NavDirections =
                ActionVerifyMedicationsFragmentToHealthProfileTransferMedicationsFragment(healthProfileState)

        /**
         * Uses ActionOnlyNavDirections because this action takes no arguments, so its Bundle is
         * empty.
         */
        fun actionVerifyMedicationsFragmentToHealthProfileNoMedsConfirmationFragment():
                NavDirections =
                ActionOnlyNavDirections(R.id.action_VerifyMedicationsFragment_to_healthProfileNoMedsConfirmationFragment)

        /**
         * Choose this factory for a plain move to the search screen.
         */
        fun actionVerifyMedicationsFragmentToHealthProfileSearchMedsFragment(healthProfileState: HealthProfileState): NavDirections = ActionVerifyMedicationsFragmentToHealthProfileSearchMedsFragment(healthProfileState)

        fun
                /**
                 * Choose this factory to reach the search screen through the popVerifyMeds action
                 * id instead; it takes the same argument.
                 */
                actionVerifyMedicationsFragmentToHealthProfileSearchMedsFragmentPopVerifyMeds(healthProfileState: HealthProfileState): NavDirections = ActionVerifyMedicationsFragmentToHealthProfileSearchMedsFragmentPopVerifyMeds(healthProfileState)
    }
}
