/*
 * Models the delivery options as a sealed hierarchy that can be stored in Android Parcels. Each
 * subclass writes its fields in a fixed order in writeToParcel, and its CREATOR reads them back in
 * exactly that order. Nullable nested objects are preceded by an int flag, 0 for null and 1 for
 * present. No subclass marker is written, so a parcel can only be read back with the CREATOR of
 * the class that wrote it. The extension function at the end joins the date and time for display.
 */
package com.module.core.utils.time

import android.os.Parcel
import android.os.Parcelable
import com.module.core.models.Courier
import com.module.core.models.DeliveryWindow
import com.module.core.models.ShippingOption

/**
 * Three subclasses pass their companion KEY constant as key, while Unknown supplies its own; only
 * CourierDeliveryMethod can carry a non-null courier.
 */
sealed class DeliveryMethod(
    open val key: String,
    open val flavorText: String,
    open val formattedDeliveryDate: String,
    open val formattedDeliveryTime: String?,
    open val courier: Courier?
) : Parcelable {
    data class CourierDeliveryMethod(
        val deliveryWindow: DeliveryWindow,
        override val flavorText: String,
        override val formattedDeliveryDate: String,
        override val formattedDeliveryTime: String,
        val isDeliveryDelayed: Boolean,
        val isDeliveryStarted: Boolean,
        override val courier: Courier?
    ) : DeliveryMethod(KEY, flavorText, formattedDeliveryDate, formattedDeliveryTime, courier) {

        override fun describeContents(): Int = 0
        /**
         * Field order here must match createFromParcel below; reordering either side shifts every
         * later read. Booleans are stored as 1 or 0 ints and read back as true for any non-zero
         * value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            deliveryWindow.writeToParcel(dest, flags)
            dest.writeString(flavorText)
            dest.writeString(formattedDeliveryDate)
            dest.writeString(formattedDeliveryTime)
            dest.writeInt(if (isDeliveryDelayed) 1 else 0)
            dest.writeInt(if (isDeliveryStarted) 1 else 0)
            // The presence flag lets the reader know whether a Courier follows, since a null
            // object cannot be written directly.
            if (courier == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                courier.writeToParcel(dest, flags)
            }
        }

        companion object {
            const val KEY = "COURIER"
            @JvmField
            val CREATOR = object : Parcelable.Creator<CourierDeliveryMethod> {
                // The !! reads are valid only because the matching writes come from non-null
                // String properties; a parcel written by another class would throw here.
                override fun createFromParcel(parcel: Parcel): CourierDeliveryMethod = CourierDeliveryMethod(
                    deliveryWindow = DeliveryWindow.CREATOR.createFromParcel(parcel),
                    flavorText = parcel.readString()!!,
                    formattedDeliveryDate = parcel.readString()!!,
                    formattedDeliveryTime = parcel.readString()!!,
                    isDeliveryDelayed = parcel.readInt() != 0,
                    isDeliveryStarted = parcel.readInt() != 0,
                    courier = if (parcel.readInt() == 0) null else {
                        Courier.CREATOR.createFromParcel(parcel)
                    }
                )

                override fun newArray(size: Int): Array<CourierDeliveryMethod?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike the courier variant, formattedDeliveryTime may be null here, so it is read without
     * !!, and courier is always passed as null.
     */
    data class EsiMail(
        override val flavorText: String,
        override val formattedDeliveryDate: String,
        override val formattedDeliveryTime: String?,
        val shippingOption: ShippingOption?
    ) : DeliveryMethod(KEY, flavorText, formattedDeliveryDate, formattedDeliveryTime, null) {

        override fun describeContents(): Int = 0
        /**
         * Layout is three strings, a 0/1 flag, then the ShippingOption only when the flag is 1,
         * matching the read order at createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(flavorText)
            dest.writeString(formattedDeliveryDate)
            dest.writeString(formattedDeliveryTime)
            if (shippingOption == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                shippingOption.writeToParcel(dest, flags)
            }
        }

        companion object {
            const val KEY = "ESI_MAIL"
            @JvmField
            val CREATOR = object : Parcelable.Creator<EsiMail> {
                override fun createFromParcel(parcel: Parcel): EsiMail = EsiMail(
                    flavorText = parcel.readString()!!,
                    formattedDeliveryDate = parcel.readString()!!,
                    formattedDeliveryTime = parcel.readString(),
                    shippingOption = if (parcel.readInt() == 0) null else {
                        ShippingOption.CREATOR.createFromParcel(parcel)
                    }
                )

                override fun newArray(size: Int): Array<EsiMail?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Three strings make up the whole parcel layout, so key and courier come only from the class
     * itself.
     */
    data class PickupStation(
        override val flavorText: String,
        override val formattedDeliveryDate: String,
        override val formattedDeliveryTime: String?
    ) : DeliveryMethod(KEY, flavorText, formattedDeliveryDate, formattedDeliveryTime, null) {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(flavorText)
            dest.writeString(formattedDeliveryDate)
            dest.writeString(formattedDeliveryTime)
        }

        companion object {
            const val KEY = "PICKUP_STATION"
            @JvmField
            val CREATOR = object : Parcelable.Creator<PickupStation> {
                override fun createFromParcel(parcel: Parcel): PickupStation = PickupStation(
                    flavorText = parcel.readString()!!,
                    formattedDeliveryDate = parcel.readString()!!,
                    formattedDeliveryTime = parcel.readString()
                )

                override fun newArray(size: Int): Array<PickupStation?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The key is a constructor value here rather than a constant, so it is written to the parcel
     * first and read back first.
     */
    class Unknown(
        override val key: String,
        override val flavorText: String,
        override val formattedDeliveryDate: String,
        override val formattedDeliveryTime: String?
    ) : DeliveryMethod(key, flavorText, formattedDeliveryDate, formattedDeliveryTime, null) {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            dest.writeString(flavorText)
            dest.writeString(formattedDeliveryDate)
            dest.writeString(formattedDeliveryTime)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Unknown> {
                override fun createFromParcel(parcel: Parcel): Unknown = Unknown(
                    key = parcel.readString()!!,
                    flavorText = parcel.readString()!!,
                    formattedDeliveryDate = parcel.readString()!!,
                    formattedDeliveryTime = parcel.readString()
                )

                override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
            }
        }
    }
}
/**
 * listOfNotNull drops a null time, so date "Tomorrow" with time "9 - 11AM" gives "Tomorrow\n9 -
 * 11AM", and a null time gives just "Tomorrow".
 */
fun DeliveryMethod.getFormattedDeliveryDateTime(): String = listOfNotNull(formattedDeliveryDate, formattedDeliveryTime).joinToString("\n")
