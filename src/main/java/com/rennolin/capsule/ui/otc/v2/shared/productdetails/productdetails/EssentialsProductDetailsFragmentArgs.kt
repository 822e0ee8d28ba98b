/*
 * Holds the arguments of the essentials product details screen and moves them in and out of a
 * Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write the keys item, source and
 * position, and fromBundle and fromSavedStateHandle read the same keys back, so each key string
 * must match on both sides. item and position are required: they are rejected when missing or
 * null. source is optional and becomes null when absent.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.otc.v2.shared.productdetails.navigation.OTCItemPositionArg
import com.module.api.data.OTCItemsSource
import com.module.core.models.otc.OTCItemWithQuantity
import java.io.Serializable

/**
 * source defaults to null so callers without a source can omit it. Both from methods pass values
 * positionally in this order: item, position, source.
 */
data class EssentialsProductDetailsFragmentArgs(
  val item: OTCItemWithQuantity,
  val position: OTCItemPositionArg,
  val source: OTCItemsSource? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, not the runtime object, so every call takes the same
    // branch. It prefers putParcelable when OTCItemWithQuantity implements both interfaces, and
    // throws when it implements neither.
    if (Parcelable::class.java.isAssignableFrom(OTCItemWithQuantity::class.java)) {
      result.putParcelable("item", this.item as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OTCItemWithQuantity::class.java)) {
      result.putSerializable("item", this.item as Serializable)
    } else {
      throw UnsupportedOperationException(OTCItemWithQuantity::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // source has no else branch, unlike item and position. If OTCItemsSource were neither
    // Parcelable nor Serializable, the key would simply be absent, and fromBundle reads that as
    // null. A null source is still put, leaving the key present with a null value.
    if (Parcelable::class.java.isAssignableFrom(OTCItemsSource::class.java)) {
      result.putParcelable("source", this.source as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OTCItemsSource::class.java)) {
      result.putSerializable("source", this.source as Serializable?)
    }
    // OTCItemPositionArg is a @Parcelize Parcelable, so this first branch is the one taken and the
    // throw below is not reached.
    if (Parcelable::class.java.isAssignableFrom(OTCItemPositionArg::class.java)) {
      result.putParcelable("position", this.position as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OTCItemPositionArg::class.java)) {
      result.putSerializable("position", this.position as Serializable)
    } else {
      throw UnsupportedOperationException(OTCItemPositionArg::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle key for key and check for check, so the handle it returns can be read back by
   * fromSavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OTCItemWithQuantity::class.java)) {
      result.set("item", this.item as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OTCItemWithQuantity::class.java)) {
      result.set("item", this.item as Serializable)
    } else {
      throw UnsupportedOperationException(OTCItemWithQuantity::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(OTCItemsSource::class.java)) {
      result.set("source", this.source as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OTCItemsSource::class.java)) {
      result.set("source", this.source as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(OTCItemPositionArg::class.java)) {
      result.set("position", this.position as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OTCItemPositionArg::class.java)) {
      result.set("position", this.position as Serializable)
    } else {
      throw UnsupportedOperationException(OTCItemPositionArg::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EssentialsProductDetailsFragmentArgs {
      // Points the Bundle at this class's loader so it can unparcel app-defined classes such as
      // OTCItemPositionArg. Without it, reading a Parcelable from a Bundle that came through a
      // Parcel can fail to find the class.
      bundle.setClassLoader(EssentialsProductDetailsFragmentArgs::class.java.classLoader)
      val __item : OTCItemWithQuantity?
      if (bundle.containsKey("item")) {
        if (Parcelable::class.java.isAssignableFrom(OTCItemWithQuantity::class.java) ||
            Serializable::class.java.isAssignableFrom(OTCItemWithQuantity::class.java)) {
          // The cast only narrows the raw value. A value of another type stored under "item" fails
          // here with a ClassCastException rather than an IllegalArgumentException.
          __item = bundle.get("item") as OTCItemWithQuantity?
        } else {
          throw UnsupportedOperationException(OTCItemWithQuantity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value is its own error for item, separate from the missing-key
        // error below.
        if (__item == null) {
          throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
      }
      val __source : OTCItemsSource?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(OTCItemsSource::class.java) ||
            Serializable::class.java.isAssignableFrom(OTCItemsSource::class.java)) {
          __source = bundle.get("source") as OTCItemsSource?
        } else {
          throw UnsupportedOperationException(OTCItemsSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // source is optional, so a missing key yields null instead of throwing, matching the
        // constructor default.
        __source = null
      }
      // position follows the same rules as item: the key must exist and must hold a non-null
      // value.
      val __position : OTCItemPositionArg?
      if (bundle.containsKey("position")) {
        if (Parcelable::class.java.isAssignableFrom(OTCItemPositionArg::class.java) ||
            Serializable::class.java.isAssignableFrom(OTCItemPositionArg::class.java)) {
          __position = bundle.get("position") as OTCItemPositionArg?
        } else {
          throw UnsupportedOperationException(OTCItemPositionArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__position == null) {
          throw IllegalArgumentException("Argument \"position\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      // Values are passed in constructor order (item, position, source), not in the order they
      // were read.
      return EssentialsProductDetailsFragmentArgs(__item, __position, __source)
    }

    /**
     * Applies fromBundle's rules to a SavedStateHandle. item and position must be present and
     * non-null, and a missing source falls back to null. No class loader is set here.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EssentialsProductDetailsFragmentArgs {
      val __item : OTCItemWithQuantity?
      if (savedStateHandle.contains("item")) {
        if (Parcelable::class.java.isAssignableFrom(OTCItemWithQuantity::class.java) ||
            Serializable::class.java.isAssignableFrom(OTCItemWithQuantity::class.java)) {
          __item = savedStateHandle.get<OTCItemWithQuantity?>("item")
        } else {
          throw UnsupportedOperationException(OTCItemWithQuantity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__item == null) {
          throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
      }
      val __source : OTCItemsSource?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(OTCItemsSource::class.java) ||
            Serializable::class.java.isAssignableFrom(OTCItemsSource::class.java)) {
          __source = savedStateHandle.get<OTCItemsSource?>("source")
        } else {
          throw UnsupportedOperationException(OTCItemsSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __source = null
      }
      val __position : OTCItemPositionArg?
      if (savedStateHandle.contains("position")) {
        if (Parcelable::class.java.isAssignableFrom(OTCItemPositionArg::class.java) ||
            Serializable::class.java.isAssignableFrom(OTCItemPositionArg::class.java)) {
          __position = savedStateHandle.get<OTCItemPositionArg?>("position")
        } else {
          throw UnsupportedOperationException(OTCItemPositionArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__position == null) {
          throw IllegalArgumentException("Argument \"position\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      // As in fromBundle, the arguments are passed in constructor order.
      return EssentialsProductDetailsFragmentArgs(__item, __position, __source)
    }
  }
}
