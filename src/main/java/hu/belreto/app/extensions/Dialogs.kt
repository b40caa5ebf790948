/*
 * Builds preconfigured MaterialDialog builders for an Activity, so dialogs share button colours
 * and a cancel button that closes the dialog.
 */
package hu.belreto.app.extensions

import android.app.Activity
import android.support.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import hu.belreto.app.R
import hu.belreto.app.ui.DismissClickListener

/**
 * No positive text is set, so callers add their own positive button; the cancel button uses the
 * shared DismissClickListener.
 */
fun Activity.createDefaultDialog(): MaterialDialog.Builder = MaterialDialog.Builder(this)
        .negativeText(android.R.string.cancel)
        .positiveColor(getResourceColor(R.color.colorPrimaryDark))
        .negativeColor(getResourceColor(R.color.colorDark))
        .onNegative(DismissClickListener)

/**
 * Both ids are resolved to strings before being passed on to the builder.
 */
fun Activity.createMessageDialog(@StringRes titleResId: Int, @StringRes messageId: Int): MaterialDialog.Builder =
        createDefaultDialog()
                .title(resources.getString(titleResId))
                .content(resources.getString(messageId))
