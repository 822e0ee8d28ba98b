/*
 * Holds the immutable display state of the search-medications screen; canPop defaults to false,
 * the title to empty text, and each optional label to null.
 */
package com.rennolin.capsule.ui.healthprofile.verifymedications.searchmedications

import com.module.api.data.utils.utils.UIText

data class HealthProfileSearchMedsViewState(
    val canPop: Boolean = false,
    val title: UIText = UIText.StringText(""),
    val subtitle: UIText? = null,
    val searchInputLabel: UIText? = null,
    val submitButtonLabel: UIText? = null,
    val dismissButtonLabel: UIText? = null
)
