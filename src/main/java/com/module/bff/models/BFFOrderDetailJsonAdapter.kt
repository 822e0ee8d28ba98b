/*
 * Converts BFFOrderDetail to and from a JSON object with 21 keys. fromJson reads each key through
 * a nested adapter chosen by the key's position in options, and clears one bit of mask0 for each
 * key it sees. If every key was seen, it calls the primary constructor. Otherwise it passes mask0
 * to the Kotlin default-argument constructor, which is found by reflection once and cached in
 * constructorRef, so absent keys get the class's default values. toJson writes every property back
 * under the same JSON names. Several JSON names differ from the property names: for example,
 * completedAt fills completedAtGMTString and stepNum fills step.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFOrderDetailJsonAdapter(moshi: Moshi) : JsonAdapter<BFFOrderDetail>() {
    /**
     * The position of each name is the index that selectName returns in fromJson, and that index
     * also picks the mask0 bit. Reordering or inserting names shifts both, so the when cases and
     * the mask constants must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cartUUID",
            "completedAt", "completedAtFlavorText", "creditsApplied", "deliveryAddress",
            "deliveryMethod", "flavorText", "id", "isFirstOrder", "items", "orderCreatedAt",
            "shippingCost", "status", "statusLastUpdated", "statusText", "stepNum", "subtotal", "tip",
            "tax", "total", "reschedule")

    /**
     * Each nested adapter serves every property of its type; for example, this one reads and
     * writes all eight String properties. The name argument does not limit it to the one property
     * it mentions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cartUUID")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "creditsAppliedInDollars")

    private val nullableBFFDeliveryAddressAdapter: JsonAdapter<BFFDeliveryAddress?> =
            moshi.adapter(BFFDeliveryAddress::class.java, emptySet(), "deliveryAddress")

    private val nullableBFFDeliveryMethodAdapter: JsonAdapter<BFFDeliveryMethod?> =
            moshi.adapter(BFFDeliveryMethod::class.java, emptySet(), "deliveryMethod")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isFirstOrder")

    private val nullableListOfBFFOrderItemAdapter: JsonAdapter<List<BFFOrderItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BFFOrderItem::class.java),
            emptySet(), "items")

    private val nullableBFFOrderStatusAdapter: JsonAdapter<BFFOrderStatus?> =
            moshi.adapter(BFFOrderStatus::class.java, emptySet(), "status")

    private val nullableBFFStepAdapter: JsonAdapter<BFFStep?> = moshi.adapter(BFFStep::class.java,
            emptySet(), "step")

    private val nullableBFFRescheduleAdapter: JsonAdapter<BFFReschedule?> =
            moshi.adapter(BFFReschedule::class.java, emptySet(), "reschedule")

    @Volatile
    private var constructorRef: Constructor<BFFOrderDetail>? = null

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "BFFOrderDetail" + ")")
    }

    /**
     * Builds a BFFOrderDetail from one JSON object, leaving each property null until its key is
     * read, then picks the constructor according to which keys appeared.
     */
    override fun fromJson(reader: JsonReader): BFFOrderDetail {
        var cartUUID: String? = null
        var completedAtGMTString: String? = null
        var completedAtFlavorText: String? = null
        var creditsAppliedInDollars: Float? = null
        var deliveryAddress: BFFDeliveryAddress? = null
        var deliveryMethod: BFFDeliveryMethod? = null
        var flavorText: String? = null
        var id: String? = null
        var isFirstOrder: Boolean? = null
        var items: List<BFFOrderItem>? = null
        var orderCreatedAtGMTString: String? = null
        var shippingCostInDollars: Float? = null
        var status: BFFOrderStatus? = null
        var statusLastUpdated: String? = null
        var statusText: String? = null
        var step: BFFStep? = null
        var subtotalInDollars: Float? = null
        var tipInDollars: Float? = null
        var taxInDollars: Float? = null
        var totalInDollars: Float? = null
        var reschedule: BFFReschedule? = null
        // mask0 starts with all 32 bits set, and reading the key at options index i clears bit i,
        // so a bit still set among bits 0 to 20 means that key never appeared. A key given as JSON
        // null still clears its bit, so the property gets null rather than its default. A key that
        // appears twice keeps the later value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for a name that
            // is not listed.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unlisted keys and their values are consumed and dropped, so extra fields in
                    // the JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cartUUID = this.nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe is every bit except bit 0, so this clears the cartUUID bit. Each
                    // later case clears the bit matching its index; for example, index 7 (id) uses
                    // 0xffffff7f.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    completedAtGMTString = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    completedAtFlavorText = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    creditsAppliedInDollars = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    deliveryAddress = this.nullableBFFDeliveryAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    deliveryMethod = this.nullableBFFDeliveryMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    flavorText = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    isFirstOrder = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    items = this.nullableListOfBFFOrderItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    orderCreatedAtGMTString = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    shippingCostInDollars = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    status = this.nullableBFFOrderStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    statusLastUpdated = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    statusText = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                // The JSON key stepNum is read into the property step through the BFFStep adapter.
                15 -> {
                    step = this.nullableBFFStepAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    subtotalInDollars = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    tipInDollars = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    taxInDollars = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    totalInDollars = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    reschedule = this.nullableBFFRescheduleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()

        // 0xffe00000 has only bits 21 to 31 set, which is exactly what remains once bits 0 to 20
        // are all cleared. In that case every value came from the JSON, no defaults are needed and
        // no reflection is used.
        if (mask0 == 0xffe00000.toInt()) {
            return BFFOrderDetail(
                    cartUUID = cartUUID,
                    completedAtGMTString = completedAtGMTString,
                    completedAtFlavorText = completedAtFlavorText,
                    creditsAppliedInDollars = creditsAppliedInDollars,
                    deliveryAddress = deliveryAddress,
                    deliveryMethod = deliveryMethod,
                    flavorText = flavorText,
                    id = id,
                    isFirstOrder = isFirstOrder,
                    items = items,
                    orderCreatedAtGMTString = orderCreatedAtGMTString,
                    shippingCostInDollars = shippingCostInDollars,
                    status = status,
                    statusLastUpdated = statusLastUpdated,
                    statusText = statusText,
                    step = step,
                    subtotalInDollars = subtotalInDollars,
                    tipInDollars = tipInDollars,
                    taxInDollars = taxInDollars,
                    totalInDollars = totalInDollars,
                    reschedule = reschedule
                    )
        } else {
            // Reads the cached constructor into a local once; if nothing is cached yet, it is
            // looked up and stored. Two threads racing here may each look it up, and both store an
            // equivalent constructor.
            val localConstructor: Constructor<BFFOrderDetail>? = this.constructorRef
            // The parameter types must follow the property order, then an Int bitmask and the
            // marker type from Util. If they do not match a declared constructor,
            // getDeclaredConstructor throws NoSuchMethodException.
            val constructorRef: Constructor<BFFOrderDetail> =
                    localConstructor ?: BFFOrderDetail::class.java.getDeclaredConstructor(
                    String::class.java,         // cartUUID
                    String::class.java,         // completedAtGMTString
                    String::class.java,         // completedAtFlavorText
                    Float::class.javaObjectType,// creditsAppliedInDollars
                    BFFDeliveryAddress::class.java,
                    BFFDeliveryMethod::class.java,
                    String::class.java,         // flavorText
                    String::class.java,         // id
                    Boolean::class.javaObjectType,
                    List::class.java,           // items
                    String::class.java,         // orderCreatedAtGMTString
                    Float::class.javaObjectType,// shippingCostInDollars
                    BFFOrderStatus::class.java,
                    String::class.java,         // statusLastUpdated
                    String::class.java,         // statusText
                    BFFStep::class.java,
                    Float::class.javaObjectType,// subtotalInDollars
                    Float::class.javaObjectType,// tipInDollars
                    Float::class.javaObjectType,// taxInDollars
                    Float::class.javaObjectType,// totalInDollars
                    BFFReschedule::class.java,
                    Int::class.javaPrimitiveType, // mask0
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                    .also { this.constructorRef = it }

            // A set bit in mask0 tells the default-argument constructor to ignore the argument
            // passed for that parameter and use its default. Example: JSON with only cartUUID and
            // id leaves mask0 = 0xffffff7e, so bits 1 to 6 and 8 to 20 stay set and those 19
            // properties take their defaults. The trailing null fills the marker parameter.
            return constructorRef.newInstance(
                    cartUUID,
                    completedAtGMTString,
                    completedAtFlavorText,
                    creditsAppliedInDollars,
                    deliveryAddress,
                    deliveryMethod,
                    flavorText,
                    id,
                    isFirstOrder,
                    items,
                    orderCreatedAtGMTString,
                    shippingCostInDollars,
                    status,
                    statusLastUpdated,
                    statusText,
                    step,
                    subtotalInDollars,
                    tipInDollars,
                    taxInDollars,
                    totalInDollars,
                    reschedule,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all 21 properties in the same order and under the same JSON names as options, handing
     * each value, null or not, to its nested adapter.
     */
    override fun toJson(writer: JsonWriter, value: BFFOrderDetail?) {
        if (value == null) {
            // This adapter accepts only a non-null top-level value; null output for the whole
            // object is left to a nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        } else {
            writer.beginObject()
            writer.name("cartUUID")
            this.nullableStringAdapter.toJson(writer, value.cartUUID)
            writer.name("completedAt")
            this.nullableStringAdapter.toJson(writer, value.completedAtGMTString)
            writer.name("completedAtFlavorText")
            this.nullableStringAdapter.toJson(writer, value.completedAtFlavorText)
            writer.name("creditsApplied")
            this.nullableFloatAdapter.toJson(writer, value.creditsAppliedInDollars)
            writer.name("deliveryAddress")
            this.nullableBFFDeliveryAddressAdapter.toJson(writer, value.deliveryAddress)
            writer.name("deliveryMethod")
            this.nullableBFFDeliveryMethodAdapter.toJson(writer, value.deliveryMethod)
            writer.name("flavorText")
            this.nullableStringAdapter.toJson(writer, value.flavorText)
            writer.name("id")
            this.nullableStringAdapter.toJson(writer, value.id)
            writer.name("isFirstOrder")
            this.nullableBooleanAdapter.toJson(writer, value.isFirstOrder)
            writer.name("items")
            this.nullableListOfBFFOrderItemAdapter.toJson(writer, value.items)
            writer.name("orderCreatedAt")
            this.nullableStringAdapter.toJson(writer, value.orderCreatedAtGMTString)
            writer.name("shippingCost")
            this.nullableFloatAdapter.toJson(writer, value.shippingCostInDollars)
            writer.name("status")
            this.nullableBFFOrderStatusAdapter.toJson(writer, value.status)
            writer.name("statusLastUpdated")
            this.nullableStringAdapter.toJson(writer, value.statusLastUpdated)
            writer.name("statusText")
            this.nullableStringAdapter.toJson(writer, value.statusText)
            writer.name("stepNum")
            this.nullableBFFStepAdapter.toJson(writer, value.step)
            writer.name("subtotal")
            this.nullableFloatAdapter.toJson(writer, value.subtotalInDollars)
            writer.name("tip")
            this.nullableFloatAdapter.toJson(writer, value.tipInDollars)
            writer.name("tax")
            this.nullableFloatAdapter.toJson(writer, value.taxInDollars)
            writer.name("total")
            this.nullableFloatAdapter.toJson(writer, value.totalInDollars)
            writer.name("reschedule")
            this.nullableBFFRescheduleAdapter.toJson(writer, value.reschedule)
            writer.endObject()
        }
    }
}
