/*
 * Holds a provider's first and last name, an optional phone and an optional mailing address, and
 * flattens them into an Android Parcel. writeToParcel writes the fields in a fixed order and the
 * private Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable

data class Provider(
    val firstName: String,
    val lastName: String,
    val phone: String?,
    val mailingAddress: DeliveryAddress?
): Parcelable {

    /**
     * Both names are read with !!, so a parcel holding null in either slot throws here.
     */
    private constructor(parcel: Parcel) : this(
        firstName = parcel.readString()!!,
        lastName = parcel.readString()!!,
        phone = parcel.readString(),
        // A leading 0/1 flag marks whether an address follows
        mailingAddress = if (parcel.readInt() == 0) null else DeliveryAddress.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phone)
        // Writes 0 alone for a missing address, or 1 followed by the address fields.
        if (mailingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mailingAddress.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Provider> {
            override fun createFromParcel(parcel: Parcel): Provider {
                return Provider(parcel)
            }

            override fun newArray(size: Int): Array<Provider?> {
                return arrayOfNulls(size)
            }
        }
    }

}
