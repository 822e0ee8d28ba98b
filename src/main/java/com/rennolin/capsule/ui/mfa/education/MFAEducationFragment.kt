/*
 * Shows a full-screen, frameless dialog whose body is Compose content, backed by a view model
 * built from the navigation arguments. The view state is collected while the view is started, and
 * any directions it carries are handed to the nav controller. The content's next action goes to
 * the view model, while dismissing goes back through navigation instead of closing the dialog
 * directly.
 */
package com.rennolin.capsule.ui.mfa.education

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.mfa.education.content.MFAEducationContent
import com.rennolin.capsule.ui.utils.navigateSafe
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class MFAEducationFragment : DialogFragment() {

    val args by navArgs<MFAEducationFragmentArgs>()
    /**
     * Built lazily on first access, in onCreateView, so args.args is only read then; the
     * parameters are used only when the instance is created.
     */
    val viewModel: MFAEducationViewModel by viewModel { parametersOf(args.args) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, so it stays in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.FullscreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewState = viewModel.viewState
        val owner = viewLifecycleOwner
        // Collect view state only while the view lifecycle is at least STARTED
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewState.collect {
                    observeViewState(it)
                }
            }
        }
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    MFAEducationContent(
                        nextClicked = viewModel::nextClicked,
                        onDismiss = ::onDismiss
                    )
                }
            }
        }
    }

    private fun observeViewState(viewState: MFAEducationViewState) {
        // Null directions do nothing; each emission with non-null directions navigates again.
        viewState.directions?.let {
            findNavController().navigateSafe(it)
        }
    }

    fun onDismiss() {
        // Pops the back stack instead of calling dismiss().
        findNavController().navigateUp()
    }
}
