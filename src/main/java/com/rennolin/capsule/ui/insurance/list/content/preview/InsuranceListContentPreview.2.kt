package com.rennolin.capsule.ui.insurance.list.content.preview

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.rounded.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.insurance.list.InsuranceListViewState
import com.rennolin.capsule.ui.insurance.list.content.InsuranceListContent

/**
 * Kept out of the Jacoco coverage report because it only renders previews. The preview is drawn
 * once for each view state that InsuranceListViewStateProvider supplies.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun InsuranceListPreview(
    @PreviewParameter(provider = InsuranceListContentPreview.InsuranceListViewStateProvider::class) viewState: InsuranceListViewState
){
    CapsuleTheme {
        Surface {
            // Every callback is an empty lambda, so the preview shows each state without reacting
            // to any click or snackbar event.
            Scaffold(
                topBar = { topBar() },
                content = { paddingValues ->
                    InsuranceListContent(
                        onShareButton = {},
                        onNavigateToInsuranceDetails = {},
                        viewState = viewState,
                        onNavigateToAddInsurance = {},
                        onSnackBarDismissed = {},
                        onSnackBarActionClicked = {},
                    )
                }
            )
        }
    }
}

@Composable
fun topBar(){
    // The bar and title colours are set directly rather than taken from the theme, so the bar
    // looks the same in every preview.
    TopAppBar(
        title = { Text(text = "Meus seguros", color = Color.Black, style = MaterialTheme.typography.subtitle2) },
        navigationIcon = {
            IconButton(
                content = { Icon(imageVector = Icons.Outlined.Add, contentDescription = null, tint = Color.Gray) },
                onClick = {  }
            )
        },
        actions = {
            IconButton(
                content = {
                    Icon(
                        imageVector = Icons.Rounded.Share,
                        contentDescription = null,
                        tint = Color.Gray
                    )
                },
                onClick = {  }
            )
        },
        backgroundColor = Color.White
    )
}
