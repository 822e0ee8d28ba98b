/*
 * Holds the single required navigation argument, orderId, and converts it to and from a Bundle or
 * a SavedStateHandle under the key "orderId". Both readers require that the key is present and its
 * value is non-null, and they throw IllegalArgumentException otherwise. As a result, every
 * instance built from them carries a non-null id.
 */
package com.rennolin.capsule.ui.receipt

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ReceiptFragmentArgs(
  public val orderId: String
) : NavArgs {
  @Suppress("CanBeVal", "LocalVariableName", "RemoveRedundantQualifierName")
  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("orderId", this.orderId)
    return __result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("orderId", this.orderId)
    return __result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): ReceiptFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.classLoader = ReceiptFragmentArgs::class.java.classLoader
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return ReceiptFragmentArgs(__orderId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReceiptFragmentArgs {
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        // The indexed read returns whatever was stored under the key. A stored null fails the
        // check below instead of producing an instance.
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return ReceiptFragmentArgs(__orderId)
    }
  }
}
