// Stand-in for Flutter's embedding (no registry here serves it): the members this plug-in calls.
package io.flutter

import io.flutter.embedding.engine.loader.FlutterLoader

class FlutterInjector private constructor() {
    private val loader = FlutterLoader()

    fun flutterLoader() = loader

    companion object {
        private val instance = FlutterInjector()

        @JvmStatic
        fun instance() = instance
    }
}
