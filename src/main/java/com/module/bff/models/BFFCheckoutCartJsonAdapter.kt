/*
 * Converts the checkout cart between JSON and BFFCheckoutCart with Moshi. Each of the sixteen JSON
 * names is matched by its position in options, and each value is handed to a per-type child
 * adapter built once from the Moshi instance. fromJson reads fields in any order into locals and
 * records in a bitmask which ones appeared. It then calls the constructor directly, or, when some
 * were absent, calls the synthetic defaults constructor found by reflection and cached in
 * constructorRef. toJson writes every property back under its JSON name, where subtotal, tax,
 * total and creditsApplied map to the properties ending in InDollars.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFCheckoutCartJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFCheckoutCart>() {
  /**
   * selectName returns the position of a matched name in this list, so the order here must match
   * the when branches in fromJson: id is 0 and otcCartItems is 15.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "uuid", "accountId", "deliveryAddress", "paymentMethod", "showPrice",
      "source", "subtotal", "tax", "tip", "total", "verifyId", "creditsApplied",
      "prescriptionCartItems", "deliveryMethod", "otcCartItems")

  /**
   * The same adapter serves id, uuid, accountId and source.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableBFFDeliveryAddressAdapter: JsonAdapter<BFFDeliveryAddress?> =
      moshi.adapter(BFFDeliveryAddress::class.java, emptySet(), "deliveryAddress")

  private val nullableBFFCreditCardAdapter: JsonAdapter<BFFCreditCard?> =
      moshi.adapter(BFFCreditCard::class.java, emptySet(), "paymentMethod")

  /**
   * The boxed Boolean type lets showPrice and verifyId hold null instead of failing on a JSON
   * null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showPrice")

  /**
   * Shared by all five Float fields: subtotal, tax, tip, total and creditsApplied.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(),
      "subtotalInDollars")

  /**
   * Built from a parameterized List type so each element is read and written with the
   * BFFPrescriptionCartItem adapter.
   */
  private val nullableListOfBFFPrescriptionCartItemAdapter:
      JsonAdapter<List<BFFPrescriptionCartItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BFFPrescriptionCartItem::class.java), emptySet(), "prescriptionCartItems")

  private val nullableBFFDeliveryMethodAdapter: JsonAdapter<BFFDeliveryMethod?> =
      moshi.adapter(BFFDeliveryMethod::class.java, emptySet(), "deliveryMethod")

  private val nullableListOfBFFOTCCartItemAdapter:
      JsonAdapter<List<BFFOTCCartItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BFFOTCCartItem::class.java), emptySet(), "otcCartItems")

  /**
   * Cache for the synthetic defaults constructor, volatile so a lookup made on one thread is seen
   * by others; two threads racing may both look it up, which only repeats the same reflective
   * call.
   */
  @Volatile
  private var constructorRef: Constructor<BFFCheckoutCart>? = null

  /**
   * Capacity 37 is the exact length of GeneratedJsonAdapter(BFFCheckoutCart).
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BFFCheckoutCart").append(')') }

  override fun fromJson(reader: JsonReader): BFFCheckoutCart {
    var id: String? = null
    var uuid: String? = null
    var accountId: String? = null
    var deliveryAddress: BFFDeliveryAddress? = null
    var paymentMethod: BFFCreditCard? = null
    var showPrice: Boolean? = null
    var source: String? = null
    var subtotalInDollars: Float? = null
    var taxInDollars: Float? = null
    var tip: Float? = null
    var totalInDollars: Float? = null
    var verifyId: Boolean? = null
    var creditsAppliedInDollars: Float? = null
    var prescriptionCartItems: List<BFFPrescriptionCartItem>? = null
    var deliveryMethod: BFFDeliveryMethod? = null
    var otcCartItems: List<BFFOTCCartItem>? = null
    // Every bit starts set, and reading field i clears bit i, so a bit still set later tells the
    // defaults constructor to use the declared default for that parameter; a field present with a
    // JSON null still clears its bit, so it becomes null rather than its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0, and each later branch clears the next bit, up to bit 15 for
          // otcCartItems; a repeated key is read again, the last value wins and the bit stays
          // cleared.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          accountId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          deliveryAddress = nullableBFFDeliveryAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          paymentMethod = nullableBFFCreditCardAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          showPrice = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          source = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          subtotalInDollars = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          taxInDollars = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          tip = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          totalInDollars = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          verifyId = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          creditsAppliedInDollars = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          prescriptionCartItems =
              nullableListOfBFFPrescriptionCartItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          deliveryMethod = nullableBFFDeliveryMethodAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          otcCartItems = nullableListOfBFFOTCCartItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unmatched name and skipValue drops its whole
          // value, nested objects included, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all 16 fields read, the low 16 bits are clear and the upper 16 remain set, giving
    // 0xffff0000, while any absent field leaves its bit set; for example, JSON with only id and
    // total gives 0xfffffbfe, so the reflective path runs.
    return if (mask0 == 0xffff0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BFFCheckoutCart(
        id = id,
        uuid = uuid,
        accountId = accountId,
        deliveryAddress = deliveryAddress,
        paymentMethod = paymentMethod,
        showPrice = showPrice,
        source = source,
        subtotalInDollars = subtotalInDollars,
        taxInDollars = taxInDollars,
        tip = tip,
        totalInDollars = totalInDollars,
        verifyId = verifyId,
        creditsAppliedInDollars = creditsAppliedInDollars,
        prescriptionCartItems = prescriptionCartItems,
        deliveryMethod = deliveryMethod,
        otcCartItems = otcCartItems
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor for the optional parameters
      val localConstructorRef = this.constructorRef
          ?: BFFCheckoutCart::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              BFFDeliveryAddress::class.java,
              BFFCreditCard::class.java,
              Boolean::class.javaObjectType,
              String::class.java,
              Float::class.javaObjectType,
              Float::class.javaObjectType,
              Float::class.javaObjectType,
              Float::class.javaObjectType,
              Boolean::class.javaObjectType,
              Float::class.javaObjectType,
              List::class.java,
              BFFDeliveryMethod::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, then null for the
      // DEFAULT_CONSTRUCTOR_MARKER parameter, matching the getDeclaredConstructor signature above;
      // the constructor reads the mask to substitute defaults for fields that were not read.
      localConstructorRef.newInstance(
          id,
          uuid,
          accountId,
          deliveryAddress,
          paymentMethod,
          showPrice,
          source,
          subtotalInDollars,
          taxInDollars,
          tip,
          totalInDollars,
          verifyId,
          creditsAppliedInDollars,
          prescriptionCartItems,
          deliveryMethod,
          otcCartItems,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BFFCheckoutCart?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All sixteen names are written in options order; each null property goes through its nullable
    // adapter, and whether it appears as null or is dropped depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("accountId")
    nullableStringAdapter.toJson(writer, value_.accountId)
    writer.name("deliveryAddress")
    nullableBFFDeliveryAddressAdapter.toJson(writer, value_.deliveryAddress)
    writer.name("paymentMethod")
    nullableBFFCreditCardAdapter.toJson(writer, value_.paymentMethod)
    writer.name("showPrice")
    nullableBooleanAdapter.toJson(writer, value_.showPrice)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    // Properties ending in InDollars are written under the shorter JSON names, mirroring the
    // mapping used when reading.
    writer.name("subtotal")
    nullableFloatAdapter.toJson(writer, value_.subtotalInDollars)
    writer.name("tax")
    nullableFloatAdapter.toJson(writer, value_.taxInDollars)
    writer.name("tip")
    nullableFloatAdapter.toJson(writer, value_.tip)
    writer.name("total")
    nullableFloatAdapter.toJson(writer, value_.totalInDollars)
    writer.name("verifyId")
    nullableBooleanAdapter.toJson(writer, value_.verifyId)
    writer.name("creditsApplied")
    nullableFloatAdapter.toJson(writer, value_.creditsAppliedInDollars)
    writer.name("prescriptionCartItems")
    nullableListOfBFFPrescriptionCartItemAdapter.toJson(writer,
        value_.prescriptionCartItems)
    writer.name("deliveryMethod")
    nullableBFFDeliveryMethodAdapter.toJson(writer, value_.deliveryMethod)
    writer.name("otcCartItems")
    nullableListOfBFFOTCCartItemAdapter.toJson(writer, value_.otcCartItems)
    writer.endObject()
  }
}
