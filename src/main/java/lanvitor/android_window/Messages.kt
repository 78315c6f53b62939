/*
 * Connects the plug-in's Kotlin side to Dart over BasicMessageChannels named
 * "dev.flutter.pigeon.android_window." plus interface and method, for example
 * "dev.flutter.pigeon.android_window.MainApiHost.resize". Each setUp registers one handler per
 * method. That handler unpacks the argument list by position, calls the implementation and answers
 * through setUpHandler's reply wrapper. MainHandler and AndroidWindowHandler go the other way:
 * they send one map to a Dart handler and unwrap its answer. Both host APIs serve whichever
 * messenger setUp is given, and passing a null api unregisters every one of their methods.
 */
package lanvitor.android_window

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

// Messaging between the plug-in and its Dart side, as Pigeon generates it: one channel a method,
// arguments sent as a list, each reply wrapped in a one-element list.

/** The reply to an asynchronous call. */
fun interface FlutterResult {
    /**
     * A single abstract method, so a lambda such as { reply(it) } converts to it.
     */
    fun success(result: Any?)
}

/**
 * Both APIs name the same reply type, so one callback shape serves both.
 */
typealias WindowApiResult = FlutterResult
typealias OverlayHostResult = FlutterResult

private fun channel(messenger: BinaryMessenger, name: String) =
    BasicMessageChannel(messenger, "dev.flutter.pigeon.android_window.$name", StandardMessageCodec.INSTANCE)

/** Answers the channel [name] through [api], or clears its handler when [api] is null. */
@Suppress("UNCHECKED_CAST")
private fun <A : Any> setUpHandler(
    messenger: BinaryMessenger,
    name: String,
    api: A?,
    handle: A.(List<Any?>, (Any?) -> Unit) -> Unit
) {
    // A null api becomes a null handler, which removes whatever handler the channel had before.
    channel(messenger, name).setMessageHandler(api?.let {
        BasicMessageChannel.MessageHandler { message, reply ->
            it.handle(message as List<Any?>) { result -> reply.reply(listOf(result)) }
        }
    })
}

/** Sends [message] to the Dart handler on the channel [name] and hands its reply to [callback]. */
private fun sendToDart(messenger: BinaryMessenger, name: String, message: Map<String, Any?>, callback: (Any?) -> Unit) {
    // With no Dart handler the reply is null, and an empty list also yields null. listOf("pong")
    // yields "pong".
    channel(messenger, name).send(listOf(message)) { reply -> callback((reply as? List<*>)?.firstOrNull()) }
}

/** Called by the app's Dart side. */
interface OverlayHostApi {
    fun startWindow(entry: String, width: Long, height: Long, x: Long, y: Long, focusable: Boolean)

    fun sendToAndroidWindowHandler(message: Map<String, Any?>, callback: OverlayHostResult)

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun setUp(binaryMessenger: BinaryMessenger, api: OverlayHostApi?) {
            // StandardMessageCodec decodes integers that fit in 32 bits as Int and larger ones as
            // Long, so going through Number accepts both. For example, 300 arrives as an Int and
            // becomes 300L.
            setUpHandler(binaryMessenger, "OverlayHostApi.startWindow", api) { args, reply ->
                startWindow(
                    args[0] as String,
                    (args[1] as Number).toLong(),
                    (args[2] as Number).toLong(),
                    (args[3] as Number).toLong(),
                    (args[4] as Number).toLong(),
                    args[5] as Boolean
                )
                // The reply is sent only after startWindow returns, so Dart sees listOf(null) once
                // the call has run.
                reply(null)
            }
            // The reply waits for the implementation's callback, so Dart's call stays open until
            // it answers.
            setUpHandler(binaryMessenger, "OverlayHostApi.sendToAndroidWindowHandler", api) { args, reply ->
                sendToAndroidWindowHandler(args[0] as Map<String, Any?>) { reply(it) }
            }
        }
    }
}

/** Called by a window's Dart side. */
interface MainApiHost {
    fun resize(width: Long, height: Long)

    fun post(message: Map<String, Any?>, callback: WindowApiResult)

    fun open()

    fun close()

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun setUp(binaryMessenger: BinaryMessenger, api: MainApiHost?) {
            setUpHandler(binaryMessenger, "MainApiHost.resize", api) { args, reply ->
                resize((args[0] as Number).toLong(), (args[1] as Number).toLong())
                reply(null)
            }
            setUpHandler(binaryMessenger, "MainApiHost.post", api) { args, reply ->
                post(args[0] as Map<String, Any?>) { reply(it) }
            }
            // open and close take no arguments, so the list is ignored.
            setUpHandler(binaryMessenger, "MainApiHost.open", api) { _, reply ->
                open()
                reply(null)
            }
            setUpHandler(binaryMessenger, "MainApiHost.close", api) { _, reply ->
                close()
                reply(null)
            }
        }
    }
}

/** The app's Dart handler of messages from a window. */
class MainHandler(private val binaryMessenger: BinaryMessenger) {
    /**
     * The tests register this handler's Dart side on the app engine's messenger.
     */
    fun handler(message: Map<String, Any?>, callback: (Any?) -> Unit) =
        sendToDart(binaryMessenger, "MainHandler.handler", message, callback)
}

/** A window's Dart handler of messages from the app. */
class AndroidWindowHandler(private val binaryMessenger: BinaryMessenger) {
    /**
     * The tests register this handler's Dart side on the window engine's messenger.
     */
    fun handler(message: Map<String, Any?>, callback: (Any?) -> Unit) =
        sendToDart(binaryMessenger, "AndroidWindowHandler.handler", message, callback)
}
