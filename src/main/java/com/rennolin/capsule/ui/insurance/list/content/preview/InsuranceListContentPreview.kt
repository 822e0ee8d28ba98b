/*
 * Gives the insurance list previews four sample view states (error, empty, filled and loading)
 * through a preview parameter provider. InsuranceListPreview draws each state in CapsuleTheme, a
 * Surface and a Scaffold topped by topBar(). Each state is passed to InsuranceListContent, and
 * every callback is a no-op, so the previews stay static. The filled state reuses one shared item
 * model with a single field changed.
 */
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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.rounded.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.insurance.list.content.InsuranceListContent

/**
 * Serves only as an outer scope for the nested provider and declares no members of its own.
 */
class InsuranceListContentPreview {

  /**
   * The states are stored as separate fields so that the filled state can reuse the shared item
   * model, and values lists them in a fixed order.
   */
  class InsuranceListViewStateProvider : PreviewParameterProvider<InsuranceListViewState> {
    /**
     * startDate comes from LocalDate.now(), so unlike the other fields it changes from day to
     * day.
     */
    private val insuranceItemDisplayModel: InsuranceItemDisplayModel =
      InsuranceItemDisplayModel(
        insuranceName = "tester",
        patientName = "Tester Coverage",
        insuranceId = "123412350",
        dateAdded = "12/30/20",
        insuranceItem =
        ActiveInsurance(
          id = "id",
          cardholderName = "cardholderName",
          cardholderId = "cardholderId",
          patientPlanDisplayName = "patientPlanDisplayName",
          startDate = LocalDate.now(),
          planId = "planId",
          patientId = "patientId"
        ),
      )

    /**
     * Only isLoading is set to true, and every other field keeps its default.
     */
    private val loadingState =
      InsuranceListViewState(
        isLoading = true
      )

    /**
     * Only isLoading is set; activeInsurances, pendingInsurance and errorState keep their defaults.
     */
    private val emptyState =
      InsuranceListViewState(
        isLoading = false,
      )

    /**
     * Starts from ErrorDisplayModel defaults built with two empty callbacks. It then swaps the
     * body for the insurance-list fetch error text and sets showError, so the error is visible in
     * the preview.
     */
    private val errorState =
      InsuranceListViewState(
        isLoading = false,
        errorState = ErrorDisplayModel.withDefaults({}, {}).copy(
          body = UIText.ResourceText(stringRes = R.string.err_fetching_insurance_list),
          showError = true
        )
      )

    /**
     * Both active entries come from one model, and the second copy changes only insuranceName. The
     * list therefore shows two entries that differ by name, plus a pending item submitted on a
     * fixed date.
     */
    private val filledState =
      InsuranceListViewState(
        isLoading = false,
        pendingInsurance = PendingInsuranceItemDisplayModel(submittedOn = "12/01/2020"),
        activeInsurances =
        listOf(
          insuranceItemDisplayModel,
          insuranceItemDisplayModel.copy(insuranceName = "Tester Testerino")
        ),
      )

    /**
     * This is a getter, not a stored value, so each read builds a new sequence over the same four
     * state instances in this order.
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

/**
 * The provider supplies four values, so the tooling draws this preview four times, once for each
 * state.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun InsuranceListPreview(
    @PreviewParameter(provider = InsuranceListContentPreview.InsuranceListViewStateProvider::class) viewState: InsuranceListViewState
){
    CapsuleTheme {
        Surface {
            // Every callback is an empty lambda, so the preview shows each state without reacting
            // to any click.
            Scaffold(
                topBar = { topBar() },
                content = { paddingValues ->
                    InsuranceListContent(
                        addInsuranceClickListener = {},
                        removeInsuranceClickListener = {},
                        viewState = viewState,
                        onReveal = {},
                        onHide = {},
                        addAnotherInsuranceClickListener = {},
                    )
                }
            )
        }
    }
}

/**
 * Both InsuranceListPreview's Scaffold and the first shared lambda in the singleton holder call
 * this top bar.
 */
@Composable
fun topBar(){
    // The title is a hard-coded string rather than a resource. The Add and Share icons are tinted
    // gray and have empty click handlers.
    TopAppBar(
        title = { Text(text = "Meus seguros", color = Color.Black, style = MaterialTheme.typography.subtitle2) },
        navigationIcon = {
            IconButton(
                content = { Icon(imageVector = Icons.Outlined.Add, contentDescription = null, tint = Color.Gray) },
                onClick = {  }
            )
        },
        actions = {
            IconButton(
                content = {
                    Icon(
                        imageVector = Icons.Rounded.Share,
                        contentDescription = null,
                        tint = Color.Gray
                    )
                },
                onClick = {  }
            )
        },
        backgroundColor = Color.White
    )
}
