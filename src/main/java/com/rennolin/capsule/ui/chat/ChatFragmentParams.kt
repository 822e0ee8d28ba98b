/*
 * Holds the parameters for opening the chat screen and writes them to a Parcel by hand.
 * writeToParcel writes the UIText message first, then the optional source and unread count. The
 * nested Creator, exposed as CREATOR, rebuilds them in that same order.
 */
package com.rennolin.capsule.ui.chat

import android.os.Parcel
import android.os.Parcelable
import com.module.analytic.analytics.chat.OpenedChatAnalyticsEvent
import com.module.api.data.utils.utils.UIText

data class ChatFragmentParams(
    val message: UIText,
    val source: OpenedChatAnalyticsEvent.Source? = null,
    val unreadMessageCount: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    // Nullable fields are written with a leading 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Creator must read fields in exactly this write order.
        parcel.writeParcelable(message, flags)
        if (source == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its name and restored with valueOf, so a name that the current
            // enum does not contain makes valueOf throw.
            parcel.writeString(source.name)
        }
        if (unreadMessageCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a count of 5 writes 1 and then 5, while null writes only 0; the reader
            // reads the extra int only after a nonzero flag.
            parcel.writeInt(unreadMessageCount)
        }
    }

    class Creator : Parcelable.Creator<ChatFragmentParams> {
        override fun createFromParcel(parcel: Parcel): ChatFragmentParams =
            ChatFragmentParams(
                parcel.readParcelable<Parcelable>(ChatFragmentParams::class.java.classLoader) as UIText,
                if (parcel.readInt() == 0) null else OpenedChatAnalyticsEvent.Source.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )

        override fun newArray(size: Int): Array<ChatFragmentParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatFragmentParams> = Creator()
    }
}
