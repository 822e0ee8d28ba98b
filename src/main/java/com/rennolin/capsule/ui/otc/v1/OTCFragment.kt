/*
 * Shows the OTC screen as Compose content inside a fragment and hands OTCContent a view model that
 * is looked up lazily. When the main navigation graph is on the back stack, the model lives in
 * that graph's store and is built through Koin. Fragments under the same graph therefore reach one
 * instance.
 */
package com.rennolin.capsule.ui.otc.v1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.otc.v1.content.OTCContent
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class OTCFragment : Fragment(R.layout.fragment_otc_categories) {
    // Scoped to the main navigation graph; falls back to a fragment-scoped instance when the graph is not on the back stack.
    @OptIn(KoinInternalApi::class)
    private val viewModel: OTCViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy delegate uses no synchronisation, so it relies on its first read coming from a
        // single thread, here the main thread during composition.
        try {
            val backStackEntry by lazy {
                requireActivity().findNavController(R.id.nav_host_fragment)
                    .getBackStackEntry(R.id.main_navigation)
            }
            // getBackStackEntry throws IllegalArgumentException when the id is absent, and require
            // throws the same type if the entry is not a graph, so both cases reach the catch.
            require(backStackEntry.destination is NavGraph) {
                "No NavGraph with ID ${R.id.main_navigation} is on the NavController's back stack"
            }
            resolveViewModel(
                vmClass = OTCViewModel::class,
                viewModelStore = backStackEntry.viewModelStore,
                extras = defaultViewModelCreationExtras,
                scope = getKoinScope(),
            )
        } catch (e: IllegalArgumentException) {
            // The fallback uses NewInstanceFactory, so this instance is created without Koin and
            // lives only as long as this fragment.
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[OTCViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    OTCContent(viewModel)
                }
            }
        }
    }
}
