/*
 * An image view that plays the loader frame animation as soon as it is built.
 */
package com.rennolin.capsule.design.system.commonUI

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable

import androidx.appcompat.widget.AppCompatImageView

import com.rennolin.capsule.design.system.R

@SuppressLint("ViewConstructor")
class CapsuleLoaderImageView(context: Context) : AppCompatImageView(context) {
    init {
        // The drawable set here must be an AnimationDrawable, or the cast below throws.
        setImageResource(R.drawable.loader_animation)
        (drawable as AnimationDrawable).start()
    }
}
