/*
 * Holds the six arguments of the checkout screen (three model objects and three boolean flags) and
 * converts them to and from a Bundle and a SavedStateHandle. The two writers pick Parcelable or
 * Serializable storage for each model by checking its declared class at runtime, then store the
 * flags as plain booleans. The two readers need every key to be present and non-null, check them
 * in declaration order, and rebuild the data class. Writers and readers share the same six string
 * keys, so renaming a key in one place breaks the round-trip unless it is renamed in all four
 * methods.
 */
package com.rennolin.capsule.ui.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.module.core.models.CartItems
import com.module.core.models.PhotoIDVerificationStatus
import com.module.core.models.cart.CheckoutCart
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all six constructor fields; NavArgs marks it as
 * a navigation argument holder.
 */
data class CheckoutFragmentArgs(
  val checkoutCart: CheckoutCart,
  val cartItems: CartItems,
  val photoIDVerificationStatus: PhotoIDVerificationStatus,
  val requestAllergyInformation: Boolean,
  val showTermsOfService: Boolean,
  val shouldNotRequireSignature: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a model that implements both Parcelable and Serializable is
    // stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
      result.putParcelable("checkoutCart", this.checkoutCart as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
      result.putSerializable("checkoutCart", this.checkoutCart as Serializable)
    } else {
      // This throws before the Bundle is returned, so a caller never gets a partly filled Bundle.
      // Enums pass the Serializable branch because every Java enum is Serializable.
      throw UnsupportedOperationException(CheckoutCart::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(CartItems::class.java)) {
      result.putParcelable("cartItems", this.cartItems as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CartItems::class.java)) {
      result.putSerializable("cartItems", this.cartItems as Serializable)
    } else {
      throw UnsupportedOperationException(CartItems::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(PhotoIDVerificationStatus::class.java)) {
      result.putParcelable("photoIDVerificationStatus",
          this.photoIDVerificationStatus as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PhotoIDVerificationStatus::class.java)) {
      result.putSerializable("photoIDVerificationStatus",
          this.photoIDVerificationStatus as Serializable)
    } else {
      throw UnsupportedOperationException(PhotoIDVerificationStatus::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The flags need no type check, since Bundle stores primitive booleans directly.
    result.putBoolean("requestAllergyInformation", this.requestAllergyInformation)
    result.putBoolean("showTermsOfService", this.showTermsOfService)
    result.putBoolean("shouldNotRequireSignature", this.shouldNotRequireSignature)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
      // The cast only fixes which overload of set is called; the object stored is the same
      // reference.
      result.set("checkoutCart", this.checkoutCart as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
      result.set("checkoutCart", this.checkoutCart as Serializable)
    } else {
      throw UnsupportedOperationException(CheckoutCart::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(CartItems::class.java)) {
      result.set("cartItems", this.cartItems as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CartItems::class.java)) {
      result.set("cartItems", this.cartItems as Serializable)
    } else {
      throw UnsupportedOperationException(CartItems::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(PhotoIDVerificationStatus::class.java)) {
      result.set("photoIDVerificationStatus", this.photoIDVerificationStatus as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PhotoIDVerificationStatus::class.java)) {
      result.set("photoIDVerificationStatus", this.photoIDVerificationStatus as Serializable)
    } else {
      throw UnsupportedOperationException(PhotoIDVerificationStatus::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // These booleans are boxed when stored, which is why fromSavedStateHandle reads them back as
    // Boolean? and checks for null.
    result.set("requestAllergyInformation", this.requestAllergyInformation)
    result.set("showTermsOfService", this.showTermsOfService)
    result.set("shouldNotRequireSignature", this.shouldNotRequireSignature)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
      // Setting the class loader lets the Bundle unparcel model classes that belong to the app
      // instead of the framework.
      bundle.classLoader = CheckoutFragmentArgs::class.java.classLoader
      val __checkoutCart : CheckoutCart?
      if (bundle.containsKey("checkoutCart")) {
        if (Parcelable::class.java.isAssignableFrom(CheckoutCart::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
          // The nullable cast lets a key stored with a null value reach the explicit null check
          // below. A value of some other type stored under this key throws ClassCastException
          // here.
          __checkoutCart = bundle.get("checkoutCart") as CheckoutCart?
        } else {
          throw UnsupportedOperationException(CheckoutCart::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present yet hold null, so this check is separate from the containsKey
        // test above.
        if (__checkoutCart == null) {
          throw IllegalArgumentException("Argument \"checkoutCart\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a null value produce different messages, which tells the caller
        // whether the key was never written or was written as null.
        throw IllegalArgumentException("Required argument \"checkoutCart\" is missing and does not have an android:defaultValue")
      }
      val __cartItems : CartItems?
      if (bundle.containsKey("cartItems")) {
        if (Parcelable::class.java.isAssignableFrom(CartItems::class.java) ||
            Serializable::class.java.isAssignableFrom(CartItems::class.java)) {
          __cartItems = bundle.get("cartItems") as CartItems?
        } else {
          throw UnsupportedOperationException(CartItems::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cartItems == null) {
          throw IllegalArgumentException("Argument \"cartItems\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cartItems\" is missing and does not have an android:defaultValue")
      }
      val __photoIDVerificationStatus : PhotoIDVerificationStatus?
      if (bundle.containsKey("photoIDVerificationStatus")) {
        if (Parcelable::class.java.isAssignableFrom(PhotoIDVerificationStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(PhotoIDVerificationStatus::class.java)) {
          __photoIDVerificationStatus =
              bundle.get("photoIDVerificationStatus") as PhotoIDVerificationStatus?
        } else {
          throw UnsupportedOperationException(PhotoIDVerificationStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__photoIDVerificationStatus == null) {
          throw IllegalArgumentException("Argument \"photoIDVerificationStatus\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photoIDVerificationStatus\" is missing and does not have an android:defaultValue")
      }
      val __requestAllergyInformation : Boolean
      // The containsKey guard matters because getBoolean returns false for a missing key; without
      // it an absent flag would read as false instead of failing.
      if (bundle.containsKey("requestAllergyInformation")) {
        __requestAllergyInformation = bundle.getBoolean("requestAllergyInformation")
      } else {
        throw IllegalArgumentException("Required argument \"requestAllergyInformation\" is missing and does not have an android:defaultValue")
      }
      val __showTermsOfService : Boolean
      if (bundle.containsKey("showTermsOfService")) {
        __showTermsOfService = bundle.getBoolean("showTermsOfService")
      } else {
        throw IllegalArgumentException("Required argument \"showTermsOfService\" is missing and does not have an android:defaultValue")
      }
      val __shouldNotRequireSignature : Boolean
      if (bundle.containsKey("shouldNotRequireSignature")) {
        __shouldNotRequireSignature = bundle.getBoolean("shouldNotRequireSignature")
      } else {
        throw IllegalArgumentException("Required argument \"shouldNotRequireSignature\" is missing and does not have an android:defaultValue")
      }
      // By this point every local has been checked as non-null, so smart casts let the nullable
      // locals fill the non-null constructor parameters.
      return CheckoutFragmentArgs(__checkoutCart, __cartItems, __photoIDVerificationStatus,
          __requestAllergyInformation, __showTermsOfService, __shouldNotRequireSignature)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckoutFragmentArgs {
      val __checkoutCart : CheckoutCart?
      if (savedStateHandle.contains("checkoutCart")) {
        if (Parcelable::class.java.isAssignableFrom(CheckoutCart::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
          // The earlier type check only fails when the model is neither Parcelable nor
          // Serializable; the value itself is read without any marshalling step.
          __checkoutCart = savedStateHandle.get<CheckoutCart?>("checkoutCart")
        } else {
          throw UnsupportedOperationException(CheckoutCart::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__checkoutCart == null) {
          throw IllegalArgumentException("Argument \"checkoutCart\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkoutCart\" is missing and does not have an android:defaultValue")
      }
      val __cartItems : CartItems?
      if (savedStateHandle.contains("cartItems")) {
        if (Parcelable::class.java.isAssignableFrom(CartItems::class.java) ||
            Serializable::class.java.isAssignableFrom(CartItems::class.java)) {
          __cartItems = savedStateHandle.get<CartItems?>("cartItems")
        } else {
          throw UnsupportedOperationException(CartItems::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cartItems == null) {
          throw IllegalArgumentException("Argument \"cartItems\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cartItems\" is missing and does not have an android:defaultValue")
      }
      val __photoIDVerificationStatus : PhotoIDVerificationStatus?
      if (savedStateHandle.contains("photoIDVerificationStatus")) {
        if (Parcelable::class.java.isAssignableFrom(PhotoIDVerificationStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(PhotoIDVerificationStatus::class.java)) {
          __photoIDVerificationStatus =
              savedStateHandle.get<PhotoIDVerificationStatus?>("photoIDVerificationStatus")
        } else {
          throw UnsupportedOperationException(PhotoIDVerificationStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__photoIDVerificationStatus == null) {
          throw IllegalArgumentException("Argument \"photoIDVerificationStatus\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photoIDVerificationStatus\" is missing and does not have an android:defaultValue")
      }
      // Unlike fromBundle, the flags are read as nullable because the handle can hold a null under
      // a key that exists.
      val __requestAllergyInformation : Boolean?
      if (savedStateHandle.contains("requestAllergyInformation")) {
        // Reads the boxed value stored by toSavedStateHandle; a handle written by other code could
        // hold null here even though the key exists.
        __requestAllergyInformation = savedStateHandle.get<Boolean?>("requestAllergyInformation")
        // A null here would otherwise reach a non-null Boolean constructor parameter, so it is
        // rejected with a message naming the flag.
        if (__requestAllergyInformation == null) {
          throw IllegalArgumentException("Argument \"requestAllergyInformation\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestAllergyInformation\" is missing and does not have an android:defaultValue")
      }
      val __showTermsOfService : Boolean?
      if (savedStateHandle.contains("showTermsOfService")) {
        __showTermsOfService = savedStateHandle.get<Boolean?>("showTermsOfService")
        if (__showTermsOfService == null) {
          throw IllegalArgumentException("Argument \"showTermsOfService\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"showTermsOfService\" is missing and does not have an android:defaultValue")
      }
      val __shouldNotRequireSignature : Boolean?
      if (savedStateHandle.contains("shouldNotRequireSignature")) {
        __shouldNotRequireSignature =
            savedStateHandle.get<Boolean?>("shouldNotRequireSignature")
        if (__shouldNotRequireSignature == null) {
          throw IllegalArgumentException("Argument \"shouldNotRequireSignature\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shouldNotRequireSignature\" is missing and does not have an android:defaultValue")
      }
      // Rebuilds the args from the checked locals; a handle written by toSavedStateHandle yields
      // the same six values in the same positions.
      return CheckoutFragmentArgs(__checkoutCart, __cartItems, __photoIDVerificationStatus,
          __requestAllergyInformation, __showTermsOfService, __shouldNotRequireSignature)
    }
  }
}
