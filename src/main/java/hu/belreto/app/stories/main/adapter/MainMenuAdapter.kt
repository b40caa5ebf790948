/*
 * Feeds the main menu list with a fixed set of rows: a header, one row per category and a contact
 * row. getItemViewType chooses header or footer by position, and onCreateViewHolder inflates the
 * matching layout and holder. Only category holders are passed to registerViewHolder.
 */
package hu.belreto.app.stories.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import hu.belreto.app.R
import hu.belreto.app.data.cache.Category
import hu.belreto.app.ui.base.list.adapter.BaseItemAdapter
import hu.belreto.app.ui.holder.BaseViewHolder

class MainMenuAdapter(context: Context) : BaseItemAdapter<MainMenuItem>(context) {

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_FOOTER = 1
    }

    /**
     * The order here is the on-screen order; of the nine items, indexes 0 and 8 are the
     * placeholders.
     */
    init {
        // The first and last items only back the header and contact rows
        addItem(MainMenuItem())
        addItem(MainMenuItem(Category.Places, context))
        addItem(MainMenuItem(Category.Shops, context))
        addItem(MainMenuItem(Category.BioMarkets, context))
        addItem(MainMenuItem(Category.LocalMarkets, context))
        addItem(MainMenuItem(Category.Communities, context))
        addItem(MainMenuItem(Category.Gardens, context))
        addItem(MainMenuItem(Category.Materials, context))
        addItem(MainMenuItem())
    }

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> TYPE_HEADER
        itemCount - 1 -> TYPE_FOOTER
        else -> super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            BaseViewHolder<MainMenuItem> = when (viewType) {

        TYPE_HEADER -> {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.main_header_item, parent, false)
            HeaderViewHolder(view, context)
        }

        TYPE_FOOTER -> {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.main_contact_us_item, parent, false)
            ContactUsViewHolder(view, context)
        }

        else -> {
            // The view type itself is inflated as a layout id, so any type returned by super must
            // be a layout resource; such ids are never 0 or 1, so they cannot clash with the two
            // constants.
            val view = LayoutInflater.from(context).inflate(viewType, parent, false)
            MainMenuItemViewHolder(view, context).also { registerViewHolder(it) }
        }
    }

}
