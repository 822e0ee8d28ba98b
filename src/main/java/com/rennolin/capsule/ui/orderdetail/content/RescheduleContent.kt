/*
 * Draws the order-detail card for scheduling or rescheduling a delivery from the order detail view
 * model's state. RescheduleContent collects that state, builds a display model and hands the
 * reschedule part to RescheduleCard. RescheduleCard fills in default texts and applies the theme.
 * RescheduleCardContent lays out the title, a description whose phone numbers can be tapped, one
 * row per item and an optional button. Taps on the button or on a phone number go back to the view
 * model through the passed callbacks.
 */
package com.rennolin.capsule.ui.orderdetail.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.ui.orderdetail.OrderDetailViewModel
import com.rennolin.capsule.ui.orderdetail.RescheduleDisplayModel
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.module.core.models.CTAType
import com.module.core.models.RescheduleItem

@Composable
fun RescheduleContent(orderDetailsViewModel: OrderDetailViewModel) {
    // Collecting as state recomposes the card whenever the view model publishes a new view state.
    val viewState = orderDetailsViewModel.viewState.collectAsState().value
    val resources = LocalContext.current.resources
    // When no display model can be built, nothing at all is drawn.
    viewState.getOrderDetailDisplayModel(resources)?.let { orderDetailsDisplayModel ->
        if (orderDetailsDisplayModel.displayRescheduleCard && orderDetailsDisplayModel.reschedule != null) {
            RescheduleCard(
                displayModel = orderDetailsDisplayModel.reschedule,
                onReschedule = orderDetailsViewModel::onRescheduleClicked,
                onPhoneNumberClicked = orderDetailsViewModel::onPhoneNumberClicked
            )
        }
    }
}

@Composable
fun RescheduleCard(
    displayModel: RescheduleDisplayModel,
    onReschedule: () -> Unit,
    onPhoneNumberClicked: (phoneNumber: String) -> Unit
) {
    // Null title or description falls back to the generic reschedule strings, while the model's
    // own texts win when present.
    val title = displayModel.title ?: stringResource(R.string.reschedule_header)
    val description = displayModel.description ?: stringResource(R.string.reschedule_body)
    // Wrapping in CapsuleTheme makes the MaterialTheme.colors read further down come from that
    // theme.
    CapsuleTheme {
        Surface {
            RescheduleCardContent(
                title = title,
                description = description,
                onPhoneNumberClicked = onPhoneNumberClicked,
                displayModel = displayModel,
                onReschedule = onReschedule
            )
        }
    }
}

/**
 * Title, description with callable phone numbers, the order's items and, when the order has a
 * CTA, the schedule or reschedule button.
 */
@Composable
fun RescheduleCardContent(
    title: String,
    description: String,
    onPhoneNumberClicked: (phoneNumber: String) -> Unit,
    displayModel: RescheduleDisplayModel,
    onReschedule: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        Text(
            text = title,
            style = CapsuleTypography.heading3.copy(color = MaterialTheme.colors.primary)
        )
        ClickableDescription(description = description, onPhoneNumberClicked = onPhoneNumberClicked)
        displayModel.items.forEach { OrderItemRow(orderItem = it) }
        // The button label depends on the CTA type: SCHEDULE_DELIVERY gets the schedule text and
        // any other type gets the reschedule text. Both labels call the same onReschedule.
        displayModel.cta?.let { cta ->
            CapsulePrimaryButton(
                onClick = onReschedule,
                text = stringResource(
                    if (cta.type == CTAType.SCHEDULE_DELIVERY) R.string.schedule_delivery else R.string.reschedule_order
                ),
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            )
        }
    }
}

@Composable
fun ClickableDescription(
    description: String,
    onPhoneNumberClicked: (phoneNumber: String) -> Unit
) {
    // The builder is empty when the annotations are added. The description is then appended at
    // offset 0, so match ranges in the description are also offsets in the final text.
    val builder = AnnotatedString.Builder()
    builder.withStyle(SpanStyle(color = CapsuleColorPalette.blue50)) {
        // Regex pattern to match phone numbers
        val phoneNumberRegex = """\b\d{3}[-.\s]?\d{3}[-.\s]?\d{4}\b""".toRegex()

        // Finding phone numbers in the description and apply clickable style
        phoneNumberRegex.findAll(description).forEach { match ->
            addStringAnnotation(
                tag = "PhoneNumber",
                annotation = match.value,
                start = match.range.first,
                end = match.range.last + 1
            )
            withStyle(SpanStyle(color = CapsuleColorPalette.green60)) {
                addStyle(
                    style = SpanStyle(color = CapsuleColorPalette.green60),
                    start = match.range.first,
                    end = match.range.last + 1
                )
            }
        }
    }
    // Append the description text
    builder.append(description)
    val annotatedString = builder.toAnnotatedString()

    // The text is blue by default, and matched spans are green through the added styles.
    ClickableText(
        text = annotatedString,
        modifier = Modifier.padding(top = 12.dp, bottom = 24.dp),
        style = CapsuleTypography.body.copy(color = CapsuleColorPalette.blue50),
        onClick = { offset ->
            annotatedString.getStringAnnotations(
                tag = "PhoneNumber",
                start = offset,
                end = offset
            ).firstOrNull()?.let { annotation ->
                onPhoneNumberClicked(annotation.item)
            }
        }
    )
}

@Composable
fun OrderItemRow(orderItem: RescheduleItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically

    )
    {
        Icon(
            painter = painterResource(id = R.drawable.ic_plain_pill_bottle),
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )

        // The name always gets a line, and the price line appears only when a price is present.
        Column(
            modifier = Modifier.fillMaxHeight()
        ) {
            Text(
                text = orderItem.name.orEmpty(),
                modifier = Modifier.padding(start = 12.dp),
                style = CapsuleTypography.bodyBold.copy(color = MaterialTheme.colors.primary)
            )

            orderItem.price?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 12.dp),
                    style = CapsuleTypography.small.copy(color = CapsuleColorPalette.grey50)
                )
            }
        }
    }
}


@Composable
@Preview
fun RescheduleContentPreview() {
    // Preview data uses one item with a name and price and the default header and body strings.
    RescheduleCard(
        displayModel = RescheduleDisplayModel(
            stringResource(id = R.string.reschedule_header),
            stringResource(id = R.string.reschedule_body),
            null,
            listOf(
                RescheduleItem(
                    name = "Cetirizine Hcl 5 Mg Tablet 5 MG (1)",
                    price = "$50.00"
                )
            )
        ),
        onReschedule = {},
        onPhoneNumberClicked = {}
    )
}
