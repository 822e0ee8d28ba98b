package com.rennolin.capsule.ui.chat

import com.module.core.models.chat.Message

// Orders messages newest first.
internal class MessageTimestampDescendingComparator : Comparator<Message> {
    /**
     * The operands are swapped, so the larger timestamp sorts before the smaller one.
     */
    override fun compare(o1: Message, o2: Message): Int = compareValues(o2.timestamp, o1.timestamp)
}
