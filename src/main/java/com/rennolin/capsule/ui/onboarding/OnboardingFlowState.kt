/*
 * Holds the answers gathered during onboarding and exposes the medication-transfer fields through
 * BaseMedicationTransferState. The state is Parcelable: writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order. The interface-level copy merges partial
 * updates onto the current values. toCreateAccountRequest combines the finished state with the
 * sign-up form inputs into one CreateAccountRequest that holds one transfer per selected
 * medication.
 */
package com.rennolin.capsule.ui.onboarding

import android.os.Parcel
import android.os.Parcelable
import com.rennolin.capsule.ui.transfermedication.BaseMedicationTransferState
import com.module.core.models.CreateAccountRequest
import com.module.core.models.DoctorData
import com.module.core.models.Gender
import com.module.core.models.Medication
import com.module.core.models.MedicationTransfer
import com.module.core.models.Patient
import com.module.core.models.PharmacySearchResult
import com.module.core.models.TransferFormType

data class OnboardingFlowState(
    val zipCode: String = "",
    val emailAddress: String = "",
    val onboardingFlowType: OnboardingFlowType = OnboardingFlowType.TRANSFER_FROM_PHARMACY,
    override val transferFormType: TransferFormType = TransferFormType.PHARMACY,
    override val selectedPharmacy: PharmacySearchResult? = null,
    override val selectedDoctor: DoctorData? = null,
    override val selectedMedications: List<Medication> = emptyList(),
    override val controlledMedications: List<Medication> = emptyList(),
    override val transferAllMedications: Boolean = false
) : Parcelable, BaseMedicationTransferState {
    
    // Create a default patient based on the registered patient
    override val selectedPatient: Patient
        get() = Patient(
            id = emailAddress,
            firstName = emailAddress,
            lastName = "",
            isPrimary = true
        )
    
    /**
     * Both flags are fixed at true for every instance, and selectedPatient is always built from
     * the email address.
     */
    override val skipPatientSelection: Boolean
        get() = true
    override val isSinglePatient: Boolean get() = true
    
    companion object {
        /**
         * Sent as signupSource on every CreateAccountRequest built below.
         */
        private const val ANDROID_SIGNUP_SOURCE = "android"

        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingFlowState> {
            // Reads must follow writeToParcel's order exactly. A null string hits !! and throws,
            // and an unknown enum name makes valueOf throw. The cast is needed because
            // readParcelable returns a nullable type.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = OnboardingFlowState(
                zipCode = parcel.readString()!!,
                emailAddress = parcel.readString()!!,
                onboardingFlowType = OnboardingFlowType.valueOf(parcel.readString()!!),
                transferFormType = TransferFormType.valueOf(parcel.readString()!!),
                selectedPharmacy = parcel.readParcelable(OnboardingFlowState::class.java.classLoader),
                selectedDoctor = parcel.readParcelable(OnboardingFlowState::class.java.classLoader),
                selectedMedications = List(parcel.readInt()) {
                    // The count written just before sets how many items are read, e.g. a count of
                    // 2 reads two Medication parcelables.
                    parcel.readParcelable<Medication>(OnboardingFlowState::class.java.classLoader)
                } as List<Medication>,
                controlledMedications = List(parcel.readInt()) {
                    parcel.readParcelable<Medication>(OnboardingFlowState::class.java.classLoader)
                } as List<Medication>,
                transferAllMedications = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<OnboardingFlowState>(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0
    /**
     * Lists are written as a size followed by each item, e.g. [a, b] becomes 2, a, b. The Boolean
     * is written as an int, 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(zipCode)
        dest.writeString(emailAddress)
        dest.writeString(onboardingFlowType.name)
        dest.writeString(transferFormType.name)
        dest.writeParcelable(selectedPharmacy, flags)
        dest.writeParcelable(selectedDoctor, flags)
        dest.writeInt(selectedMedications.size)
        selectedMedications.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(controlledMedications.size)
        controlledMedications.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(if (transferAllMedications) 1 else 0)
    }

    /**
     * A null argument means keep the current value, so this overload cannot set selectedPharmacy
     * or selectedDoctor back to null. zipCode, emailAddress and onboardingFlowType are always
     * carried over.
     */
    override fun copy(
        transferFormType: TransferFormType?,
        selectedPharmacy: PharmacySearchResult?,
        selectedDoctor: DoctorData?,
        selectedMedications: List<Medication>?,
        controlledMedications: List<Medication>?,
        transferAllMedications: Boolean?
    ): OnboardingFlowState {
        // Delegates to the data-class copy after each null argument has been replaced with this
        // instance's value.
        return copy(
            transferFormType = transferFormType ?: this.transferFormType,
            selectedPharmacy = selectedPharmacy ?: this.selectedPharmacy,
            selectedDoctor = selectedDoctor ?: this.selectedDoctor,
            selectedMedications = selectedMedications ?: this.selectedMedications,
            controlledMedications = controlledMedications ?: this.controlledMedications,
            transferAllMedications = transferAllMedications ?: this.transferAllMedications
        )
    }

    // Convert the flow state to a CreateAccountRequest
    fun toCreateAccountRequest(
        firstName: String,
        lastName: String,
        birthSex: Gender,
        birthdate: String,
        password: String,
        phone: String,
        termsVersion: String
    ): CreateAccountRequest {
        // Each selected medication becomes one FromDoctor entry carrying the chosen doctor's name
        // and phone, else one FromPharmacy entry carrying the chosen pharmacy's details, e.g. three
        // medications give three entries; with neither chosen, no transfers are sent. Controlled
        // medications are not included.
        val transferData = selectedDoctor?.let { doctor ->
            selectedMedications.map { medication ->
                MedicationTransfer.FromDoctor(doctorName = doctor.name, doctorPhone = doctor.phoneNumber, medication = medication)
            }
        } ?: selectedPharmacy?.let { pharmacy ->
            selectedMedications.map { medication ->
                MedicationTransfer.FromPharmacy(
                    pharmacyName = pharmacy.pharmacyName,
                    pharmacyPhone = pharmacy.pharmacyPhone,
                    pharmacyDetails = pharmacy.formattedAddress,
                    medication = medication
                )
            }
        }

        // promoCode is always null, and transfers falls back to an empty list when neither a
        // doctor nor a pharmacy is chosen.
        return CreateAccountRequest(
            zipCode = zipCode,phone = phone,email = emailAddress,password = password,signupSource = ANDROID_SIGNUP_SOURCE,promoCode = null,
            firstName = firstName,
            lastName = lastName,
            birthSex = birthSex,
            birthdate = birthdate,
            transfers = transferData ?: emptyList(),
            agreedToTermsVersion = termsVersion
        )
    }

}
