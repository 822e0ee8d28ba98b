/*
 * Renders one account-information row in an Epoxy list. The model holds a display model and, on
 * bind, passes it to its view holder. The holder writes the name, birth date, phone and email into
 * the views of list_item_account_information, then shows or hides the phone and email rows by
 * their flags.
 */
package com.rennolin.capsule.ui.accountinfo

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.rennolin.capsule.ui.utils.visibleIf

abstract class AccountInfoListItemEpoxyModel :
    EpoxyModelWithHolder<AccountInfoListItemEpoxyModel.AccountInfoListItemViewHolder>() {

    /**
     * Must be assigned before Epoxy binds the model, since reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var displayModel: AccountInfoListItemDisplayModel

    override fun bind(holder: AccountInfoListItemViewHolder) {
        super.bind(holder)
        holder.bindDisplayModel(displayModel)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.list_item_account_information
    }

    class AccountInfoListItemViewHolder : KotlinEpoxyHolder() {
        private val fullNameTextView: TextView by bind(R.id.patient_name)
        private val birthDateTextView: TextView by bind(R.id.patient_birth_date)
        private val phoneNumberTextView: TextView by bind(R.id.patient_phone_number)
        private val emailTextView: TextView by bind(R.id.patient_email)

        fun bindDisplayModel(displayModel: AccountInfoListItemDisplayModel) {
            fullNameTextView.text = displayModel.fullName
            birthDateTextView.text = displayModel.birthDate
            phoneNumberTextView.text = displayModel.phoneNumber
            emailTextView.text = displayModel.email

            // Visibility follows the display model's flags alone, not whether the text is empty,
            // and the text is written before visibility changes.
            phoneNumberTextView.visibleIf(displayModel.showPhoneNumber)
            emailTextView.visibleIf(displayModel.showEmail)
        }
    }
}
