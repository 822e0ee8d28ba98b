/*
 * Draws the attachment icon button, tinted with the theme's primary colour normally and the
 * disabled colour while pressed. A single remembered interaction source is handed to the
 * IconButton and also observed for the pressed state. The chosen colour goes to the icon tint and
 * to a custom semantics property, so UI tests can find the button by its tag and check its tint.
 */
package com.rennolin.capsule.ui.chat.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.disabledComponent
import com.module.bff.util.DebounceClickEvent
import com.module.bff.util.get

/**
 * A custom semantics key named pressColor. The extension property below delegates to it, so a
 * semantics block can assign it like an ordinary property.
 */
val PressColor = SemanticsPropertyKey<Color>("pressColor")

// Exposes the icon tint in the semantics tree
var SemanticsPropertyReceiver.semanticColor: Color by PressColor

@Composable
fun AttachmentIconButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val interactionSource = remember { MutableInteractionSource() }
    // Remembered so the same debouncer instance is reused across recompositions instead of being
    // fetched again on each one.
    val debounceClickEvent = remember { DebounceClickEvent.get() }

    // Reading the pressed state subscribes this composable to it, so each press or release
    // recomposes it and recomputes the colour.
    val color = if (interactionSource.collectIsPressedAsState().value) {
        MaterialTheme.colors.disabledComponent
    } else {
        MaterialTheme.colors.primary
    }

    // This must be the same interactionSource observed above; with a different one, presses would
    // never reach the pressed-state reader and the tint would stay primary.
    IconButton(
        onClick = debounceClickEvent.clickEvent { onClick() },
        modifier = modifier
            .semantics { semanticColor = color }
            .testTag("AddAttachmentButton"),
        interactionSource = interactionSource,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_attach),
            contentDescription = stringResource(R.string.add_attachment),
            tint = color
        )
    }
}
