/*
 * Converts BFFCreateAccountRequestBody to and from a JSON object whose four keys are each handled
 * by a nullable adapter taken from Moshi at construction. Reading tracks which keys appeared in a
 * bit mask. When all four appeared it uses the plain constructor; otherwise it uses a cached
 * reflective constructor that applies the class's default values to the absent keys. Writing emits
 * all four names in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFCreateAccountRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFCreateAccountRequestBody>() {
    /**
     * The order of the names sets the indexes that selectName returns: 0 user, 1 account, 2
     * patient, 3 prescriptionTransfers. These match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "account", "patient",
            "prescriptionTransfers")

    private val nullableBFFOnboardingUserAdapter: JsonAdapter<BFFOnboardingUser?> =
            moshi.adapter(BFFOnboardingUser::class.java, emptySet(), "user")

    private val nullableBFFOnboardingAccountAdapter: JsonAdapter<BFFOnboardingAccount?> =
            moshi.adapter(BFFOnboardingAccount::class.java, emptySet(), "account")

    private val nullableBFFPatientAdapter: JsonAdapter<BFFPatient?> =
            moshi.adapter(BFFPatient::class.java, emptySet(), "patient")

    private val nullableListOfBFFMedicationTransferAdapter:
            JsonAdapter<List<BFFMedicationTransfer>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            BFFMedicationTransfer::class.java), emptySet(), "prescriptionTransfers")

    @Volatile
    private var constructorRef: Constructor<BFFCreateAccountRequestBody>? = null

    override fun fromJson(reader: JsonReader): BFFCreateAccountRequestBody {
        var user: BFFOnboardingUser? = null

        var account: BFFOnboardingAccount? = null

        var patient: BFFPatient? = null

        var prescriptionTransfers: List<BFFMedicationTransfer>? = null

        // All bits start set, and each key read clears its own bit, so a bit still set marks a
        // parameter left to its Kotlin default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    user = nullableBFFOnboardingUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    account = nullableBFFOnboardingAccountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    patient = nullableBFFPatientAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    prescriptionTransfers = nullableListOfBFFMedicationTransferAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys (index -1) are skipped together with their values instead of
                    // causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 4294967280 as an Int is 0xFFFFFFF0, with only the low four bits cleared, which means
        // every key was present. If only user and account arrived, mask0 is 0xFFFFFFFC and the
        // reflective path runs.
        if (mask0 == 4294967280L.toInt()) {
            return BFFCreateAccountRequestBody(user, account, patient, prescriptionTransfers)
        } else {
            val localConstructor: Constructor<BFFCreateAccountRequestBody> =
                    this.constructorRef ?: BFFCreateAccountRequestBody::class.java.getDeclaredConstructor(BFFOnboardingUser::class.java,
                    BFFOnboardingAccount::class.java, BFFPatient::class.java, List::class.java, Integer::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask fills the Int parameter, and the trailing null fills the marker parameter
            // that identifies this constructor signature.
            return localConstructor.newInstance(user, account, patient, prescriptionTransfers, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFCreateAccountRequestBody?) {
        // A null value is rejected; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        nullableBFFOnboardingUserAdapter.toJson(writer, value_.user)

        writer.name("account")
        nullableBFFOnboardingAccountAdapter.toJson(writer, value_.account)

        writer.name("patient")
        nullableBFFPatientAdapter.toJson(writer, value_.patient)

        writer.name("prescriptionTransfers")
        nullableListOfBFFMedicationTransferAdapter.toJson(writer, value_.prescriptionTransfers)

        writer.endObject()
    }

    /**
     * The capacity of 49 equals the length of the finished string: 21 for the prefix, 27 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("BFFCreateAccountRequestBody")
        append(')')
    }
}
