/*
 * Checks the plug-in's app-side entry points. startWindow turns its arguments into extras on a
 * WindowService start intent. While overlay permission is missing, that start waits for the
 * permission request to come back with the permission held. Two smaller tests pin
 * SuccessReplyAction's reply and two generated drawable ids.
 */
package lanvitor.android_window

import android.app.Activity
import android.provider.Settings
import cn.ralmetix.nativeApp.v1.`R$drawable`
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class AndroidWindowPluginTest {
    @Test
    fun startWindowFromTheAppStartsTheServiceWithTheWindowsExtras() {
        val host = Host()
        // The plug-in's null result arrives wrapped by setUpHandler as listOf(null).
        assertEquals(listOf(null), host.call(host.appMessenger, "OverlayHostApi.startWindow", "windowMain", 200, 120, 10, 20, true))
        val intent = shadowOf(host.activity).nextStartedService
        assertEquals(WindowService::class.java.name, intent.component!!.className)
        assertEquals("windowMain", intent.getStringExtra("entry"))
        // The -1 default makes a missing extra show up as -1 instead of a plausible 0.
        assertEquals(listOf(200, 120, 10, 20), listOf("width", "height", "x", "y").map { intent.getIntExtra(it, -1) })
        assertEquals(true, intent.getBooleanExtra("focusable", false))
    }

    @Test
    fun withoutOverlayPermissionTheSettingsAreAskedAndTheServiceStartsOnlyOnceItIsHeld() {
        val host = Host(overlayPermission = false)
        host.call(host.appMessenger, "OverlayHostApi.startWindow", "windowMain", 200, 120, 10, 20, false)
        val asked = shadowOf(host.activity).nextStartedActivityForResult
        assertEquals(1, asked.requestCode)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.action)
        assertEquals("package:${host.activity.packageName}", asked.intent.dataString)
        assertNull(shadowOf(host.activity).nextStartedService)

        // Cancelled while permission is still missing, so no service starts.
        host.result(1, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(host.activity).nextStartedService)

        ShadowSettings.setCanDrawOverlays(true)
        // The result code is again CANCELED, yet the service now starts. The plug-in decides by
        // the permission it reads, not by the result code.
        host.result(1, Activity.RESULT_CANCELED, null)
        assertEquals("windowMain", shadowOf(host.activity).nextStartedService.getStringExtra("entry"))
    }

    @Test
    fun successReplyActionAnswersSuccessWithNull() {
        // Starting at "unset" tells a written null apart from no call at all.
        val results = mutableListOf<Any?>("unset")
        SuccessReplyAction { results[0] = it }.invoke()
        assertEquals(listOf(null), results)
    }

    @Test
    fun drawableIdsKeepTheirValues() {
        assertEquals(0x7f070000, `R$drawable`.abc_ab_share_pack_mtrl_alpha)
        assertEquals(0x7f07012d, `R$drawable`.ttdownloader_icon_yes)
    }
}
