/*
 * Maps a core CreateAccountRequest onto the BFF request body. Credentials go into the user, and
 * contact and signup fields into the account, with the phone normalized by StringUtils. The person
 * becomes a primary patient, and each transfer is converted.
 */
package com.module.bff.models

import com.module.core.models.CreateAccountRequest
import com.module.core.models.value
import com.module.core.utils.string.StringUtils

fun CreateAccountRequest.toBFFRequest(): BFFCreateAccountRequestBody = BFFCreateAccountRequestBody(
    BFFOnboardingUser(
        email,
        password,
        true
    ),
    BFFOnboardingAccount(
        zipCode,
        with(StringUtils) { phone.cleanPhoneNumberFormat() },
        signupSource,
        promoCode,
        agreedToTermsVersion
    ),
    BFFPatient(
        firstName = firstName,
        lastName = lastName,
        isPrimary = true,
        birthdate = birthdate,
        sex = birthSex.value
    ),
    transfers.map {
        it.toBFFMedicationTransfer()
    }
)
