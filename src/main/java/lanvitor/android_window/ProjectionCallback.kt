/*
 * Undoes a capture that the system ends. It releases the virtual display and image reader and
 * drops the projection. It also resets WindowService's static grant, so
 * MediaProjectionPermission.isGranted() turns false and the next screenshot asks for consent
 * again.
 */
package lanvitor.android_window

import android.app.Activity
import android.media.projection.MediaProjection
import android.util.Log

/** Releases the capture and forgets the grant when the system stops the projection. */
class ProjectionCallback(private val manager: ScreenshotManager) : MediaProjection.Callback() {
    override fun onStop() {
        Log.w("ProjectionCallback", "MediaProjection stopped by the system, releasing capture.")
        manager.virtualDisplay?.release()
        manager.virtualDisplay = null
        manager.cleanUpImageReader()
        manager.projection = null
        WindowService.resultCode = Activity.RESULT_CANCELED
        WindowService.resultData = null
    }
}
