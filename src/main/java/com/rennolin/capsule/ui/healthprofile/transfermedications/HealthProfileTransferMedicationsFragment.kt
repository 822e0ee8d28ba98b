/*
 * Shows the health profile transfer medications screen as Compose content and turns view model
 * navigation events into navigation calls. Koin builds the view model from the health profile
 * state in the navigation arguments, and that one instance feeds both the content and the
 * navigation collector. The action bar stays hidden while the fragment is resumed.
 */
package com.rennolin.capsule.ui.healthprofile.transfermedications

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
import com.rennolin.capsule.ui.healthprofile.transfermedications.content.HealthProfileTransferMedicationsContent
import com.rennolin.capsule.ui.utils.hideActionBar
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.navigateUpSafe
import com.rennolin.capsule.ui.utils.showActionBar
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HealthProfileTransferMedicationsFragment : Fragment() {
    private val args: HealthProfileTransferMedicationsFragmentArgs by navArgs()
    /**
     * The Koin parameter reads navArgs when viewModel is first accessed, so healthProfileState
     * must be in the arguments by then.
     */
    internal val viewModel: HealthProfileTransferMedicationsViewModel by viewModel {
        parametersOf(args.healthProfileState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    HealthProfileTransferMedicationsContent(
                        viewModel = viewModel,
                        onBackPressed = findNavController()::navigateUpSafe,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike consumeAsFlow, receiveAsFlow can be collected more than once, which
        // repeatOnLifecycle needs each time the view returns to STARTED.
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        // The view lifecycle owner cancels this collector when the view is destroyed, even if the
        // fragment stays on the back stack.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { navDirections ->
                    findNavController().navigateSafe(navDirections)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hideActionBar()
    }

    override fun onPause() {
        super.onPause()
        // Brings back the action bar hidden in onResume, so screens shown after this one still
        // have it.
        showActionBar()
    }
}
