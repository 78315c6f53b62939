package com.google.android.gms.internal.mlkit_common

import android.app.Activity
import lanvitor.android_window.WindowService

/** The plug-in's check whether a MediaProjection grant is held. */
object b6 {
    @JvmStatic
    fun a(): Boolean = WindowService.resultCode == Activity.RESULT_OK && WindowService.resultData != null
}
