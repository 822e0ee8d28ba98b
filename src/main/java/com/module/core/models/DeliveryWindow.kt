/*
 * Describes one delivery time slot with zoned start and end times, availability and active flags,
 * and an optional category, and it can be parcelled. The day checks, time-range text and date text
 * are recomputed on each access, mostly from startDate. In the parcel, the zone and the date-times
 * go through Java serialization, and the category travels as its enum name behind a presence flag.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable
import com.module.core.utils.time.DateUtils
import com.module.core.utils.time.TimeIntervalFormatter
import com.module.core.utils.time.isToday
import com.module.core.utils.time.isTomorrow
import java.time.ZoneId
import java.time.ZonedDateTime

data class DeliveryWindow(
    val id: String,
    val facilityTimezone: ZoneId,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val isAvailable: Boolean,
    val isActive: Boolean,
    val category: DeliveryWindowCategory?
) : Parcelable {

    val isToday: Boolean
        get() {
            return startDate.isToday
        }

    val isTomorrow: Boolean
        get() {
            return startDate.isTomorrow
        }

    /**
     * Only the local clock times of the start and end are passed, so the dates and zones are
     * dropped before formatting.
     */
    val timeIntervalString: String
        get() {
            return TimeIntervalFormatter.format(
                startDate.toLocalTime(),
                endDate.toLocalTime()
            )
        }

    val formattedDate: String
        get() {
            return DateUtils.getMonthDayYearString(startDate)
        }

    companion object CREATOR : Parcelable.Creator<DeliveryWindow> {
        /**
         * Reads in write order: id, zone, start, end, the two boolean ints, then the category
         * flag, followed by its name only when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel) = DeliveryWindow(
            id = parcel.readString()!!,
            facilityTimezone = parcel.readSerializable() as ZoneId,
            startDate = parcel.readSerializable() as ZonedDateTime,
            endDate = parcel.readSerializable() as ZonedDateTime,
            isAvailable = parcel.readInt() != 0,
            isActive = parcel.readInt() != 0,
            category = parcel.readInt()
                .takeIf { it != 0 }?.let { DeliveryWindowCategory.valueOf(parcel.readString()!!) }
        )

        override fun newArray(size: Int): Array<DeliveryWindow?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // writeSerializable carries ZoneId and ZonedDateTime as serialized objects, and the reader
        // casts them back.
        parcel.writeSerializable(facilityTimezone)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        // The category is stored by constant name, so valueOf throws IllegalArgumentException for
        // a name that no longer exists in the enum.
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(category.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
