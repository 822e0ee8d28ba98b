package com.module.bff.models

import com.module.core.models.LeadRequest

/**
 * Copies only email, source and zipCode into the BFF request shape.
 */
fun LeadRequest.toBFFRequest(): BFFLeadRequest =
    BFFLeadRequest(email = email, source = source, zipCode = zipCode)
