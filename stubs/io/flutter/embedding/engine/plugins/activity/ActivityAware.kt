// Stand-in for Flutter's embedding (no registry here serves it): the members this plug-in calls.
package io.flutter.embedding.engine.plugins.activity

import android.app.Activity
import io.flutter.plugin.common.PluginRegistry

/** The host activity, as the engine hands it to plug-ins; the host implements it. */
interface ActivityPluginBinding {
    val activity: Activity

    fun addActivityResultListener(listener: PluginRegistry.ActivityResultListener)
}

interface ActivityAware {
    fun onAttachedToActivity(binding: ActivityPluginBinding)

    fun onDetachedFromActivityForConfigChanges()

    fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding)

    fun onDetachedFromActivity()
}
