/*
 * Draws a horizontally scrolling strip of upper-cased category names on a solid background and
 * tells the caller which category was tapped. The preview shows it inside the app theme with three
 * sample categories.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography

@Composable
fun EssentialsCategoriesTabBar(
  categories: List<String>,
  onCategoryClicked: (String) -> Unit,
  backgroundColor: Color = CapsuleColorPalette.green00,
) {
  // An empty list emits nothing at all, not even the background strip, so the bar takes up no
  // space.
  if (categories.isEmpty()) return

  LazyRow(
    modifier = Modifier
      .fillMaxWidth()
      .background(backgroundColor),
    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp)
  ) {
    // Each click handler is remembered with both the callback and the category as keys, so it is
    // rebuilt only when one of them changes. The caller gets the category exactly as passed in:
    // tapping the label shown as "LAPTOP" reports "Laptop".
    items(categories) { category ->
      Text(
        text = category.uppercase(),
        modifier = Modifier
          .clickable(onClick = remember(onCategoryClicked, category) { { onCategoryClicked(category) } })
          .padding(12.dp),
        color = CapsuleColorPalette.green80,
        style = CapsuleTypography.overline
      )
    }
  }
}

@Composable
@Preview(showBackground = true)
private fun EssentialsCategoriesTabBarPreview() {
  CapsuleTheme {
    EssentialsCategoriesTabBar(
      listOf("Laptop", "Phone", "Tool"),
      onCategoryClicked = {}
    )
  }
}
