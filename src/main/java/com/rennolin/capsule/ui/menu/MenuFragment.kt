/*
 * Shows the account menu and turns each row tap into a call on MenuViewModel, keyed by the tapped
 * view's id. Navigation comes back from the view model as events on its navigation channel, which
 * this fragment collects while its view is at least started and hands to navigateSafe with this
 * fragment's NavController. Sign-out is the one row handled partly here: the fragment closes its
 * own screen before telling the view model.
 */
package com.rennolin.capsule.ui.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentMenuBinding
import com.rennolin.capsule.ui.core.CapsuleBottomSheetDialogFragment
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.bff.util.setDebounceClickListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

class MenuFragment : Fragment(R.layout.fragment_menu) {

    private val menuViewModel: MenuViewModel by viewModel()
    /**
     * The binding reads the already-inflated layout, so it is only touched from onViewCreated
     * onward.
     */
    private val binding: FragmentMenuBinding by viewBinding(FragmentMenuBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
        setObservers()
    }

    private fun bind() {
        with(binding) {
            // One shared lambda serves every row, so handleClick must have a branch for each id
            // wired below.
            val someOnClick: (View) -> Unit = { handleClick(it.id) }
            debug.visibleIf(false)
            account.setDebounceClickListener(someOnClick)
            orders.setDebounceClickListener(someOnClick)
            addFamilyMember.setDebounceClickListener(someOnClick)
            // transferRx takes its handler through an onClick property instead of
            // setDebounceClickListener, but still routes through handleClick.
            transferRx.onClick = someOnClick
            contactUs.setDebounceClickListener(someOnClick)
            faq.setDebounceClickListener(someOnClick)
            showYourDoctor.setDebounceClickListener(someOnClick)
            signOut.setDebounceClickListener(someOnClick)
            viewAddresses.setDebounceClickListener(someOnClick)
            viewArchivedPrescriptions.setDebounceClickListener(someOnClick)
            viewPayment.setDebounceClickListener(someOnClick)
            inviteFriends.setDebounceClickListener(someOnClick)
        }
    }

    private fun setObservers() = with(menuViewModel) {
        // Collection runs in the view's lifecycle scope, so it ends when the view is destroyed.
        // repeatOnLifecycle cancels it below STARTED and restarts it on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow consumes the channel, so each navigation event is delivered once
                // and a restarted collection does not replay handled events.
                navigation.receiveAsFlow().collect {
                    navigateSafe(findNavController(), it)
                }
            }
        }

        viewNavBarEvent()
    }

    private fun handleClick(id: Int) {
        when (id) {
            R.id.account -> menuViewModel.accountClicked()
            R.id.add_family_member -> menuViewModel.addFamilyMemberClicked()
            R.id.contact_us -> menuViewModel.contactUsClicked()
            R.id.faq -> menuViewModel.faqButtonClicked()
            R.id.invite_friends -> menuViewModel.inviteFamilyClicked()
            R.id.orders -> menuViewModel.orderHistoryClicked()
            R.id.show_your_doctor -> menuViewModel.showYourDoctorClicked()
            // The screen is closed first. If there is an earlier back-stack entry, it is popped.
            // Otherwise this is the start destination, and the grandparent fragment closes the
            // sheet when it is a CapsuleBottomSheetDialogFragment.
            R.id.sign_out -> {
                val navController = findNavController()
                if (navController.previousBackStackEntry != null) {
                    navController.navigateUp()
                } else {
                    val bottomSheetDialogFragment: Fragment? =
                        parentFragment?.parentFragment
                    if (bottomSheetDialogFragment is CapsuleBottomSheetDialogFragment) {
                        bottomSheetDialogFragment.navigateUp()
                    }
                }
                // The view model is told in every case, even if nothing could be closed.
                menuViewModel.signOutClicked()
            }

            R.id.transfer_rx -> menuViewModel.transferRxClicked()
            R.id.view_addresses -> menuViewModel.viewAddressesClicked()
            R.id.view_archived_prescriptions -> menuViewModel.viewArchivedPrescriptionsClicked()
            R.id.view_payment -> menuViewModel.viewPaymentMethodsClicked()
            else -> {}
        }
    }

}
