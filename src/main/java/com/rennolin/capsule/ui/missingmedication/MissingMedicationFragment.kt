/*
 * Shows the missing-medications screen and hands taps on its contact-us control to
 * MissingMedicationViewModel, which does the work; the fragment keeps no state of its own.
 */
package com.rennolin.capsule.ui.missingmedication

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.rennolin.capsule.R
import com.rennolin.capsule.databinding.FragmentMissingMedicationsBinding
import com.rennolin.capsule.core.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MissingMedicationFragment : Fragment(R.layout.fragment_missing_medications) {
    private val binding by viewBinding(FragmentMissingMedicationsBinding::bind)

    private val viewModel by viewModel<MissingMedicationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned in onViewCreated so the binding has an inflated view to bind to; each tap calls
        // the view model once.
        binding.contactUs.onClick = {
            viewModel.onContactUsClicked()
        }
    }
}
