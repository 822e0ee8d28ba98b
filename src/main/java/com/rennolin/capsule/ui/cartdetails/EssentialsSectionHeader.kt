/*
 * Lazy list item header for the essentials section, passing its localized title to SectionHeader.
 */
package com.rennolin.capsule.ui.cartdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rennolin.capsule.R

@Composable
fun LazyItemScope.EssentialsSectionHeader() {
    SectionHeader(stringResource(R.string.essentials))
}
