/*
 * Holds the one navigation argument of the payment-method selection screen, a nullable CreditCard,
 * and moves it into and out of a Bundle or a SavedStateHandle under the key "creditCard". Writing
 * chooses Parcelable or Serializable storage by checking at runtime which interface CreditCard
 * implements. If it implements neither, an UnsupportedOperationException is thrown. Reading
 * requires the key to be present even though its value may be null, and throws
 * IllegalArgumentException when it is absent. The Bundle pair and the SavedStateHandle pair mirror
 * each other, so a value written by one "to" method reads back through the matching "from" method.
 */
package com.rennolin.capsule.ui.checkout.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.module.core.models.CreditCard
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CheckoutPaymentMethodSelectionFragmentArgs(
  val creditCard: CreditCard?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a CreditCard that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(CreditCard::class.java)) {
      // The nullable cast lets a null card through, which is stored as a null entry under the key
      // rather than being left out.
      result.putParcelable("creditCard", this.creditCard as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CreditCard::class.java)) {
      result.putSerializable("creditCard", this.creditCard as Serializable?)
    } else {
      throw UnsupportedOperationException(CreditCard::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same Parcelable-first order as toBundle, so both holders keep the card the
    // same way.
    if (Parcelable::class.java.isAssignableFrom(CreditCard::class.java)) {
      result.set("creditCard", this.creditCard as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CreditCard::class.java)) {
      result.set("creditCard", this.creditCard as Serializable?)
    } else {
      throw UnsupportedOperationException(CreditCard::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CheckoutPaymentMethodSelectionFragmentArgs {
      // The bundle's class loader is set to this class's loader first, so a custom Parcelable
      // CreditCard can be rebuilt when the bundle is unparcelled.
      bundle.setClassLoader(CheckoutPaymentMethodSelectionFragmentArgs::class.java.getClassLoader())
      val __creditCard : CreditCard?
      if (bundle.containsKey("creditCard")) {
        if (Parcelable::class.java.isAssignableFrom(CreditCard::class.java) ||
            Serializable::class.java.isAssignableFrom(CreditCard::class.java)) {
          // The raw value is cast back to CreditCard?, so a stored null comes back as null instead
          // of failing.
          __creditCard = bundle.get("creditCard") as CreditCard?
        } else {
          throw UnsupportedOperationException(CreditCard::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Only a missing key is an error here; a key that is present with a null value is
        // accepted.
        throw IllegalArgumentException("Required argument \"creditCard\" is missing and does not have an android:defaultValue")
      }
      return CheckoutPaymentMethodSelectionFragmentArgs(__creditCard)
    }

    @JvmStatic
    public 
      fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CheckoutPaymentMethodSelectionFragmentArgs {
      val __creditCard : CreditCard?
      if (savedStateHandle.contains("creditCard")) {
        if (Parcelable::class.java.isAssignableFrom(CreditCard::class.java) ||
            Serializable::class.java.isAssignableFrom(CreditCard::class.java)) {
          // The typed get returns the stored value as CreditCard?, and a stored null stays null.
          __creditCard = savedStateHandle.get<CreditCard?>("creditCard")
        } else {
          throw UnsupportedOperationException(CreditCard::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw
            // This is the same rule as fromBundle: a missing key throws, but a null value does
            // not.
            IllegalArgumentException("Required argument \"creditCard\" is missing and does not have an android:defaultValue")
      }
      return CheckoutPaymentMethodSelectionFragmentArgs(__creditCard)
    }
  }
}
