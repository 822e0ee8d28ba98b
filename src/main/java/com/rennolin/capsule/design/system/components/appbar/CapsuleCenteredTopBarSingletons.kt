/*
 * Holds fixed composable lambdas that build sample CapsuleCenteredTopBar setups: a titled bar, a
 * bar with a null title, a bar with a back arrow and chat action at 72.dp, and a titled bar with a
 * back arrow. Each even-numbered lambda from lambda4 on wraps the lambda just before it in a
 * Surface by passing that field as its content. lambda1 and lambda2 are standalone slot contents
 * that no other lambda here uses.
 */
package com.rennolin.capsule.design.system.components.appbar

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.design.system.R

object CapsuleCenteredTopBarSingletons {
    // Empty composable slot
    @JvmField
    val lambda1: @Composable () -> Unit = {
    }

    /**
     * The empty contentDescription gives accessibility services no label for this overflow icon.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        Icon(Icons.Default.MoreVert, contentDescription = "")
    }

    @JvmField
    val lambda3: @Composable () -> Unit = {
        CapsuleCenteredTopBar(title = "Add prescription")
    }

    @JvmField
    val lambda4: @Composable () -> Unit = {
        Surface(content = lambda3)
    }

    @JvmField
    val lambda5: @Composable () -> Unit = {
        CapsuleCenteredTopBar(title = null)
    }

    @JvmField
    val lambda6: @Composable () -> Unit = {
        Surface(content = lambda5)
    }

    /**
     * Both click handlers do nothing, so taps on the back arrow or chat icon have no effect.
     */
    @JvmField
    val lambda7: @Composable () -> Unit = {
        CapsuleCenteredTopBar(
            title = null,
            leadingIcon = TopBarAction(
                iconRes = R.drawable.ic_back_arrow,
                onClick = { }
            ),
            actions = listOf(
                TopBarAction(
                    iconRes = R.drawable.ic_chat_filled,
                    onClick = { }
                )
            ),
            //Setting a custom height
            appBarHeight = 72.dp
        )
    }

    @JvmField
    val lambda8: @Composable () -> Unit = {
        Surface(content = lambda7)
    }

    @JvmField
    val lambda9: @Composable () -> Unit = {
        CapsuleCenteredTopBar(
            title = "Add prescription",
            leadingIcon = TopBarAction(
                iconRes = R.drawable.ic_back_arrow,
                onClick = { }
            )
        )
    }

    @JvmField
    val lambda10: @Composable () -> Unit = {
        Surface(content = lambda9)
    }

}
