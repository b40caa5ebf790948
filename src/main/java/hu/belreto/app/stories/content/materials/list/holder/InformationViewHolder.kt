/*
 * Binds the header row above the material list, filling its single text view with the Materials
 * category's long description, parsed as HTML.
 */
package hu.belreto.app.stories.content.materials.list.holder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zalvito.bindView
import hu.belreto.app.R
import hu.belreto.app.data.cache.Category
import hu.belreto.app.stories.content.materials.list.MaterialUIModel
import hu.belreto.app.ui.holder.BaseViewHolder
import hu.belreto.app.extensions.getResourceString
import hu.belreto.app.extensions.parseHtml

class InformationViewHolder(
    context: Context,
    view: View
) : BaseViewHolder<MaterialUIModel>(view, context) {

    private val informationTextView: TextView by bindView(R.id.contentInformationTxt)

    /**
     * The model is ignored because the header sits on the empty placeholder item, so the same text
     * is shown on every bind.
     */
    override fun bind(data: MaterialUIModel) {
        informationTextView.text =
            hostContext.getResourceString(Category.Materials.longDescriptionRes).parseHtml()
    }
}
