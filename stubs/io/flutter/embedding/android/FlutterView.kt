// Stand-in for Flutter's embedding (no registry here serves it): the members this plug-in calls.
// It renders nothing: an empty view stands where the engine's frames would show.
package io.flutter.embedding.android

import android.content.Context
import android.widget.FrameLayout
import io.flutter.embedding.engine.FlutterEngine

class FlutterView(context: Context) : FrameLayout(context) {
    var attachedFlutterEngine: FlutterEngine? = null
        private set

    fun attachToFlutterEngine(flutterEngine: FlutterEngine) {
        // Only stores the engine, whereas Flutter's view also connects input and accessibility.
        attachedFlutterEngine = flutterEngine
    }
}
