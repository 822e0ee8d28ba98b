/*
 * Draws an order's progress as a row of equal-width segments, thick and filled up to the current
 * step and thin beyond it. OrderDetailProgress loops over the steps and gives each cell a
 * completed flag. The cell is a RowScope extension so it can take a weight, and it picks its
 * height and theme color from that flag. A preview stacks one bar for each possible step.
 */
package com.rennolin.capsule.ui.orderdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.statusCompleted
import com.rennolin.capsule.design.system.commonUI.theme.statusIncomplete
import com.rennolin.capsule.ui.orderdetail.content.OrderDetailProgressView

@Composable
fun OrderDetailProgress(currentStep: Int, stepCount: Int = OrderDetailProgressView.ORDER_STEP_COUNT) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Cells are numbered from 1, so with currentStep 2 and four steps, cells 1 and 2 are
        // complete and cells 3 and 4 are not. A currentStep of 0 or less leaves every cell
        // incomplete, and a stepCount below 1 gives an empty range and draws no cells.
        for (i in 1..stepCount) {
            OrderDetailProgressCell(isCompleted = i <= currentStep)
        }
    }
}

@Composable
fun RowScope.OrderDetailProgressCell(isCompleted: Boolean) {
    // A weight of 1 shares the width that is left after the 8 dp gaps evenly among the cells.
    // Height is set before fillMaxSize, so the cell stays 7 or 2 dp tall, and the row centers it
    // vertically.
    Box(
        modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(8.dp))
            .height(if (isCompleted) 7.dp else 2.dp)
            .fillMaxSize()
            .background(
                if (isCompleted) MaterialTheme.colors.statusCompleted else MaterialTheme.colors.statusIncomplete
            ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun OrderDetailProgressPreview() {
    CapsuleTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),

            ) {
            // Draws one bar for each step count, from one filled segment up to all of them.
            for (i in 1..OrderDetailProgressView.ORDER_STEP_COUNT) {
                OrderDetailProgress(currentStep = i)
            }
        }
    }
}
