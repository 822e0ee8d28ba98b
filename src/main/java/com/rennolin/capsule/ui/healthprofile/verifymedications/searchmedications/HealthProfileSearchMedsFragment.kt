/*
 * Hosts the Compose medication-search screen of the health profile flow and forwards the view
 * model's navigation events to the nav controller. The view model is built through Koin from the
 * health profile state passed in the navigation arguments. Navigation events come from a channel
 * collected only while the view is started. The action bar is hidden while the fragment is resumed
 * and shown again when it pauses.
 */
package com.rennolin.capsule.ui.healthprofile.verifymedications.searchmedications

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
import com.rennolin.capsule.ui.healthprofile.verifymedications.searchmedications.content.HealthProfileSearchMedsContent
import com.rennolin.capsule.ui.utils.hideActionBar
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.navigateUpSafe
import com.rennolin.capsule.ui.utils.showActionBar
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HealthProfileSearchMedsFragment : Fragment() {

    private val args: HealthProfileSearchMedsFragmentArgs by navArgs()
    /**
     * Resolved lazily on first access, which is in onCreateView, so the navigation argument is
     * read then and handed to the view model as its constructor parameter.
     */
    internal val viewModel by viewModel<HealthProfileSearchMedsViewModel> {
        parametersOf(
            args.healthProfileState
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    HealthProfileSearchMedsContent(viewModel = viewModel, onBackPressed = findNavController()::navigateUpSafe)

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built from the channel, so each direction is delivered to one collector only once, and
        // restarting collection after a stop does not replay past events.
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        // Navigation events are only handled while the view is at least started
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { directions ->
                    findNavController().navigateSafe(directions)
                }
            }
        }
    }

    /**
     * Paired with onPause so the action bar is restored for other screens whenever this one leaves
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        hideActionBar()
    }

    override fun onPause() {
        super.onPause()
        showActionBar()
    }

}
