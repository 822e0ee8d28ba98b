/*
 * Carries no fields; equals treats every PrescriptionTransferResponse instance as equal to any
 * other.
 */
package com.module.core.models

class PrescriptionTransferResponse {
    override fun equals(other: Any?): Boolean {
        return other is PrescriptionTransferResponse
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
