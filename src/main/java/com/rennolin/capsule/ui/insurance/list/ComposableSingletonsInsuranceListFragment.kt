package com.rennolin.capsule.ui.insurance.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.theme.callout
import java.util.Locale

// Empty composable content.
internal val lambda1: @Composable () -> Unit = {
}

// Centered, upper-cased "insurance" title.
internal val lambda2: @Composable () -> Unit = {
  val tmp0_string = stringResource(R.string.insurance)
  val tmp1_withLocale = tmp0_string.uppercase(Locale.ROOT)
  val tmp2_withEndPadding = Modifier.fillMaxWidth().padding(
      end = 24.dp,
  ).verticalScroll(rememberScrollState())
  val tmp3_title = tmp1_withLocale
  val tmp4_plus = callout
  val tmp5_modifiedSpacing = tmp4_plus.copy(letterSpacing = 0.75.sp)
  Text(
      text = tmp3_title,
      modifier = tmp2_withEndPadding,
      style = tmp5_modifiedSpacing,
      textAlign = TextAlign.Center,
  )
}

// Exit icon tinted with the primary color.
internal val lambda3: @Composable () -> Unit = {
  Icon(
      painter = painterResource(R.drawable.ic_exit),
      contentDescription = null,
      tint = MaterialTheme.colors.primary,
  )
}

// Empty composable content.
internal val lambda4: @Composable () -> Unit = {
}

// Top app bar action: an icon button that does nothing when clicked.
internal val lambda5: @Composable RowScope.() -> Unit = {
  IconButton(
      onClick = {
      },
      content = lambda4,
  )
}
