/*
 * Converts a flag to a View visibility constant.
 */
package hu.belreto.app.extensions

import android.view.View

/**
 * false gives GONE, so the hidden view also frees its layout space.
 */
fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE
