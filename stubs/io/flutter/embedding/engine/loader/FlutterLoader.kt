// Stand-in for Flutter's embedding (no registry here serves it): the members this plug-in calls.
package io.flutter.embedding.engine.loader

class FlutterLoader {
    /** Where the app's Dart bundle lies among its assets. */
    fun findAppBundlePath() = "flutter_assets"
}
