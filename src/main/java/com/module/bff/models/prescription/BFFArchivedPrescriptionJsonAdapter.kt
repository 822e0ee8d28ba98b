/*
 * Reads and writes BFFArchivedPrescription as a flat JSON object of 31 named properties. fromJson
 * looks up each name's index in the options table and decodes the value with one of seven nullable
 * adapters built once from Moshi. It then clears that index's bit in mask0, and it skips unknown
 * names. After the object closes, mask0 decides between two paths. If every property was present,
 * the plain constructor is called. Otherwise Kotlin's default-argument constructor is found by
 * reflection, cached in constructorRef and given the mask, so absent properties take their
 * declared defaults. toJson emits the properties in the same order as options.
 */
package com.module.bff.models.prescription

import com.module.bff.models.BFFCallToAction
import com.module.bff.models.BFFItemStatus
import com.module.bff.models.BFFRetrieval
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFArchivedPrescriptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFArchivedPrescription>() {
  /**
   * The position of each name is the index selectName returns, the branch taken in fromJson and
   * the mask bit cleared, so inserting a name shifts all three together; prescribedDate sits last
   * at index 30 rather than in alphabetical place.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "cta", "dosage",
      "expirationDate", "firstName", "genericName", "id", "inBagRefillStatusText", "instructions",
      "isPrimary", "isRefillProcessing", "lastName", "medicationId", "name", "ndc", "nextRefillDate",
      "patientId", "patientMedicationId", "prescriptionFulfillmentId", "priceInDollars",
      "providerPhone", "quantity", "refillStatusText", "refillsRemaining", "retrieval", "showPrice",
      "source", "status", "statusText", "type", "prescribedDate")

  /**
   * This one String adapter serves all 23 String properties; "createdAt" is only the name passed
   * with the lookup, and the adapter is not tied to that field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createdAt")

  /**
   * cta, retrieval and status are decoded by whatever adapters Moshi resolves for their own types,
   * so their JSON shape is set by those classes.
   */
  private val nullableBFFCallToActionAdapter: JsonAdapter<BFFCallToAction?> =
      moshi.adapter(BFFCallToAction::class.java, emptySet(), "cta")

  /**
   * Boolean, Double and Int are looked up by javaObjectType, the boxed classes, because the
   * properties are nullable and a primitive could not hold null; this Boolean adapter is shared by
   * isPrimary, isRefillProcessing and showPrice.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPrimary")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "priceInDollars")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "refillsRemaining")

  private val nullableBFFRetrievalAdapter: JsonAdapter<BFFRetrieval?> =
      moshi.adapter(BFFRetrieval::class.java, emptySet(), "retrieval")

  private val nullableBFFItemStatusAdapter: JsonAdapter<BFFItemStatus?> =
      moshi.adapter(BFFItemStatus::class.java, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<BFFArchivedPrescription>? = null

  /**
   * 45 is the exact length: 21 characters for "GeneratedJsonAdapter(", 23 for the class name and 1
   * for ")".
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("BFFArchivedPrescription").append(')') }

  /**
   * These locals start as null whatever the class's own defaults are. A null left here for an
   * absent key is passed along on the defaults path but ignored there, because its mask bit stays
   * set and Kotlin substitutes the declared default.
   */
  override fun fromJson(reader: JsonReader): BFFArchivedPrescription {
    var createdAt: String? = null
    var cta: BFFCallToAction? = null
    var dosage: String? = null
    var expirationDate: String? = null
    var firstName: String? = null
    var genericName: String? = null
    var id: String? = null
    var inBagRefillStatusText: String? = null
    var instructions: String? = null
    var isPrimary: Boolean? = null
    var isRefillProcessing: Boolean? = null
    var lastName: String? = null
    var medicationId: String? = null
    var name: String? = null
    var ndc: String? = null
    var nextRefillDate: String? = null
    var patientId: String? = null
    var patientMedicationId: String? = null
    var prescriptionFulfillmentId: String? = null
    var priceInDollars: Double? = null
    var providerPhone: String? = null
    var quantity: String? = null
    var refillStatusText: String? = null
    var refillsRemaining: Int? = null
    var retrieval: BFFRetrieval? = null
    var showPrice: Boolean? = null
    var source: String? = null
    var status: BFFItemStatus? = null
    var statusText: String? = null
    var type: String? = null
    var prescribedDate: String? = null
    // mask0 begins with all 32 bits set (−1). Bit i is cleared once the name at options index i is
    // read, and bit 31 is never touched because only 31 names exist.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index into options, or −1 for a name not in the table; a
      // duplicate key runs its branch again, so the later value wins and its bit simply stays
      // cleared.
      when (reader.selectName(options)) {
        0 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cta = nullableBFFCallToActionAdapter.fromJson(reader)
          // Index 1 clears bit 1: 0xfffffffd is −3 as an Int, every bit set except the second.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          dosage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          expirationDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          genericName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          inBagRefillStatusText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          instructions = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          isPrimary = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          isRefillProcessing = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          medicationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          ndc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          nextRefillDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          patientId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          patientMedicationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          prescriptionFulfillmentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          priceInDollars = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          providerPhone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          quantity = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          refillStatusText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          refillsRemaining = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          retrieval = nullableBFFRetrievalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          showPrice = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          source = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          status = nullableBFFItemStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          statusText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          prescribedDate = nullableStringAdapter.fromJson(reader)
          // prescribedDate at index 30 clears the highest bit any name uses; 0xbfffffff is every
          // bit set except bit 30.
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName then skipValue discards the whole pair, including any nested object or array,
          // leaving the reader on the next name.
          reader.skipValue()
        }
      }
    }
    // The mask is tested only after the closing brace, since keys may arrive in any order.
    reader.endObject()
    // With all 31 names read, only bit 31 remains, which is 0x80000000, i.e. Int.MIN_VALUE. For
    // example, an object lacking only "quantity" (index 21) ends at 0x80200000, fails this test
    // and goes to the defaults path. An explicit JSON null still clears its bit, so that property
    // reaches the class as null rather than as its default.
    if (mask0 == 0x80000000.toInt()) {
      return BFFArchivedPrescription(
          createdAt = createdAt,
          cta = cta,
          dosage = dosage,
          expirationDate = expirationDate,
          firstName = firstName,
          genericName = genericName,
          id = id,
          inBagRefillStatusText = inBagRefillStatusText,
          instructions = instructions,
          isPrimary = isPrimary,
          isRefillProcessing = isRefillProcessing,
          lastName = lastName,
          medicationId = medicationId,
          name = name,
          ndc = ndc,
          nextRefillDate = nextRefillDate,
          patientId = patientId,
          patientMedicationId = patientMedicationId,
          prescriptionFulfillmentId = prescriptionFulfillmentId,
          priceInDollars = priceInDollars,
          providerPhone = providerPhone,
          quantity = quantity,
          refillStatusText = refillStatusText,
          refillsRemaining = refillsRemaining,
          retrieval = retrieval,
          showPrice = showPrice,
          source = source,
          status = status,
          statusText = statusText,
          type = type,
          prescribedDate = prescribedDate
      )
    } else {
      // The parameter types must match the class's constructor in order and boxing, followed by
      // the Int mask and the marker that Kotlin's default-argument constructor takes. Any change
      // to the class's properties needs the same change here, or getDeclaredConstructor throws
      // NoSuchMethodException.
      val localConstructor: Constructor<BFFArchivedPrescription> =
          this.constructorRef
              ?: BFFArchivedPrescription::class.java.getDeclaredConstructor(String::class.java,
              BFFCallToAction::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Double::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, BFFRetrieval::class.java,
              Boolean::class.javaObjectType, String::class.java, BFFItemStatus::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Set bits in mask0 make Kotlin use the declared default at those positions, and the
      // trailing null fills the marker slot. On this path, exceptions thrown by the class's
      // constructor arrive wrapped in InvocationTargetException, unlike the direct call above.
      return localConstructor.newInstance(
          createdAt,
          cta,
          dosage,
          expirationDate,
          firstName,
          genericName,
          id,
          inBagRefillStatusText,
          instructions,
          isPrimary,
          isRefillProcessing,
          lastName,
          medicationId,
          name,
          ndc,
          nextRefillDate,
          patientId,
          patientMedicationId,
          prescriptionFulfillmentId,
          priceInDollars,
          providerPhone,
          quantity,
          refillStatusText,
          refillsRemaining,
          retrieval,
          showPrice,
          source,
          status,
          statusText,
          type,
          prescribedDate,
          mask0,
          null
      )
    }
  }

  /**
   * Names all 31 properties in options order, null or not; whether a null value actually appears
   * in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: BFFArchivedPrescription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("cta")
    nullableBFFCallToActionAdapter.toJson(writer, value_.cta)
    writer.name("dosage")
    nullableStringAdapter.toJson(writer, value_.dosage)
    writer.name("expirationDate")
    nullableStringAdapter.toJson(writer, value_.expirationDate)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("genericName")
    nullableStringAdapter.toJson(writer, value_.genericName)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("inBagRefillStatusText")
    nullableStringAdapter.toJson(writer, value_.inBagRefillStatusText)
    writer.name("instructions")
    nullableStringAdapter.toJson(writer, value_.instructions)
    writer.name("isPrimary")
    nullableBooleanAdapter.toJson(writer, value_.isPrimary)
    writer.name("isRefillProcessing")
    nullableBooleanAdapter.toJson(writer, value_.isRefillProcessing)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("medicationId")
    nullableStringAdapter.toJson(writer, value_.medicationId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("ndc")
    nullableStringAdapter.toJson(writer, value_.ndc)
    writer.name("nextRefillDate")
    nullableStringAdapter.toJson(writer, value_.nextRefillDate)
    writer.name("patientId")
    nullableStringAdapter.toJson(writer, value_.patientId)
    writer.name("patientMedicationId")
    nullableStringAdapter.toJson(writer, value_.patientMedicationId)
    writer.name("prescriptionFulfillmentId")
    nullableStringAdapter.toJson(writer, value_.prescriptionFulfillmentId)
    writer.name("priceInDollars")
    nullableDoubleAdapter.toJson(writer, value_.priceInDollars)
    writer.name("providerPhone")
    nullableStringAdapter.toJson(writer, value_.providerPhone)
    writer.name("quantity")
    nullableStringAdapter.toJson(writer, value_.quantity)
    writer.name("refillStatusText")
    nullableStringAdapter.toJson(writer, value_.refillStatusText)
    writer.name("refillsRemaining")
    nullableIntAdapter.toJson(writer, value_.refillsRemaining)
    writer.name("retrieval")
    nullableBFFRetrievalAdapter.toJson(writer, value_.retrieval)
    writer.name("showPrice")
    nullableBooleanAdapter.toJson(writer, value_.showPrice)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("status")
    nullableBFFItemStatusAdapter.toJson(writer, value_.status)
    writer.name("statusText")
    nullableStringAdapter.toJson(writer, value_.statusText)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("prescribedDate")
    nullableStringAdapter.toJson(writer, value_.prescribedDate)
    writer.endObject()
  }
}
