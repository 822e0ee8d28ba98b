/*
 * Draws a white top app bar whose title is a string resource shown in upper case, centred and
 * tinted blue, with a navigation icon button that calls onDismiss when tapped. The preview renders
 * it with the default exit icon and the add-family-member text.
 */
package com.rennolin.capsule.ui.family

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.ui.theme.callout

/**
 * Only onDismiss has no default, so a caller can pass just that and get the exit icon with the
 * add-family-member title.
 */
@Composable
fun FamilyMemberTopBar(
    modifier: Modifier = Modifier,
    @DrawableRes drawableRes: Int = R.drawable.ic_exit,
    @StringRes textResId: Int = R.string.add_family_member,
    onDismiss: () -> Unit
) {
    // The title fills the width left of a 60dp end padding. Vertical scrolling lets a title taller
    // than the bar scroll instead of being cut off.
    TopAppBar(
        title = {
            val text = stringResource(id = textResId).uppercase()
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 60.dp)
                    .verticalScroll(rememberScrollState()),
                color = CapsuleColorPalette.blue50,
                textAlign = TextAlign.Center,
                style = callout.copy(letterSpacing = 0.75.sp)
            )
        },
        navigationIcon = {
            IconButton(onClick = { onDismiss() }) {
                Icon(
                    painter = painterResource(id = drawableRes),
                    contentDescription = null,
                    tint = CapsuleColorPalette.blue50
                )
            }
        },
        backgroundColor = Color.White
    )
}

@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
fun FamilyMemberTopBarPreview() {
    // Only onDismiss is supplied here, so the preview shows the default icon and text.
    FamilyMemberTopBar(
        modifier = Modifier.fillMaxWidth(),
        onDismiss = {}
    )
}
