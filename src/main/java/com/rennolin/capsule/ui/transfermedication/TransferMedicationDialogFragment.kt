/*
 * Runs the prescription-transfer flow inside a non-draggable bottom sheet with its own nested
 * navigation graph, and draws a per-screen top bar and step indicator from the current
 * destination. The sheet's navController gets its graph once the view exists. From then on,
 * ToolBar reads each destination's id to pick the background, the progress and whether to draw
 * anything. The nav icon either steps back inside the sheet or leaves through the outer
 * navController. Stopping the sheet or destroying its view asks the shared view model to broadcast
 * a dismiss event.
 */
package com.rennolin.capsule.ui.transfermedication

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.components.appbar.CapsuleCenteredTopBar
import com.rennolin.capsule.design.system.components.appbar.TopBarAction
import com.rennolin.capsule.design.system.components.progress.CapsuleLinearStepIndicator
import com.rennolin.capsule.ui.core.CapsuleBottomSheetDialogFragment
import com.rennolin.capsule.ui.showdoctor.ShowYourDoctorFragment
import com.rennolin.capsule.ui.utils.navigateUpSafe
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransferMedicationDialogFragment : CapsuleBottomSheetDialogFragment() {
    val viewModel: TransferRxBottomSheetViewModel by viewModel()

    override fun isDraggable(): Boolean = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Assigning a graph makes the controller open its start destination, so this sets what the
        // sheet first shows.
        navController.graph =
            navController.navInflater.inflate(
                com.rennolin.capsule.R.navigation.transfer_medication_nav_graph,
            )
    }

    override fun onDestroyView() {
        viewModel.dismiss()
        super.onDestroyView()
    }

    /**
     * Together with onDestroyView, closing the sheet normally sends the dismiss event twice, while
     * backgrounding the app sends it once, through onStop alone.
     */
    override fun onStop() {
        viewModel.dismiss()
        super.onStop()
    }

    @androidx.compose.runtime.Composable
    override fun ToolBar(destination: NavDestination) {
        // The family education and invite screens get no top bar or step indicator at all, because
        // nothing is composed before this return.
        if (destination.id == R.id.FamilyEducationFragment || destination.id == R.id.FamilyInviteFragment) return
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CapsuleCenteredTopBar(
                title = stringResource(R.string.add_prescription),
                leadingIcon = getAppBarNavIcon(),
                backgroundColor = if (destination.id == R.id.showYourDoctorFragment) ShowYourDoctorFragment.backgroundColor else Color.White,
                elevation = 2.dp,
            )
            // The step bar is drawn only for destinations that getProgress maps to a fraction;
            // every other screen shows just the top bar.
            getProgress(destination)?.let {
                CapsuleLinearStepIndicator(
                    progress = it,
                )
            }
        }
    }

    override fun getAppBarNavIcon(): TopBarAction {
        // canPop is read when the action is built, so the icon and the click behaviour always
        // agree with each other.
        val canPop: Boolean = navController.previousBackStackEntry != null

        return TopBarAction(
            iconRes =
                if (canPop) {
                    R.drawable.ic_back_arrow
                } else {
                    R.drawable.ic_close_20
                },
            onClick = {
                if (canPop) {
                    navController.navigateUp()
                } else {
                    // With nothing behind it in the sheet's own stack, closing goes through the
                    // outer controller, or navigates to main_navigation when the outer stack is
                    // empty too.
                    val rootNavController = findNavController()
                    if (rootNavController.previousBackStackEntry != null) {
                        rootNavController.navigateUpSafe()
                    } else {
                        rootNavController.navigate(R.id.main_navigation)
                    }
                }
            },
        )
    }

    // A tooltip shows the progress of the screen it was opened from
    private fun getProgress(destination: NavDestination): Float? =
        when (destination.id) {
            R.id.doctorSearch, R.id.pharmacySearch -> DOCTOR_SEARCH_PROGRESS
            R.id.pharmacyDoctorSelectorFragment -> PHARMACY_DOCTOR_SELECTOR_PROGRESS
            R.id.medicationSearchFragment -> MEDICATIONS_SEARCH_PROGRESS
            // For example, a tooltip opened over medicationSearchFragment shows 0.75, and a
            // tooltip with no previous entry shows no bar.
            R.id.CapsuleTooltipDialogFragment ->
                navController.previousBackStackEntry
                    ?.destination
                    ?.let { getProgress(it) }

            else -> null
        }

    /**
     * Fractions of the step bar: the doctor/pharmacy selector is 0.25, doctor or pharmacy search
     * is 0.5 and medication search is 0.75.
     */
    companion object {
        const val DOCTOR_SEARCH_PROGRESS = .5f
        const val PHARMACY_DOCTOR_SELECTOR_PROGRESS = .25f
        const val PHARMACY_SEARCH_PROGRESS = .5f
        const val MEDICATIONS_SEARCH_PROGRESS = .75f
    }
}
