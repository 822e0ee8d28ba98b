/*
 * Draws a horizontal row of circular page dots, one per page: the dot at the selected index is a
 * 12dp outlined ring and each other dot is an 8dp filled circle, both in the theme's
 * pagerIndicator colour.
 */
package com.rennolin.capsule.design.system.commonUI.pagerindicator

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.pagerIndicator

@Composable
internal fun CapsulePagerIndicator(
        numPages : Int,
        selectedIndex: Int
) {
    // CenterVertically keeps the 8dp dots centred against the taller 12dp ring.
    Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        // With numPages of 0 or less the row is empty; a selectedIndex outside 0 until numPages
        // matches no dot, so with 3 pages and index 5 all three dots are drawn unselected.
        for(i in 0 until numPages) {
            if(i == selectedIndex) {
                SelectedDot()
            } else {
                UnselectedDot()
            }
        }
    }
}

@Composable
private fun UnselectedDot(){
    Box(
            modifier = Modifier
                    .size(8.dp)
                    .background(
                            color = MaterialTheme.colors.pagerIndicator,
                            shape = CircleShape
                    )
    )
}

@Composable
private fun SelectedDot(){
    // Only a border is drawn, so the selected dot is hollow, unlike the filled unselected dots.
    Box(
            modifier = Modifier
                    .size(12.dp)
                    .border(
                            width = 2.dp,
                            color = MaterialTheme.colors.pagerIndicator,
                            shape = CircleShape
                    )
    )
}
