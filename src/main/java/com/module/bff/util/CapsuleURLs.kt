/*
 * Fixed web page addresses, kept as compile-time constants that screens can open.
 */
package com.module.bff.util

/** {@exclude} */
object CapsuleURLs {
  const val FAQ = "https://pharmacy.example/native/faq"

  const val TOS = "https://pharmacy.example/native/terms"

  const val PRIVACY_POLICY = "https://pharmacy.example/native/privacy"

  const val HIPAA = "https://pharmacy.example/native/hipaa"
}
