/*
 * Shows a confirmation screen after a family member is added, naming the patient and offering two
 * follow-up actions. The fragment passes its navigation argument to a Koin-built view model and
 * forwards button taps to it. It navigates with each direction the view model sends through its
 * navigation channel. On creation it posts an empty fragment result under a fixed key on the
 * activity's fragment manager.
 */
package com.rennolin.capsule.ui.family.added

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentFamilyMemberAddedBinding
import com.rennolin.capsule.ui.utils.navigateSafe
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FamilyMemberAddedFragment : Fragment(R.layout.fragment_family_member_added) {

	private val binding: FragmentFamilyMemberAddedBinding by viewBinding(FragmentFamilyMemberAddedBinding::bind)

	val args: FamilyMemberAddedFragmentArgs by navArgs()

	private val familyMemberAddedViewModel: FamilyMemberAddedViewModel by viewModel {
		parametersOf(args.addFamilyMemberArgs)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// This runs on every onCreate, including after recreation, so listeners for this key
		// receive an empty Bundle each time.
		requireActivity().supportFragmentManager.setFragmentResult("add_family_member", Bundle())
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val navFlow = familyMemberAddedViewModel.navigation.receiveAsFlow()

		viewLifecycleOwner.lifecycleScope.launch {
			// Collection is cancelled below STARTED and restarts on return, so no navigation is
			// attempted while the fragment is stopped.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				navFlow.collect { directions -> navigateSafe(findNavController(), directions) }
			}
		}

		bindViewState()
	}

	private fun bindViewState() {
		// With a null patient the header keeps the layout's own text.
		args.addFamilyMemberArgs.patient?.let { patient ->
			binding.familyMemberAddedHeader.text = getString(
					R.string.family_member_added_header,
					patient.firstName + " " + patient.lastName
			)
		}

		binding.sendNewPrescription.onClick = { familyMemberAddedViewModel.sendNewPrescriptionClicked() }
		binding.transferRx.onClick = { familyMemberAddedViewModel.transferRxClicked() }
	}
}
