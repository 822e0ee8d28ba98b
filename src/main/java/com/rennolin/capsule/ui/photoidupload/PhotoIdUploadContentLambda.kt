/*
 * Shows PhotoIdUploadContent with fixed arguments: the unverified description, the add-photo icon,
 * null, and three lambdas that do nothing.
 */
package com.rennolin.capsule.ui.photoidupload

import androidx.compose.runtime.Composable
import com.rennolin.capsule.R

@Composable
fun PhotoIdUploadContentLambda() {
    PhotoIdUploadContent(
        false,
        true,
        R.string.id_photo_description_unverified,
        R.drawable.ic_add_photo,
        null,
        { },
        { },
        { },
    )
}
