/*
 * Shared debounce interval in milliseconds, plus helpers that create debounced listeners and
 * DebounceClickEvent instances.
 */
package com.module.bff.util

import android.view.View

/** {@exclude} */
const val DEBOUNCE_TIME = 500L

/** {@exclude} */
fun View.setDebounceClickListener(listenerBlock: (View) -> Unit) {
    setOnClickListener(DebounceOnClickListener(listenerBlock = listenerBlock))
}

/** {@exclude} */
fun DebounceClickEvent.Companion.get(): DebounceClickEvent = DebounceClickEventImpl()
