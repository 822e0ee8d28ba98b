/*
 * Shows the medication search screen as a Compose view and turns the view model's navigation
 * events into nav controller calls. The view model gets the transfer state from the navigation
 * arguments. The content gets that view model, a Koin-scoped analytics tracker and a fixed
 * logged-in-user origin.
 */
package com.rennolin.capsule.ui.transfermedication.medication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.transfermedication.medication.content.MedicationSearchContent
import com.rennolin.capsule.ui.transfermedication.pharmacy.utils.TransferFormOrigin
import com.rennolin.capsule.ui.utils.navigateSafe
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MedicationSearchFragment : Fragment() {

	private val args by navArgs<MedicationSearchFragmentArgs>()

	/**
	 * Koin passes the transfer state argument to the view model's constructor, so the fragment's
	 * navigation arguments must be set before this first lazy access.
	 */
	private val viewModel by viewModel<MedicationSearchViewModel> {
		parametersOf(args.medicationTransferState)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	) = ComposeView(requireContext()).apply {
		setContent {
			CapsuleTheme {
				MedicationSearchContent(
					viewModel = viewModel,
					analyticsTracker = getKoinScope().get(),
					origin = TransferFormOrigin.LOGGED_IN_USER,
				)
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// receiveAsFlow reads from the channel, so each event reaches only one collector and is
		// removed once it is received.
		val flow = viewModel.navigation.receiveAsFlow()
		// Using the view lifecycle rather than the fragment's stops collection when the view is
		// destroyed and starts it again for a recreated view.
		val owner = viewLifecycleOwner
		// Collect navigation events only while the view is at least started
		owner.lifecycleScope.launch {
			owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				flow.collect {
					findNavController().navigateSafe(it)
				}
			}
		}
	}
}
