/*
 * Five constants that classify a link by its kind.
 */
package com.module.api.data.utils.utils

enum class LinkType {
    URL, PHONE, EMAIL, GEO, ADDRESS,
}
