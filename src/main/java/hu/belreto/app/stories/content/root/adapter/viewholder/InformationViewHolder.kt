/*
 * Renders the list's header row. It looks up the category's long description string resource,
 * parses it as HTML and puts the result into a single text view.
 */
package hu.belreto.app.stories.content.root.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zalvito.bindView
import hu.belreto.app.R
import hu.belreto.app.extensions.getResourceString
import hu.belreto.app.extensions.parseHtml
import hu.belreto.app.stories.content.root.model.ContentItemModel
import hu.belreto.app.ui.holder.BaseViewHolder

class InformationViewHolder(context: Context, view: View) : BaseViewHolder<ContentItemModel>(view, context) {
    private val informationTextView: TextView by bindView(R.id.contentInformationTxt)

    /**
     * Only the category is read here, because the header model built in ContentAdapter.setItems
     * carries no other data.
     */
    override fun bind(data: ContentItemModel) {
        informationTextView.text = hostContext
                .getResourceString(data.category.longDescriptionRes)
                .parseHtml()
    }
}
