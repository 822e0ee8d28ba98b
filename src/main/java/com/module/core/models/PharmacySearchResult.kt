/*
 * Parcelable pharmacy search hit with an optional location, a fallback marker, a phone number,
 * optional photo fields and a five-digit zip code derived from the end of the address.
 * writeToParcel and createFromParcel must keep the same field order. The optional location is
 * preceded by an int presence marker, so the reader knows whether to decode it.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class PharmacySearchResult(
        val placeId: String,
        val pharmacyName: String,
        val formattedAddress: String,
        val latLngLocation: LatLng? = null,
        val isFallbackOption: Boolean = false,
        val pharmacyPhone: String = "",
        val photoReference: String? = null,
        val photoUrl: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(placeId)
        writeString(pharmacyName)
        writeString(formattedAddress)
        // Writes 0 alone for a missing location, or 1 followed by the location's own parcel data,
        // which createFromParcel reads back through LatLng.CREATOR.
        if (latLngLocation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            latLngLocation.writeToParcel(dest, flags)
        }
        writeInt(if (isFallbackOption) 1 else 0)
        writeString(pharmacyPhone)
        writeString(photoReference)
        writeString(photoUrl)
    }

    companion object {
        const val FALLBACK_OPTION_ID = "fallback_item"

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PharmacySearchResult> = object : Parcelable.Creator<PharmacySearchResult> {
            override fun createFromParcel(source: Parcel):
                    PharmacySearchResult = with(source) {
                PharmacySearchResult(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        if (readInt() == 0) {
                            null
                        } else {
                            LatLng.CREATOR.createFromParcel(this)
                        },
                        readInt() != 0,
                        readString()!!,
                        readString(),
                        readString()
                )
            }

            override fun newArray(size: Int): Array<PharmacySearchResult?> {
                return arrayOfNulls(size)
            }
        }

        private const val DEFAULT_ZIP_CODE_LENGTH = 5
    }

    /**
     * The last five characters of the formatted address if they are all digits, otherwise null.
     */
    val zipCode: String?
        get() {
            // An address shorter than five characters cannot end in a zip code; an address ending
            // in "12345" yields "12345", one ending in "1234A" yields null.
            if (formattedAddress.length < DEFAULT_ZIP_CODE_LENGTH) return null

            val zipCode = formattedAddress.substring(formattedAddress.length - DEFAULT_ZIP_CODE_LENGTH)

            return if (!TextUtils.isDigitsOnly(zipCode)) null else zipCode
        }
}
