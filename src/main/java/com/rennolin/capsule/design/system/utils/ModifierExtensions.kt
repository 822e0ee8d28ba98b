/*
 * Modifier helpers for conditional chaining and for applying a ShadowProperties bundle.
 */
package com.rennolin.capsule.design.system.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow

/**
 * Builds the block on a fresh Modifier and appends it with then; when false, the chain passes
 * through unchanged.
 */
inline fun Modifier.applyIf(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) modifier(Modifier).let(::then) else this

fun Modifier.shadow(props: ShadowProperties) = shadow(
    props.elevation,
    props.shape,
    props.clip,
    props.ambientColor,
    props.spotColor
)
