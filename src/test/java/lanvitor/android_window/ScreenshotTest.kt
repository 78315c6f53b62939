/*
 * Tests the screenshot request that the window posts as name "screenshot". Without a grant, the
 * plug-in asks for consent with request code 1001 and holds the post. A granted result makes the
 * service go foreground and take a projection. A capture is then written as a JPEG under the
 * external pictures directory, and its path becomes the reply. Other tests cover a capture with no
 * frame, a window closed before capture, refused consent, a plug-in without an activity and a
 * projection stopped by the system. Each step relies on Host.idle to run the delayed capture.
 */
package lanvitor.android_window

import android.app.Activity
import android.content.pm.ServiceInfo
import android.media.projection.MediaProjection
import android.os.Environment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScreenImageReader::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenshotTest {
    private val screenshot = mapOf("name" to "screenshot", "data" to "true")
    /**
     * The reply expected by a post that was waiting when consent was refused.
     */
    private val refusedReply = mapOf("error" to "Permission denied or could not be granted.")

    /**
     * Four quadrants: green, magenta, white, black. Their red and blue are equal, as Robolectric's native
     * bitmaps read RGBA_8888 rows in BGRA order where a device reads RGBA.
     */
    private fun quadrants(width: Int, height: Int) = { x: Int, y: Int ->
        when {
            // The halves split at width / 2, so for width 10 columns 0 to 4 are left and 5 to 9
            // are right.
            y < height / 2 -> if (x < width / 2) 0xff00ff00.toInt() else 0xffff00ff.toInt()
            else -> if (x < width / 2) 0xffffffff.toInt() else 0xff000000.toInt()
        }
    }

    @After
    fun clearScreen() {
        // The screen is static, so leaving it set would hand frames to the next test.
        ScreenImageReader.screen = null
    }

    /** Opens a window and asks for a screenshot without a grant; the consent is asked for with request 1001. */
    private fun screenshotAskingConsent(host: Host): Pair<WindowService, List<Any?>> {
        val service = host.openWindow()
        val replies = host.call(host.windowMessenger, "MainApiHost.post", screenshot)
        assertEquals(1001, shadowOf(host.activity).nextStartedActivityForResult.requestCode)
        // The post stays unanswered while consent is pending.
        assertTrue(replies.isEmpty())
        return service to replies
    }

    /** Grants the consent; the waiting screenshot is then taken after 500 ms and captured 300 ms later. */
    private fun grant(host: Host): Pair<WindowService, List<Any?>> {
        val (service, replies) = screenshotAskingConsent(host)
        host.result(1001, Activity.RESULT_OK, consentGranted())
        return service to replies
    }

    private fun screenshotManager(service: WindowService): ScreenshotManager =
        ReflectionHelpers.getField(service.getWindowApi(), "screenshotManager")

    @Test
    fun grantedConsentGoesForegroundAndAnswersTheWaitingScreenshotWithAJpegOfTheScreen() {
        val host = Host()
        val (service, replies) = grant(host)
        // Uses the manager's own screen size, so the fake screen matches the capture size.
        val (width, height) = screenshotManager(service).let { it.screenWidth to it.screenHeight }
        val screen = quadrants(width, height)
        ScreenImageReader.screen = screen
        // 800 ms covers the 500 ms delay before capture and the 300 ms capture that follows.
        host.idle(800)
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION, service.foregroundServiceType)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertTrue(MediaProjectionPermission.isGranted())

        // The reply is a file path, and the file must sit directly in the app's external pictures
        // directory.
        val file = File(replies.single() as String)
        assertEquals(service.getExternalFilesDir(Environment.DIRECTORY_PICTURES), file.parentFile)
        val image = ImageIO.read(file)
        assertEquals(listOf(width, height), listOf(image.width, image.height))
        // Samples each quadrant's centre, for example x 80 and 240 when the width is 320.
        for (x in listOf(width / 4, width * 3 / 4)) for (y in listOf(height / 4, height * 3 / 4)) {
            val expected = screen(x, y)
            val actual = image.getRGB(x, y)
            for (shift in listOf(0, 8, 16)) {
                // Shifts 0, 8 and 16 compare blue, green and red, with alpha skipped; a tolerance
                // below 40 absorbs JPEG loss.
                assertTrue("pixel $x,$y", Math.abs((expected shr shift and 0xff) - (actual shr shift and 0xff)) < 40)
            }
        }

        // Two screenshots at once: each is answered once, with a path.
        val first = host.call(host.windowMessenger, "MainApiHost.post", screenshot)
        val second = host.call(host.windowMessenger, "MainApiHost.post", screenshot)
        host.idle(300)
        // Each list must hold exactly one String, so no request is dropped or answered twice.
        assertTrue(listOf(first, second).all { it.size == 1 && it.single() is String })
    }

    @Test
    fun aCaptureThatGetsNoFrameAnswersNull() {
        val host = Host()
        // No frame arrives: the screen is static.
        val waiting = grant(host).second
        host.idle(800)
        assertEquals(listOf(null), waiting)
        // The window closes before the capture runs.
        ScreenImageReader.screen = quadrants(10, 10)
        val replies = host.call(host.windowMessenger, "MainApiHost.post", screenshot)
        // Closing before the 300 ms capture runs still answers the pending post, with null.
        host.call(host.windowMessenger, "MainApiHost.close")
        host.idle(300)
        assertEquals(listOf(null), replies)
    }

    @Test
    fun refusedConsentAnswersTheWaitingPostTellsTheAppAndStopsTheService() {
        val host = Host()
        // Collects what the plug-in tells the app's Dart side about the refusal.
        val told = host.handle(host.appMessenger, "MainHandler", null)
        val (service, replies) = screenshotAskingConsent(host)
        host.result(1001, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(refusedReply), replies)
        assertEquals("mediaProjectionRefused", (told.single() as Map<*, *>)["name"])
        // Refusal makes the service stop itself, so Robolectric reports isStoppedBySelf.
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertFalse(MediaProjectionPermission.isGranted())
    }

    @Test
    fun withoutAnActivityTheReplyIsTheErrorData() {
        val host = Host()
        host.openWindow()
        // With the activity gone no consent can be asked, so the reply is an error map instead of
        // a held post.
        host.plugin.onDetachedFromActivity()
        val reply = host.call(host.windowMessenger, "MainApiHost.post", screenshot).single() as Map<*, *>
        assertEquals(false, (reply["data"] as Map<*, *>)["success"])
    }

    @Test
    fun whenTheSystemStopsTheProjectionTheCaptureIsReleasedAndConsentIsAskedAgain() {
        val host = Host()
        val service = grant(host).first
        ScreenImageReader.screen = quadrants(10, 10)
        host.idle(800)
        val manager = screenshotManager(service)
        assertNotNull(manager.virtualDisplay)

        val projection = manager.projection!!
        // Fires the callbacks registered on the projection, taken from its private map, as the
        // system would when it stops a capture.
        ReflectionHelpers.getField<Map<MediaProjection.Callback, *>>(projection, "mCallbacks").keys.forEach { it.onStop() }
        assertNull(manager.virtualDisplay)
        assertNull(manager.imageReader)
        assertNull(manager.projection)
        assertFalse(MediaProjectionPermission.isGranted())

        host.call(host.windowMessenger, "MainApiHost.post", screenshot)
        // The grant is gone, so the next screenshot asks for consent again.
        assertEquals(1001, shadowOf(host.activity).nextStartedActivityForResult.requestCode)
    }
}
