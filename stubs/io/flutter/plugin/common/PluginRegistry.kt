// Stand-in for Flutter's embedding (no registry here serves it): the members this plug-in calls.
package io.flutter.plugin.common

import android.content.Intent

interface PluginRegistry {
    /** Receives the results of activities that the host activity started for a result. */
    fun interface ActivityResultListener {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    }
}
