package com.module.bff.models.pharmakon.models

/**
 * An error class from the Pharmakon API.
 */
data class PharmakonThrowable(val pharmakonError: PharmakonError) :
  Throwable(pharmakonError.detail)
