package com.module.bff.models.environment

/**
 * The server and payment environments the app runs against; the debug screen switches them.
 */
interface EnvironmentProvider {
    var serverEnvironment: Environment
    var paymentServiceEnvironment: PaymentServiceEnvironment
}
