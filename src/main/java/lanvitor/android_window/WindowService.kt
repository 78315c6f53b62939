/*
 * Runs the floating window as a started service. The first start command that carries an intent
 * builds a FlutterEngine for the Dart entry named in the intent and caches it under
 * "flutter-android-window". It then attaches a FlutterView and adds it as an overlay placed by the
 * intent's size, position and focus extras. Finally it serves MainApiHost on that engine through a
 * WindowApi over the window's state. onDestroy takes all of this down in turn. The companion keeps
 * the projection grant and the live instance in static fields that other classes read and reset.
 */
package lanvitor.android_window

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.Gravity
import android.view.WindowManager
import io.flutter.FlutterInjector
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * Shows the floating window: runs the window's Dart entry on its own engine and adds the engine's
 * view to the window manager as an application overlay.
 */
class WindowService : Service() {
    /**
     * A non-null engine marks a window as shown; onStartCommand checks it and onDestroy clears it.
     */
    private var engine: FlutterEngine? = null
    private var windowState: WindowState? = null
    private var windowApi: WindowApi? = null

    /** The MediaProjection grant, kept beyond the service's life, and the running service. */
    companion object {
        /**
         * RESULT_CANCELED with null data means no grant; ProjectionCallback and the test Host
         * reset the grant to this.
         */
        var resultCode: Int = Activity.RESULT_CANCELED
        var resultData: Intent? = null
        /**
         * Set in onCreate and cleared in onDestroy, so it is null whenever no service exists.
         */
        private var currentInstance: WindowService? = null

        fun getCurrentInstance(): WindowService? = currentInstance
    }

    fun getWindowApi(): WindowApi? = windowApi

    /**
     * A start-only service: returning null refuses binding.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        currentInstance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // One window a service: a later start while it shows leaves it as it is.
        if (intent != null && engine == null) {
            showWindow(intent)
        }
        // If the process is killed, the system does not recreate the service, so a window is never
        // rebuilt without its intent.
        return START_NOT_STICKY
    }

    private fun showWindow(intent: Intent) {
        val flutterEngine = FlutterEngine(this)
        flutterEngine.dartExecutor.executeDartEntrypoint(
            DartExecutor.DartEntrypoint(
                FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                intent.getStringExtra("entry") ?: "main"
            )
        )
        // Other code reaches the window engine through this key, for example Host.windowMessenger.
        FlutterEngineCache.getInstance().put("flutter-android-window", flutterEngine)
        engine = flutterEngine

        val view = FlutterView(this)
        view.attachToFlutterEngine(flutterEngine)
        // Width and height fall back to WRAP_CONTENT when their extras are missing.
        val layoutParams = WindowManager.LayoutParams(
            intent.getIntExtra("width", WindowManager.LayoutParams.WRAP_CONTENT),
            intent.getIntExtra("height", WindowManager.LayoutParams.WRAP_CONTENT),
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            if (intent.getBooleanExtra("focusable", false)) 0 else WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        // Top-start gravity makes x and y offsets from the top-left corner, so x 10, y 20 places
        // the window 10 pixels right and 20 down.
        layoutParams.gravity = Gravity.TOP or Gravity.START
        layoutParams.x = intent.getIntExtra("x", 0)
        layoutParams.y = intent.getIntExtra("y", 0)
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager.addView(view, layoutParams)

        // The same layoutParams instance that addView received is kept, so later layout changes
        // edit the live window's params.
        val state = WindowState(this, layoutParams, windowManager, view)
        windowState = state
        val api = WindowApi(state)
        windowApi = api
        // The handlers sit on the window engine's messenger, so only the window's Dart side
        // reaches this WindowApi.
        MainApiHost.setUp(flutterEngine.dartExecutor.binaryMessenger, api)
    }

    /** Goes foreground for media projection, as Android requires before a projection is made. */
    fun startForeground() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel("android_window", "Screen capture", NotificationManager.IMPORTANCE_LOW)
        )
        val notification = Notification.Builder(this, "android_window")
            .setSmallIcon(android.R.drawable.ic_menu_camera)
            .setContentTitle("Screen capture")
            .build()
        // Uses notification id 1 and the media projection service type; ScreenshotTest asserts
        // that type after consent.
        startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
    }

    fun resetForegroundServiceState() {
        // Leaves the foreground state and removes its notification, while the service itself keeps
        // running.
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    override fun onDestroy() {
        // The overlay is removed first, while the engine its view shows is still alive.
        windowState?.let { it.windowManager.removeView(it.view) }
        windowState = null
        // Dropping the cache entry makes windowMessenger lookups fail after close, as
        // WindowServiceTest expects.
        FlutterEngineCache.getInstance().remove("flutter-android-window")
        engine?.destroy()
        engine = null
        windowApi = null
        currentInstance = null
        super.onDestroy()
    }
}
