/*
 * Turns an HTML string into styled text, choosing the call that matches the running API level.
 */
package hu.belreto.app.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.parseHtml(): Spanned {
    // From API 24 the mode flag is required; legacy mode matches the older single-argument
    // behaviour.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}
