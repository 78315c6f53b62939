/*
 * Implements the window-side host API over one WindowState: resizing the overlay view, reopening
 * the app, closing the service and posting messages. A post named screenshot with data "true" is
 * handled here through ScreenshotManager, and every other post goes to MainHandler on the plugin's
 * messenger. When no MediaProjection grant is held, the reply is parked in
 * pendingPermissionRequest and the activity asks the user. AndroidWindowPlugin.onActivityResult
 * then calls handleMediaProjectionResult, which starts the foreground service, initializes the
 * projection after 500 ms and then releases the parked reply.
 */
package lanvitor.android_window

import android.app.Activity
import android.content.Intent
import android.util.Log

class WindowApi(private val windowState: WindowState) : MainApiHost {
    /**
     * Holds the reply for one screenshot that is waiting for permission. It is called with a map
     * whose success is true on a grant, or with null on refusal or when a newer request replaces
     * it, and it is cleared after each use.
     */
    private var pendingPermissionRequest: ((Map<String, Boolean>?) -> Unit)? = null
    /**
     * Created together with the service. close sets it to null, after which screenshot posts get
     * the nested error reply at the end of the else branch.
     */
    private var screenshotManager: ScreenshotManager? = ScreenshotManager(windowState.service)

    init {
        Log.d("AndroidWindowApi", "ScreenshotManager initialized: ${screenshotManager != null}")
    }

    override fun resize(width: Long, height: Long) {
        // Long sizes are narrowed with toInt, and updateViewLayout applies them to the view
        // already added to windowState.windowManager.
        windowState.layoutParams.width = width.toInt()
        windowState.layoutParams.height = height.toInt()
        windowState.windowManager.updateViewLayout(windowState.view, windowState.layoutParams)
    }

    override fun post(message: Map<String, Any?>, callback: WindowApiResult) {
        // Both values are compared with String literals, so only the exact strings match; a
        // Boolean true in data is forwarded to MainHandler instead.
        if (message["name"] == "screenshot" && message["data"] == "true") {
            Log.d("AndroidWindowApi", "Post: screenshot request received.")
            // Read once into a local so the null check smart-casts and the lambdas below keep this
            // manager even if close clears the field.
            val currentScreenshotManager = screenshotManager
            Log.d("AndroidWindowApi", "Checking permissions: hasMediaProjectionPermission=${MediaProjectionPermission.isGranted()}, screenshotManagerIsNull=${currentScreenshotManager == null}")
            
            // Screenshot runs at once only when a grant is held and the manager is still alive.
            if (MediaProjectionPermission.isGranted() && currentScreenshotManager != null) {
                Log.i("AndroidWindowApi", "Has permission, taking screenshot directly.")
                currentScreenshotManager.takeScreenshot { result ->
                    // The provided callback to Post needs to be called with the result.
                    callback.success(result)
                }
            } else {
                Log.w("AndroidWindowApi", "No permission or ScreenshotManager is null. Attempting to request permission.")
                val currentActivity = AndroidWindowPlugin.activity
                if (currentActivity != null && currentScreenshotManager != null) {
                    Log.d("AndroidWindowApi", "Requesting MediaProjection permission from activity: ${currentActivity.javaClass.simpleName}")
                    // Held until handleMediaProjectionResult runs; a request still waiting is
                    // answered as refused. A grant takes the screenshot; a refusal replies with a
                    // top-level "error" key, unlike the nested "data" map below.
                    pendingPermissionRequest?.invoke(null)
                    pendingPermissionRequest = { permissionData ->
                        if (permissionData?.get("success") == true) {
                            currentScreenshotManager.takeScreenshot { result -> callback.success(result) }
                        } else {
                            Log.w("AndroidWindowApi", "Permission request failed or was refused. Data: $permissionData")
                            callback.success(mapOf("error" to "Permission denied or could not be granted."))
                        }
                    }
                    // The user's answer is expected back through handleMediaProjectionResult,
                    // which fills in the parked reply.
                    currentScreenshotManager.requestMediaProjectionPermission(currentActivity)
                } else {
                    Log.e("AndroidWindowApi", "Cannot request permission: activityIsNull=${currentActivity == null}, screenshotManagerIsNull=${currentScreenshotManager == null}")
                    // Respond directly with an error message.
                    val errorMap = mapOf(
                        "data" to mapOf(
                            "success" to false,
                            "error" to "Cannot get screenshot permission: Activity or ScreenshotManager is null."
                        )
                    )
                    Log.w("AndroidWindowApi", "Preparing error response: $errorMap")
                    callback.success(errorMap)
                }
            }
            // Returning here keeps screenshot messages away from MainHandler.
            return
        }
        // 非 screenshot 消息转发给 MainHandler
        Log.d("AndroidWindowApi", "Post: non-screenshot message received: ${message["name"]}. Forwarding to MainHandler.")
        // With no messenger attached, the reply is null.
        AndroidWindowPlugin.messenger?.let {
            MainHandler(it).handler(message) { result ->
                // 直接透传 result
                callback.success(result)
            }
        } ?: callback.success(null)
    }

    override fun open() {
        val app = Intent(windowState.service, AndroidWindowPlugin.activityClass)
        // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
        app.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        windowState.service.startActivity(app)
    }

    override fun close() {
        windowState.service.stopSelf()
        Log.d("AndroidWindowApi", "close called")
        screenshotManager?.destroy()
        screenshotManager = null
    }

    /**
     * 用权限申请结果初始化 ScreenshotManager 的 MediaProjection。
     */
    fun initMediaProjectionFromService(resultCode: Int, data: Intent?) {
        Log.d("AndroidWindowApi", "initMediaProjectionFromService called. ResultCode: $resultCode, DataIsNull: ${data == null}")
        // Needs both a RESULT_OK code and non-null data; once close has set screenshotManager to
        // null, the call does nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            screenshotManager?.initMediaProjection(resultCode, data)
        } else {
            Log.w("AndroidWindowApi", "MediaProjection permission not granted or data is null in initMediaProjectionFromService.")
        }
    }

    /**
     * 由 AndroidWindowPlugin 在收到 MediaProjection 权限申请结果（ResultCode, Intent）时调用。
     */
    fun handleMediaProjectionResult(resultCode: Int, data: Intent?) {
        Log.i("AndroidWindowApi", "handleMediaProjectionResult. ResultCode: $resultCode, DataIsNull: ${data == null}")
        WindowService.resultCode = resultCode
        WindowService.resultData = data
        Log.d("AndroidWindowApi", "Saved MediaProjection result to WindowService: resultCode=$resultCode, dataIsNull=${data == null}")

        if (resultCode == Activity.RESULT_OK && data != null) {
            Log.i("AndroidWindowApi", "MediaProjection permission granted.")
            val windowService = windowState.service
            
            // 先启动前台服务，然后再初始化MediaProjection
            Log.d("AndroidWindowApi", "Starting foreground service BEFORE initializing MediaProjection")
            windowService.startForeground()
            
            // 前台服务启动后，延迟一下再初始化MediaProjection
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                // Runs on the main thread, and pendingPermissionRequest is read at this point, so
                // a request parked during the 500 ms wait is the one that gets answered.
                initMediaProjectionFromService(resultCode, data)
                pendingPermissionRequest?.invoke(mapOf("success" to true))
                pendingPermissionRequest = null
            }, 500) // 延迟500ms
        } else {
            Log.w("AndroidWindowApi", "MediaProjection permission denied. Closing window service.")
            // On refusal, the parked reply gets null, which post turns into the top-level error
            // map. Dart is then told through MainHandler, with its reply ignored, and the service
            // stops.
            pendingPermissionRequest?.invoke(null)
            pendingPermissionRequest = null
            
            // 通知 Flutter 层 MediaProjection 被拒绝
            val refusedMap = mapOf("granted" to false, "error" to "MediaProjection permission denied by user.")
            val message = mapOf("name" to "mediaProjectionRefused", "data" to refusedMap)
            AndroidWindowPlugin.messenger?.let { m ->
                MainHandler(m).handler(message) {}
            }
            
            // 关闭窗口服务
            windowState.service.stopSelf()
        }
    }
}
