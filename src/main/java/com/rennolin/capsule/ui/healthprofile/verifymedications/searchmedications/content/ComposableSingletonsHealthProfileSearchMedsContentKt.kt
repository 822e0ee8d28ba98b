package com.rennolin.capsule.ui.healthprofile.verifymedications.searchmedications.content

import androidx.compose.runtime.Composable
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.healthprofile.shared.healthprofilemeds.HealthProfileMedsViewState
import com.rennolin.capsule.ui.healthprofile.verifymedications.searchmedications.HealthProfileSearchMedsViewState
import com.rennolin.capsule.ui.transfermedication.medication.content.MedicationSearchComponent
import com.module.api.data.utils.utils.UIText.ResourceText
import com.module.api.data.utils.utils.getValue

/**
 * Holds two fixed renderings of the search-medications form. They differ only in the string
 * resources and whether a subtitle is set.
 */
public object `ComposableSingletons$HealthProfileSearchMedsContentKt` {
  // Main medications form
  internal val lambda_1: @Composable () -> Unit =
      @Composable {
        val state: HealthProfileSearchMedsViewState =
            HealthProfileSearchMedsViewState(
                title =
                    ResourceText(stringRes = R.string.verify_your_medications_confirm_meds),
                subtitle =
                    ResourceText(
                        stringRes =
                            R
                                .string
                                .verify_your_medications_subtitle_update_health_profile,
                    ),
                searchInputLabel = ResourceText(stringRes = R.string.add_medications),
                submitButtonLabel = ResourceText(stringRes = R.string.submit),
                dismissButtonLabel =
                    ResourceText(stringRes = R.string.i_do_not_take_any_meds),
            )
        // Default-constructed with no arguments, so the meds state holds only its default values.
        val medsViewState: HealthProfileMedsViewState = HealthProfileMedsViewState()
        // The search field reads its label from the same state passed to the content below, so the
        // field and the surrounding form always show the same label text. The query is fixed at
        // "query" and onQueryChanged does nothing, so typing never changes what is shown.
        val lambda: @Composable (() -> Unit) = {
          MedicationSearchComponent(
              isLoading = false,
              query = "query",
              queryError = null,
              onQueryChanged = {
              },
              medicationsResults = emptyList(),
              onMedicationResultSelected = {
              },
              selectedMedications = emptyList(),
              onSelectedMedicationRemoved = {
              },
              controlledMedications = emptyList(),
              label = state.searchInputLabel?.getValue() ?: "",
          )
        }
        // Every callback is a no-op. Only the fixed state decides what is drawn, and no button
        // press changes it.
        HealthProfileSearchMedsContent(
            viewState = state,
            medsViewState = medsViewState,
            medicationSearchComponent = lambda,
            onBackPressed = {
            },
            onSubmit = {
            },
            onDismiss = {
            },
        )
      }

  // Other medications form, without a subtitle
  internal val lambda_2: @Composable () -> Unit =
      @Composable {
        // Same layout as lambda_1 with the other-medications texts and a null subtitle.
        // This shows the form with no subtitle.
        val state: HealthProfileSearchMedsViewState =
            HealthProfileSearchMedsViewState(
                title =
                    ResourceText(
                        stringRes = R.string.verify_your_medications_confirm_other_meds,
                    ),
                subtitle = null,
                searchInputLabel = ResourceText(stringRes = R.string.add_other_medications),
                submitButtonLabel = ResourceText(stringRes = R.string.submit),
                dismissButtonLabel =
                    ResourceText(stringRes = R.string.i_do_not_take_other_meds),
            )
        // Default-constructed, the same as in lambda_1.
        val medsViewState: HealthProfileMedsViewState = HealthProfileMedsViewState()
        val lambda: @Composable (() -> Unit) = {
          MedicationSearchComponent(
              isLoading = false,
              query = "query",
              queryError = null,
              onQueryChanged = {
              },
              medicationsResults = emptyList(),
              onMedicationResultSelected = {
              },
              selectedMedications = emptyList(),
              onSelectedMedicationRemoved = {
              },
              controlledMedications = emptyList(),
              label = state.searchInputLabel?.getValue() ?: "",
          )
        }
        HealthProfileSearchMedsContent(
            viewState = state,
            medsViewState = medsViewState,
            medicationSearchComponent = lambda,
            onBackPressed = {
            },
            onSubmit = {
            },
            onDismiss = {
            },
        )
      }
}
