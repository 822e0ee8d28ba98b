/*
 * Lays out the fragment's bottom-sheet body as a Compose column: its TopBar, a themed divider,
 * then the photo-capture layout inflated through view binding, which starts camera setup, click
 * listeners and view-model observation.
 */
package com.rennolin.capsule.ui.insurance.capture

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.rennolin.capsule.databinding.FragmentInsuranceTakePhotoBinding
import com.rennolin.capsule.design.system.commonUI.theme.divider

@Composable
private fun CaptureInsuranceFragment.CaptureInsuranceContent() = Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    TopBar()

    Divider(
        color = MaterialTheme.colors.divider
    )

    // The update block runs after inflation, so binding is stored on the fragment before the three
    // setup calls run.
    AndroidViewBinding(FragmentInsuranceTakePhotoBinding::inflate) {
        binding = this
        setupCamera()
        setClickListeners()
        observeViewModel()
    }
}

@Composable
internal fun CaptureInsuranceFragment.sheetContent() = CaptureInsuranceContent()
