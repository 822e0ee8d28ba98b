/*
 * Wraps a PreviousPharmacyTransferForm so it can travel in a Parcel: it is written as its name
 * string and rebuilt from that string through valueOf.
 */
package com.rennolin.capsule.ui.transfermedication.submitted

import android.os.Parcel
import android.os.Parcelable
import com.module.core.models.PreviousPharmacyTransferForm

data class TransferSubmittedArgs(val transferFormType: PreviousPharmacyTransferForm) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transferFormType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferSubmittedArgs> {
            override fun createFromParcel(source: Parcel) =
                TransferSubmittedArgs(PreviousPharmacyTransferForm.valueOf(source.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<TransferSubmittedArgs?>(size)
        }
    }
}
