/*
 * Navigation directions to the health profile graph that carry a HealthProfileState. The state is
 * packed into the Bundle once, at construction, through the verify-meds fragment's args class.
 */
package com.rennolin.capsule.ui.main

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.healthprofile.HealthProfileState
import com.rennolin.capsule.ui.healthprofile.verifymedications.main.HealthProfileVerifyMedsMainFragmentArgs

data class MainFragmentToHealthProfile(
    val healthProfileState: HealthProfileState,
) : NavDirections {
    override val actionId = R.id.action_MainFragment_to_health_profile_nav_graph

    override val arguments: Bundle =
        HealthProfileVerifyMedsMainFragmentArgs(healthProfileState).toBundle()
}
