/*
 * Shared dialog button callback that simply closes the dialog it is attached to.
 */
package hu.belreto.app.ui

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/**
 * A single stateless object serves every dialog, as each click passes its own dialog in.
 */
internal object DismissClickListener : MaterialDialog.SingleButtonCallback {
    override fun onClick(materialDialog: MaterialDialog, action: DialogAction) = materialDialog.dismiss()
}
