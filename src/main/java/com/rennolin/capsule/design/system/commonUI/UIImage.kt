/*
 * Describes an image source: a file path, a drawable resource, or a remote load that is pending,
 * succeeded with a URL, or failed.
 */
package com.rennolin.capsule.design.system.commonUI

import androidx.annotation.DrawableRes

sealed class UIImage {
    data class File(val filePath: String) : UIImage()
    data class Drawable(@DrawableRes val drawableRes: Int) : UIImage()
    sealed class Remote : UIImage() {
        object Placeholder : Remote()
        data class Success(val imageUrl: String) : Remote()
        object Failure : Remote()
    }
}
