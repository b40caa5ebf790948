/*
 * Binds a place row. It shows the HTML-parsed title, an optional intro text and two images loaded
 * through Picasso: a logo and a header cover. The description and logo views are hidden whenever
 * their source field is null.
 */
package hu.belreto.app.stories.content.root.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalvito.bindView
import com.squareup.picasso.Picasso
import hu.belreto.app.R
import hu.belreto.app.extensions.parseHtml
import hu.belreto.app.extensions.toVisibility
import hu.belreto.app.stories.content.root.model.ContentItemModel
import hu.belreto.app.ui.holder.BaseViewHolder

class PlaceViewHolder(context: Context, view: View) : BaseViewHolder<ContentItemModel>(view, context) {
    private val titleTextView: TextView by bindView(R.id.placeContentTitleTxt)
    private val descriptionTextView: TextView by bindView(R.id.placeContentDescriptionTxt)
    private val headerImageView: ImageView by bindView(R.id.placeContentHeaderImage)
    private val logoImageView: ImageView by bindView(R.id.placeContentLogoImage)

    override fun bind(data: ContentItemModel) {
        // A missing title shows "-" rather than an empty row.
        titleTextView.text = data.title?.parseHtml() ?: "-"

        descriptionTextView.text = data.descriptionText
        // A null description collapses the view, so no blank space is left.
        descriptionTextView.visibility = (data.descriptionText != null).toVisibility()

        // fit() makes Picasso wait until the view is measured and resize the image to its bounds;
        // centerCrop then fills those bounds.
        Picasso.get().load(data.logoImageUrl).centerCrop().fit().into(logoImageView)
        logoImageView.visibility = (data.logoImageUrl != null).toVisibility()
        Picasso.get().load(data.coverImageUrl).centerCrop().fit().into(headerImageView)
    }
}
