/*
 * Shows a frameless full-screen dialog whose Compose content is a modal bottom sheet, opened
 * expanded, that renders the view model's state and forwards every text and button event back to
 * it through method references. The screen closes with navigateUp in three ways: the sheet
 * settling in Hidden, the top bar's dismiss callback, or a value arriving on the view model's
 * update channel. In the last case, the received Boolean is first posted as a fragment result
 * under update_medical_history.
 */
package com.rennolin.capsule.ui.allergies

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Must be shown through the Navigation component, because every exit path calls
 * findNavController().
 */
class MedicalHistoryFragment : DialogFragment() {

    val viewModel: MedicalHistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set the dialog style
        setStyle(STYLE_NO_FRAME, R.style.FullscreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Gives the dialog window the bottom-sheet enter and exit animations; if the dialog has no
        // window yet, the safe calls skip this.
        dialog.window?.attributes?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        return dialog
    }

    private fun dismissFragment() {
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Starts in Expanded, so the sheet is already open on first composition.
                val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)

                // Dismiss fragment when it's hidden.
                LaunchedEffect(sheetState.currentValue) {
                    // The effect restarts whenever currentValue changes, so swiping the sheet away
                    // navigates up once for each transition into Hidden.
                    if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                        dismissFragment()
                    }
                }

                CapsuleTheme {
                    // Recomposes the sheet content whenever the view model emits a new view state.
                    val viewState by viewModel.viewState.collectAsState()

                    // The content slot is left empty because the sheet is the only thing this
                    // dialog shows.
                    ModalBottomSheetLayout(
                        sheetState = sheetState,
                        sheetContent = {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                MedicalHistoryTopBar(
                                    onDismiss = { dismissFragment() }
                                )
                                Divider(color = CapsuleColorPalette.green10)
                                // These arguments are positional, so their order must match the
                                // parameter order of MedicalHistoryContent.
                                MedicalHistoryContent(
                                    viewState,
                                    viewModel::allergyTextChanged,
                                    viewModel::medicalConditionsTextChanged,
                                    viewModel::allergiesButtonStateChanged,
                                    viewModel::medicalConditionsButtonStateChanged,
                                    viewModel::otherMedicationsButtonStateChanged,
                                    viewModel::saveButtonClicked,
                                    viewModel::otherMedicationTextChanged,
                                    viewModel::onAddAnotherMedicationClicked
                                )
                            }
                        },
                        content = { }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With receiveAsFlow, each value is taken by only one collector, so it is handled once
        // even when collection restarts.
        viewModel.updatePatientChannel.receiveAsFlow().run {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection runs only while the view is at least STARTED. It is cancelled on stop
                // and restarted from the same channel on the next start.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    this@run.collect { updateHistory ->
                        setFragmentResult("update_medical_history", Bundle().apply {
                            putBoolean("updated_medical_history", updateHistory)
                        })
                        // The result is set before navigating up, so it is already stored when the
                        // previous destination's listener becomes active.
                        findNavController().navigateUp()
                    }
                }
            }
        }

    }
}
