/*
 * Each constant carries a fixed integer errorCode; no reverse lookup is defined here.
 */
package com.module.bff.models

enum class BffErrorCodes(val errorCode: Int) {
    UpgradeRequired(99),
    MaintenanceRequired(666)
}
