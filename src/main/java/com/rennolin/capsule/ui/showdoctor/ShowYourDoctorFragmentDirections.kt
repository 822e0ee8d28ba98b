/*
 * Supplies the one navigation action from this screen to the tooltip dialog. The companion factory
 * wraps a CapsuleTooltip in a private NavDirections; its action id names the nav-graph route, and
 * its arguments bundle carries the tooltip under the key "tooltip". The private constructor means
 * the factory is the only way to get directions.
 */
package com.rennolin.capsule.ui.showdoctor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.module.core.models.CapsuleTooltip
import java.io.Serializable

class ShowYourDoctorFragmentDirections private constructor() {
    private data class ActionShowYourDoctorFragmentToCapsuleTooltipDialogFragment(
        val tooltip: CapsuleTooltip
    ) : NavDirections {
        override val actionId: Int = R.id.action_showYourDoctorFragment_to_CapsuleTooltipDialogFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The type is checked at runtime, with Parcelable tried before Serializable; if
                // neither fits, reading arguments throws, and this happens at navigation time
                // rather than when the action is created.
                if (Parcelable::class.java.isAssignableFrom(CapsuleTooltip::class.java)
                ) {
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

    companion object {
        fun actionShowYourDoctorFragmentToCapsuleTooltipDialogFragment(
            tooltip: CapsuleTooltip
        ): NavDirections = ActionShowYourDoctorFragmentToCapsuleTooltipDialogFragment(
                tooltip = tooltip
            )
    }
}
