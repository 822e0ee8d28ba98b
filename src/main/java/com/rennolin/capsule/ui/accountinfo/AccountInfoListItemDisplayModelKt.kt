/*
 * Maps an AccountDetail into row display models: one for the primary patient, carrying the
 * account's phone and email, and one for each other patient, with no contact details. Names and
 * birth dates come from PatientDisplayModel.fromPatient.
 */
@file:JvmName("AccountInfoListItemDisplayModelKt")

package com.rennolin.capsule.ui.accountinfo

import com.rennolin.capsule.ui.patient.PatientDisplayModel
import com.module.bff.util.PhoneUtils
import com.module.core.models.account.AccountDetail

val AccountDetail.primaryPatientAccountInfoDisplayModel: AccountInfoListItemDisplayModel
    get() = this.patients.find { it.isPrimary }.let { patient ->
        val patientDisplayModel = patient?.let { PatientDisplayModel.fromPatient(it) }
        AccountInfoListItemDisplayModel(
            patientId = patient?.id ?: "",
            fullName = patientDisplayModel?.fullName ?: "",
            birthDate = patientDisplayModel?.formattedBirthDate ?: "",
            phoneNumber = PhoneUtils.formatUSPhoneNumber(this.phone ?: ""),
            email = this.email
        )
    }

val AccountDetail.familyMemberAccountInfoDisplayModels: List<AccountInfoListItemDisplayModel>
    get() = this.patients.filterNot { it.isPrimary }.map { patient ->
        val patientDisplayModel = PatientDisplayModel.fromPatient(patient)
        AccountInfoListItemDisplayModel(
                patientId = patientDisplayModel.patientId,
                fullName = patientDisplayModel.fullName,
                birthDate = patientDisplayModel.formattedBirthDate,
                phoneNumber = null,
                email = null
        )
    }
