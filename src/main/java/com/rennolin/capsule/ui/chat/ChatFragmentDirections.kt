/*
 * Builds the navigation actions that leave the chat screen: opening a web page dialog, picking a
 * photo, and retrying a failed message. Callers use the companion factories, which return
 * NavDirections. Each private data class pairs a fixed action id from R.id with a Bundle that is
 * rebuilt every time arguments is read. The bundle keys ("url", "title", "source", "message",
 * "allowSMSRetry") must match the names the destination screens read.
 */
package com.rennolin.capsule.ui.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.PhotoSelectedEvent
import com.module.core.models.chat.Message
import java.io.Serializable

/**
 * The private constructor means this class is only a holder for the companion's factories.
 */
public class ChatFragmentDirections private constructor() {
  private data class ActionChatFragmentToWebViewDialogFragment(
    val url: String,
    val title: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_ChatFragment_to_WebViewDialogFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  private data class NavigateToPhotoSelection(
    val source: PhotoSelectedEvent.Source = PhotoSelectedEvent.Source.CHAT,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_photo_selection

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // If Source is neither Parcelable nor Serializable, "source" is left out of the bundle
        // without an error, whereas NavigateToRetryMessage throws in that case.
        if (Parcelable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        return result
      }
  }

  private data class NavigateToRetryMessage(
    val message: Message,
    val allowSMSRetry: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_retry_message

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Message::class.java)) {
          result.putParcelable("message", this.message as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Message::class.java)) {
          result.putSerializable("message", this.message as Serializable)
        } else {
          // Thrown only when arguments is read during navigation, not when navigateToRetryMessage
          // builds the object.
          throw UnsupportedOperationException(Message::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("allowSMSRetry", this.allowSMSRetry)
        return result
      }
  }

  public companion object {
    /**
     * If source is omitted it defaults to CHAT, so callers on the chat screen do not need to pass
     * it.
     */
    public fun navigateToPhotoSelection(source: PhotoSelectedEvent.Source = PhotoSelectedEvent.Source.CHAT):
        NavDirections = NavigateToPhotoSelection(source)

    public fun navigateToRetryMessage(message: Message, allowSMSRetry: Boolean): NavDirections =
        NavigateToRetryMessage(message, allowSMSRetry)

    public fun actionChatFragmentToWebViewDialogFragment(url: String, title: String): NavDirections
        = ActionChatFragmentToWebViewDialogFragment(url, title)
  }
}
