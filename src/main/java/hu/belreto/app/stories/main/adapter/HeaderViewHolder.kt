/*
 * Holds the header row's view, whose content is fixed in its layout, so bind has nothing to set.
 */
package hu.belreto.app.stories.main.adapter

import android.content.Context
import android.view.View
import hu.belreto.app.ui.holder.BaseViewHolder

class HeaderViewHolder(view: View, context: Context) :
    BaseViewHolder<MainMenuItem>(view, context) {

    override fun bind(data: MainMenuItem) {
        // nop
    }
}
