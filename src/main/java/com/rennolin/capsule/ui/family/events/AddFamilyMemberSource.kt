/*
 * Labels where the add-family-member flow started; value is the reported text.
 */
package com.rennolin.capsule.ui.family.events

enum class AddFamilyMemberSource(val value: String) {
    Account("Account"),
    Transfer("Transfer Form")
}
