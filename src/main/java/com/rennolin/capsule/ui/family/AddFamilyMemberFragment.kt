/*
 * Shows a form for adding a family member, building its view model from the navigation arguments
 * and forwarding the typed names, birth date and gender taps to it. Three view-model streams drive
 * the screen while the view is at least started: per-field errors, the overall view state, and
 * navigation events read from a channel. The fragment keeps no form state of its own, and
 * everything it shows comes back through these streams.
 */
package com.rennolin.capsule.ui.family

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
import com.rennolin.capsule.databinding.FragmentAddFamilyMemberBinding
import com.rennolin.capsule.ui.error.bindErrorDisplayModel
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.analytic.analytics.AnalyticsTracker
import com.module.bff.util.setDebounceClickListener
import com.module.core.models.Gender
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddFamilyMemberFragment : Fragment(R.layout.fragment_add_family_member) {
    private val binding: FragmentAddFamilyMemberBinding by viewBinding(FragmentAddFamilyMemberBinding::bind)
    val args: AddFamilyMemberFragmentArgs by navArgs()
    /**
     * The view model receives args.addFamilyMemberArgs through parametersOf, so the navigation
     * bundle must carry those arguments before viewModel is first read.
     */
    val viewModel: AddFamilyMemberViewModel by viewModel { parametersOf(args.addFamilyMemberArgs) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Gender taps only notify the view model, and the selected look comes back later through
        // bindViewState.
        bindInitialState()
        // onViewCreated runs again when the view is recreated, for example on return from the back
        // stack, so this call repeats each time.
        viewModel.viewAddFamilyMember()

        val errorViewState = viewModel.errorViewState
        val errorOwner = viewLifecycleOwner
        errorOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view stops and restarts it on STARTED,
            // so no binding touches views while the screen is in the background.
            errorOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                errorViewState.collect { bindErrorViewState(it) }
            }
        }

        val viewState = viewModel.viewState
        val viewStateOwner = viewLifecycleOwner
        viewStateOwner.lifecycleScope.launch {
            viewStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewState.collect { bindViewState(it) }
            }
        }

        // receiveAsFlow makes each channel event go to a single collector once, and events are not
        // delivered while collection is stopped.
        val navigation = viewModel.navigation.receiveAsFlow()
        val navigationOwner = viewLifecycleOwner
        navigationOwner.lifecycleScope.launch {
            navigationOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigation.collect { findNavController().navigateSafe(it) }
            }
        }

        binding.saveInfo.onClick = { saveInfo() }
    }

    private fun bindInitialState() {
        binding.birthDateInput.addDateFieldFormatter()
        binding.male.setDebounceClickListener { viewModel.genderSelected(Gender.MALE) }
        binding.female.setDebounceClickListener { viewModel.genderSelected(Gender.FEMALE) }
    }

    private fun bindViewState(viewState: AddFamilyMemberViewState) {
        binding.progressCircular.visibleIf(viewState.isLoading)
        binding.male.isSelected = viewState.isMaleSelected
        binding.female.isSelected = viewState.isFemaleSelected

        // The single flag marks both gender buttons, the label and the message, so the error
        // covers the whole gender group.
        binding.male.isError = viewState.displayGenderError
        binding.female.isError = viewState.displayGenderError
        binding.birthSexLabel.isError = viewState.displayGenderError
        binding.birthSexError.visibleIf(viewState.displayGenderError)

        // A null errorDisplayModel compares as not true, which hides the panel.
        binding.errorViewGroup.visibleIf(viewState.errorDisplayModel?.showError == true)

        viewState.errorDisplayModel?.let {
            binding.errorView.bindErrorDisplayModel(
                it,
                getKoinScope().get<AnalyticsTracker>(),
                javaClass.name,
            )

            // The scroll runs on every emission that carries an error model, not only when the
            // error first appears.
            binding.scrollContainer.smoothScrollTo(0, 0, SMOOTH_SCROLL_DURATION)
        }
    }

    private fun saveInfo() {
        viewModel.submitForm(
            binding.firstNameInput.text.toString(),
            binding.lastNameInput.text.toString(),
            binding.birthDateInput.text.toString(),
        )
    }

    /**
     * Each error is a string resource id, and a null id sets the field's error to null, which
     * clears it.
     */
    private fun bindErrorViewState(viewState: AddFamilyMemberErrorState) {
        binding.firstName.error = viewState.firstNameError?.let { getString(it) }

        binding.lastName.error = viewState.lastNameError?.let { getString(it) }

        binding.birthDate.error = viewState.birthdateError?.let { getString(it) }
    }

    companion object {
        const val ADD_FAMILY_MEMBER_REQUEST = "add_family_member"
        /**
         * This is passed to smoothScrollTo as the scroll duration.
         */
        const val SMOOTH_SCROLL_DURATION = 300
    }
}
