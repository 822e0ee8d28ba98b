/*
 * A vertical LinearLayoutManager whose vertical scrolling can be turned off at runtime through
 * canScroll.
 */
package com.rennolin.capsule.design.system.commonUI

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class CapsuleLayoutManager(context: Context) : LinearLayoutManager(context) {

    var canScroll: Boolean = true

    override fun canScrollVertically(): Boolean {
        return canScroll
    }
}
