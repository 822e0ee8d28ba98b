/*
 * Holds a checkout cart's identifiers, dollar amounts, items, address, payment and delivery
 * choice, and exposes the amounts as formatted currency strings through CurrencyUtils. It also
 * counts all prescription and OTC units. Parcelling is written by hand: writeToParcel and
 * Creator.createFromParcel must handle fields in exactly the same order, so any field added or
 * moved needs matching edits in both. Nullable values use an int flag (0 absent, 1 present) before
 * the value, and lists are prefixed with their size.
 */
package com.module.core.models.cart

import android.os.Parcel
import android.os.Parcelable
import com.module.core.models.CreditCard
import com.module.core.models.DeliveryAddress
import com.module.core.models.otc.OTCCartItem
import com.module.core.models.prescriptions.PrescriptionCartItem
import com.module.core.utils.time.CurrencyUtils
import com.module.core.utils.time.DeliveryMethod
import kotlinx.parcelize.parcelableCreator

data class CheckoutCart(
    val id: String,
    val uuid: String,
    val accountId: String,
    val source: String?,
    val showPrice: Boolean,
    val subtotalInDollars: Float,
    val creditsAppliedInDollars: Float,
    val taxInDollars: Float,
    val totalInDollars: Float,
    val verifyId: Boolean,
    val tip: Float?,
    val prescriptionCartItems: List<PrescriptionCartItem>,
    val deliveryAddress: DeliveryAddress?,
    val paymentMethod: CreditCard?,
    val deliveryMethod: DeliveryMethod?,
    val otcCartItems: List<OTCCartItem>
) : Parcelable {
    val subtotalPrice: String
        get() = CurrencyUtils.convertDollarsToDollarString(subtotalInDollars)

    /**
     * Yields null only when the credits are exactly 0.0f, so 0.0f gives null while 2.5f gives a
     * formatted string.
     */
    val creditsAppliedPrice: String?
        get() = if (creditsAppliedInDollars == 0.0f) null
        else CurrencyUtils.convertDollarsToDollarString(creditsAppliedInDollars)

    val taxPrice: String
        get() = CurrencyUtils.convertDollarsToDollarString(taxInDollars)

    val totalPrice: String
        get() = CurrencyUtils.convertDollarsToDollarString(totalInDollars)

    /**
     * Returns the cart's tip in currency format
     */
    val tipInDollars: String?
        get() = tip?.let { CurrencyUtils.convertDollarsToDollarString(it) }

    /**
     * Returns the cart's tip in cents
     */
    val tipInCents: String?
        get() = CurrencyUtils.convertDollarsToCentsString(tip)

    /**
     * Returns the total quantity of prescription and OTC items in the cart
     */
    fun getNumItemsInCart(): Int {
        // Adds the quantities of every item nested in each prescription cart item to the OTC
        // quantities. For example, prescription quantities 1 and 2 plus OTC quantity 3 give 6, and
        // empty lists give 0.
        return listOf(
            prescriptionCartItems.flatMap { it.items }.sumOf { it.quantity },
            otcCartItems.sumOf { it.quantity }
        ).sum()
    }

    class Creator : Parcelable.Creator<CheckoutCart> {
        override fun createFromParcel(parcel: Parcel): CheckoutCart {
            // Reads values in the same order writeToParcel wrote them. The non-null assertions
            // throw if id, uuid or accountId were written as null.
            return CheckoutCart(
                id = parcel.readString()!!,
                uuid = parcel.readString()!!,
                accountId = parcel.readString()!!,
                source = parcel.readString(),
                showPrice = parcel.readInt() != 0,
                subtotalInDollars = parcel.readFloat(),
                creditsAppliedInDollars = parcel.readFloat(),
                taxInDollars = parcel.readFloat(),
                totalInDollars = parcel.readFloat(),
                verifyId = parcel.readInt() != 0,
                tip = if (parcel.readInt() == 0) null else parcel.readFloat(),
                prescriptionCartItems = List(parcel.readInt()) {
                    // Each element is read in turn, up to the count read just before, and consumes
                    // its own fields from the shared parcel.
                    PrescriptionCartItem.CREATOR.createFromParcel(
                        parcel
                    )
                },
                deliveryAddress = if (parcel.readInt() == 0) null else DeliveryAddress.CREATOR.createFromParcel(
                    parcel
                ),
                paymentMethod = if (parcel.readInt() == 0) null else parcelableCreator<CreditCard>().createFromParcel(
                    parcel
                ),
                deliveryMethod = parcel.readParcelable(CheckoutCart::class.java.classLoader),
                otcCartItems = List(parcel.readInt()) {
                    OTCCartItem.CREATOR.createFromParcel(
                        parcel
                    )
                }
            )
        }

        override fun newArray(size: Int): Array<CheckoutCart?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutCart> = Creator()
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(uuid)
            writeString(accountId)
            writeString(source)
            // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
            writeInt(if (showPrice) 1 else 0)
            writeFloat(subtotalInDollars)
            writeFloat(creditsAppliedInDollars)
            writeFloat(taxInDollars)
            writeFloat(totalInDollars)
            writeInt(if (verifyId) 1 else 0)
            // The flag is written before the value so the reader can return null without reading a
            // float.
            if (tip == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(tip)
            }
            // The size prefix tells the reader how many items to construct before moving on to the
            // next field.
            writeInt(prescriptionCartItems.size)
            prescriptionCartItems.forEach { it.writeToParcel(this, flags) }
            if (deliveryAddress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                deliveryAddress.writeToParcel(this, flags)
            }
            if (paymentMethod == null) {
                writeInt(0)
            } else {
                writeInt(1)
                paymentMethod.writeToParcel(this, flags)
            }
            // Uses writeParcelable, which records null itself, so no separate presence flag is
            // written here.
            writeParcelable(deliveryMethod, flags)
            writeInt(otcCartItems.size)
            otcCartItems.forEach { it.writeToParcel(this, flags) }
        }
    }


}
