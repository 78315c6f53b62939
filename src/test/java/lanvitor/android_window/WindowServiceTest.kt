/*
 * Tests the window service through Host. A window opened through the plug-in shows the requested
 * entry's engine as an overlay at the given size and place. The window's MainApiHost calls resize
 * it, relay posts to the app, open the app and close the service. Messages from the app reach the
 * window's Dart handler. Each test builds its own Host, which resets the cached engine and the
 * stored grant first.
 */
package lanvitor.android_window

import android.content.Intent
import android.view.Gravity
import android.view.WindowManager
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class WindowServiceTest {
    /**
     * Counts only FlutterView overlays among the views Robolectric's window manager holds.
     */
    private fun views(service: WindowService) =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java)).views.filterIsInstance<FlutterView>()

    @Test
    fun theWindowShowsTheEntrysEngineAtTheGivenSizeAndPosition() {
        val service = Host().openWindow(entry = "windowMain", width = 200, height = 120, x = 10, y = 20)
        val view = views(service).single()
        val params = view.layoutParams as WindowManager.LayoutParams
        assertEquals(listOf(200, 120, 10, 20), listOf(params.width, params.height, params.x, params.y))
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type)
        assertEquals(Gravity.TOP or Gravity.START, params.gravity)
        // openWindow never asks for focus, so FLAG_NOT_FOCUSABLE must be set.
        assertTrue(params.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE != 0)
        val engine = FlutterEngineCache.getInstance().get("flutter-android-window")!!
        assertSame(engine, view.attachedFlutterEngine)
        assertEquals("windowMain", engine.dartExecutor.entrypoint!!.dartEntrypointFunctionName)
        // onCreate records the instance that getCurrentInstance returns.
        assertSame(service, WindowService.getCurrentInstance())
    }

    @Test
    fun resizeChangesTheWindowsLayout() {
        val host = Host()
        val service = host.openWindow()
        // resize answers listOf(null) once the call has run.
        assertEquals(listOf(null), host.call(host.windowMessenger, "MainApiHost.resize", 300, 90))
        val params = views(service).single().layoutParams
        assertEquals(listOf(300, 90), listOf(params.width, params.height))
    }

    @Test
    fun postFromTheWindowReachesTheAppAndRelaysItsReply() {
        val host = Host()
        host.openWindow()
        val received = host.handle(host.appMessenger, "MainHandler", "pong")
        val message = mapOf("name" to "ping", "data" to "1")
        assertEquals(listOf("pong"), host.call(host.windowMessenger, "MainApiHost.post", message))
        // The app's handler receives the same map the window posted.
        assertEquals(listOf(message), received)
    }

    @Test
    fun openStartsTheAppsActivityInANewTask() {
        val host = Host()
        host.openWindow()
        host.call(host.windowMessenger, "MainApiHost.open")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(host.activity.javaClass.name, started.component!!.className)
        // Masking checks only the NEW_TASK bit, which a start from a service needs; any other
        // flags are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun closeStopsTheServiceAndRemovesTheWindow() {
        val host = Host()
        val service = host.openWindow()
        host.call(host.windowMessenger, "MainApiHost.close")
        // close only makes the service stop itself; destroyIfStopped performs the destruction.
        host.destroyIfStopped()
        assertNull(host.service)
        assertTrue(views(service).isEmpty())
        assertNull(FlutterEngineCache.getInstance().get("flutter-android-window"))
        // Destruction removes the overlay, drops the cached engine and clears the current
        // instance.
        assertNull(WindowService.getCurrentInstance())
    }

    @Test
    fun messageFromTheAppReachesTheWindowAndRelaysItsReplyOrIsAnsweredNullWithoutOne() {
        val host = Host()
        // Before any window exists, the call is still answered, with null.
        assertEquals(listOf(null), host.call(host.appMessenger, "OverlayHostApi.sendToAndroidWindowHandler", mapOf("name" to "hello")))
        host.openWindow()
        val received = host.handle(host.windowMessenger, "AndroidWindowHandler", "seen")
        val message = mapOf("name" to "hello")
        assertEquals(listOf("seen"), host.call(host.appMessenger, "OverlayHostApi.sendToAndroidWindowHandler", message))
        assertEquals(listOf(message), received)
    }
}
