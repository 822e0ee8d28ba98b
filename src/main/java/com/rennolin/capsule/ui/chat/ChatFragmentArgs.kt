/*
 * Carries the chat screen's optional ChatFragmentParams between navigation and the fragment, under
 * the single key "args". toBundle and toSavedStateHandle write that key, and the companion's
 * fromBundle and fromSavedStateHandle read it back, so the key string must stay the same on both
 * sides. A missing key gives a ChatFragmentArgs with null params rather than an error.
 */
package com.rennolin.capsule.ui.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class ChatFragmentArgs(
  public val args: ChatFragmentParams? = null,
) : NavArgs {
  /**
   * ChatFragmentParams implements Parcelable, so the first branch is the one that runs. A null
   * args is still stored under "args", so the key is present even when there are no params.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ChatFragmentParams::class.java)) {
      result.putParcelable("args", this.args as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ChatFragmentParams::class.java)) {
      result.putSerializable("args", this.args as Serializable?)
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ChatFragmentParams::class.java)) {
      result.set("args", this.args as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ChatFragmentParams::class.java)) {
      result.set("args", this.args as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChatFragmentArgs {
      // Set before reading so the bundle can resolve the app's Parcelable classes while
      // unparcelling.
      bundle.classLoader = ChatFragmentArgs::class.java.classLoader
      val params : ChatFragmentParams?
      if (bundle.containsKey("args")) {
        if (Parcelable::class.java.isAssignableFrom(ChatFragmentParams::class.java) ||
            Serializable::class.java.isAssignableFrom(ChatFragmentParams::class.java)) {
          params = bundle.get("args") as ChatFragmentParams?
        } else {
          // Reached only if ChatFragmentParams implements neither interface; with its current
          // Parcelable declaration this branch does not run.
          throw UnsupportedOperationException(ChatFragmentParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        params = null
      }
      return ChatFragmentArgs(params)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatFragmentArgs {
      val params : ChatFragmentParams?
      if (savedStateHandle.contains("args")) {
        if (Parcelable::class.java.isAssignableFrom(ChatFragmentParams::class.java) ||
            Serializable::class.java.isAssignableFrom(ChatFragmentParams::class.java)) {
          // Unlike fromBundle, no class loader is set here; the handle's stored value is returned
          // as it is.
          params = savedStateHandle.get<ChatFragmentParams?>("args")
        } else {
          throw UnsupportedOperationException(ChatFragmentParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        params = null
      }
      return ChatFragmentArgs(params)
    }
  }
}
