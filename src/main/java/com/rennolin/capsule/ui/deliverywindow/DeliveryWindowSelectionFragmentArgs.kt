/*
 * Holds the two required string arguments for the delivery window selection screen, a cart id and
 * a delivery address id. It converts them to and from a Bundle or a SavedStateHandle under the
 * keys "cartId" and "deliveryAddressId". The to-methods write both keys, and the from-methods read
 * the same keys back. A reader rebuilds the arguments only when both keys are present and
 * non-null; otherwise it throws IllegalArgumentException, checking cartId before
 * deliveryAddressId, so renaming a key on one side alone breaks every read.
 */
package com.rennolin.capsule.ui.deliverywindow

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class DeliveryWindowSelectionFragmentArgs(
    val cartId: String,
    val deliveryAddressId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Both values are non-null properties, so a Bundle built here always passes the null
        // checks in fromBundle.
        result.putString("cartId", this.cartId)
        result.putString("deliveryAddressId", this.deliveryAddressId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Values are stored under the same key strings that fromSavedStateHandle looks up, so a
        // handle from this method round-trips to equal args.
        result.set("cartId", this.cartId)
        result.set("deliveryAddressId", this.deliveryAddressId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryWindowSelectionFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read
            // from it.
            bundle.classLoader = DeliveryWindowSelectionFragmentArgs::class.java.classLoader
            // containsKey is checked separately from the null test, so a missing key and a key
            // mapped to null give different messages. For example, a bundle with cartId "c1" and
            // no deliveryAddressId throws the "is missing" message for deliveryAddressId.
            return if (bundle.containsKey("cartId")) {
                val cartId: String? = bundle.getString("cartId")
                if (cartId != null) {
                    if (bundle.containsKey("deliveryAddressId")) {
                        val deliveryAddressId: String? = bundle.getString("deliveryAddressId")
                        if (deliveryAddressId != null) {
                            DeliveryWindowSelectionFragmentArgs(cartId, deliveryAddressId)
                        } else {
                            throw IllegalArgumentException("Argument \"deliveryAddressId\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"deliveryAddressId\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Argument \"cartId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cartId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeliveryWindowSelectionFragmentArgs {
            // Same checks and order as fromBundle, applied to a SavedStateHandle, such as one a
            // ViewModel receives.
            return if (savedStateHandle.contains("cartId")) {
                val cartId: String? = savedStateHandle.get<String>("cartId")
                if (cartId != null) {
                    if (savedStateHandle.contains("deliveryAddressId")) {
                        val deliveryAddressId: String? = savedStateHandle.get<String>("deliveryAddressId")
                        if (deliveryAddressId != null) {
                            DeliveryWindowSelectionFragmentArgs(cartId, deliveryAddressId)
                        } else {
                            throw IllegalArgumentException("Argument \"deliveryAddressId\" is marked as non-null but was passed a null value")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"deliveryAddressId\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Argument \"cartId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cartId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
