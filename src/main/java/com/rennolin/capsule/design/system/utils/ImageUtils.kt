package com.rennolin.capsule.design.system.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

object ImageUtils {
    /**
     * Draws the drawable (vector, shape or bitmap) into a bitmap of its intrinsic size, at least
     * 1x1 px, for map markers. Returns null when the resource can't be loaded.
     */
    fun bitmapFromDrawableRes(context: Context, @DrawableRes resourceId: Int): Bitmap? =
        AppCompatResources.getDrawable(context, resourceId)?.let {
            it.toBitmap(it.intrinsicWidth.coerceAtLeast(1), it.intrinsicHeight.coerceAtLeast(1))
        }
}
