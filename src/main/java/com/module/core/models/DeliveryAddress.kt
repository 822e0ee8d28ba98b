/*
 * Holds a delivery address as an immutable value that can be passed between Android components
 * through a Parcel. writeToParcel and CREATOR handle the fields in one fixed order, so a field
 * added or moved must change on both sides. Each nullable non-string field is written as a 0/1
 * presence int, followed by the value only when present. The extension function at the end joins
 * the street line and the city-state-zip line for display.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class DeliveryAddress(
    val address: String,
    val addressTwo: String?,
    val city: String,
    val state: String,
    val zipCode: String,
    val name: String?,
    val instructions: String?,
    val isDoorman: Boolean,
    val id: String,
    val isDefault: Boolean? = null,
    val closingTimeFlavorText: String? = null,
    val hours: List<FacilityHours> = emptyList(),
    val latitude: Double?,
    val longitude: Double?
) : Parcelable {

    /**
     * Gives city, a comma, state, a space, then zip, so "Austin", "TX", "78701" becomes "Austin,
     * TX 78701".
     */
    val cityStateZip: String
        get() = "$city, $state $zipCode"

    companion object CREATOR : Parcelable.Creator<DeliveryAddress> {
        /**
         * Reads fields in exactly the sequence writeToParcel writes them. The !! on the required
         * string fields throws if the parcel holds null in that slot.
         */
        override fun createFromParcel(parcel: Parcel) = DeliveryAddress(
            address = parcel.readString()!!,
            addressTwo = parcel.readString(),
            city = parcel.readString()!!,
            state = parcel.readString()!!,
            zipCode = parcel.readString()!!,
            name = parcel.readString(),
            instructions = parcel.readString(),
            isDoorman = parcel.readInt() != 0,
            id = parcel.readString()!!,
            isDefault = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            closingTimeFlavorText = parcel.readString(),
            hours = mutableListOf<FacilityHours>().also {
                // The count written ahead of the list says how many FacilityHours entries to read
                // back with that type's parcelize creator; a count of zero leaves the list empty.
                parcel.readInt().also { count ->
                    repeat(count) { _ ->
                        it.add(parcelableCreator<FacilityHours>().createFromParcel(parcel))
                    }
                }
            },
            latitude = parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
            longitude = parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() }
        )

        override fun newArray(size: Int): Array<DeliveryAddress?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(address)
            writeString(addressTwo)
            writeString(city)
            writeString(state)
            writeString(zipCode)
            writeString(name)
            writeString(instructions)
            writeInt(if (isDoorman) 1 else 0)
            writeString(id)
            // A null isDefault writes only the flag 0, while false writes 1 and then 0, so the
            // reader can tell null apart from false.
            if (isDefault == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isDefault) 1 else 0)
            }
            writeString(closingTimeFlavorText)
            // The size goes first so the reader knows how many entries follow, and each entry then
            // writes its own fields in place.
            writeInt(hours.size)

            hours.forEach {
                it.writeToParcel(this, flags)
            }

            // Latitude and longitude each carry their own flag, so one can be present while the
            // other is null.
            if (latitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(latitude)
            }

            if (longitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(longitude)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}

/**
 * Produces two lines, the street address and then cityStateZip; addressTwo is not included.
 */
fun DeliveryAddress.toDisplayString() = "${address}\n$cityStateZip"
