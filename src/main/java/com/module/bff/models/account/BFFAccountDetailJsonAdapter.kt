/*
 * Converts between JSON objects and BFFAccountDetail using Moshi, mapping each of seventeen JSON
 * names to one constructor parameter and handing nested values to per-type adapters looked up from
 * the Moshi instance when this adapter is built. fromJson accepts names in any order and records
 * in a bitmask which ones appeared. It then calls the primary constructor directly, or, if any
 * name was absent, calls the Kotlin defaults constructor, which it finds by reflection and caches
 * in constructorRef. toJson writes every property back under the same names in a fixed order.
 * Unknown names are skipped, so extra fields do not fail parsing.
 */
package com.module.bff.models.account

import com.module.bff.models.BFFCreditCard
import com.module.bff.models.BFFDeliveryAddress
import com.module.bff.models.BFFFacility
import com.module.bff.models.BFFPatient
import com.module.bff.models.BFFPhotoIDVerificationStatus
import com.module.bff.models.BFFUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFAccountDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFAccountDetail>() {
    /**
     * Order matters: selectName returns the index into this list, and both the when branches and
     * the mask bit each branch clears depend on it. Index 11 is the JSON key signupSource, which
     * fills the signUpSource property. Adding a name means appending it here and adding a matching
     * branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agreedToTermsVersion",
        "deliveryAddresses", "email", "id", "idVerificationStatus", "patients", "paymentMethods",
        "phone", "referral", "selfAttribution", "shouldShowTransferPrompt", "signupSource",
        "stripeDefaultCardId", "user", "zipCode", "hasAgreedToLatestTOS", "facility")

    /**
     * Each adapter is resolved once per adapter instance and reused on every call.
     * Int::class.javaObjectType asks for java.lang.Integer, so the value can be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "agreedToTermsVersion")

    private val nullableListOfBFFDeliveryAddressAdapter:
            JsonAdapter<List<BFFDeliveryAddress>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BFFDeliveryAddress::class.java),
            emptySet(), "deliveryAddresses")

    /**
     * Shared by email, id, phone, referral, selfAttribution, signUpSource, stripeDefaultCardId and
     * zipCode, since all are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    private val nullableBFFPhotoIDVerificationStatusAdapter:
            JsonAdapter<BFFPhotoIDVerificationStatus?> =
        moshi.adapter(BFFPhotoIDVerificationStatus::class.java, emptySet(), "idVerificationStatus")

    private val nullableListOfBFFPatientAdapter: JsonAdapter<List<BFFPatient>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BFFPatient::class.java),
            emptySet(), "patients")

    private val nullableListOfBFFCreditCardAdapter:
            JsonAdapter<List<BFFCreditCard>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BFFCreditCard::class.java),
            emptySet(), "paymentMethods")

    /**
     * Shared by shouldShowTransferPrompt and hasAgreedToLatestTOS; the boxed Boolean type lets the
     * value be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldShowTransferPrompt")

    private val nullableBFFUserAdapter: JsonAdapter<BFFUser?> =
        moshi.adapter(BFFUser::class.java, emptySet(), "user")

    private val nullableBFFFacilityAdapter: JsonAdapter<BFFFacility?> =
        moshi.adapter(BFFFacility::class.java, emptySet(), "facility")

    @Volatile
    private var constructorRef: Constructor<BFFAccountDetail>? = null

    override fun toString(): String {
        // 38 is the exact length of GeneratedJsonAdapter(BFFAccountDetail): 21 + 16 + 1
        // characters.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("BFFAccountDetail").append(')')
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): BFFAccountDetail {
        var agreedToTermsVersion: Int? = null
        var deliveryAddresses: List<BFFDeliveryAddress>? = null
        var email: String? = null
        var id: String? = null
        var idVerificationStatus: BFFPhotoIDVerificationStatus? = null
        var patients: List<BFFPatient>? = null
        var paymentMethods: List<BFFCreditCard>? = null
        var phone: String? = null
        var referral: String? = null
        var selfAttribution: String? = null
        var shouldShowTransferPrompt: Boolean? = null
        var signUpSource: String? = null
        var stripeDefaultCardId: String? = null
        var user: BFFUser? = null
        var zipCode: String? = null
        var hasAgreedToLatestTOS: Boolean? = null
        var facility: BFFFacility? = null
        // All 32 bits start set, and each name read clears its own bit, from bit 0 for
        // agreedToTermsVersion through bit 16 for facility. A bit still set means that parameter
        // was absent and takes its default. An explicit JSON null still clears the bit, so the
        // constructor receives null instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name missing from options is consumed together with its value, whatever
                    // its shape, so the reader stays positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    agreedToTermsVersion = nullableIntAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0, and each later branch clears the next bit; for
                    // example, index 4 uses 0xffffffef for bit 4. If a name repeats, the later
                    // value overwrites the earlier one, and clearing the bit again changes
                    // nothing.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    deliveryAddresses = nullableListOfBFFDeliveryAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    idVerificationStatus =
                        nullableBFFPhotoIDVerificationStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    patients = nullableListOfBFFPatientAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    paymentMethods = nullableListOfBFFCreditCardAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    referral = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    selfAttribution = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    shouldShowTransferPrompt = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    signUpSource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    stripeDefaultCardId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    user = nullableBFFUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    hasAgreedToLatestTOS = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    facility = nullableBFFFacilityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
            }
        }
        reader.endObject()
        // mask0 equals 0xfffe0000 only when bits 0 to 16 are all clear, meaning all 17 names
        // appeared. No defaults are needed then, so the constructor is called without reflection.
        if (mask0 == 0xfffe0000.toInt()) {
            return BFFAccountDetail(
                agreedToTermsVersion = agreedToTermsVersion,
                deliveryAddresses = deliveryAddresses,
                email = email,
                id = id,
                idVerificationStatus = idVerificationStatus,
                patients = patients,
                paymentMethods = paymentMethods,
                phone = phone,
                referral = referral,
                selfAttribution = selfAttribution,
                shouldShowTransferPrompt = shouldShowTransferPrompt,
                signUpSource = signUpSource,
                stripeDefaultCardId = stripeDefaultCardId,
                user = user,
                zipCode = zipCode,
                hasAgreedToLatestTOS = hasAgreedToLatestTOS,
                facility = facility
            )
        } else {
            // The defaults constructor takes the 17 parameters, then the int mask, then the marker
            // class. This type list must match BFFAccountDetail's constructor exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<BFFAccountDetail> = this.constructorRef ?:
            BFFAccountDetail::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                List::class.java, String::class.java, String::class.java,
                BFFPhotoIDVerificationStatus::class.java, List::class.java, List::class.java,
                String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, String::class.java,
                BFFUser::class.java, String::class.java, Boolean::class.javaObjectType,
                BFFFacility::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Example: if only email and id were present, mask0 is -1 with bits 2 and 3 cleared,
            // which gives 0xfffffff3. The other 15 parameters then take the constructor's
            // defaults, and the nulls passed for them are ignored. The trailing null fills the
            // marker slot.
            return localConstructor.newInstance(
                agreedToTermsVersion,
                deliveryAddresses,
                email,
                id,
                idVerificationStatus,
                patients,
                paymentMethods,
                phone,
                referral,
                selfAttribution,
                shouldShowTransferPrompt,
                signUpSource,
                stripeDefaultCardId,
                user,
                zipCode,
                hasAgreedToLatestTOS,
                facility,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFAccountDetail?) {
        // Only non-null values are accepted; to write null, callers wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, null ones included, under the same names as options, so
        // fromJson can read the output back. Whether null entries appear in the output depends on
        // the writer's null-serialization setting.
        writer.beginObject()
        writer.name("agreedToTermsVersion")
        nullableIntAdapter.toJson(writer, value_.agreedToTermsVersion)
        writer.name("deliveryAddresses")
        nullableListOfBFFDeliveryAddressAdapter.toJson(writer, value_.deliveryAddresses)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("idVerificationStatus")
        nullableBFFPhotoIDVerificationStatusAdapter.toJson(writer, value_.idVerificationStatus)
        writer.name("patients")
        nullableListOfBFFPatientAdapter.toJson(writer, value_.patients)
        writer.name("paymentMethods")
        nullableListOfBFFCreditCardAdapter.toJson(writer, value_.paymentMethods)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("referral")
        nullableStringAdapter.toJson(writer, value_.referral)
        writer.name("selfAttribution")
        nullableStringAdapter.toJson(writer, value_.selfAttribution)
        writer.name("shouldShowTransferPrompt")
        nullableBooleanAdapter.toJson(writer, value_.shouldShowTransferPrompt)
        writer.name("signupSource")
        nullableStringAdapter.toJson(writer, value_.signUpSource)
        writer.name("stripeDefaultCardId")
        nullableStringAdapter.toJson(writer, value_.stripeDefaultCardId)
        writer.name("user")
        nullableBFFUserAdapter.toJson(writer, value_.user)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value_.zipCode)
        writer.name("hasAgreedToLatestTOS")
        nullableBooleanAdapter.toJson(writer, value_.hasAgreedToLatestTOS)
        writer.name("facility")
        nullableBFFFacilityAdapter.toJson(writer, value_.facility)
        writer.endObject()
    }
}
