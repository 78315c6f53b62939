/*
 * Reports a grant as held only when WindowService's stored result code is RESULT_OK and its result
 * intent is present.
 */
package lanvitor.android_window

import android.app.Activity

/** The plug-in's check whether a MediaProjection grant is held. */
object MediaProjectionPermission {
    @JvmStatic
    fun isGranted(): Boolean = WindowService.resultCode == Activity.RESULT_OK && WindowService.resultData != null
}
