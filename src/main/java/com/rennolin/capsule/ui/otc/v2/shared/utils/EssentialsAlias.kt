/*
 * Names a string, OTCItemPosition, string triple so signatures stay short.
 */
package com.rennolin.capsule.ui.otc.v2.shared.utils

import com.module.analytic.analytics.OTCItemPosition

typealias ItemPositionAndCategory = Triple<String, OTCItemPosition, String>
