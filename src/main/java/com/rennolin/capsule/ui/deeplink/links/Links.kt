/*
 * Shared pieces for the deep-link objects: hosts, scheme names, the prefixes that turn a path into
 * navigation uriPatterns, and UriMatcher builders. Each link object maps a scheme to a matcher
 * built by createMatcher. hasMatch picks the matcher by the Uri's scheme and then asks it to
 * match.
 */
package com.rennolin.capsule.ui.deeplink.links

import android.content.UriMatcher
import android.net.Uri

internal const val HTTPS = "https"
internal const val HTTP = "http"
internal const val CAPSULERX = "capsulerx"
private const val CAPSULERX_DEBUG = "capsulerx.debug:"
internal const val CAPSULE_APP_DEVELOPMENT = "app.dev.pharmacy.example"
internal const val CAPSULE_APP_STAGING = "app.staging.pharmacy.example"
internal const val CAPSULEAPP = "app.pharmacy.example"
private const val CAPSULE_APP_BRANCH = "branch.pharmacy.example"
private const val CAPSULE_APP_BRANCH_DEBUG = "branch-debug.pharmacy.example"
private const val CAPSULE_APP_BRANCH_DEBUG_2 = "branch-debug-test.pharmacy.example"
private const val CAPSULE_APP_BRANCH_ALPHA = "branch-alpha.pharmacy.example"
private const val CAPSULE_APP_BRANCH_ALPHA2 = "branch-alpha2.pharmacy.example"
private const val CAPSULE_APP_BRANCH_ALTERNATE = "branch-alternate.pharmacy.example"
private const val CAPSULE_APP_BRANCH_ALTERNATE_TEST = "branch-alternate-test.pharmacy.example"

/**
 * Prefixes for navigation uriPatterns: the app schemes and every host in defaultHosts.
 */
private val defaultSchemas = listOf(
    "$CAPSULERX://",
    "$CAPSULERX_DEBUG://",
    "$CAPSULE_APP_BRANCH_DEBUG/",
    "$CAPSULE_APP_BRANCH_DEBUG_2/",
    "$CAPSULE_APP_BRANCH_ALPHA/",
    "$CAPSULEAPP/",
    "$CAPSULE_APP_BRANCH/",
    "$CAPSULE_APP_STAGING/",
    "$CAPSULE_APP_DEVELOPMENT/",
    "$CAPSULE_APP_BRANCH_ALPHA2/",
    "$CAPSULE_APP_BRANCH_ALTERNATE/",
    "$CAPSULE_APP_BRANCH_ALTERNATE_TEST/",
)

/**
 * Every added pattern reports this code. hasMatch only checks that the result differs from
 * NO_MATCH.
 */
@Suppress("MagicNumber")
private const val FOUND = 1

/**
 * The http and https matchers register these hosts as authorities, so a web link matches only when
 * its host appears here.
 */
@Suppress("MagicNumber")
internal val defaultHosts = listOf(
    CAPSULEAPP,
    CAPSULE_APP_STAGING,
    CAPSULE_APP_DEVELOPMENT,
    CAPSULE_APP_BRANCH,
    CAPSULE_APP_BRANCH_DEBUG_2,
    CAPSULE_APP_BRANCH_DEBUG,
    CAPSULE_APP_BRANCH_ALPHA,
    CAPSULE_APP_BRANCH_ALPHA2,
    CAPSULE_APP_BRANCH_ALTERNATE,
    CAPSULE_APP_BRANCH_ALTERNATE_TEST,
)

/**
 * A scheme with no entry in the map returns false before any matcher runs.
 */
@Suppress("MagicNumber")
internal fun Map<String, UriMatcher>.hasMatch(uri: Uri): Boolean {
    val current = this[uri.scheme] ?: return false
    return current.match(uri) != UriMatcher.NO_MATCH
}

internal fun buildDefaultPatterns(path: String) = defaultSchemas.map { "$it$path" }

/**
 * The root code is NO_MATCH, so anything not added misses. A null path matches that authority with
 * no path segments.
 */
@Suppress("MagicNumber")
internal fun createMatcher(
    authority: String,
    path: String?,
) = UriMatcher(UriMatcher.NO_MATCH).apply {
    addURI(authority, path, FOUND)
}

/**
 * Registers the same path under every authority, all with FOUND, in one matcher.
 */
@Suppress("MagicNumber")
internal fun createMatcher(
    authorities: List<String>,
    path: String?,
) = UriMatcher(UriMatcher.NO_MATCH).apply {
    for (authority in authorities) {
        addURI(authority, path, FOUND)
    }
}
