/*
 * Opens an order's details by building a web URI from the order id and sending a view intent for
 * it through the navigation bus.
 */
package com.rennolin.capsule.ui.home

import android.content.Intent
import android.net.Uri

class NavigateToOrderDetailsAction(
    val orderId: String,
    val viewModel: HomeViewModel,
) {
    suspend fun run() {
        val uri = Uri.parse("https://app.pharmacy.example/orders/$orderId")
        viewModel.navigationBus.send(Intent(Intent.ACTION_VIEW, uri))
    }
}
