/*
 * Walks the plug-in through one scripted session under Robolectric and prints each step's outcome
 * instead of asserting it. Host stands in for the app, both Dart sides and the system. The steps
 * depend on their order: the window must exist before windowMessenger is used. The grant won by
 * the first screenshot lets the second skip consent. close is followed by destroyIfStopped,
 * because Robolectric does not destroy a service that stopped itself.
 */
package lanvitor.android_window

import android.app.Activity
import android.view.WindowManager
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * The example: an app that loads the plug-in opens a floating window, and the window and the app
 * talk, take a screenshot, open the app and close. Run by name: mvn test -Dtest=AndroidWindowExample
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScreenImageReader::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AndroidWindowExample {
    @Test
    fun run() {
        // Starts without overlay permission so the first startWindow shows the settings request.
        val host = Host(overlayPermission = false)
        val started = host.call(host.appMessenger, "OverlayHostApi.startWindow", "windowMain", 300, 200, 40, 60, false)
        // nextStartedActivityForResult takes the request off the activity's queue;
        // AndroidWindowPluginTest expects request code 1 here.
        println("startWindow without overlay permission: replied $started, asked for request ${shadowOf(host.activity).nextStartedActivityForResult.requestCode}")
        ShadowSettings.setCanDrawOverlays(true)
        // Permission is held by now, so this result lets the plug-in start the service, which Host
        // then starts as the system would.
        host.result(1, Activity.RESULT_OK, null)
        val service = host.startRequestedService()
        val windowManager = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java))
        // single() fails unless exactly one FlutterView overlay was added.
        val view = windowManager.views.filterIsInstance<FlutterView>().single()
        val params = view.layoutParams as WindowManager.LayoutParams
        val engine = FlutterEngineCache.getInstance().get("flutter-android-window")!!
        println("permission granted, window shows: ${params.width}x${params.height} at ${params.x},${params.y}, entry ${engine.dartExecutor.entrypoint!!.dartEntrypointFunctionName}")

        host.call(host.windowMessenger, "MainApiHost.resize", 320, 240)
        println("resize: window is now ${view.layoutParams.width}x${view.layoutParams.height}")

        // The app's handler is set before the post, so the post's reply carries its answer.
        val toApp = host.handle(host.appMessenger, "MainHandler", "hello, window")
        val postReply = host.call(host.windowMessenger, "MainApiHost.post", mapOf("name" to "greet", "data" to "hi"))
        println("post: the app received ${toApp.single()} and replied ${postReply.single()}")

        val toWindow = host.handle(host.windowMessenger, "AndroidWindowHandler", "hello, app")
        val sendReply = host.call(host.appMessenger, "OverlayHostApi.sendToAndroidWindowHandler", mapOf("name" to "ping"))
        println("sendToAndroidWindowHandler: the window received ${toWindow.single()} and replied ${sendReply.single()}")

        val screenshot = mapOf("name" to "screenshot", "data" to "true")
        // This list stays empty until consent is granted and the looper is idled.
        val waiting = host.call(host.windowMessenger, "MainApiHost.post", screenshot)
        println("screenshot without a grant: consent asked for request ${shadowOf(host.activity).nextStartedActivityForResult.requestCode}")
        // The fake screen is green in its left 100 columns and black elsewhere.
        ScreenImageReader.screen = { x, _ -> if (x < 100) 0xff00ff00.toInt() else 0xff000000.toInt() }
        host.result(1001, Activity.RESULT_OK, consentGranted())
        // 800 ms covers the delay between the grant and the capture that answers the waiting post.
        host.idle(800)
        println("consent granted: foreground type ${service.foregroundServiceType}, waiting post answered ${waiting.single()}")

        val shot = host.call(host.windowMessenger, "MainApiHost.post", screenshot)
        // With the grant already held, 300 ms is enough for the capture.
        host.idle(300)
        println("screenshot: ${shot.single()} (${java.io.File(shot.single() as String).length()} bytes)")
        // Cleared because the reader's screen is static and would feed frames to later tests.
        ScreenImageReader.screen = null

        host.call(host.windowMessenger, "MainApiHost.open")
        val app = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        println("open: started ${app.component!!.className} with flags 0x${Integer.toHexString(app.flags)}")

        host.call(host.windowMessenger, "MainApiHost.close")
        // close makes the service stop itself; destroyIfStopped then destroys it as the system
        // would.
        host.destroyIfStopped()
        println("close: service stopped ${host.service == null}, windows left ${windowManager.views.filterIsInstance<FlutterView>().size}, engine cached ${FlutterEngineCache.getInstance().get("flutter-android-window") != null}")
    }
}
