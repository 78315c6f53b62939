/*
 * Serves overlay host calls from Dart. startWindow packs the window parameters into an intent for
 * WindowService and starts the service once the draw-over-apps permission is held; if it is not
 * held, the user is sent to the system settings screen first. The permission answer returns
 * through AndroidWindowPlugin.onActivityResult, which invokes permissionCallback.
 * sendToAndroidWindowHandler relays a message to the engine cached as flutter-android-window and
 * passes its reply straight back.
 */
package lanvitor.android_window

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import io.flutter.embedding.engine.FlutterEngineCache

class OverlayController(private val activity: Activity) : OverlayHostApi {
    /**
     * This is a single slot: a second request made before the first returns replaces the earlier
     * callback, so only the latest window's intent is started.
     */
    var permissionCallback: (() -> Unit)? = null

    override fun startWindow(
        entry: String,
        width: Long,
        height: Long,
        x: Long,
        y: Long,
        focusable: Boolean
    ) {
        val intent = Intent(activity, WindowService::class.java)
        intent.putExtra("entry", entry)
        // Long.toInt keeps the low 32 bits, so 4294967296 becomes 0, while in-range values such as
        // 300 pass through unchanged.
        intent.putExtra("width", width.toInt())
        intent.putExtra("height", height.toInt())
        intent.putExtra("x", x.toInt())
        intent.putExtra("y", y.toInt())
        intent.putExtra("focusable", focusable)
        
        if (Settings.canDrawOverlays(activity)) {
            activity.startService(intent)
        } else {
            requestOverlayPermission {
                if (Settings.canDrawOverlays(activity)) {
                    activity.startService(intent)
                }
            }
        }
    }

    private fun requestOverlayPermission(callback: () -> Unit) {
        permissionCallback = callback
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${activity.packageName}")
        )
        activity.startActivityForResult(intent, 1)
    }

    // 向 Dart 端推送消息
    override fun sendToAndroidWindowHandler(message: Map<String, Any?>, callback: OverlayHostResult) {
        // Without an engine cached under this key, nothing is sent and the reply is null.
        val flutterEngine = FlutterEngineCache.getInstance().get("flutter-android-window")
        val messenger = flutterEngine?.dartExecutor?.binaryMessenger
        if (messenger != null) {
            AndroidWindowHandler(messenger).handler(message) { reply -> callback.success(reply) }
        } else {
            callback.success(null)
        }
    }
}
