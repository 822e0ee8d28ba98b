/*
 * Represents a cart line of quantity, price string and product, and parcels it flat: id, quantity
 * and price first, then the product's own fields written inline rather than as a nested Parcelable
 * with a class name.
 */
package com.module.core.models.otc

import android.os.Parcel
import android.os.Parcelable
import com.module.core.models.cart.CartProduct
import kotlinx.parcelize.parcelableCreator

data class OTCCartItem(
    val id: String,
    val quantity: Int,
    val price: String,
    val product: CartProduct
) : Parcelable {
    /**
     * Reads id, quantity and price, then uses parcelableCreator to find CartProduct's CREATOR,
     * which must consume exactly the fields product.writeToParcel appended.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcelableCreator<CartProduct>().createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(quantity)
        dest.writeString(price)
        product.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OTCCartItem> = object : Parcelable.Creator<OTCCartItem> {
            override fun createFromParcel(parcel: Parcel) = OTCCartItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<OTCCartItem>(size)
        }
    }
}
