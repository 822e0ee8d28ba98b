/*
 * Replaces each active prescription's status with the one cached under its id; prescriptions
 * without a cache entry are returned unchanged.
 */
@file:JvmName("HomeViewStateKt")

package com.rennolin.capsule.ui.home

import com.module.core.models.prescriptions.ActivePrescription

fun List<ActivePrescription>.overrideWithCache(cache: AccountPrescriptionsCache): List<ActivePrescription> = map {
    cache.activePrescriptionCache[it.id]?.let { override -> it.overrideWithCache(override) } ?: it
}

fun ActivePrescription.overrideWithCache(cache: PrescriptionCache): ActivePrescription = copy(
    status = cache.status
)
