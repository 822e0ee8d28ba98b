/*
 * Holds two composable lambdas for the pharmacy zip code row: a search icon, and a sample
 * PharmacyZipCodeRow call with fixed values.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.rennolin.capsule.R

/**
 * Each lambda is built once, when the object is initialized, so every caller shares the same
 * instance.
 */
object ComposableSingletonsPharmacyZipCodeRowKt {

    /**
     * The icon takes its accessibility label from a string resource, and its tint follows the
     * theme's secondary color.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = stringResource(id = R.string.pharmacy_search),
            tint = MaterialTheme.colors.secondary
        )
    }

    // Sample row with placeholder pharmacy name and zip code and no-op callbacks.
    internal val lambda_2: @Composable () -> Unit = {
        PharmacyZipCodeRow(
            Modifier,
            "Duane Reade",
            {},
            {},
            "10005",
            {},
            {},
            null
        )
    }
}
