/*
 * Shows a one-screen multi-factor sign-in explainer as a modal bottom sheet that opens fully
 * expanded over an empty background. The sheet holds a fixed top bar with a close icon above a
 * scrollable column with a heading, body text, an illustration and a Next button. Next calls
 * nextClicked. The close icon calls onDismiss, and so does swiping the sheet down until it is
 * hidden. Both callbacks come from the caller, which decides what each one does.
 */
package com.rennolin.capsule.ui.mfa.education.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MFAEducationContent(
    nextClicked: () -> Unit,
    onDismiss: () -> Unit,
) {

    // Starting at Expanded makes the sheet visible on first composition. Skipping the
    // half-expanded stop means one swipe down goes straight from Expanded to Hidden, which is the
    // state the effect below reacts to.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true
    )

    // Remembered at this level so the scroll position survives recompositions of the sheet
    // content.
    val scrollState = rememberScrollState()

    // The empty content lambda means nothing is drawn behind the scrim, so the sheet is the whole
    // screen.
    ModalBottomSheetLayout(
        sheetContent = {
            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // Kept outside the scrolling column so the close icon stays in place while the
                // rest of the content scrolls.
                TopBar(onDismiss)
                Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp).verticalScroll(scrollState),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The heading and body text both use blue50 and are centred; only their top
                    // padding and typography style differ.
                    Text(
                        text = stringResource(R.string.confirm_its_you),
                        modifier = Modifier
                            .padding(top = 32.dp),
                        color = CapsuleColorPalette.blue50,
                        textAlign = TextAlign.Center,
                        style = CapsuleTypography.heading1
                    )

                    Text(
                        text = stringResource(R.string.we_made_yor_account_secure),
                        modifier = Modifier
                            .padding(top = 12.dp),
                        color = CapsuleColorPalette.blue50,
                        textAlign = TextAlign.Center,
                        style = CapsuleTypography.body
                    )

                    // The illustration is decorative, so it has no content description. With
                    // FillWidth and 36dp side insets, it scales to the column's width minus those
                    // insets.
                    Image(
                        painter = painterResource(R.drawable.mfa_education),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 36.dp, top = 96.dp, end = 36.dp).fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )

                    Spacer(Modifier.weight(1f))

                    CapsulePrimaryButton(
                        onClick = { nextClicked() },
                        text = stringResource(R.string.next),
                        modifier = Modifier.testTag("Next")
                    )
                }
            }

            // Treat the sheet being swiped away as a dismissal
            LaunchedEffect(modalBottomSheetState.currentValue) {
                // The effect restarts each time the settled sheet value changes. Only Hidden calls
                // onDismiss, so the initial Expanded value never triggers it. Tapping the close
                // icon calls onDismiss directly without hiding the sheet, so this effect does not
                // fire for that path.
                if(modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden){
                    onDismiss()
                }
            }
        },
        sheetState = modalBottomSheetState,
        content = {}
    )
}

@Composable
private fun TopBar(onDismiss: () -> Unit) {
    // The title and actions slots are empty, so the bar shows only the close icon on the green00
    // background.
    TopAppBar(
        title = { },
        navigationIcon = {
            IconButton(onClick = { onDismiss() }) {
                // This literal string, not a localized resource, is what accessibility services
                // announce for the close icon.
                Icon(
                    painterResource(id = R.drawable.ic_close),
                    contentDescription = "icon_close"
                )
            }
        },
        actions = {

        },
        backgroundColor = CapsuleColorPalette.green00
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun MFAEducationContentPreview(
    nextClicked: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // The preview wraps its content in CapsuleTheme so the design-system colours and typography
    // apply.
    CapsuleTheme {

    }
}
