/*
 * Fills a category row's image, title and description from a MainMenuItem each time the list binds
 * that position.
 */
package hu.belreto.app.stories.main.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalvito.bindView
import hu.belreto.app.R
import hu.belreto.app.ui.holder.BaseViewHolder

class MainMenuItemViewHolder(view: View, context: Context) :
    BaseViewHolder<MainMenuItem>(view, context) {

    private val image: ImageView by bindView(R.id.mainMenuImage)
    private val titleTextView: TextView by bindView(R.id.mainMenuTitleTxt)
    private val descriptionTextView: TextView by bindView(R.id.mainMenuDescriptionTxt)

    /**
     * All three views are set on every bind, so a recycled holder shows nothing from its previous
     * row.
     */
    override fun bind(data: MainMenuItem) {
        image.setImageResource(data.imageResource)
        titleTextView.text = data.title
        descriptionTextView.text = data.description
    }
}
