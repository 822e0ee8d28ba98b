/*
 * Shows the payment navigation graph inside a bottom sheet. The graph is inflated and set only
 * after the base class has created the view, and it starts with no arguments.
 */
package com.rennolin.capsule.ui.payment

import android.os.Bundle
import android.view.View
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.core.CapsuleBottomSheetDialogFragment
import com.rennolin.capsule.ui.menu.MenuBottomSheetViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentMethodSelectionDialogFragment : CapsuleBottomSheetDialogFragment() {

    /**
     * Koin creates this view model lazily, on first access, scoped to this fragment.
     */
    val viewModel : MenuBottomSheetViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val paymentGraph = navController.navInflater.inflate(R.navigation.payment_nav_graph)
        navController.setGraph(paymentGraph, null)
    }
}
