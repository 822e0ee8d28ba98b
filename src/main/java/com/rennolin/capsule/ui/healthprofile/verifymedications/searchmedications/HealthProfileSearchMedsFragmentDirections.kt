/*
 * Builds the NavDirections that leave the search-medications screen. One action carries the
 * HealthProfileState to the transfer-medications destination, another leads to the no-meds
 * confirmation destination with no arguments, and the pop of the health-profile graph is delegated
 * to HealthProfileNavGraphDirections. The private constructor leaves the companion factories as
 * the only entry points. A NavController reads the returned object's actionId and arguments.
 */
package com.rennolin.capsule.ui.healthprofile.verifymedications.searchmedications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.HealthProfileNavGraphDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.healthprofile.HealthProfileState
import java.io.Serializable

class HealthProfileSearchMedsFragmentDirections private constructor() {
    /**
     * This type is private, so instances come only from the companion factory; as a data class,
     * two instances with equal state compare equal.
     */
    private data class ActionHealthProfileSearchMedsFragmentToHealthProfileTransferMedicationsFragment(
        val healthProfileState: HealthProfileState
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_healthProfileSearchMedsFragment_to_healthProfileTransferMedicationsFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
                    result.putParcelable("healthProfileState", this.healthProfileState as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
                    result.putSerializable("healthProfileState", this.healthProfileState as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(HealthProfileState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionHealthProfileSearchMedsFragmentToHealthProfileTransferMedicationsFragment(
            healthProfileState: HealthProfileState
        ): NavDirections =
                ActionHealthProfileSearchMedsFragmentToHealthProfileTransferMedicationsFragment(healthProfileState)

        /**
         * ActionOnlyNavDirections supplies an empty arguments Bundle, so no values travel with
         * this action.
         */
        fun actionHealthProfileSearchMedsFragmentToHealthProfileNoMedsConfirmationFragment():
                NavDirections =
                ActionOnlyNavDirections(R.id.action_healthProfileSearchMedsFragment_to_healthProfileNoMedsConfirmationFragment)

        /**
         * This reuses the graph-level pop action rather than defining a separate action id here.
         */
        fun popHealthProfileNavGraph(): NavDirections =
                HealthProfileNavGraphDirections.popHealthProfileNavGraph()
    }
}
