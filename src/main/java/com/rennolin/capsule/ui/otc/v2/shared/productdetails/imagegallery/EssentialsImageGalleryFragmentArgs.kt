/*
 * Carries the gallery's navigation arguments (image paths, an item name and a starting index) and
 * converts them to and from a Bundle or a SavedStateHandle. Both writers and both readers use the
 * same three keys, so a value written on one side can be read by the matching reader. On read,
 * images and item name are required and throw IllegalArgumentException when absent or null, while
 * a missing index falls back to 0.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.imagegallery

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the essentials image gallery.
 */
data class EssentialsImageGalleryFragmentArgs(
    val images: Array<String>,
    val itemName: String,
    val initialImageIndex: Int = 0
) : NavArgs {

    /**
     * Writes all three values, including a defaulted index, so fromBundle never needs its fallback
     * for bundles built here.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putStringArray("images", images)
        bundle.putInt("initial_image_index", initialImageIndex)
        bundle.putString("item_name", itemName)
        return bundle
    }

    /**
     * Mirrors toBundle with the same keys, which fromSavedStateHandle expects.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val handle = SavedStateHandle()
        handle.set("images", images)
        handle.set("initial_image_index", initialImageIndex)
        handle.set("item_name", itemName)
        return handle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EssentialsImageGalleryFragmentArgs {
            // Sets the loader the bundle uses to unparcel its values, before the first read below.
            bundle.setClassLoader(EssentialsImageGalleryFragmentArgs::class.java.classLoader)
            // containsKey separates a missing key from one stored as null, so each case gets its
            // own error message.
            if (!bundle.containsKey("images")) {
                throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
            }
            val images = bundle.getStringArray("images")
                ?: throw IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.")
            // A missing index becomes 0, and getInt also returns 0 if the key holds a value that
            // is not an int.
            val initialImageIndex = if (bundle.containsKey("initial_image_index")) bundle.getInt("initial_image_index") else 0
            if (!bundle.containsKey("item_name")) {
                throw IllegalArgumentException("Required argument \"item_name\" is missing and does not have an android:defaultValue")
            }
            val itemName = bundle.getString("item_name")
                ?: throw IllegalArgumentException("Argument \"item_name\" is marked as non-null but was passed a null value.")
            return EssentialsImageGalleryFragmentArgs(images, itemName, initialImageIndex)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EssentialsImageGalleryFragmentArgs {
            if (!savedStateHandle.contains("images")) {
                throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
            }
            val images = savedStateHandle.get<Array<String>>("images")
                ?: throw IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value")
            val initialImageIndex: Int
            if (savedStateHandle.contains("initial_image_index")) {
                // Unlike the bundle path, a stored null index is rejected here rather than read as
                // 0.
                initialImageIndex = savedStateHandle.get<Int>("initial_image_index")
                    ?: throw IllegalArgumentException("Argument \"initial_image_index\" of type integer does not support null values")
            } else {
                initialImageIndex = 0
            }
            if (!savedStateHandle.contains("item_name")) {
                throw IllegalArgumentException("Required argument \"item_name\" is missing and does not have an android:defaultValue")
            }
            val itemName = savedStateHandle.get<String>("item_name")
                ?: throw IllegalArgumentException("Argument \"item_name\" is marked as non-null but was passed a null value")
            return EssentialsImageGalleryFragmentArgs(images, itemName, initialImageIndex)
        }
    }
}
