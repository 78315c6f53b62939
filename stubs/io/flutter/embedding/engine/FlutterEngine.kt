// Stand-in for Flutter's embedding (no registry here serves it): the members this plug-in calls.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * The context is ignored, whereas Flutter's engine loads and starts its native runtime here.
 */
class FlutterEngine(context: Context) {
    val dartExecutor = DartExecutor()

    /** A destroyed engine answers no channel. */
    fun destroy() = dartExecutor.clearHandlers()
}

/** Engines kept by id, so that other parts of the app can reach them. */
class FlutterEngineCache private constructor() {
    private val engines = HashMap<String, FlutterEngine>()

    fun put(engineId: String, engine: FlutterEngine) {
        engines[engineId] = engine
    }

    fun get(engineId: String): FlutterEngine? = engines[engineId]

    fun remove(engineId: String) {
        engines.remove(engineId)
    }

    companion object {
        private val instance = FlutterEngineCache()

        @JvmStatic
        fun getInstance() = instance
    }
}
