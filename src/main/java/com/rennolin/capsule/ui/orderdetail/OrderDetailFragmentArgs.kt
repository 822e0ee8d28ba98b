/*
 * Carries the order detail screen's navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle. The arguments are an order id, an optional OrderDetail and a tracking
 * source, stored under the keys "orderId", "orderDetail" and "source". The to* methods write those
 * keys and the from* factories read the same keys back, so a key renamed on one side must be
 * renamed on the other. Readers require "orderId" to be present, treat a missing "orderDetail" as
 * null and fall back to DEEPLINK for a missing "source".
 */
package com.rennolin.capsule.ui.orderdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.module.analytic.analytics.ViewedOrderTrackingSource
import com.module.core.models.OrderDetail
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * orderId is nullable but has no default, so every caller must pass it explicitly, even as null.
 */
data class OrderDetailFragmentArgs(
    val orderId: String?,
    val orderDetail: OrderDetail? = null,
    val source: ViewedOrderTrackingSource = ViewedOrderTrackingSource.DEEPLINK,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage form is chosen by checking at run time which interface OrderDetail
        // implements. If it implements neither, no "orderDetail" entry is written and fromBundle
        // later reads it as null.
        if (Parcelable::class.java.isAssignableFrom(OrderDetail::class.java)) {
            result.putParcelable("orderDetail", this.orderDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderDetail::class.java)) {
            result.putSerializable("orderDetail", this.orderDetail as Serializable?)
        }
        // Written unconditionally, even when null, because fromBundle only checks that the key
        // exists. A null id therefore round-trips as null instead of failing.
        result.putString("orderId", this.orderId)
        // If the source type is neither Parcelable nor Serializable, the key is left out, and
        // readers then substitute DEEPLINK whatever value this instance held.
        if (Parcelable::class.java.isAssignableFrom(ViewedOrderTrackingSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ViewedOrderTrackingSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Follows toBundle entry for entry, so the same keys and omission rules apply to a
        // SavedStateHandle.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OrderDetail::class.java)) {
            result["orderDetail"] = this.orderDetail as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(OrderDetail::class.java)) {
            result["orderDetail"] = this.orderDetail as Serializable?
        }
        result["orderId"] = this.orderId
        if (Parcelable::class.java.isAssignableFrom(ViewedOrderTrackingSource::class.java)) {
            result["source"] = this.source as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ViewedOrderTrackingSource::class.java)) {
            result["source"] = this.source as Serializable
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
            // Sets the class loader before any get so that app classes stored as Parcelable can be
            // rebuilt from the bundle.
            bundle.classLoader = OrderDetailFragmentArgs::class.java.classLoader
            val __orderDetail : OrderDetail?
            if (bundle.containsKey("orderDetail")) {
                if (Parcelable::class.java.isAssignableFrom(OrderDetail::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderDetail::class.java)) {
                    __orderDetail = bundle.get("orderDetail") as OrderDetail?
                } else {
                    throw UnsupportedOperationException(OrderDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __orderDetail = null
            }
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __source : ViewedOrderTrackingSource
            // A missing key falls back to DEEPLINK, the same as the constructor default. A key
            // that is present with a null value is rejected with IllegalArgumentException.
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(ViewedOrderTrackingSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(ViewedOrderTrackingSource::class.java)) {
                    __source = bundle.get("source") as ViewedOrderTrackingSource?
                            ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ViewedOrderTrackingSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __source = ViewedOrderTrackingSource.DEEPLINK
            }
            return OrderDetailFragmentArgs(
                orderId = __orderId,
                orderDetail = __orderDetail,
                source = __source,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderDetailFragmentArgs {
            // Same rules as fromBundle, read through SavedStateHandle.contains and its typed get,
            // with no class loader step.
            val __orderDetail : OrderDetail?
            if (savedStateHandle.contains("orderDetail")) {
                if (Parcelable::class.java.isAssignableFrom(OrderDetail::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderDetail::class.java)) {
                    __orderDetail = savedStateHandle["orderDetail"]
                } else {
                    throw UnsupportedOperationException(OrderDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __orderDetail = null
            }
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle["orderId"]
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __source : ViewedOrderTrackingSource
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(ViewedOrderTrackingSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(ViewedOrderTrackingSource::class.java)) {
                    // A stored null fails here just as in fromBundle. For example, a handle
                    // holding "source" = null throws, while one without "source" yields DEEPLINK.
                    __source = savedStateHandle["source"]
                            ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(ViewedOrderTrackingSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __source = ViewedOrderTrackingSource.DEEPLINK
            }
            return OrderDetailFragmentArgs(
                orderId = __orderId,
                orderDetail = __orderDetail,
                source = __source,
            )
        }
    }
}
