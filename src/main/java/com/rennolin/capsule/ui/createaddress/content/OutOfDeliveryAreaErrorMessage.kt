/*
 * Shows the out-of-delivery-area error as error-coloured text inside a 2dp error-coloured rounded
 * outline with 16dp inner padding, and forwards a tap on the "here" link to onChatWithUsClicked.
 * The message text and link map go to CapsuleTextWithLinks, which reports the tapped link back
 * through its callback lambda.
 */
package com.rennolin.capsule.ui.createaddress.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.components.textfield.CapsuleTextWithLinks

@Composable
fun OutOfDeliveryAreaErrorMessage(onChatWithUsClicked: () -> Unit) {
    CapsuleTheme {
        // Border comes before padding in the chain, so the 16dp gap sits inside the outline rather
        // than outside it.
        Box(
            modifier = Modifier
                .border(BorderStroke(2.dp, MaterialTheme.colors.error), RoundedCornerShape(4.dp))
                .padding(16.dp)
        ) {
            val message = stringResource(R.string.out_of_delivery_area_error_message)
            val links = mapOf("here" to "here")
            CapsuleTextWithLinks(
                message,
                links,
                {
                    // Only the value "here" triggers the callback; any other value reported back
                    // is ignored.
                    when (it) {
                        "here" -> onChatWithUsClicked()
                    }
                },
                CapsuleTypography.body.copy(color = MaterialTheme.colors.error),
                Modifier.fillMaxWidth()
            )
        }
    }
}

@Preview
@Composable
private fun OutOfDeliveryAreaErrorMessagePreview() {
    CapsuleTheme {
        // An empty lambda is passed, so tapping the link does nothing in the preview.
        OutOfDeliveryAreaErrorMessage {}
    }
}
