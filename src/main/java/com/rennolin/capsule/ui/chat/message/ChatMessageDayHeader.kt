/*
 * Renders a centered caption naming a chat day. Today and yesterday come from string resources;
 * other dates show weekday, month and day, with the year added only when it differs from the
 * current one.
 */
package com.rennolin.capsule.ui.chat.message

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText

import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Composable
fun ChatMessageDayHeader(day: LocalDate, modifier: Modifier = Modifier) {
    Text(
        text = day.toChatHeader(),
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colors.descriptionText,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.caption
    )
}

/**
 * Composable because stringResource needs a composition. The checks run in order, so today and
 * yesterday take precedence over the year test.
 */
@Composable
private fun LocalDate.toChatHeader(): String {
    val isToday = this == LocalDate.now()
    val isYesterday = this == LocalDate.now().minusDays(1)
    val isThisYear = year == LocalDate.now().year

    return if (isToday) {
        stringResource(R.string.today)
    } else if (isYesterday) {
        stringResource(R.string.yesterday)
    } else if (isThisYear) {
        // The default-locale pattern pads the day to two digits, so the fifth shows as 05.
        DateTimeFormatter.ofPattern("EE, MMM dd").format(this)
    } else {
        DateTimeFormatter.ofPattern("EE, MMM dd yyyy").format(this)
    }
}
