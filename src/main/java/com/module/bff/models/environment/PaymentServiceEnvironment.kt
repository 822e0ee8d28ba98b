package com.module.bff.models.environment

/**
 * Which payment-service mode the app runs against. [environmentKey] is the publishable key handed
 * to the payment SDK; here it only names the mode to the stand-in of that SDK in stubs/.
 */
enum class PaymentServiceEnvironment(val environmentKey: String) {
    LIVE("pk_live_stand_in"),
    TEST("pk_test_stand_in")
}
