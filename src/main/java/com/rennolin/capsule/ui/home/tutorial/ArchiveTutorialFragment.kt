/*
 * Shows the archive tutorial as a dialog with two exits. Tapping the icon opens the menu bottom
 * sheet and closes the dialog. Tapping anywhere else on the root first reports the dismissal to
 * the view model with the navigation medication id, then closes the dialog.
 */
package com.rennolin.capsule.ui.home.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentArchivedTutorialBinding
import com.rennolin.capsule.ui.utils.navigateSafe
import com.module.bff.util.setDebounceClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArchiveTutorialFragment : DialogFragment() {

    private val binding by viewBinding(FragmentArchivedTutorialBinding::bind)
    val args: ArchiveTutorialFragmentArgs by navArgs()
    val viewModel: ArchiveTutorialViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies setStyle only if it is called before the dialog is created, which
        // is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.NonFloat);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding delegate wraps this inflated view through
        // FragmentArchivedTutorialBinding::bind.
        return inflater.inflate(R.layout.fragment_archived_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icon.setDebounceClickListener {
            // This path navigates and then closes the dialog without calling tutorialDismissed.
            findNavController().navigateSafe(ArchiveTutorialFragmentDirections.actionArchiveTutorialFragmentToMenuBottomSheetFragment())
            dismiss()
        }

        binding.root.setDebounceClickListener {
            // Reading args parses the arguments through fromBundle, which throws if medicationId
            // is missing or null.
            viewModel.tutorialDismissed(medicationId = args.medicationId)
            dismiss()
        }
    }
}
