/*
 * Bottom sheet that runs the forgot-password navigation graph in its inherited navController and
 * picks its title from the launch arguments.
 */
package com.rennolin.capsule.ui.forgotpassword

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDestination
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.core.CapsuleBottomSheetDialogFragment

class ForgotPasswordDialogFragment: CapsuleBottomSheetDialogFragment() {

    private val initialArgs: ForgotPasswordDialogFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val graph = navController.navInflater.inflate(R.navigation.forgot_password_nav_graph)

        // Passing arguments forwards passwordResetRequired and emailAddress to the graph's start
        // destination.
        navController.setGraph(graph, arguments)
    }

    /**
     * The destination is ignored: every screen gets an empty title when a reset is required,
     * otherwise the forgot-password string.
     */
    override fun getTitleForDestination(destination: NavDestination): CharSequence =
        if (initialArgs.passwordResetRequired) "" else resources.getString(R.string.forgot_password)

}
