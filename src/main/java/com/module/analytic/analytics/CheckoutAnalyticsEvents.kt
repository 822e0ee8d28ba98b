/*
 * Delivery-method label that the submit, success and failure order events carry.
 */
package com.module.analytic.analytics

const val CAPSULE_SAME_DAY_METHOD = "Capsule Same-Day (Free)"
