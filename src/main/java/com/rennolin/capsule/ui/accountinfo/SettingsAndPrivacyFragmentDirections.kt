/*
 * Builds the two argument-free navigation actions that leave the settings and privacy dialog, one
 * to the legal dialog and one to delete account.
 */
package com.rennolin.capsule.ui.accountinfo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R

/**
 * The private constructor means callers can only use the companion factories.
 */
class SettingsAndPrivacyFragmentDirections private constructor() {
    companion object {
        public fun actionSettingsAndPrivacyDialogFragmentToLegalDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsAndPrivacyDialogFragment_to_legalDialogFragment)

        public fun actionSettingsAndPrivacyDialogFragmentToDeleteAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsAndPrivacyDialogFragment_to_deleteAccountFragment)
    }
}
