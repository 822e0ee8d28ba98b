/*
 * Shows a facility's contact details as a card: a bold-named address block above a row of phone
 * and fax entries. ShowYourDoctorCard reads the Facility, builds each entry's text and hands it to
 * the private CardItem, which draws an uppercase title over a body line. The preview feeds the
 * card sample data inside CapsuleTheme.
 */
package com.rennolin.capsule.ui.showdoctor.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.Facility
import com.module.core.models.FacilityAddress

@Composable
fun ShowYourDoctorCard(facility: Facility) {
  Card(
      modifier = Modifier.fillMaxWidth().background(Color.White),
      elevation = 2.dp,
  ) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      val address = facility.address
      // trimIndent strips the shared leading indentation, so the text starts with the facility
      // name. The bold range 0 until name.length then covers exactly that name. For example,
      // "Sample Medical Center" has length 21, so characters 0 to 20 are bold.
      CardItem(
          modifier = Modifier.fillMaxWidth(),
          title = stringResource(R.string.address),
          descriptionAnnotatedString =
              AnnotatedString(
                  """
                        ${address.name}
                        ${address.address}
                        ${address.city}, ${address.state} ${address.zipCode}
                        """.trimIndent(),
                  // The facility name on the first line is shown in bold.
                  spanStyles =
                      listOf(
                          AnnotatedString.Range(
                              SpanStyle(fontWeight = FontWeight.Bold),
                              0,
                              facility.address.name.length,
                          )
                      ),
              ),
      )

      VerticalSpacer(24.dp)

      // SpaceBetween pushes phone and fax to opposite edges when both fit on one row. When the
      // card is too narrow they wrap onto separate rows, 24dp apart. The 24dp end padding on each
      // item keeps a gap between them on a shared row.
      FlowRow(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalArrangement = Arrangement.spacedBy(24.dp),
      ) {
        CardItem(
            modifier = Modifier.padding(end = 24.dp),
            title = stringResource(R.string.phone_label),
            description = facility.phone,
        )

        CardItem(
            modifier = Modifier.padding(end = 24.dp),
            title = stringResource(R.string.fax_label),
            description = facility.fax,
        )
      }
    }
  }
}

/**
 * Draws the title uppercased in a bold green caption, then an 8dp gap, then the description. A
 * non-null descriptionAnnotatedString takes precedence and the plain description is ignored. If
 * neither is given, the body is the default empty string.
 */
@Composable
private fun CardItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String = "",
    descriptionAnnotatedString: AnnotatedString? = null,
) {
  Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    Text(
        text = title.uppercase(),
        style =
            MaterialTheme.typography.caption.copy(
                color = CapsuleColorPalette.green60,
                fontWeight = FontWeight.Bold,
            ),
    )

    VerticalSpacer(8.dp)

    // Both branches below use this one style, so annotated and plain descriptions share colour and
    // typography. In the annotated case, span styles such as the bold name are applied on top of
    // it.
    val style = MaterialTheme.typography.body1.copy(color = CapsuleColorPalette.blue50)
    if (descriptionAnnotatedString != null) {
      Text(
          text = descriptionAnnotatedString,
          style = style,
      )
    } else {
      Text(
          text = description,
          style = style,
      )
    }
  }
}

@CapsulePreviews
@Composable
private fun ShowYourDoctorCardPreview() {
  CapsuleTheme {
    // The phone, fax and address values here are made-up sample data used only for this preview.
    ShowYourDoctorCard(
        facility =
            Facility(
                phone = "+1-555-010-0100",
                fax = "+1-555-010-0199",
                id = "id",
                code = "code",
                address =
                    FacilityAddress(
                        id = "id",
                        name = "Sample Medical Center",
                        address = "100 Example Street",
                        city = "Sampletown",
                        state = "ST",
                        zipCode = "00000",
                    ),
            )
    )
  }
}
