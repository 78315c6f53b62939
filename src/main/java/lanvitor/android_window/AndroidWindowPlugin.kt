/*
 * Connects the Flutter plugin lifecycle to the native overlay window and screenshot code. Engine
 * attach stores the binding. Activity attach builds an OverlayController, registers it as the
 * OverlayHostApi handler, and publishes the messenger, the activity and its class in companion
 * fields that WindowApi reads. Activity results come back through onActivityResult: request code
 * 1001 carries the MediaProjection grant to WindowService and its WindowApi, and request code 1
 * resumes the overlay-permission flow started by OverlayController. Engine attach must come before
 * activity attach, because pluginBinding is lateinit.
 */
package lanvitor.android_window

import android.app.Activity
import android.content.Intent
import android.util.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.PluginRegistry

class AndroidWindowPlugin :
    FlutterPlugin, ActivityAware, PluginRegistry.ActivityResultListener {
    private lateinit var pluginBinding: FlutterPluginBinding
    private var overlayController: OverlayController? = null

    companion object {
        /**
         * Process-wide state shared with WindowApi: messenger routes non-screenshot posts,
         * activityClass lets open() relaunch the app, and activity is where MediaProjection
         * permission is requested. Only activity is cleared on detach.
         */
        var messenger: BinaryMessenger? = null
        var activityClass: Class<*>? = null
        var activity: Activity? = null
    }

    override fun onAttachedToEngine(binding: FlutterPluginBinding) {
        pluginBinding = binding
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // A reattach after a configuration change also comes through here, so each attach replaces
        // the controller and registers the new one; the previous controller is dropped.
        overlayController = OverlayController(binding.activity)
        // 使用 Pigeon 的 setup 方法
        OverlayHostApi.setUp(pluginBinding.binaryMessenger, overlayController)
        messenger = pluginBinding.binaryMessenger
        activityClass = binding.activity::class.java
        activity = binding.activity
        Log.d("AndroidWindowPlugin", "Activity attached: ${activity?.javaClass?.simpleName}")
        binding.addActivityResultListener(this)
    }

    override fun onDetachedFromActivity() {
        // Passing null in place of the controller stops Pigeon calls from reaching the controller
        // that is being discarded.
        OverlayHostApi.setUp(pluginBinding.binaryMessenger, null)
        overlayController = null
        activity = null
    }

    override fun onDetachedFromActivityForConfigChanges() {
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        onAttachedToActivity(binding)
    }

    // 处理 MediaProjection 权限申请回调，并转发给 WindowApi 实例
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        Log.i("AndroidWindowPlugin", "onActivityResult: requestCode=$requestCode, resultCode=$resultCode, dataIsNull=${data == null}")
        // The grant is stored in the WindowService statics even when there is no service or
        // WindowApi to forward it to, and the result is reported as handled either way.
        if (requestCode == 1001) {
            Log.i("AndroidWindowPlugin", "Received REQUEST_MEDIA_PROJECTION result. ResultCode: $resultCode (Expected OK: ${Activity.RESULT_OK}), Data is null: ${data == null}")
            
            // 保存结果到WindowService的静态变量
            WindowService.resultCode = resultCode
            WindowService.resultData = data
            Log.d("AndroidWindowPlugin", "Saved to WindowService static vars: resultCode=$resultCode, dataIsNull=${data == null}")
            
            // 转发给 WindowApi 的 handleMediaProjectionResult
            val windowServiceInstance = WindowService.getCurrentInstance()
            Log.d("AndroidWindowPlugin", "WindowService.getCurrentInstance() returned: ${windowServiceInstance?.javaClass?.simpleName}")
            
            if (windowServiceInstance != null) {
                val windowApiInstance = windowServiceInstance.getWindowApi()
                Log.d("AndroidWindowPlugin", "windowServiceInstance.getWindowApi() returned: ${windowApiInstance?.javaClass?.simpleName}")
                
                if (windowApiInstance != null) {
                    Log.d("AndroidWindowPlugin", "Forwarding MediaProjection result to AndroidWindowApi")
                    windowApiInstance.handleMediaProjectionResult(resultCode, data)
                    Log.d("AndroidWindowPlugin", "handleMediaProjectionResult call completed")
                } else {
                    Log.e("AndroidWindowPlugin", "windowApiInstance is null in onActivityResult")
                }
            } else {
                Log.e("AndroidWindowPlugin", "windowServiceInstance is null in onActivityResult")
            }
            return true
        }
        // 处理悬浮窗权限回调
        if (overlayController != null && requestCode == 1) {
            // Request code 1 matches requestOverlayPermission, and the stored callback checks the
            // permission again itself. Every request code ends by returning true.
            overlayController?.permissionCallback?.invoke()
        }
        return true
    }
}
