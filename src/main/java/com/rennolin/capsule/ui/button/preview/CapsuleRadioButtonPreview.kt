/*
 * Shows CapsuleRadioButton in three preview states under CapsuleTheme: selected, unselected, and
 * selected with an error. All three use the label "yes", a no-op click handler and 16 dp padding.
 * Because of this, only the isSelected, isError and errorMessage arguments differ between the
 * renders. None of the previews hold state, so each state is fixed by its arguments alone.
 */
package com.rennolin.capsule.ui.button.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.button.CapsuleRadioButton

@ExcludeFromJacocoGeneratedReport
@Preview(name = "Selected Radio Button", showBackground = true)
@Composable
private fun SelectedCapsuleRadioButtonPreview() {
    CapsuleTheme {

        // isSelected is a constant true here; with no remembered state, clicking in interactive
        // preview will not toggle it.
        CapsuleRadioButton(
            buttonText = "yes",
            onClick = {},
            modifier = Modifier.padding(16.dp),
            isSelected = true,
        )
    }

}

@ExcludeFromJacocoGeneratedReport
@Preview(name = "Unselected Radio Button", showBackground = true)
@Composable
private fun UnselectedCapsuleRadioButtonPreview() {
    CapsuleTheme {

        // This is the same call as the selected preview with isSelected false, so any visual
        // difference comes from that flag alone.
        CapsuleRadioButton(
            buttonText = "yes",
            onClick = {},
            modifier = Modifier.padding(16.dp),
            isSelected = false
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(name = "Error Radio Button", showBackground = true)
@Composable
private fun ErrorCapsuleRadioButtonPreview() {
    CapsuleTheme {
        // This call sets isError and errorMessage together with isSelected = true. The other two
        // previews pass neither, so they show the button's defaults for both.
        CapsuleRadioButton(
            buttonText = "yes",
            onClick = {},
            modifier = Modifier.padding(16.dp),
            isSelected = true,
            isError = true,
            errorMessage = "This is the error meesage."
        )
    }

}
