/*
 * Renders HealthProfileVerifyMedsMainContent with fixed sample data in two configurations, each
 * held as a composable lambda. Each non-empty lambda builds one template HealthProfileMedication
 * and copies it into four entries in a single group. It then passes that group, a main view state,
 * an empty selection set and no-op callbacks to the content. The empty lambdas are passed as the
 * final positional argument of a content call: lambda-2 passes lambda-1 and lambda-4 passes
 * lambda-3. No state is shared between the lambdas, and each invocation builds a new medication
 * list.
 */
package com.rennolin.capsule.ui.healthprofile.verifymedications.main.content

import androidx.compose.runtime.Composable
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.healthprofile.shared.healthprofilemeds.HealthProfileMedsViewState
import com.rennolin.capsule.ui.healthprofile.verifymedications.main.HealthProfileVerifyMedsMainViewState
import com.rennolin.capsule.ui.healthprofile.verifymedications.main.MedSearchComponentState
import com.module.api.data.utils.utils.UIText
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationEligibility
import com.module.core.models.healthprofile.HealthProfileMedicationGroup
import com.module.core.models.healthprofile.HealthProfilePharmacy
import com.module.core.models.healthprofile.HealthProfilePrescriber

/**
 * Every member is an internal val on an object, so each lambda is created once when the object
 * initializes and every read returns that same instance. The backticks allow the names to contain
 * characters such as the dollar sign and hyphen, which plain Kotlin identifiers cannot hold.
 * Nothing here is mutable, and invoking a lambda only reads the object's vals. Callers can
 * therefore reference these values from any composition without any setup or call order.
 */
internal object `ComposableSingletons$HealthProfileVerifyMedsMainContentKt` {
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-1`: @Composable () -> Unit = {}

    /**
     * Shows the content with the search component COLLAPSED and every optional text and click
     * handler supplied. There is one group of four medications and an empty selection, so no row
     * starts selected. All four copies share the template's pharmacy, prescriber and eligibility.
     * Each copy gets its own patientMedicationId so the entries stay distinct. The fourth entry
     * leaves strength empty and sets dosageFormLabel, a fill date and isFilledByCapsule = true,
     * which covers an entry whose dosage comes from the label rather than the strength. Its
     * dosageFormLabel keeps the comma grouping in "500,000 unit" as plain text, not a parsed
     * number. The other three set dosageFormLabel to an empty string, so only one of the two
     * dosage fields is filled per entry.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-2`: @Composable () -> Unit =
        {
            // Template medication; each preview entry copies it and overrides the displayed fields.
            val medication =
                HealthProfileMedication(
                    patientMedicationId = "patientMedicationId",
                    externalId = "externalId",
                    gcn = "gcn",
                    primaryName = "primaryName",
                    strength = "strength",
                    dosageFormLabel = "dosageFromLabel",
                    lastFillDate = "lastFillDate",
                    isFilledByCapsule = false,
                    hiclSequence = "hiclSequence",
                    eligibility = HealthProfileMedicationEligibility(false, true),
                    pharmacy = HealthProfilePharmacy("name", "street", "phone"),
                    prescriber = HealthProfilePrescriber("firstName", "lastName"),
                )
            HealthProfileVerifyMedsMainContent(
                viewState =
                    HealthProfileVerifyMedsMainViewState(
                        title = UIText.ResourceText(stringRes = R.string.verify_your_medications),
                        subtitle = UIText.ResourceText(stringRes = R.string.verify_your_medications_subtitle),
                        medSearchComponentState = MedSearchComponentState.COLLAPSED,
                        searchInputLabel = UIText.ResourceText(stringRes = R.string.add_other_medications),
                        primaryButtonLabel = UIText.ResourceText(stringRes = R.string.submit),
                        primaryButtonAction = {},
                        secondaryButtonLabel = UIText.ResourceText(stringRes = R.string.i_do_not_take_these_meds),
                        secondaryButtonAction = {},
                        infoButtonLabel = UIText.ResourceText(stringRes = R.string.questions),
                        infoButtonAction = {},
                    ),
                medsViewState =
                    HealthProfileMedsViewState(
                        isLoadingMeds = false,
                        medicationGroups =
                            listOf(
                                HealthProfileMedicationGroup(
                                    "Filled in last 90 days",
                                    medications =
                                        listOf(
                                            medication.copy(
                                                patientMedicationId = "1",
                                                primaryName = "Omeprazole Capsule",
                                                strength = "40mg",
                                                dosageFormLabel = "",
                                            ),
                                            medication.copy(
                                                patientMedicationId = "2",
                                                primaryName = "Gabapentin",
                                                strength = "300mg",
                                                dosageFormLabel = "",
                                            ),
                                            medication.copy(
                                                patientMedicationId = "3",
                                                primaryName = "Xifaxan",
                                                strength = "500mg",
                                                dosageFormLabel = "",
                                            ),
                                            medication.copy(
                                                patientMedicationId = "4",
                                                primaryName = "Nystatin",
                                                strength = "",
                                                dosageFormLabel = "500,000 unit",
                                                lastFillDate = "10/15/2024",
                                                isFilledByCapsule = true,
                                            ),
                                        ),
                                ),
                            ),
                        selectedMedicationIds = setOf(),
                    ),
                toggleMedicationSelectedState = {},
                openMedicationSearchComponent = {},
                `lambda-1`,
            )
        }

    /**
     * Empty composable with the same role as lambda-1, but read only by lambda-4, where it is the
     * last positional argument to the content. Each configuration gets its own empty lambda rather
     * than sharing one. Changing what one of them draws therefore affects only the configuration
     * that reads it, and the other configuration keeps its blank slot unchanged.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-3`: @Composable () -> Unit = {}

    /**
     * Shows the content with the search component INVISIBLE and only the primary button supplied.
     * Title and subtitle use the confirm-meds and update-health-profile resources, and the primary
     * label is continue_button. The search input label is null, and the secondary and info buttons
     * are null in both label and action, so each pair is absent as a whole, never half set.
     * Counted as label-and-action pairs, lambda-2 fills three of three and this lambda fills one
     * of three. The content must therefore render with both optional pairs missing. The medication
     * template, the four copies and the empty selection match lambda-2, so any difference on
     * screen between the two comes only from the main view state.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-4`: @Composable () -> Unit =
        {
            // Template medication; each preview entry copies it and overrides the displayed fields.
            val medication =
                HealthProfileMedication(
                    patientMedicationId = "patientMedicationId",
                    externalId = "externalId",
                    gcn = "gcn",
                    primaryName = "primaryName",
                    strength = "strength",
                    dosageFormLabel = "dosageFromLabel",
                    lastFillDate = "lastFillDate",
                    isFilledByCapsule = false,
                    hiclSequence = "hiclSequence",
                    eligibility = HealthProfileMedicationEligibility(false, true),
                    pharmacy = HealthProfilePharmacy("name", "street", "phone"),
                    prescriber = HealthProfilePrescriber("firstName", "lastName"),
                )
            HealthProfileVerifyMedsMainContent(
                viewState =
                    HealthProfileVerifyMedsMainViewState(
                        title = UIText.ResourceText(stringRes = R.string.verify_your_medications_confirm_meds),
                        subtitle = UIText.ResourceText(stringRes = R.string.verify_your_medications_subtitle_update_health_profile),
                        medSearchComponentState = MedSearchComponentState.INVISIBLE,
                        searchInputLabel = null,
                        primaryButtonLabel = UIText.ResourceText(stringRes = R.string.continue_button),
                        primaryButtonAction = {},
                        secondaryButtonLabel = null,
                        secondaryButtonAction = null,
                        infoButtonLabel = null,
                        infoButtonAction = null,
                    ),
                medsViewState =
                    HealthProfileMedsViewState(
                        isLoadingMeds = false,
                        medicationGroups =
                            listOf(
                                HealthProfileMedicationGroup(
                                    "Filled in last 90 days",
                                    medications =
                                        listOf(
                                            medication.copy(
                                                patientMedicationId = "1",
                                                primaryName = "Omeprazole Capsule",
                                                strength = "40mg",
                                                dosageFormLabel = "",
                                            ),
                                            medication.copy(
                                                patientMedicationId = "2",
                                                primaryName = "Gabapentin",
                                                strength = "300mg",
                                                dosageFormLabel = "",
                                            ),
                                            medication.copy(
                                                patientMedicationId = "3",
                                                primaryName = "Xifaxan",
                                                strength = "500mg",
                                                dosageFormLabel = "",
                                            ),
                                            medication.copy(
                                                patientMedicationId = "4",
                                                primaryName = "Nystatin",
                                                strength = "",
                                                dosageFormLabel = "500,000 unit",
                                                lastFillDate = "10/15/2024",
                                                isFilledByCapsule = true,
                                            ),
                                        ),
                                ),
                            ),
                        selectedMedicationIds = setOf(),
                    ),
                toggleMedicationSelectedState = {},
                openMedicationSearchComponent = {},
                `lambda-3`,
            )
        }
}
