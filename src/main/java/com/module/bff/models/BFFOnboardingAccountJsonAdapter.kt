/*
 * Converts BFFOnboardingAccount to and from JSON with Moshi, sending all five text fields through
 * one shared String adapter. fromJson records which keys appeared by clearing one bit per field in
 * mask0. If all five appeared, it calls the primary constructor. Otherwise it calls the cached
 * default-arguments constructor with mask0 as flags, so the missing fields keep their null
 * defaults. toJson writes the five keys in table order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFOnboardingAccountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFOnboardingAccount>() {
  /**
   * Branch numbers in fromJson are positions in this list, and bit n of mask0 belongs to the key
   * at position n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zipCode", "phone", "signupSource",
      "promoCode", "agreedToTermsVersion")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "zipCode")

  /**
   * Looked up once on the first incomplete object, then reused; volatile so the cached value is
   * visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<BFFOnboardingAccount>? = null

  /**
   * 42 matches the length of GeneratedJsonAdapter(BFFOnboardingAccount): 21 + 20 + 1 characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BFFOnboardingAccount").append(')')
    }

  override fun fromJson(reader: JsonReader): BFFOnboardingAccount {
    var zipCode: String? = null
    var phone: String? = null
    var signupSource: String? = null
    var promoCode: String? = null
    var agreedToTermsVersion: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          zipCode = nullableStringAdapter.fromJson(reader)
          // Each branch clears its own bit, from zipCode at bit 0 through agreedToTermsVersion at
          // bit 4; a JSON null still clears it, so that null is kept rather than the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          signupSource = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          promoCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          agreedToTermsVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next key; a nested object or array
          // is skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has bits 0 to 4 clear, meaning every key was seen. Example: only zipCode and
    // phone gives 0xfffffffc, so bits 2, 3 and 4 stay set and those three fields take their
    // defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      return BFFOnboardingAccount(
        zipCode = zipCode,
        phone = phone,
        signupSource = signupSource,
        promoCode = promoCode,
        agreedToTermsVersion = agreedToTermsVersion
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BFFOnboardingAccount> = this.constructorRef ?:
          BFFOnboardingAccount::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The reflective call passes mask0 as the flags and null for the marker parameter.
      return localConstructor.newInstance(
          /* zipCode = */zipCode,
          /* phone = */phone,
          /* signupSource = */signupSource,
          /* promoCode = */promoCode,
          /* agreedToTermsVersion = */agreedToTermsVersion,
          /* _flags = */mask0,
          /* _defaultConstructorMarker = */null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BFFOnboardingAccount?) {
    // A null account throws instead of writing JSON null; wrapping the adapter with nullSafe() is
    // how callers allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value_.zipCode)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("signupSource")
    nullableStringAdapter.toJson(writer, value_.signupSource)
    writer.name("promoCode")
    nullableStringAdapter.toJson(writer, value_.promoCode)
    writer.name("agreedToTermsVersion")
    nullableStringAdapter.toJson(writer, value_.agreedToTermsVersion)
    writer.endObject()
  }
}
