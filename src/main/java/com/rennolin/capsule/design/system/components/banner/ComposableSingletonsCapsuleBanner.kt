package com.rennolin.capsule.design.system.components.banner

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.design.system.R

// START lambda1
internal val lambda1: @Composable () -> Unit = {
    Icon(
        modifier = Modifier.size(24.dp),
        painter = painterResource(R.drawable.ic_close_20),
        contentDescription = stringResource(R.string.dismiss),
        tint = Color.White
    )
}
// END lambda1

// START lambda2
internal val lambda2: @Composable () -> Unit = {
    IconButton(
        onClick = { },
        modifier = Modifier
            .padding(end = 12.dp)
            .testTag(tag = "CloseAlertBanner"),
        content = lambda1
    )
}
// END lambda2

// START lambda3
internal val lambda3: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_20),
        contentDescription = stringResource(id = R.string.add_attachment),
        tint = Color.White
    )
}
// END lambda3

// START lambda4
internal val lambda4: @Composable () -> Unit = {
    IconButton(
        onClick = { },
        modifier = Modifier
            .size(size = 16.dp)
            .padding(end = 28.dp)
            .testTag(tag = "AddAttachmentButton"),
        content = lambda3
    )
}
// END lambda4

// START lambda5
internal val lambda5: @Composable () -> Unit = {
    CapsuleBanner(
        mainText = "Delivery capacity may be temporarily limited while we move facilities to serve you better.",
        mainTextStyle = MaterialTheme.typography.body1.copy(color = Color.White),
        buttonContent = lambda4
    )
}
// END lambda5
