/*
 * Shows the insurance list as a full-height modal bottom sheet inside a frameless dialog fragment,
 * drawing InsuranceListViewModel's view state with Compose. Most list actions go straight to the
 * view model, but removal first passes through a confirmation dialog. Navigation requests come
 * from the view model's navigation channel and are collected only while the view is started.
 * Hiding the sheet or tapping the top bar's navigation button navigates up. The list reloads on
 * every resume, and a fragment result keyed "UploadInsurancePhoto" tells the view model to show
 * the pending insurance.
 */
package com.rennolin.capsule.ui.insurance.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.divider
import com.rennolin.capsule.ui.insurance.list.content.InsuranceListContent
import com.rennolin.capsule.ui.utils.navigateSafe
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.module.core.models.ActiveInsurance
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class InsuranceListFragment : DialogFragment() {

    private val insuranceListViewModel by viewModel<InsuranceListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the dialog's own frame, so the Compose sheet, themed by
        // BottomSheetStyle, is the visible surface.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Starts collecting navigation events before the Compose view is returned, tied to the
        // view lifecycle owner rather than the fragment's own lifecycle.
        observeViewModel()
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    val viewState = insuranceListViewModel.viewState.collectAsState()
                    // Opens fully expanded, and skipHalfExpanded means a drag down moves straight
                    // to Hidden instead of stopping halfway.
                    val sheetState = rememberModalBottomSheetState(
                        ModalBottomSheetValue.Expanded,
                        skipHalfExpanded = true
                    )
                    // Keyed on currentValue, so the effect reruns each time the sheet settles in a
                    // new state. Once it reaches Hidden, navigating up closes this dialog, so a
                    // swipe or scrim tap dismisses the whole fragment rather than leaving an empty
                    // dialog.
                    LaunchedEffect(sheetState.currentValue) {
                        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                            findNavController().navigateUp()
                        }
                    }
                    ModalBottomSheetLayout(
                        sheetContent = {
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                TopBar()
                                Divider(
                                    color = MaterialTheme.colors.divider,
                                )
                                // Add, reveal, hide and add-another forward directly to the view
                                // model, while removal goes through showDeleteModal for
                                // confirmation.
                                InsuranceListContent(
                                    addInsuranceClickListener = insuranceListViewModel::addInsurance,
                                    removeInsuranceClickListener = ::showDeleteModal,
                                    viewState = viewState.value,
                                    onReveal = insuranceListViewModel::onReveal,
                                    onHide = insuranceListViewModel::onHide,
                                    addAnotherInsuranceClickListener = insuranceListViewModel::addAnotherInsurance,
                                )
                            }
                        },
                        sheetState = sheetState,
                        content = { /* Nothing */ }
                    )
                }
            }
        }
    }

    /**
     * Only the positive button calls removeInsuranceClicked. Cancel just dismisses, leaving the
     * list unchanged.
     */
    private fun showDeleteModal(activeInsurance: ActiveInsurance) {
        MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
            .setMessage(R.string.confirm_delete_insurance)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.delete) { dialog, _ ->
                insuranceListViewModel.removeInsuranceClicked(activeInsurance)
                dialog.dismiss()
            }
            .show()
    }

    @Composable
    private fun TopBar() {
        // White app bar whose only behaviour is the navigation button, which navigates up just as
        // hiding the sheet does.
        TopAppBar(
            title = { /* nothing */ },
            navigationIcon = {
                IconButton(
                    onClick = { findNavController().navigateUp() },
                    content = { /* nothing */ }
                )
            },
            actions = { /* nothing */ },
            backgroundColor = Color.White,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner, so the listener is removed when the view is
        // destroyed and re-added when it is recreated.
        listenForFragmentResults()
    }

    private fun listenForFragmentResults() {
        // Uses the activity's fragment manager, so a result set there under "UploadInsurancePhoto"
        // by another screen reaches this listener. The when below re-checks the key, and it
        // matches because only that key is registered.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "UploadInsurancePhoto",
            viewLifecycleOwner,
        ) { requestKey, _ ->
            when (requestKey) {
                "UploadInsurancePhoto" -> {
                    insuranceListViewModel.showPendingInsurance()
                }
            }
        }
    }

    private fun observeViewModel() = with(insuranceListViewModel) {
        // receiveAsFlow delivers each navigation event once, so an event already handled is not
        // replayed when collection restarts.
        val flow = navigation.receiveAsFlow()
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // starts again, so navigation is never attempted while stopped. Events sent in the
            // meantime are not received until collection resumes.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { directions ->
                    navigateSafe(findNavController(), directions)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from other screens, so the list reflects
        // changes made elsewhere.
        insuranceListViewModel.reload()
    }
}
