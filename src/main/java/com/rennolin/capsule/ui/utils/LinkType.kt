/*
 * Declares a closed set of five link kinds as an enum.
 */
package com.rennolin.capsule.ui.utils

/**
 * Ordinals follow this declaration order, so reordering the entries changes them.
 */
enum class LinkType { URL, PHONE, EMAIL, GEO, ADDRESS }
