/*
 * Defines the closed set of call-to-action variants and how each one is flattened into an Android
 * Parcel and rebuilt from it. Every variant writes the name of its CTAType constant first and then
 * its own fields. Its CREATOR companion reads them back in exactly that order, so the write side
 * and the read side of a variant must change together. Fields declared nullable are written and
 * read as possibly-null strings. Non-null fields are read with a non-null assertion, so a missing
 * value fails while reading instead of yielding a half-built object. The type string is turned
 * back into a CTAType with valueOf, which ties the parcel format to the enum's constant names.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed class representing different call-to-action types.
 * Each subclass represents a specific type of action that can be performed
 * when a user interacts with a CTA, with properly typed parameters.
 */
sealed class CallToAction : Parcelable {
    /**
     * Each subclass overrides this as a constructor parameter with a default, so the value is part
     * of the data class's equals, hashCode and copy. It is also the first string in every parcel
     * written here.
     */
    abstract val type: CTAType

    /**
     * Action to contact us.
     */
    data class ContactUsAction(
        override val type: CTAType = CTAType.CONTACT_US
    ) : CallToAction() {
        /**
         * Only the type name goes into the parcel, so the read side consumes exactly one string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
        }

        /**
         * Zero means the parcel holds no file descriptors or other special objects.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that
         * Android looks up when it recreates a Parcelable. The sealed parent has no creator of its
         * own, so a reader has to know the concrete subclass, as Parcel.readParcelable does from
         * the class name it writes.
         */
        companion object CREATOR : Parcelable.Creator<ContactUsAction> {
            /**
             * CTAType.valueOf throws IllegalArgumentException when the string names no constant,
             * and the non-null assertion throws when the string is null.
             */
            override fun createFromParcel(parcel: Parcel): ContactUsAction {
                return ContactUsAction(
                    type = CTAType.valueOf(parcel.readString()!!)
                )
            }

            /**
             * Used when a typed array of these objects is unparcelled; the slots start as null and
             * are filled afterwards.
             */
            override fun newArray(size: Int): Array<ContactUsAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Action to schedule a delivery for an order.
     */
    data class ScheduleDelivery(
        override val type: CTAType = CTAType.SCHEDULE_DELIVERY,
        val prePopulatedText: String? = null,
        val orderId: String? = null
    ) : CallToAction() {
        /**
         * The order is type, prePopulatedText, then orderId, and it must match createFromParcel
         * below. Example: ScheduleDelivery(prePopulatedText = null, orderId = "42") writes
         * "SCHEDULE_DELIVERY", null, "42", and reading those three strings restores an equal
         * object with the null kept.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeString(prePopulatedText)
            parcel.writeString(orderId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ScheduleDelivery> {
            /**
             * Both optional fields use plain readString, so a null written by writeToParcel comes
             * back as null rather than failing.
             */
            override fun createFromParcel(parcel: Parcel): ScheduleDelivery {
                return ScheduleDelivery(
                    type = CTAType.valueOf(parcel.readString()!!),
                    prePopulatedText = parcel.readString(),
                    orderId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ScheduleDelivery?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Action to reschedule an order.
     */
    data class RescheduleOrder(
        override val type: CTAType = CTAType.RESCHEDULE_ORDER,
        val prePopulatedText: String? = null,
        val orderId: String? = null
    ) : CallToAction() {
        /**
         * Same three-string layout as ScheduleDelivery. The parcel bytes alone do not tell the
         * variants apart; the creator used to read them does.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeString(prePopulatedText)
            parcel.writeString(orderId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RescheduleOrder> {
            /**
             * Reads the type first, then prePopulatedText, then orderId, mirroring writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): RescheduleOrder {
                return RescheduleOrder(
                    type = CTAType.valueOf(parcel.readString()!!),
                    prePopulatedText = parcel.readString(),
                    orderId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RescheduleOrder?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Action to reschedule an order with invalid address.
     */
    data class RescheduleOrderInvalidAddress(
        override val type: CTAType = CTAType.RESCHEDULE_ORDER_INVALID_ADDRESS,
        val prePopulatedText: String? = null,
        val orderId: String? = null
    ) : CallToAction() {
        /**
         * Writes the type name, then the optional text, then the optional order id. The creator
         * below relies on that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeString(prePopulatedText)
            parcel.writeString(orderId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RescheduleOrderInvalidAddress> {
            /**
             * Because type is read from the parcel rather than taken from the default, whatever
             * CTAType the instance was built with is what comes back.
             */
            override fun createFromParcel(parcel: Parcel): RescheduleOrderInvalidAddress {
                return RescheduleOrderInvalidAddress(
                    type = CTAType.valueOf(parcel.readString()!!),
                    prePopulatedText = parcel.readString(),
                    orderId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RescheduleOrderInvalidAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Action to open a chat conversation.
     */
    data class OpenChat(
        override val type: CTAType = CTAType.OPEN_CHAT,
        val prePopulatedText: String? = null
    ) : CallToAction() {
        /**
         * Two strings: the type name and the optional prefilled text, which may be null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeString(prePopulatedText)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OpenChat> {
            /**
             * The text is read without an assertion, so an OpenChat written without text
             * round-trips with prePopulatedText still null.
             */
            override fun createFromParcel(parcel: Parcel): OpenChat {
                return OpenChat(
                    type = CTAType.valueOf(parcel.readString()!!),
                    prePopulatedText = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OpenChat?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Action to call the user's doctor.
     */
    data class CallYourDoctorAction(
        override val type: CTAType = CTAType.CALL_YOUR_DOCTOR,
        val phoneNumber: String
    ) : CallToAction() {
        /**
         * phoneNumber is non-null, so the second string written here is never null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeString(phoneNumber)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CallYourDoctorAction> {
            /**
             * The assertion on phoneNumber turns a parcel that lacks the number into a
             * NullPointerException during reading.
             */
            override fun createFromParcel(parcel: Parcel): CallYourDoctorAction {
                return CallYourDoctorAction(
                    type = CTAType.valueOf(parcel.readString()!!),
                    phoneNumber = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CallYourDoctorAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Action to call the user's pharmacy.
     */
    data class CallYourPharmacyAction(
        override val type: CTAType = CTAType.CALL_YOUR_PHARMACY,
        val phoneNumber: String
    ) : CallToAction() {
        /**
         * Same two-string layout as CallYourDoctorAction: the type name, then the phone number.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeString(phoneNumber)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CallYourPharmacyAction> {
            /**
             * Both strings are asserted non-null, matching the non-null constructor parameters.
             */
            override fun createFromParcel(parcel: Parcel): CallYourPharmacyAction {
                return CallYourPharmacyAction(
                    type = CTAType.valueOf(parcel.readString()!!),
                    phoneNumber = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CallYourPharmacyAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Action to view an order's details.
     */
    data class ViewOrder(
        override val type: CTAType = CTAType.VIEW_ORDER,
        val orderId: String
    ) : CallToAction() {
        /**
         * Here orderId is required, unlike in ScheduleDelivery and the reschedule variants, where
         * it may be null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeString(orderId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ViewOrder> {
            /**
             * The order id is read with an assertion because the constructor does not accept null.
             */
            override fun createFromParcel(parcel: Parcel): ViewOrder {
                return ViewOrder(
                    type = CTAType.valueOf(parcel.readString()!!),
                    orderId = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ViewOrder?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Action to request a medication refill.
     */
    data class RequestRefill(
        override val type: CTAType = CTAType.REQUEST_REFILL,
        val medDescription: String
    ) : CallToAction() {
        /**
         * Writes the type name, then the required medication description.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeString(medDescription)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RequestRefill> {
            /**
             * Reading needs both strings to be present. A null description fails here instead of
             * producing an instance.
             */
            override fun createFromParcel(parcel: Parcel): RequestRefill {
                return RequestRefill(
                    type = CTAType.valueOf(parcel.readString()!!),
                    medDescription = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RequestRefill?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Action to process a medication refill.
     */
    data class ProcessRefill(
        override val type: CTAType = CTAType.PROCESS_REFILL
    ) : CallToAction() {
        /**
         * Carries no data beyond its type, so the parcel holds a single string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Rebuilds the object from the one type string written above.
         */
        companion object CREATOR : Parcelable.Creator<ProcessRefill> {
            override fun createFromParcel(parcel: Parcel): ProcessRefill {
                return ProcessRefill(
                    type = CTAType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ProcessRefill?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Action to track an order.
     */
    data class TrackOrder(
        override val type: CTAType = CTAType.TRACK_ORDER,
        val orderId: String
    ) : CallToAction() {
        /**
         * Writes the type name, then the required order id, in the same layout as ViewOrder.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeString(orderId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TrackOrder> {
            /**
             * The second string must be non-null to satisfy the non-null orderId.
             */
            override fun createFromParcel(parcel: Parcel): TrackOrder {
                return TrackOrder(
                    type = CTAType.valueOf(parcel.readString()!!),
                    orderId = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TrackOrder?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Action to view OTC items.
     */
    data class ViewOTC(
        override val type: CTAType = CTAType.VIEW_OTC
    ) : CallToAction() {
        /**
         * Only the type name is parcelled because the class has no other fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ViewOTC> {
            /**
             * A single valueOf call restores the object, and it fails if the stored name no longer
             * matches a CTAType constant.
             */
            override fun createFromParcel(parcel: Parcel): ViewOTC {
                return ViewOTC(
                    type = CTAType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ViewOTC?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Action shown when the user needs insurance.
     */
    data class NeedInsurance(
        override val type: CTAType = CTAType.NEED_INSURANCE
    ) : CallToAction() {
        /**
         * Writes one string, the type name, which createFromParcel reads back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<NeedInsurance> {
            /**
             * Restores the type from the single stored string.
             */
            override fun createFromParcel(parcel: Parcel): NeedInsurance {
                return NeedInsurance(
                    type = CTAType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<NeedInsurance?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Action to show the insurance list.
     */
    data class ShowInsuranceList(
        override val type: CTAType = CTAType.SHOW_INSURANCE_LIST
    ) : CallToAction() {
        /**
         * Like the other field-less variants, the parcel is one string holding the type name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reads that one string back. A renamed or removed CTAType constant makes valueOf throw
         * for parcels written before the change.
         */
        companion object CREATOR : Parcelable.Creator<ShowInsuranceList> {
            override fun createFromParcel(parcel: Parcel): ShowInsuranceList {
                return ShowInsuranceList(
                    type = CTAType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ShowInsuranceList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
