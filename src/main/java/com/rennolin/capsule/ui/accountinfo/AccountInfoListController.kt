/*
 * Turns an AccountInfoState into the Epoxy list for the account screen: a header and card for the
 * primary patient, a header and card for family members, then an add-family-member button whose
 * clicks go to the injected callback. buildModels reads the row data through the AccountDetail
 * extension properties and adds the sections in a fixed order, which is also their order on
 * screen. The string ids in the companion keep each model's identity the same across rebuilds.
 */
package com.rennolin.capsule.ui.accountinfo

import android.content.res.Resources
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.rennolin.capsule.R
import com.rennolin.capsule.core.EmptyState
import com.rennolin.capsule.ui.empty.EmptyStateEpoxyModel_
import com.rennolin.capsule.ui.epoxy.CapsuleCardEpoxyModelGroup
import com.rennolin.capsule.ui.epoxy.SecondaryButtonEpoxyModel_
import com.rennolin.capsule.ui.home.epoxy.HomeScreenHeaderEpoxyModel_
import com.module.api.data.utils.utils.UIText

internal class AccountInfoListController(
    private val resources: Resources,
    private val addFamilyMemberButtonClickListener: () -> Unit,
) : TypedEpoxyController<AccountInfoState>() {

    override fun buildModels(data: AccountInfoState?) {
        // A null state, or a state without an accountDetail, yields an empty list rather than
        // headers with nothing under them.
        data ?: return
        val accountDetail = data.accountDetail ?: return
        addYourInformationSection(accountDetail.primaryPatientAccountInfoDisplayModel)
        addFamilyMembersSection(accountDetail.familyMemberAccountInfoDisplayModels)
        addAddFamilyMemberButton()
    }

    private fun addAddFamilyMemberButton() {
        SecondaryButtonEpoxyModel_()
                .id(ADD_FAMILY_MEMBER_BUTTON)
                .buttonText(resources.getString(R.string.add_family_member_button))
                .clickListener(addFamilyMemberButtonClickListener)
                .onBind { _, view, _ ->
                    view.overridePadding(
                            ADD_FAMILY_MEMBER_BUTTON_HORIZONTAL_PADDING_DPS,
                            ADD_FAMILY_MEMBER_BUTTON_VERTICAL_PADDING_DPS,
                            ADD_FAMILY_MEMBER_BUTTON_HORIZONTAL_PADDING_DPS,
                            ADD_FAMILY_MEMBER_BUTTON_VERTICAL_PADDING_DPS
                    )
                }
                .addTo(this)
    }

    private fun addYourInformationSection(displayModel: AccountInfoListItemDisplayModel) {
        HomeScreenHeaderEpoxyModel_()
                .id(YOUR_INFORMATION_HEADER)
                .headerText(resources.getString(R.string.your_information))
                .addTo(this)
        // The card wraps one row, keyed by the primary patient's id, which is "" when the account
        // has no primary patient.
        CapsuleCardEpoxyModelGroup(
                models = listOf(
                        AccountInfoListItemEpoxyModel_()
                                .id(displayModel.patientId)
                                .displayModel(displayModel)
                )
        ).id(YOUR_INFORMATION_CARD).addTo(this)
    }

    private fun addFamilyMembersSection(displayModels: List<AccountInfoListItemDisplayModel>) {
        HomeScreenHeaderEpoxyModel_()
                .id(FAMILY_MEMBERS_HEADER)
                .headerText(resources.getString(R.string.family_members))
                .onBind { _, view, _ ->
                    view.overridePadding(
                            0,
                            FAMILY_MEMBER_HEADER_TOP_PADDING_DPS,
                            0,
                            0
                    )
                }
                .addTo(this)

        // Each family member becomes one row keyed by its patient id.
        val familyMemberModels: List<EpoxyModel<*>> = displayModels
                .map { displayModel ->
                    AccountInfoListItemEpoxyModel_()
                            .id(displayModel.patientId)
                            .displayModel(displayModel)
                }
                .ifEmpty {
                    // With no family members, the card gets one empty-state model instead, with a
                    // null first argument and the no_family_members message.
                    listOf(
                            EmptyStateEpoxyModel_()
                                    .id(FAMILY_MEMBERS_EMPTY_STATE)
                                    .emptyState(
                                            EmptyState(
                                                    null,
                                                    message = UIText.ResourceText(R.string.no_family_members)
                                            )
                                    )
                    )
                }

        // The card is always added, so the family section shows even when it holds only the empty
        // state.
        CapsuleCardEpoxyModelGroup(models = familyMemberModels).id(FAMILY_MEMBERS_CARD).addTo(this)
    }

    /**
     * The id constants are public, while the padding values are private and used only in the
     * onBind blocks above.
     */
    companion object {
        //Header ids
        const val FAMILY_MEMBERS_EMPTY_STATE = "FAMILY_MEMBERS_EMPTY_STATE"
        const val YOUR_INFORMATION_HEADER = "YOUR_INFORMATION_HEADER"
        const val FAMILY_MEMBERS_HEADER = "FAMILY_MEMBERS_HEADER"
        private const val FAMILY_MEMBER_HEADER_TOP_PADDING_DPS = 12

        //Card ids
        const val YOUR_INFORMATION_CARD = "YOUR_INFORMATION_CARD"
        const val FAMILY_MEMBERS_CARD = "FAMILY_MEMBERS_CARD"
        const val ADD_FAMILY_MEMBER_BUTTON = "ADD_FAMILY_MEMBER_BUTTON"

        private const val ADD_FAMILY_MEMBER_BUTTON_VERTICAL_PADDING_DPS = 16
        private const val ADD_FAMILY_MEMBER_BUTTON_HORIZONTAL_PADDING_DPS = 0
    }
}
