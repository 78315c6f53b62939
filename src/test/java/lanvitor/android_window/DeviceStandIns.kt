// Test-side stand-ins for the device: the system's screen-capture consent and the screen itself.
package lanvitor.android_window

import android.content.Intent
import android.media.Image
import android.media.ImageReader
import android.media.projection.IMediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.util.ReflectionHelpers
import java.nio.ByteBuffer

/** The consent result that the system hands back: a projection token that getMediaProjection accepts. */
fun consentGranted(): Intent = Intent().putExtras(Bundle().apply {
    // queryLocalInterface hands back a Robolectric null proxy of IMediaProjection, so the token is
    // used in-process and no system service is reached.
    putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, object : Binder() {
        override fun queryLocalInterface(descriptor: String): IInterface =
            ReflectionHelpers.createNullProxy(IMediaProjection::class.java)
    })
})

/**
 * The screen: Robolectric sends no frame to an ImageReader, so this shadow hands out the ARGB
 * pixels that [screen] gives for each x and y as the latest image, in RGBA_8888 rows padded by
 * [ROW_PADDING] bytes.
 */
@Implements(ImageReader::class)
class ScreenImageReader : ShadowImageReader() {
    // Robolectric injects the shadowed ImageReader, whose width, height and format shape the
    // image.
    @RealObject
    private lateinit var reader: ImageReader

    @Implementation
    protected fun acquireLatestImage(): Image? {
        // A null screen returns no image, standing in for no new frame.
        val pixels = screen ?: return null
        // Each row holds 4 bytes per pixel plus padding. At width 100 the stride is 100 * 4 + 32 =
        // 432 bytes.
        val rowStride = reader.width * 4 + ROW_PADDING
        val buffer = ByteBuffer.allocate(rowStride * reader.height)
        for (y in 0 until reader.height) {
            // Jumping to each row's start leaves the padding bytes at their zero fill from
            // allocate.
            buffer.position(y * rowStride)
            for (x in 0 until reader.width) {
                val argb = pixels(x, y)
                // Writes red, green, blue, alpha. For example, 0xff00ff00 becomes the bytes 0x00,
                // 0xff, 0x00, 0xff.
                buffer.put((argb shr 16).toByte()).put((argb shr 8).toByte()).put(argb.toByte()).put((argb ushr 24).toByte())
            }
        }
        // Rewinding lets the reader of the plane start from the first byte.
        buffer.rewind()
        val plane = object : Image.Plane() {
            override fun getRowStride() = rowStride
            override fun getPixelStride() = 4
            override fun getBuffer() = buffer
        }
        // Timestamp, transform and scaling are fixed at 0, and close does nothing, since the
        // buffer holds no native memory.
        return object : Image() {
            override fun getFormat() = reader.imageFormat
            override fun getWidth() = reader.width
            override fun getHeight() = reader.height
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf(plane)
            override fun close() {}
        }
    }

    companion object {
        /**
         * Readers of the plane must step rows by getRowStride, not by width * 4.
         */
        const val ROW_PADDING = 32
        /**
         * Static and shared by every reader, so tests must reset it to null afterwards.
         */
        var screen: ((Int, Int) -> Int)? = null
    }
}
