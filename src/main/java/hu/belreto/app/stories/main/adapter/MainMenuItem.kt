/*
 * Describes one menu row; the Category constructor fills the icon, title and short description
 * from that category's resources, resolving the strings when the item is built.
 */
package hu.belreto.app.stories.main.adapter

import android.content.Context
import hu.belreto.app.R
import hu.belreto.app.data.cache.Category
import hu.belreto.app.extensions.getResourceString
import hu.belreto.app.ui.count.Countable

data class MainMenuItem(
    val imageResource: Int = 0,
    val title: String = "",
    val description: String = "",
    val contentType: Category = Category.Gardens
) : Countable {

    private val layoutResId = R.layout.main_menu_item_layout

    /**
     * Every item, placeholders included, returns the same layout id.
     */
    override fun count() = layoutResId

    constructor(type: Category, context: Context) : this(
        type.iconRes,
        context.getResourceString(type.titleRes),
        context.getResourceString(type.shortDescriptionRes),
        type
    )
}
