package com.module.bff.models

import com.module.core.models.CreateAccountRequest
import com.module.core.models.value
import com.module.core.utils.string.StringUtils

/**
 * The phone number is reformatted by cleanPhoneNumberFormat before sending. An empty transfers
 * list maps to an empty list, not null.
 */
fun CreateAccountRequest.toBFFRequest(): BFFCreateAccountRequestBody = BFFCreateAccountRequestBody(
    BFFOnboardingUser(
        email,
        password,
        true
    ),
    BFFOnboardingAccount(
        zipCode,
        StringUtils.cleanPhoneNumberFormat(phone),
        signupSource,
        promoCode,
        agreedToTermsVersion
    ),
    BFFPatient(
        firstName = firstName,
        lastName = lastName,
        agreedToTermsVersion = true,
        dob = birthdate,
        gender = birthSex.value
    ),
    transfers.map {
        it.toBFFMedicationTransfer()
    }
)
