/*
 * Shortcuts on Context for reading string and colour resources, the colour one branching on API
 * level.
 */
package hu.belreto.app.extensions

import android.content.Context
import android.os.Build
import android.support.annotation.ColorRes
import android.support.annotation.StringRes

fun Context.getResourceString(@StringRes identifier: Int): String = resources.getString(identifier)

/**
 * The check is strictly greater than M, so API 23 itself takes the one-argument path; the themed
 * call is used only from API 24.
 */
fun Context.getResourceColor(@ColorRes identifier: Int): Int = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
    resources.getColor(identifier, theme)
else
    resources.getColor(identifier)
