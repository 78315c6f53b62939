/*
 * Drives the plug-in from tests without running Dart. It builds a real activity and app engine and
 * attaches AndroidWindowPlugin to both, with itself as the activity binding. It then talks on the
 * same Pigeon channels Dart would use. Replies and received messages land in lists that the
 * methods return, and these keep filling as the looper runs. Starting and destroying the service
 * is left to the test through startRequestedService and destroyIfStopped, since Robolectric does
 * neither on its own.
 */
package lanvitor.android_window

import android.app.Activity
import android.content.Intent
import android.os.Looper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.PluginRegistry
import io.flutter.plugin.common.StandardMessageCodec
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/**
 * Plays the host's part: the app's engine and activity that load the plug-in, the Dart sides of the
 * app and of the window (no Dart runs), and the system (overlay permission, activity results,
 * starting and stopping the service).
 */
class Host(overlayPermission: Boolean = true) : ActivityPluginBinding {
    override val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The plug-in registers its listeners here, and result() replays activity results to them.
     */
    private val resultListeners = mutableListOf<PluginRegistry.ActivityResultListener>()
    val appEngine = FlutterEngine(activity)
    val plugin = AndroidWindowPlugin()
    /**
     * Set by startRequestedService and cleared by destroyIfStopped once the service has stopped
     * itself.
     */
    var service: ServiceController<WindowService>? = null

    init {
        // Process-wide state that an earlier run in this sandbox may have left.
        FlutterEngineCache.getInstance().remove("flutter-android-window")
        WindowService.resultCode = Activity.RESULT_CANCELED
        WindowService.resultData = null
        // Set before the plug-in attaches, so its first permission check already sees this value.
        ShadowSettings.setCanDrawOverlays(overlayPermission)
        // The engine binding comes before the activity binding, the order in which Flutter
        // attaches a plug-in.
        plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(appEngine.dartExecutor.binaryMessenger))
        plugin.onAttachedToActivity(this)
    }

    override fun addActivityResultListener(listener: PluginRegistry.ActivityResultListener) {
        resultListeners += listener
    }

    val appMessenger: BinaryMessenger
        get() = appEngine.dartExecutor.binaryMessenger

    val windowMessenger: BinaryMessenger
        get() = FlutterEngineCache.getInstance().get("flutter-android-window")!!.dartExecutor.binaryMessenger

    /** Calls the plug-in's [method] on [messenger] as Dart does; the list collects the replies' results. */
    fun call(messenger: BinaryMessenger, method: String, vararg args: Any?): List<Any?> {
        val results = mutableListOf<Any?>()
        BasicMessageChannel(messenger, "dev.flutter.pigeon.android_window.$method", StandardMessageCodec.INSTANCE)
            .send(args.toList()) { results += (it as List<*>)[0] }
        return results
    }

    /** Sets the Dart handler [name] on [messenger], answering with [answer]; the list collects the messages. */
    fun handle(messenger: BinaryMessenger, name: String, answer: Any?): List<Any?> {
        val messages = mutableListOf<Any?>()
        // The ".handler" suffix matches the names sendToDart uses, for example
        // "dev.flutter.pigeon.android_window.MainHandler.handler".
        BasicMessageChannel(messenger, "dev.flutter.pigeon.android_window.$name.handler", StandardMessageCodec.INSTANCE)
            .setMessageHandler { message, reply ->
                messages += (message as List<*>)[0]
                reply.reply(listOf(answer))
            }
        return messages
    }

    /** Returns an activity result to the activity's listeners, as the system does. */
    fun result(requestCode: Int, resultCode: Int, data: Intent?) =
        resultListeners.forEach { it.onActivityResult(requestCode, resultCode, data) }

    /** Starts the service that the activity asked for, as the system does. */
    fun startRequestedService(): WindowService {
        // nextStartedService takes the intent off the queue. With none queued the intent is null,
        // and onStartCommand then shows no window.
        val controller = Robolectric.buildService(WindowService::class.java, shadowOf(activity).nextStartedService)
        // Calls onStartCommand with flags 0 and startId 1.
        service = controller.create().startCommand(0, 1)
        return controller.get()
    }

    /** Opens a window as the app's Dart side does. */
    fun openWindow(entry: String = "windowMain", width: Int = 200, height: Int = 120, x: Int = 10, y: Int = 20): WindowService {
        // Windows opened this way are never focusable.
        call(appMessenger, "OverlayHostApi.startWindow", entry, width, height, x, y, false)
        return startRequestedService()
    }

    /** Runs what the main looper has due within [millis]. */
    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Destroys the service once it has stopped itself, as the system does. */
    fun destroyIfStopped() {
        val controller = service ?: return
        // isStoppedBySelf turns true once the service has called stopSelf.
        if (shadowOf(controller.get()).isStoppedBySelf) {
            controller.destroy()
            service = null
        }
    }
}
