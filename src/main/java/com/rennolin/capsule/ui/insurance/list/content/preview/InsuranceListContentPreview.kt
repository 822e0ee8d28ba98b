package com.rennolin.capsule.ui.insurance.list.content.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.insurance.list.InsuranceItemDisplayModel
import com.rennolin.capsule.ui.insurance.list.InsuranceListViewState
import com.rennolin.capsule.ui.insurance.list.PendingInsuranceItemDisplayModel
import com.module.api.data.utils.utils.UIText
import com.module.core.models.ActiveInsurance
import java.time.LocalDate

class InsuranceListContentPreview {

  class InsuranceListViewStateProvider : PreviewParameterProvider<InsuranceListViewState> {
    /**
     * dateOfEntry comes from LocalDate.now(), so unlike the other fields it changes from day to
     * day.
     */
    private val insuranceItemDisplayModel: InsuranceItemDisplayModel =
      InsuranceItemDisplayModel(
        insuranceName = "tester",
        insuranceBenefit = "Tester Coverage",
        insuranceId = "123412350",
        insuranceExpirationDate = "12/30/20",
        insuranceRawInfo =
        ActiveInsurance(
          id = "id",
          cardholderName = "cardholderName",
          cardholderId = "cardholderId",
          patientPlanDisplayName = "patientPlanDisplayName",
          dateOfEntry = LocalDate.now(),
          planId = "planId",
          patientId = "patientId"
        ),
      )

    private val loadingState =
      InsuranceListViewState(
        isLoading = true
      )

    /**
     * Only isLoading is set; items, pendingItem and error keep their defaults.
     */
    private val emptyState =
      InsuranceListViewState(
        isLoading = false,
      )

    /**
     * Both callbacks are no-ops, so tapping retry in the preview does nothing.
     */
    private val errorState =
      InsuranceListViewState(
        isLoading = false,
        error = ErrorDisplayModel.withDefaults({}, {}).copy(
          message = UIText.ResourceText(resId = R.string.err_fetching_insurance_list),
          showRetry = true
        )
      )

    /**
     * Both rows share the same insuranceId and raw info; only the name differs.
     */
    private val filledState =
      InsuranceListViewState(
        isLoading = false,
        pendingItem = PendingInsuranceItemDisplayModel(dateOfSubmission = "12/01/2020"),
        items =
        listOf(
          insuranceItemDisplayModel,
          insuranceItemDisplayModel.copy(insuranceName = "Tester Testerino")
        ),
      )

    /**
     * Previews appear in this sequence's order: error, empty, filled, loading.
     */
    override val values: Sequence<InsuranceListViewState>
      get() =
        sequenceOf(
          errorState,
          emptyState,
          filledState,
          loadingState,
        )
  }
}
