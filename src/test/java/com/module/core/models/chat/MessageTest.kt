/*
 * Checks the defaults of a newly built chat Message, and that a failed attachment message survives
 * a full Bundle-to-Parcel round trip unchanged.
 */
package com.module.core.models.chat

import android.os.Bundle
import android.os.Parcel
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageTest {

    @Test
    fun `a new message is sending with its own id, and survives a bundle for the retry sheet`() {
        val text = Message("Hi", Message.Sender.CUSTOMER, ZonedDateTime.now())
        // Empty text with a remote attachment, moved to FAILED with a finished download, sets the
        // state fields away from their defaults.
        val failedPhoto = Message("", Message.Sender.CUSTOMER, ZonedDateTime.now(), attachmentRemoteFilePath = "chat/1.jpg")
            .copy(messageState = Message.MessageState.FAILED, attachmentDownloadState = Message.AttachmentDownloadState.Success("https://dl/1"))

        assertEquals(Message.MessageState.SENDING, text.messageState)
        assertEquals(Message.AttachmentDownloadState.Loading, text.attachmentDownloadState)
        // The same text, sender and timestamp still give a different id.
        assertNotEquals(text.id, Message("Hi", Message.Sender.CUSTOMER, text.timestamp).id)
        assertFalse(text.isMediaMessage())

        val bundle = Bundle().apply { putParcelable("message", failedPhoto) }
        val parcel = Parcel.obtain()
        // The parcel is rewound to position zero before a new bundle is read from it.
        bundle.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The restored bundle needs a class loader that can find Message before getParcelable can
        // rebuild it.
        val restored = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = Message::class.java.classLoader }
        assertEquals(failedPhoto, restored.getParcelable("message", Message::class.java))
    }
}
