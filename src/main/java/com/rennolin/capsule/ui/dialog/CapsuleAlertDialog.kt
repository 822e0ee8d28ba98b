/*
 * Shows a full-screen alert that can be closed only through its positive button. newInstance
 * stores a UIText message in the fragment arguments. onCreateView inflates the layout, and
 * onViewCreated turns the message into text with the context and wires the button to dismiss.
 * onStart sizes the window, sets its background and turns off cancelling. Callers build the dialog
 * with newInstance and show it with show(fragmentManager), which supplies the fixed tag.
 */
package com.rennolin.capsule.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.DialogCapsuleAlertBinding
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.getValue
import com.module.bff.util.setDebounceClickListener

class CapsuleAlertDialog : DialogFragment() {

    private val binding by viewBinding { DialogCapsuleAlertBinding.bind(it) }

    companion object {
        private const val TAG = "CapsuleAlertDialog"
        private const val ARG_MESSAGE = "AlertMessage"

        fun newInstance(message: UIText): CapsuleAlertDialog {
            // Keeping the message in the arguments, not in a field, lets the fragment system
            // restore it when the dialog is recreated.
            val args = bundleOf(ARG_MESSAGE to message)
            return CapsuleAlertDialog().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_capsule_alert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments bundle or the message is missing, the text is set to null instead of
        // throwing.
        binding.alertMessage.text = arguments?.getParcelable<UIText>(ARG_MESSAGE)?.getValue(requireContext())
        binding.positiveButton.setDebounceClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here, after the dialog and its window exist, so the full-screen size
        // applies to the dialog being shown.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        val drawable = ColorDrawable(
            ContextCompat.getColor(
                requireContext(),
                R.color.alert_dialog_background
            )
        )
        dialog?.window?.setBackgroundDrawable(drawable)
        // Back presses and taps outside are both ignored, so the positive button is the only way
        // to close the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, TAG)
    }
}
