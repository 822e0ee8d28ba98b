/*
 * Draws the ic_close_20 drawable tinted with the palette's grey50 colour; the fixed content
 * description is what screen readers announce.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette

@Composable
internal fun PharmacySearchClearIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_20),
        tint = CapsuleColorPalette.grey50,
        contentDescription = "Clear search button"
    )
}
