/*
 * Account id pair that can travel through an Android Parcel by way of a hand-written creator.
 */
package com.module.core.models.account

import android.os.Parcel
import android.os.Parcelable

data class Account(
	val id: String,
	val userId: String?
) : Parcelable {
	
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(userId)
	}
	
	class Creator : Parcelable.Creator<Account> {
		override fun createFromParcel(parcel: Parcel): Account {
			// Reads the fields in the same order writeToParcel writes them: id first, then the
			// nullable userId.
			return Account(parcel.readString() as String, parcel.readString())
		}
		
		override fun newArray(size: Int): Array<Account?> {
			return arrayOfNulls(size)
		}
	}
	
	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, which Android looks up by name when
		 * unparceling.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<Account> = Creator()
	}
}
