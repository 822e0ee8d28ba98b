/*
 * Holds the web view screen's required url and title strings and converts them to and from the two
 * containers navigation hands a destination: a Bundle and a SavedStateHandle. Writing uses the
 * keys "url" and "title". Reading uses the same keys and accepts a value only when it is present
 * and non-null, otherwise throwing IllegalArgumentException. Each reader checks url before title.
 */
package com.rennolin.capsule.ui.webview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class WebViewFragmentArgs(
  public val url: String,
  public val title: String
) : NavArgs {
  @Suppress("CanBeVal", "LocalVariableName", "RemoveRedundantQualifierName")
  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("url", this.url)
    __result.putString("title", this.title)
    return __result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("url", this.url)
    __result.set("title", this.title)
    return __result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        // Present-but-null and absent are separate failures with different messages, and either
        // one stops the read.
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return WebViewFragmentArgs(__url, __title)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
      // A handle that holds only "title" still fails here, on url, before title is looked at.
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      // Both values were checked for null above, so smart casts let them fill the non-null
      // constructor parameters.
      return WebViewFragmentArgs(__url, __title)
    }
  }
}
