/*
 * Binds a shop row with the HTML-parsed title and the address, falling back to "-" for a missing
 * title.
 */
package hu.belreto.app.stories.content.root.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zalvito.bindView
import hu.belreto.app.R
import hu.belreto.app.extensions.parseHtml
import hu.belreto.app.extensions.toVisibility
import hu.belreto.app.stories.content.root.model.ContentItemModel
import hu.belreto.app.ui.holder.BaseViewHolder

class ShopViewHolder(context: Context, view: View) : BaseViewHolder<ContentItemModel>(view, context) {

    private val titleTextView: TextView by bindView(R.id.simpleContentTitleTxt)
    private val addressTextView: TextView by bindView(R.id.simpleContentAddressTxt)

    override fun bind(data: ContentItemModel) {
        titleTextView.text = data.title?.parseHtml() ?: "-"

        // When the address is null, "-" is set but the next line hides the view, so the
        // placeholder never shows.
        addressTextView.text = data.address ?: "-"
        addressTextView.visibility = (data.address != null).toVisibility()
    }
}
