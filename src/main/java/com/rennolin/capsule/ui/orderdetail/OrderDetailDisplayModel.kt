package com.rennolin.capsule.ui.orderdetail

import android.content.res.Resources
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.address.DeliveryAddressDisplayModel
import com.module.bff.util.AddressCache
import com.module.bff.util.CurrencyUtils
import com.module.core.models.Courier
import com.module.core.models.OrderDetail
import com.module.core.models.OrderItem
import com.module.core.models.OrderStatus
import com.module.core.utils.time.DeliveryMethod
import com.module.core.utils.time.getFormattedDeliveryDateTime

/**
 * A data class that represents the UI display data for an order detail.
 *
 * This model is used to present order details in the UI, encapsulating all the necessary fields for
 * rendering them.
 *
 * @property descriptionLabel A text description providing context or status info about the order.
 * @property deliveryDateTime The formatted delivery date and time.
 * @property deliveryAddressDisplayModel A model containing the delivery address data for display.
 * @property subTotal The subtotal price for the order, formatted for display.
 * @property totalPrice The total price for the order, formatted for display.
 * @property orderItems A list of items included in the order.
 * @property deliveryMethod The method of delivery for the order.
 * @property currentStep The current step in the delivery process, where each value corresponds to the status.
 * @property statusImage An optional image to be displayed next to status title.
 * @property statusTitle A text that describes the current status of the order.
 * @property displayStatusTracker Whether or not to display the order progress bar.
 * @property displayRescheduleCard Whether or not to display the reschedule card.
 * @property shouldDisplayContactBand Whether or not to display the contact band.
 * @property trackingURL A link to a webpage with courier delivery tracking map.
 * @property shouldShowMap Whether or not to display the courier delivery map.
 * @property displayStatusImage Whether the order status includes an image to display or not.
 * @property courierName The name of the courier.
 * @property courierPhoneNumber The phone number of the courier.
 */
data class OrderDetailDisplayModel(
    val descriptionLabel: String?,
    val deliveryDateTime: String,
    val deliveryAddressDisplayModel: DeliveryAddressDisplayModel,
    val subTotal: String,
    val tip: String?,
    val totalPrice: String,
    val taxPrice: String,
    val orderItems: List<OrderItem>,
    val pickupStationDetailsDisplayModel: PickupStationDetailsDisplayModel?,
    private val deliveryMethod: DeliveryMethod,
    val currentStep: Int,
    val statusImage: Int? = null,
    val statusTitle: String,
    val displayStatusTracker: Boolean = true,
    val displayRescheduleCard: Boolean = false,
    val shouldDisplayContactBand: Boolean = false,
    val trackingURL: String?,
    val shouldShowMap: Boolean,
    val courierName: String?,
    val courierPhoneNumber: String?,
    val shouldShowReschedule: Boolean,
    val reschedule: RescheduleDisplayModel?
) {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * toString and componentN. It is recomputed from statusImage whenever copy() is used.
     */
    val displayStatusImage: Boolean = statusImage != null

    companion object {
        /**
         * Creates an instance of [OrderDetailDisplayModel] from an [OrderDetail].
         *
         * This factory method converts an [OrderDetail] object into a more UI-friendly
         * [OrderDetailDisplayModel] format.
         *
         * @param orderDetail The [OrderDetail] instance containing the raw data.
         * @return A new instance of [OrderDetailDisplayModel] for UI display.
         */
        fun fromOrderDetail(orderDetail: OrderDetail, resources: Resources): OrderDetailDisplayModel {
            // A postponed order takes its label from the reschedule description, and the label is
            // null when no reschedule is attached. Every other status uses flavorText. A null
            // label hides the label through showDescriptionLabel.
            val descriptionLabel =
                if (orderDetail.status == OrderStatus.POSTPONED) { orderDetail.reschedule?.description } else orderDetail.flavorText
            val deliveryDateTime: String = orderDetail.deliveryMethod.getFormattedDeliveryDateTime()
            val currentStep = orderDetail.status.step
            val statusImage = getStatusImage(orderDetail)
            val deliveryAddressDisplayModel = getDeliveryAddressDisplayModel(orderDetail, resources)
            // A null tip stays null instead of being formatted, which hides the tip line through
            // showTipLine.
            val tip = orderDetail.tipInDollars?.let { CurrencyUtils.convertDollarsToDollarString(it.toFloat()) }
            val subtotal = CurrencyUtils.convertDollarsToDollarString(orderDetail.subtotalInDollars)
            val totalPrice = CurrencyUtils.convertDollarsToDollarString(orderDetail.totalInDollars)
            val taxPrice = CurrencyUtils.convertDollarsToDollarString(orderDetail.taxInDollars)
            val courier: Courier? = orderDetail.deliveryMethod.courier
            // The map needs both the DELIVERING status and a tracking URL. trackingURL itself is
            // passed on for any status, so this flag, not the URL, decides whether the map
            // appears.
            val shouldShowMap = orderDetail.status == OrderStatus.DELIVERING && courier?.trackingURL != null
            val statusTitle = orderDetail.statusText
            val orderItems = orderDetail.items
            val pickupStationDetailsDisplayModel = PickupStationDetailsDisplayModel.fromOrderDetail(orderDetail)
            val deliveryMethod = orderDetail.deliveryMethod
            // The status tracker and the reschedule card below are exact opposites. POSTPONED
            // shows the card and never the tracker.
            val displayStatusTracker = orderDetail.status != OrderStatus.POSTPONED
            val displayRescheduleCard = orderDetail.status == OrderStatus.POSTPONED
            val shouldDisplayContactBand = orderDetail.status == OrderStatus.DELIVERING
            val trackingURL = courier?.trackingURL
            val couriersName = courier?.name
            val courierPhoneNumber = courier?.phone
            // This depends only on a reschedule being present, whatever the status.
            // displayRescheduleCard depends only on POSTPONED, so the two can differ.
            val shouldShowReschedule = orderDetail.reschedule != null
            val reschedule =
                orderDetail.reschedule?.let {
                    RescheduleDisplayModel(
                        title = it.title,
                        description = it.description,
                        cta = it.cta,
                        items = it.items
                    )
                }
            // Arguments up to shouldShowMap are positional and must follow the constructor order.
            // tip comes between subtotal and totalPrice, and taxPrice follows totalPrice.
            return OrderDetailDisplayModel(
                descriptionLabel,
                deliveryDateTime,
                deliveryAddressDisplayModel,
                subtotal,
                tip,
                totalPrice,
                taxPrice,
                orderItems,
                pickupStationDetailsDisplayModel,
                deliveryMethod,
                currentStep,
                statusImage,
                statusTitle,
                displayStatusTracker,
                displayRescheduleCard,
                shouldDisplayContactBand,
                trackingURL,
                shouldShowMap,
                courierName = couriersName,
                courierPhoneNumber = courierPhoneNumber,
                shouldShowReschedule = shouldShowReschedule,
                reschedule = reschedule
            )
        }

        /**
         * Maps each order status to a drawable resource id, or to null when that status shows no
         * image.
         */
        private fun getStatusImage(orderDetail: OrderDetail): Int? {
            return when (orderDetail.status) {
                OrderStatus.RECEIVED -> R.drawable.order_status_received
                OrderStatus.PROCESSING -> R.drawable.order_status_processing
                OrderStatus.PREPARING -> R.drawable.order_status_preparing
                // These statuses get no image, so displayStatusImage is false for them. The when
                // has no else branch, so a new OrderStatus value must be mapped here before this
                // compiles.
                OrderStatus.DELIVERING, OrderStatus.POSTPONED -> null
                OrderStatus.DELIVERED -> R.drawable.order_status_delivered
            }
        }

        /**
         * Looks the address up in AddressCache by the order's address id. It falls back to the
         * address embedded in the order when the cache has no entry.
         */
        private fun getDeliveryAddressDisplayModel(
            orderDetail: OrderDetail,
            resources: Resources
        ): DeliveryAddressDisplayModel {
            // Prefer the cached copy of the address when one exists
            val deliveryAddress =
                AddressCache.getCachedAddressById(orderDetail.deliveryAddress.id) ?: orderDetail.deliveryAddress
            val deliveryAddressDisplayModel =
                DeliveryAddressDisplayModel.fromDeliveryAddress(deliveryAddress, resources)
            return deliveryAddressDisplayModel
        }
    }

    /**
     * True if there is a description label to show, false otherwise.
     */
    val showDescriptionLabel: Boolean
        get() = descriptionLabel != null

    /**
     * True if the order isn't being delivered via PickupStation, false otherwise.
     */
    val showDeliveryDetails: Boolean
        get() = deliveryMethod !is DeliveryMethod.PickupStation

    /**
     * True if the order is delivering via PickupStation, false otherwise.
     */
    val showPickupStationDetails: Boolean
        get() = deliveryMethod is DeliveryMethod.PickupStation

    /**
     * True only when the order has a tip to show.
     */
    val showTipLine: Boolean
        get() = tip != null
}
