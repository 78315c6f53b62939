// Stand-in for Flutter's embedding (no registry here serves it): the members this plug-in calls.
// No Dart runs: the Dart side is whoever sets handlers on, and sends on, this messenger.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger
import java.nio.ByteBuffer

/** An in-process messenger: each channel goes to the handler set on it, null is the reply where none is set. */
class DartExecutor : BinaryMessenger {
    class DartEntrypoint(val pathToBundle: String, val dartEntrypointFunctionName: String)

    private val handlers = HashMap<String, BinaryMessenger.BinaryMessageHandler>()

    /** The entrypoint last executed, null before any. */
    var entrypoint: DartEntrypoint? = null
        private set

    val binaryMessenger: BinaryMessenger
        get() = this

    fun executeDartEntrypoint(dartEntrypoint: DartEntrypoint) {
        // Only records the entrypoint, and a later call replaces it, whereas Flutter runs the Dart
        // code and ignores calls once it runs.
        entrypoint = dartEntrypoint
    }

    fun clearHandlers() = handlers.clear()

    override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {
        val handler = handlers[channel]
        if (handler == null) {
            callback?.reply(null)
        } else {
            handler.onMessage(message) { callback?.reply(it) }
        }
    }

    override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }
}
