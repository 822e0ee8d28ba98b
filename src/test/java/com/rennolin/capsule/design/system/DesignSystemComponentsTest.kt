/*
 * Robolectric tests that draw two design-system components inside CapsuleTheme and check them
 * through Compose semantics. They cover the primary button's upper-cased label, its click callback
 * and its disabled state, and the alternative text field's upper-cased label, error text and
 * length limit. Each test sets its own content on composeRule before it looks up any node.
 */
package com.rennolin.capsule.design.system

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.design.system.components.textfield.CapsuleAlternativeTextField
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DesignSystemComponentsTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun primaryButtonShowsItsLabelUpperCasedAndReportsClicks() {
        var clicks = 0
        composeRule.setContent {
            CapsuleTheme { CapsulePrimaryButton(onClick = { clicks++ }, text = "Place order") }
        }

        // The lookup uses "PLACE ORDER" rather than the "Place order" passed in, so it also checks
        // the upper-casing; a single click must raise clicks from 0 to 1.
        composeRule.onNodeWithText("PLACE ORDER").performClick()

        assertEquals(1, clicks)
    }

    @Test
    fun disabledPrimaryButtonIsNotEnabled() {
        composeRule.setContent {
            CapsuleTheme { CapsulePrimaryButton(onClick = {}, text = "Place order", enabled = false) }
        }

        // useUnmergedTree finds the label even when the button merges its text into its own node.
        // The next lookup then takes the one node that has a click action, and fails if there is
        // more than one.
        composeRule.onNodeWithText("PLACE ORDER", useUnmergedTree = true).assertExists()
        composeRule.onNode(hasClickAction()).assertIsNotEnabled()
    }

    @Test
    fun textFieldWithAnErrorShowsTheErrorUnderItsLabel() {
        composeRule.setContent {
            CapsuleTheme {
                CapsuleAlternativeTextField(
                    value = "1234",
                    onValueChange = {},
                    label = "Zip code",
                    error = "Enter a 5-digit zip code"
                )
            }
        }

        composeRule.onNodeWithText("ZIP CODE").assertExists()
        composeRule.onNodeWithText("Enter a 5-digit zip code").assertExists()
    }

    @Test
    fun textFieldDropsAnEditThatWouldPassMaxLength() {
        // The value is held in Compose state so the field recomposes with whatever onValueChange
        // stores, as a real caller would.
        var value by mutableStateOf("1234")
        composeRule.setContent {
            CapsuleTheme {
                CapsuleAlternativeTextField(value = value, onValueChange = { value = it }, label = "Zip code", maxLength = 5)
            }
        }

        // "123456" has six characters, which is over maxLength 5, so the edit is dropped and value
        // stays "1234". The five-character "12345" below is accepted.
        composeRule.onNode(hasSetTextAction()).performTextReplacement("123456")
        assertEquals("1234", value)

        composeRule.onNode(hasSetTextAction()).performTextReplacement("12345")
        assertEquals("12345", value)
    }
}
