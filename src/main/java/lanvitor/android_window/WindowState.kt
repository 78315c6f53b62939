package lanvitor.android_window

import android.view.View
import android.view.WindowManager

/** One floating window: its service, its layout and the view that the window manager shows. */
class WindowState(
    val service: WindowService,
    val layoutParams: WindowManager.LayoutParams,
    val windowManager: WindowManager,
    val view: View
)
