// Stand-in for Flutter's embedding (no registry here serves it): the members this plug-in calls.
package io.flutter.plugin.common

import java.nio.ByteBuffer

/** Carries binary messages between the platform side and the Dart side of one engine. */
interface BinaryMessenger {
    fun interface BinaryReply {
        fun reply(reply: ByteBuffer?)
    }

    fun interface BinaryMessageHandler {
        fun onMessage(message: ByteBuffer?, reply: BinaryReply)
    }

    fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?)

    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?)
}
