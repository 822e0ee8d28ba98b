/*
 * Keeps fixed composable lambdas in shared fields so they can be reused without being rebuilt. The
 * first field draws the top bar from topBar(). The second draws a centered, upper-case insurance
 * title. The rest build a back-arrow icon and icon buttons whose click handlers do nothing.
 */
package com.rennolin.capsule.ui.insurance.list.content.preview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.theme.callout

internal object ComposableSingletonsInsuranceListContentPreview {
  @JvmField
  val `lambda-1`: @Composable () -> Unit = @Composable { topBar() }

  @JvmField
  val `lambda-2`: @Composable () -> Unit = @Composable {
    // The resource text is upper-cased after lookup, so the title appears in capitals however the
    // resource itself is written.
    Text(
      text =
          stringResource(R.string.insurance)
	              .uppercase(),
      modifier = Modifier.fillMaxWidth(),
      textAlign = TextAlign.Center,
      style = callout,
    )
  }

  @JvmField
  val `lambda-3`: @Composable () -> Unit = @Composable {
    // With a null contentDescription, accessibility services get no label for this arrow.
    Icon(painter = painterResource(R.drawable.ic_back_arrow), contentDescription = null)
  }

  @JvmField
  val `lambda-4`: @Composable () -> Unit = @Composable {
    // Reuses the back-arrow lambda as the button's content, so this button shows that arrow and
    // ignores clicks.
    IconButton(onClick = {}, content = `lambda-3`)
  }

  @JvmField
  val `lambda-5`: @Composable () -> Unit = @Composable { }

  @JvmField
  val `lambda-6`: @Composable RowScope.() -> Unit = @Composable {
    // The content lambda is empty, so this row-scoped button draws no icon.
    IconButton(onClick = {}, content = `lambda-5`)
  }
}
