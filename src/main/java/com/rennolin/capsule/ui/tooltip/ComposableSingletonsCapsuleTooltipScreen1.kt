package com.rennolin.capsule.ui.tooltip

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.rennolin.capsule.R

// Close icon shown by the tooltip screen.
internal object ComposableSingletonsCapsuleTooltipScreen1 {
    /**
     * Held in one shared field so the close icon lambda is not rebuilt each recomposition;
     * contentDescription labels it for accessibility.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_exit),
            contentDescription = stringResource(R.string.close),
            tint = MaterialTheme.colors.primary
        )
    }
}

/**
 * The tooltip's close icon; the enclosing IconButton handles the click.
 */
@Composable
internal fun CapsuleCloseIconButton() = ComposableSingletonsCapsuleTooltipScreen.lambda1()
