/*
 * Holds what the verify-medications main screen displays: a title, optional texts, the search
 * component's mode, and three label-and-action button pairs.
 */
package com.rennolin.capsule.ui.healthprofile.verifymedications.main

import com.module.api.data.utils.utils.UIText

/**
 * With every default, a bare instance has an empty title, an INVISIBLE search component and null
 * labels and actions.
 */
data class HealthProfileVerifyMedsMainViewState(
    val title: UIText = UIText.StringText(""),
    val subtitle: UIText? = null,
    val medSearchComponentState: MedSearchComponentState = MedSearchComponentState.INVISIBLE,
    val searchInputLabel: UIText? = null,
    val primaryButtonLabel: UIText? = null,
    val primaryButtonAction: (() -> Unit)? = null,
    val secondaryButtonLabel: UIText? = null,
    val secondaryButtonAction: (() -> Unit)? = null,
    val infoButtonLabel: UIText? = null,
    val infoButtonAction: (() -> Unit)? = null,
)
