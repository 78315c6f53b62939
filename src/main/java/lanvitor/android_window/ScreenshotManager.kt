package lanvitor.android_window

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScreenshotManager(val service: WindowService) {
    var projection: MediaProjection? = null
    val projectionManager: MediaProjectionManager
    /**
     * Screen metrics are read once, at construction.
     */
    val screenWidth: Int
    val screenHeight: Int
    val screenDensity: Int
    var handler: Handler? = null
    var captureCallback: ((String?) -> Unit)? = null
    var projectionCallback: ProjectionCallback? = null

    // Components for screenshot generation (reused between captures)
    var virtualDisplay: VirtualDisplay? = null
    var imageReader: android.media.ImageReader? = null

    init {
        Log.d("ScreenshotManager", "Initializing ScreenshotManager...")
        val windowManager = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
        screenDensity = metrics.densityDpi

        // Ensure handler is initialized on the main looper
        handler = Handler(Looper.getMainLooper())

        projectionManager =
            service.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        Log.d("ScreenshotManager", "Screen metrics: width=$screenWidth, height=$screenHeight, density=$screenDensity. MediaProjectionManager initialized: ${projectionManager != null}")
    }

    // Asks the activity for the user's consent to capture the screen; AndroidWindowPlugin receives
    // the result as request 1001
    fun requestMediaProjectionPermission(activity: Activity) {
        Log.d("ScreenshotManager", "Requesting MediaProjection permission.")
        activity.startActivityForResult(projectionManager.createScreenCaptureIntent(), 1001)
    }

    // Initialize the MediaProjection using the provided intent
    fun initMediaProjection(resultCode: Int, data: Intent) {
        Log.d("ScreenshotManager", "initMediaProjection called. ResultCode: $resultCode, DataIsNull: ${data == null}")
        try {
            // getMediaProjection may throw for a result that cannot be used. The catch leaves
            // projection null.
            projection = projectionManager.getMediaProjection(resultCode, data)
            if (projection != null) {
                Log.i("ScreenshotManager", "MediaProjection obtained successfully in initMediaProjection. Instance: $projection")
                projectionCallback = ProjectionCallback(this)
                // Projection callbacks are delivered on the main-looper handler.
                projection?.registerCallback(projectionCallback!!, handler)
                Log.i("ScreenshotManager", "MediaProjection callback registered.")
            } else {
                Log.e("ScreenshotManager", "MediaProjection initialization failed: getMediaProjection returned null.")
            }
        } catch (e: Exception) {
            Log.e("ScreenshotManager", "Error initializing MediaProjection: ${e.message}", e)
            projection = null
        }
    }

    // Checks whether a MediaProjection instance is held
    val isMediaProjectionInitialized: Boolean
        get() {
            val initialized = projection != null
            Log.d("ScreenshotManager", "isMediaProjectionInitialized check: $initialized, instance: $projection")
            return initialized
        }

    // Takes a screenshot and saves it to a file
    fun takeScreenshot(callback: (String?) -> Unit) {
        // Every exit path of this call invokes the callback; the delayed capture restores it, so
        // each capture answers its own caller.
        captureCallback = callback // Store callback
        Log.i("ScreenshotManager", "takeScreenshot called.")
        if (projection == null) {
            Log.e("ScreenshotManager", "MediaProjection is null. This may indicate permission was revoked by system.")
            // Close the service if the permission is gone
            if (!MediaProjectionPermission.isGranted()) {
                Log.w("ScreenshotManager", "MediaProjection permission lost, closing window service")
                service.resetForegroundServiceState()
                service.stopSelf()
            } else {
                Log.w("ScreenshotManager", "MediaProjection is null but permission exists, may need reinitialize")
            }

            captureCallback?.invoke(null)
            return
        }
        // The handler is null only after destroy().
        if (handler == null) {
            Log.e("ScreenshotManager", "Handler is null. Cannot take screenshot.")
            captureCallback?.invoke(null)
            return
        }

        try {
            // Reuse existing VirtualDisplay/ImageReader between captures
            if (virtualDisplay == null || imageReader == null) {
                Log.d("ScreenshotManager", "Creating VirtualDisplay and ImageReader for first time or after cleanup")
                
                // Clean up existing resources if they exist
                if (virtualDisplay != null) {
                    Log.d("ScreenshotManager", "Cleaning up existing VirtualDisplay")
                    virtualDisplay?.release()
                    virtualDisplay = null
                }
                if (imageReader != null) {
                    Log.d("ScreenshotManager", "Cleaning up existing ImageReader")
                    imageReader?.close()
                    imageReader = null
                }
                
                // Setup ImageReader for receiving the screen content
                // Use RGBA_8888 format
                Log.d("ScreenshotManager", "Setting up new ImageReader: width=$screenWidth, height=$screenHeight")
                // acquireLatestImage needs a maxImages of at least 2 to be able to drop an older
                // frame.
                imageReader = android.media.ImageReader.newInstance(
                    screenWidth, screenHeight,
                    PixelFormat.RGBA_8888,
                    2 // Maximum number of images that can be acquired at one time
                )

                // Create a VirtualDisplay that mirrors the actual screen
                Log.d("ScreenshotManager", "Creating new VirtualDisplay...")
                // The display size and density match the reader, so the mirrored screen fills the
                // buffer without scaling.
                virtualDisplay = projection?.createVirtualDisplay(
                    "ScreenCapture", // Display name
                    screenWidth, screenHeight, screenDensity,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    imageReader?.surface, null, handler
                )
                
                // Clearing the reader sends the next call back into this creation branch.
                if (virtualDisplay == null) {
                    Log.e("ScreenshotManager", "Failed to create VirtualDisplay.")
                    cleanUpImageReader()
                    captureCallback?.invoke(null)
                    return
                }
                Log.i("ScreenshotManager", "VirtualDisplay created successfully.")
            } else {
                Log.d("ScreenshotManager", "Reusing existing VirtualDisplay and ImageReader")
            }

            // Capture the image after a 300 ms delay
            handler?.postDelayed({ captureCallback = callback; captureImage() }, 300)
        } catch (e: Exception) {
            Log.e("ScreenshotManager", "Error in takeScreenshot setup: ${e.message}", e)
            // Releasing both objects forces a full rebuild on the next capture.
            virtualDisplay?.release()
            virtualDisplay = null
            cleanUpImageReader()
            captureCallback?.invoke(null)
        }
    }

    // Captures the image from the ImageReader and saves it to a file
    fun captureImage() {
        Log.d("ScreenshotManager", "captureImage called.")
        var image: android.media.Image? = null
        try {
            Log.d("ScreenshotManager", "Acquiring latest image...")
            // This returns null when no frame has arrived yet. Older queued frames are dropped so
            // only the newest is used.
            image = imageReader?.acquireLatestImage()
            if (image == null) {
                Log.e("ScreenshotManager", "Failed to acquire image (image is null).")
                throw RuntimeException("Failed to acquire image from ImageReader")
            }

            Log.i("ScreenshotManager", "Image acquired successfully. Format: ${image.format}, Planes: ${image.planes.size}")
            val planes = image.planes
            val buffer = planes[0].buffer
            val pixelStride = planes[0].pixelStride
            val rowStride = planes[0].rowStride
            // Row padding is the extra bytes at the end of each row. For example, rowStride 4352,
            // pixelStride 4 and width 1080 give 4352 - 4320 = 32 bytes of padding.
            val rowPadding = rowStride - pixelStride * screenWidth

            Log.d("ScreenshotManager", "Image details: pixelStride=$pixelStride, rowStride=$rowStride, rowPadding=$rowPadding")
            
            // Create a bitmap with padding (may be wider than screen)
            Log.d("ScreenshotManager", "Creating bitmap: width=${screenWidth + rowPadding / pixelStride}, height=$screenHeight")
            // The bitmap width must match rowStride so that copyPixelsFromBuffer lines up every
            // row. With the numbers above, that is 1080 + 32 / 4 = 1088 pixels.
            var bitmap = Bitmap.createBitmap(
                screenWidth + rowPadding / pixelStride,
                screenHeight,
                Bitmap.Config.ARGB_8888
            )
            // Rewinding makes the copy start at byte 0 of the plane buffer.
            buffer.rewind()
            bitmap.copyPixelsFromBuffer(buffer)
            Log.d("ScreenshotManager", "Bitmap populated from buffer.")

            // Crop the bitmap to remove padding (if any)
            if (rowPadding > 0) {
                Log.d("ScreenshotManager", "Cropping bitmap to width=$screenWidth, height=$screenHeight")
                // The padding sits at the right end of each row, so cropping from x = 0 to
                // screenWidth keeps only real screen pixels.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, screenWidth, screenHeight)
            }

            // Save the bitmap to a file
            Log.d("ScreenshotManager", "Saving screenshot...")
            val filePath = saveScreenshot(bitmap)
            if (filePath == null) {
                Log.e("ScreenshotManager", "Failed to save screenshot.")
                throw RuntimeException("Failed to save screenshot to file")
            }
            Log.i("ScreenshotManager", "Screenshot saved successfully: $filePath")
            // Notify the callback with the saved file path
            captureCallback?.invoke(filePath)
        } catch (e: Exception) {
            // No frame, a reader released by destroy(), or a failed save: the caller gets null.
            Log.e("ScreenshotManager", "Error capturing screenshot: ${e.message}", e)
            captureCallback?.invoke(null)
        } finally {
            // This runs on every path, including thrown exceptions. The reader holds at most 2
            // images, so images that are never closed would stop later acquires.
            Log.d("ScreenshotManager", "Closing image, keeping VirtualDisplay and ImageReader for reuse.")
            // Close image to free buffer, but keep resources for reuse
            image?.close()
            
            // For ScreenshotManager, resources are kept for reuse by default
            Log.d("ScreenshotManager", "Screenshot completed, VirtualDisplay and ImageReader preserved for next use")
        }
    }

    // Save the captured bitmap to a JPEG file
    fun saveScreenshot(bitmap: Bitmap): String? {
        Log.d("ScreenshotManager", "saveScreenshot called.")
        try {
            // The name has one-second resolution, so two captures within the same second write to
            // the same file name.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val fileName = "screenshot_$timeStamp.jpg"
            // This returns null when external storage is unavailable.
            val externalFilesDir = service.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (externalFilesDir == null) {
                Log.e("ScreenshotManager", "Failed to get external files directory (DIRECTORY_PICTURES).")
                return null
            }
            if (!externalFilesDir.exists()) {
                Log.d("ScreenshotManager", "Pictures directory does not exist, creating: ${externalFilesDir.absolutePath}")
                if (!externalFilesDir.mkdirs()) {
                    Log.e("ScreenshotManager", "Failed to create pictures directory.")
                    return null
                }
            }
            val imageFile = File(externalFilesDir, fileName)
            Log.d("ScreenshotManager", "Saving screenshot to: ${imageFile.absolutePath}")
            // use() closes the stream even if compress throws. JPEG quality is 90 out of 100.
            FileOutputStream(imageFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.flush() // Ensure data is written
            }
            Log.i("ScreenshotManager", "Bitmap compressed and saved to file.")
            return imageFile.absolutePath
        } catch (e: Exception) {
            Log.e("ScreenshotManager", "Error saving screenshot: ${e.message}", e)
            return null
        }
    }

    // Cleans up ImageReader resources
    fun cleanUpImageReader() {
        Log.d("ScreenshotManager", "Cleaning up ImageReader.")
        imageReader?.close()
        imageReader = null
    }

    // Completely release all resources when screenshots are no longer needed
    fun destroy() {
        Log.i("ScreenshotManager", "destroy called. Stopping MediaProjection and cleaning up all resources.")
        // cleanUp unregisters the callback while the projection is still live, before stop() is
        // called below.
        cleanUp()
        projection?.stop()
        projection = null
        projectionCallback = null
        // After this, takeScreenshot returns null at its projection check.
        handler = null // Nullify handler to prevent further use
        Log.d("ScreenshotManager", "ScreenshotManager destroyed.")
    }
    
    // Full cleanup of capture resources and the projection callback
    private fun cleanUp() {
        Log.d("ScreenshotManager", "Full cleanUp called.")
        cleanUpAfterCapture()
        
        try {
             // The callback is unregistered only when both objects are present. Any error is
             // logged and not rethrown, so destroy() still goes on to stop the projection.
             if (projection != null && projectionCallback != null) {
                 projection?.unregisterCallback(projectionCallback!!)
                 Log.d("ScreenshotManager", "MediaProjection callback unregistered.")
             }
        } catch (e: Exception) {
             Log.e("ScreenshotManager", "Error unregistering MediaProjection callback: ${e.message}", e)
        }
    }
    
    // Clean up VirtualDisplay and ImageReader after capture, but preserve MediaProjection
    private fun cleanUpAfterCapture() {
        Log.d("ScreenshotManager", "cleanUpAfterCapture called.")
        
        // Clean up screenshot-specific resources
        virtualDisplay?.release()
        virtualDisplay = null
        // The projection is kept, so a later capture can rebuild the display and reader from it.
        cleanUpImageReader()
        
        // DO NOT stop or nullify the MediaProjection instance
    }
}
