package com.logging.core

import android.util.Log

/**
 * The app's one logger; messages go to logcat under a single tag.
 */
object Logger {
    private const val TAG = "Belreto"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun warn(message: String) {
        Log.w(TAG, message)
    }
}
