/*
 * Shows EndOfHistoryLabel, called without arguments, on a white background in the Compose preview
 * pane so its look can be checked without running the app.
 */
package com.rennolin.capsule.ui.chat.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.ui.chat.EndOfHistoryLabel

@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun EndOfHistoryLabelPreview() {
    EndOfHistoryLabel()
}
