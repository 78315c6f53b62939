/*
 * Adapts a FlutterResult into a no-argument function that replies success with null.
 */
package lanvitor.android_window

class SuccessReplyAction(private val result: FlutterResult) : () -> Unit {
    override fun invoke() {
        result.success(null)
    }
}
