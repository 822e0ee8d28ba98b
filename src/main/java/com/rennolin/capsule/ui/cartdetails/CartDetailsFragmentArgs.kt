/*
 * Wraps the one required CheckoutCart argument for the cart details screen. It converts that
 * argument to and from a Bundle or a SavedStateHandle under the key "checkoutCart". Writers check
 * at runtime whether CheckoutCart's class is Parcelable, then Serializable, and store it that way.
 * Readers require the key to be present with a non-null value. Every path throws
 * UnsupportedOperationException when CheckoutCart is neither Parcelable nor Serializable.
 */
package com.rennolin.capsule.ui.cartdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.module.core.models.cart.CheckoutCart
import java.io.Serializable

data class CartDetailsFragmentArgs(
  val checkoutCart: CheckoutCart
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class implementing both interfaces is always stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
      result.putParcelable("checkoutCart", this.checkoutCart as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
      result.putSerializable("checkoutCart", this.checkoutCart as Serializable)
    } else {
      throw UnsupportedOperationException(CheckoutCart::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This uses the same branching as toBundle, but writes into a new SavedStateHandle. The key must
   * match the one that fromSavedStateHandle reads.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
      result.set("checkoutCart", this.checkoutCart as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
      result.set("checkoutCart", this.checkoutCart as Serializable)
    } else {
      throw UnsupportedOperationException(CheckoutCart::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CartDetailsFragmentArgs {
      // The class loader is set before reading so the bundle can rebuild CheckoutCart from this
      // app's classes.
      bundle.setClassLoader(CartDetailsFragmentArgs::class.java.getClassLoader())
      val __checkoutCart : CheckoutCart?
      if (bundle.containsKey("checkoutCart")) {
        if (Parcelable::class.java.isAssignableFrom(CheckoutCart::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
          // A single get-and-cast handles both storage forms, because both checks above allow this
          // branch.
          __checkoutCart = bundle.get("checkoutCart") as CheckoutCart?
          if (__checkoutCart == null) {
            throw IllegalArgumentException("Argument \"checkoutCart\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(CheckoutCart::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key is rejected here, separately from a key stored with null, because the
        // argument has no default.
        throw IllegalArgumentException("Required argument \"checkoutCart\" is missing and does not have an android:defaultValue")
      }
      return CartDetailsFragmentArgs(__checkoutCart)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CartDetailsFragmentArgs {
      val __checkoutCart : CheckoutCart?
      if (savedStateHandle.contains("checkoutCart")) {
        if (Parcelable::class.java.isAssignableFrom(CheckoutCart::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
          // No class loader step is needed here because the handle is read by key directly, with
          // the same null check and missing-key check as fromBundle.
          __checkoutCart = savedStateHandle.get<CheckoutCart?>("checkoutCart")
          if (__checkoutCart == null) {
            throw IllegalArgumentException("Argument \"checkoutCart\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(CheckoutCart::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkoutCart\" is missing and does not have an android:defaultValue")
      }
      return CartDetailsFragmentArgs(__checkoutCart)
    }
  }
}
