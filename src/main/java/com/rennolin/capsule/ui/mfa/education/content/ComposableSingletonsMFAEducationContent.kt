/*
 * Holds fixed composable lambdas for the MFA education screen: a verification title, an exit icon,
 * two empty slots and a call to MFAEducationContent with no-op callbacks. Each is a val on one
 * object, so every access reuses the same lambda instance.
 */
package com.rennolin.capsule.ui.mfa.education.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.ui.theme.callout

object ComposableSingletonsMFAEducationContent {
 val lambda1: @Composable () -> Unit = {
}

 /**
  * The title is uppercased when it renders, and the end padding shifts the centred text left.
  */
 val lambda2: @Composable () -> Unit = {
 Text(
  modifier = Modifier
   .fillMaxWidth()
   .padding(end = 24.dp),
  text = stringResource(R.string.verification).uppercase(),
  style = callout.copy(letterSpacing = 0.75.sp),
  textAlign = TextAlign.Center
 )
}

 /**
  * A null contentDescription means accessibility services skip this icon.
  */
 val lambda3: @Composable () -> Unit = {
 Icon(
  painter = painterResource(R.drawable.ic_exit),
  tint = CapsuleColorPalette.blue50,
  contentDescription = null
 )
}

 /**
  * Needs a RowScope receiver, so it fits only Row-scoped slots, and it draws nothing.
  */
 val lambda4: @Composable RowScope.() -> Unit = {
}

 /**
  * Both callbacks do nothing, so next and dismiss clicks here have no effect.
  */
 val lambda5: @Composable () -> Unit = {
 MFAEducationContent(
  nextClicked = {},
  onDismiss = {}
 )
}
}
