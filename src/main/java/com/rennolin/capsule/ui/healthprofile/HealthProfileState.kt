/*
 * Holds the health-profile screen's account, patient and medication lists, and turns them into an
 * Android Parcel and back. Medications arrive as category lists plus a separate searched list.
 * Derived properties merge the searched entries into the matching category and join every flat
 * list into a total. writeToParcel and CREATOR.createFromParcel must handle fields in the same
 * order, each list written as its size followed by its elements, so any added or reordered field
 * means changing both methods together.
 */
package com.rennolin.capsule.ui.healthprofile

import android.os.Parcel
import android.os.Parcelable
import com.module.core.models.Patient
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationGroup

data class HealthProfileState(
    val accountId: String,
    val patient: Patient,
    val isSinglePatient: Boolean,
    val fullListOfMeds: List<HealthProfileMedicationGroup> = emptyList(),
    val verifyMedsState: VerifyMedsState = VerifyMedsState.DEFAULT,
    val transferableMedications: List<HealthProfileMedication> = emptyList(),
    val controlledMedications: List<HealthProfileMedication> = emptyList(),
    val capsuleFilledMedications: List<HealthProfileMedication> = emptyList(),
    val unavailableMedications: List<HealthProfileMedication> = emptyList(),
    val searchedMedications: List<HealthProfileMedication> = emptyList()
) : Parcelable {
    // Each category combined with the searched medications that fall into it
    val allTransferableMeds = transferableMedications + searchedMedications.filter { it.isTransferableMedication() }
    val allControlledMeds = controlledMedications + searchedMedications.filter { it.isControlledMedication() }
    val allUnavailableMedications = unavailableMedications + searchedMedications.filter { it.isUnavailableMedication() }
    /**
     * Joins the five flat lists, so each searched entry appears once whatever its category, and
     * fullListOfMeds is not included. With 2 transferable, 1 capsule-filled and 3 searched items,
     * it holds 6.
     */
    val totalMeds = transferableMedications + controlledMedications + capsuleFilledMedications + unavailableMedications + searchedMedications

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeParcelable(patient, flags)
        // The boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isSinglePatient) 1 else 0)
        // Each list is written as its size first, so the reader knows how many elements follow,
        // and an empty list writes just 0.
        parcel.writeInt(fullListOfMeds.size)
        fullListOfMeds.forEach { parcel.writeParcelable(it, flags) }
        // The enum is stored by its constant name, not its ordinal, and restored with valueOf.
        parcel.writeString(verifyMedsState.name)
        parcel.writeInt(transferableMedications.size)
        transferableMedications.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(controlledMedications.size)
        controlledMedications.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(capsuleFilledMedications.size)
        capsuleFilledMedications.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(unavailableMedications.size)
        unavailableMedications.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(searchedMedications.size)
        searchedMedications.forEach { parcel.writeParcelable(it, flags) }
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HealthProfileState> {
            override fun createFromParcel(parcel: Parcel): HealthProfileState {
                // This class loader is passed to readParcelable so that the nested Patient and
                // medication classes can be found and instantiated.
                val classLoader = HealthProfileState::class.java.classLoader
                // Each !! in this method throws NullPointerException when the parcel yields null
                // instead of a value.
                val accountId = parcel.readString()!!
                val patient = parcel.readParcelable<Patient>(classLoader)!!
                val isSinglePatient = parcel.readInt() != 0
                // Reads the count, then exactly that many elements: a count of 2 reads two
                // parcelables, and 0 reads none.
                val fullListOfMeds = List(parcel.readInt()) {
                    parcel.readParcelable<HealthProfileMedicationGroup>(classLoader)!!
                }
                // valueOf throws IllegalArgumentException if the stored name matches no
                // VerifyMedsState constant.
                val verifyMedsState = VerifyMedsState.valueOf(parcel.readString()!!)
                val transferableMedications = List(parcel.readInt()) {
                    parcel.readParcelable<HealthProfileMedication>(classLoader)!!
                }
                val controlledMedications = List(parcel.readInt()) {
                    parcel.readParcelable<HealthProfileMedication>(classLoader)!!
                }
                val capsuleFilledMedications = List(parcel.readInt()) {
                    parcel.readParcelable<HealthProfileMedication>(classLoader)!!
                }
                val unavailableMedications = List(parcel.readInt()) {
                    parcel.readParcelable<HealthProfileMedication>(classLoader)!!
                }
                val searchedMedications = List(parcel.readInt()) {
                    parcel.readParcelable<HealthProfileMedication>(classLoader)!!
                }
                return HealthProfileState(
                    accountId,
                    patient,
                    isSinglePatient,
                    fullListOfMeds,
                    verifyMedsState,
                    transferableMedications,
                    controlledMedications,
                    capsuleFilledMedications,
                    unavailableMedications,
                    searchedMedications
                )
            }

            // Supplies a null-filled array of the requested size for creating Parcelable arrays.
            override fun newArray(size: Int): Array<HealthProfileState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
