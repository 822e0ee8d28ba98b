package com.rennolin.capsule.ui.transfermedication.doctor.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Suppress("ktlint:standard:class-naming", "ktlint:standard:backing-property-naming", "ktlint:standard:argument-list-wrapping")
internal object ComposableSingletonsDoctorSearchContentKt {
    /**
     * The name and phone fields keep their text across recompositions through remember. Loading is
     * always shown, and the speciality and doctor-request callbacks do nothing.
     */
    val lambda_1: @Composable() () -> Unit = {
        var name by remember { mutableStateOf("") }
        var phoneNumber by remember { mutableStateOf("") }
        DoctorSearchContent(
            selectedSpeciality = null,
            searchQuery = name,
            onSearchQueryChange = { name = it },
            phoneNumber = phoneNumber,
            isSuggestionsExpanded = null,
            onPhoneNumberChange = { phoneNumber = it },
            onRequestDoctor = {},
            isLoading = true,
            onSpecialtySelect = {},
        )
    }
}
