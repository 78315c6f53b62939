// Stand-in for Flutter's embedding (no registry here serves it): the members this plug-in calls.
package io.flutter.plugin.common

/** A named channel that sends and receives messages of type [T] through [codec]. */
class BasicMessageChannel<T>(
    private val messenger: BinaryMessenger,
    private val name: String,
    private val codec: MessageCodec<T>
) {
    fun interface Reply<T> {
        fun reply(reply: T?)
    }

    fun interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }

    fun send(message: T?, callback: Reply<T>?) {
        messenger.send(name, codec.encodeMessage(message)) { callback?.reply(codec.decodeMessage(it)) }
    }

    fun setMessageHandler(handler: MessageHandler<T>?) {
        messenger.setMessageHandler(name, handler?.let {
            // An exception from the handler propagates here, whereas Flutter's channel logs it and
            // replies null.
            BinaryMessenger.BinaryMessageHandler { message, reply ->
                it.onMessage(codec.decodeMessage(message)) { result -> reply.reply(codec.encodeMessage(result)) }
            }
        })
    }
}
