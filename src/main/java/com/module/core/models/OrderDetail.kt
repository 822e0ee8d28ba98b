/*
 * OrderDetail holds one order's delivery, items, status and dollar amounts, and can be written
 * into an Android Parcel and rebuilt from one. writeToParcel writes the fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in exactly that order. Nested DeliveryAddress,
 * OrderItem, Step and Reschedule values are written inline by their own writeToParcel and read
 * back through their own CREATOR. Both timestamps go through Serializable, and nullable strings
 * rely on Parcel's own null handling. Any change on one side must be mirrored on the other, or
 * every later field is read from the wrong position.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable
import com.module.core.utils.time.DeliveryMethod
import java.time.ZonedDateTime

data class OrderDetail(
    val id: String,
    val completedAt: ZonedDateTime?,
    val deliveryMethod: DeliveryMethod,
    val deliveryAddress: DeliveryAddress,
    val flavorText: String?,
    val items: List<OrderItem>,
    val status: OrderStatus,
    val statusLastUpdated: String,
    val statusText: String,
    val step: Step?,
    val tipInDollars: Float?,
    val subtotalInDollars: Float,
    val creditsAppliedInDollars: Float,
    val orderCreatedAt: ZonedDateTime?,
    val shippingCostInDollars: Float,
    val taxInDollars: Float,
    val totalInDollars: Float,
    val cartUUID: String,
    val completedAtFlavorText: String?,
    val isFirstOrder: Boolean?,
    val reschedule: Reschedule?
) : Parcelable {

    /**
     * Completion is judged only by whether completedAt is set; status is not consulted.
     */
    val isCompleted: Boolean
        get() = completedAt != null

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeSerializable(completedAt)
        out.writeParcelable(deliveryMethod, flags)
        deliveryAddress.writeToParcel(out, flags)
        out.writeString(flavorText)
        // Items are length-prefixed: the count comes first, then each item inline. For example,
        // two items write 2 followed by two item records, and the reader maps over 0 until 2.
        out.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(out, flags)
        }
        // Status is stored by enum name, and valueOf throws IllegalArgumentException if the name
        // matches no constant.
        out.writeString(status.name)
        out.writeString(statusLastUpdated)
        out.writeString(statusText)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (step == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            step.writeToParcel(out, flags)
        }
        if (tipInDollars == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(tipInDollars)
        }
        out.writeFloat(subtotalInDollars)
        out.writeFloat(creditsAppliedInDollars)
        out.writeSerializable(orderCreatedAt)
        out.writeFloat(shippingCostInDollars)
        out.writeFloat(taxInDollars)
        out.writeFloat(totalInDollars)
        out.writeString(cartUUID)
        out.writeString(completedAtFlavorText)
        if (isFirstOrder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is a second int, 1 or 0, after the presence flag; the reader treats any
            // nonzero value as true.
            out.writeInt(if (isFirstOrder) 1 else 0)
        }
        if (reschedule == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            reschedule.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, which exposes the static CREATOR field that the Parcelable
     * contract requires.
     */
    companion object CREATOR : Parcelable.Creator<OrderDetail> {

        override fun createFromParcel(parcel: Parcel): OrderDetail {
            // Named arguments evaluate top to bottom, so each read consumes the parcel in
            // writeToParcel's order.
            return OrderDetail(
                id = parcel.readString()!!,
                completedAt = parcel.readSerializable() as ZonedDateTime?,
                deliveryMethod = parcel.readParcelable<DeliveryMethod>(OrderDetail::class.java.classLoader)!!,
                deliveryAddress = DeliveryAddress.CREATOR.createFromParcel(parcel),
                flavorText = parcel.readString(),
                items = (0 until parcel.readInt()).map { OrderItem.CREATOR.createFromParcel(parcel) },
                status = OrderStatus.valueOf(parcel.readString()!!),
                statusLastUpdated = parcel.readString()!!,
                statusText = parcel.readString()!!,
                step = if (parcel.readInt() == 0) null else Step.CREATOR.createFromParcel(parcel),
                tipInDollars = if (parcel.readInt() == 0) null else parcel.readFloat(),
                subtotalInDollars = parcel.readFloat(),
                creditsAppliedInDollars = parcel.readFloat(),
                orderCreatedAt = parcel.readSerializable() as ZonedDateTime?,
                shippingCostInDollars = parcel.readFloat(),
                taxInDollars = parcel.readFloat(),
                totalInDollars = parcel.readFloat(),
                cartUUID = parcel.readString()!!,
                completedAtFlavorText = parcel.readString(),
                isFirstOrder = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                reschedule = if (parcel.readInt() != 0) Reschedule.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<OrderDetail?> {
            return arrayOfNulls(size)
        }
    }
}
