/*
 * Carries the six checkout-dialog arguments through navigation by turning them into a Bundle or a
 * SavedStateHandle and back, under fixed string keys. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle, so the write and read sides must use the
 * same keys. Each object argument is stored as Parcelable if its class implements that interface,
 * otherwise as Serializable, and is rejected if it implements neither. The booleans are stored
 * directly. Every argument is required, so the readers throw IllegalArgumentException when a key
 * is missing or an object value is null, and they never fall back to defaults.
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
 * None of the six properties is nullable. That is why both readers reject a null or absent value
 * instead of building an instance from a default.
 */
data class CheckoutDialogFragmentArgs(
  val checkoutCart: CheckoutCart,
  val cartItems: CartItems,
  val photoIDVerificationStatus: PhotoIDVerificationStatus,
  val requestAllergyInformation: Boolean,
  val showTermsOfService: Boolean,
  val shouldNotRequireSignature: Boolean,
) : NavArgs {
  /**
   * The compiler cannot prove that CheckoutCart, CartItems or PhotoIDVerificationStatus implement
   * Parcelable or Serializable, so it flags the casts below. The isAssignableFrom guards make sure
   * each cast only runs on the branch where the class does implement that interface.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // A new Bundle is built on every call, so each caller gets its own independent copy of the
    // arguments.
    val result = Bundle()
    // Parcelable is tested first, so a class that implements both interfaces is written with
    // putParcelable. fromBundle reads either kind through bundle.get, so this choice does not
    // affect reading.
    if (Parcelable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
      result.putParcelable("checkoutCart", this.checkoutCart as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
      result.putSerializable("checkoutCart", this.checkoutCart as Serializable)
    } else {
      // The Enum wording in the message holds because Kotlin enums extend java.lang.Enum, which is
      // Serializable, so enums take the Serializable branch above. When this throws, the partly
      // filled Bundle is discarded and never returned.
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
      result.putParcelable("photoIDVerificationStatus", this.photoIDVerificationStatus as
          Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PhotoIDVerificationStatus::class.java)) {
      result.putSerializable("photoIDVerificationStatus", this.photoIDVerificationStatus as
          Serializable)
    } else {
      throw UnsupportedOperationException(PhotoIDVerificationStatus::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The booleans need no type check because Bundle stores primitives natively. fromBundle reads
    // them back with getBoolean under these exact keys.
    result.putBoolean("requestAllergyInformation", this.requestAllergyInformation)
    result.putBoolean("showTermsOfService", this.showTermsOfService)
    result.putBoolean("shouldNotRequireSignature", this.shouldNotRequireSignature)
    return result
  }

  /**
   * Writes the same keys as toBundle, but into a SavedStateHandle so that fromSavedStateHandle can
   * rebuild the arguments, for example in a view model.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
      // Both branches store the same object. The cast only shows which kind of saveable value it
      // is and does not convert it.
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
    // These values are stored boxed. fromSavedStateHandle reads them back as Boolean? and rejects
    // a null.
    result.set("requestAllergyInformation", this.requestAllergyInformation)
    result.set("showTermsOfService", this.showTermsOfService)
    result.set("shouldNotRequireSignature", this.shouldNotRequireSignature)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckoutDialogFragmentArgs {
      // The class loader has to be set before any bundle.get call so that Parcelable classes from
      // this app can be unmarshalled. Without it, reading a parcelled bundle can fail to find
      // those classes.
      bundle.classLoader = CheckoutDialogFragmentArgs::class.java.classLoader
      // The variable is nullable because bundle.get can return null. After the null check below,
      // Kotlin smart-casts it to non-null for the constructor call at the end.
      val __checkoutCart : CheckoutCart?
      if (bundle.containsKey("checkoutCart")) {
        // This repeats the write-side test. bundle.get returns the value whether it was stored as
        // Parcelable or as Serializable, so no branch is needed on which kind it was.
        if (Parcelable::class.java.isAssignableFrom(CheckoutCart::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
          // If the key holds a value of some other type, this cast throws ClassCastException
          // instead of the IllegalArgumentException used for missing or null values.
          __checkoutCart = bundle.get("checkoutCart") as CheckoutCart?
        } else {
          throw UnsupportedOperationException(CheckoutCart::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null gets its own error, separate from the
        // missing-key error below. This lets callers tell a null value apart from an omitted
        // argument.
        if (__checkoutCart == null) {
          throw IllegalArgumentException("Argument \"checkoutCart\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The checks run in declaration order, so the first missing argument decides which message
        // is thrown. For example, with both checkoutCart and cartItems absent, only checkoutCart
        // is reported.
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
      // A primitive Boolean cannot be null, so only presence is checked. getBoolean returns false
      // when the key holds a value that is not a boolean, and no error is raised in that case.
      val __requestAllergyInformation : Boolean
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
      // By this point every object argument has passed its null check, so all six values reach the
      // constructor as non-null.
      return CheckoutDialogFragmentArgs(
          __checkoutCart,
          __cartItems,
          __photoIDVerificationStatus,
          __requestAllergyInformation,
          __showTermsOfService,
          __shouldNotRequireSignature
      )
    }

    /**
     * Mirrors fromBundle with the same keys and the same error cases. No class loader setup is
     * needed because the handle holds the objects themselves.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckoutDialogFragmentArgs {
      val __checkoutCart : CheckoutCart?
      if (savedStateHandle.contains("checkoutCart")) {
        if (Parcelable::class.java.isAssignableFrom(CheckoutCart::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
          // The type argument only tells the compiler what to expect. The earlier contains check
          // is what separates a missing key from a stored null.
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
      // Unlike fromBundle, the booleans are read as Boolean? because a SavedStateHandle can hold
      // null under a present key. For example, set("requestAllergyInformation", null) leaves
      // contains true, and this code then throws.
      val __requestAllergyInformation : Boolean?
      if (savedStateHandle.contains("requestAllergyInformation")) {
        __requestAllergyInformation = savedStateHandle.get<Boolean>("requestAllergyInformation")
        if (__requestAllergyInformation == null) {
          throw IllegalArgumentException("Argument \"requestAllergyInformation\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestAllergyInformation\" is missing and does not have an android:defaultValue")
      }
      val __showTermsOfService : Boolean?
      if (savedStateHandle.contains("showTermsOfService")) {
        __showTermsOfService = savedStateHandle.get<Boolean>("showTermsOfService")
        if (__showTermsOfService == null) {
          throw IllegalArgumentException("Argument \"showTermsOfService\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"showTermsOfService\" is missing and does not have an android:defaultValue")
      }
      val __shouldNotRequireSignature : Boolean?
      if (savedStateHandle.contains("shouldNotRequireSignature")) {
        __shouldNotRequireSignature = savedStateHandle.get<Boolean>("shouldNotRequireSignature")
        if (__shouldNotRequireSignature == null) {
          throw IllegalArgumentException("Argument \"shouldNotRequireSignature\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shouldNotRequireSignature\" is missing and does not have an android:defaultValue")
      }
      // All six values are non-null here through smart casts, matching the non-null constructor
      // parameters.
      return CheckoutDialogFragmentArgs(
          __checkoutCart,
          __cartItems,
          __photoIDVerificationStatus,
          __requestAllergyInformation,
          __showTermsOfService,
          __shouldNotRequireSignature
      )
    }
  }
}
