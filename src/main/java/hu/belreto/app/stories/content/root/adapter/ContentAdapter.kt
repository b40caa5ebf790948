/*
 * Shows content items in a list with a category information header always placed in the first row.
 * setItems hands the list to the base adapter and then inserts a header model at index 0, built
 * from the current category. getItemViewType returns 0 for that first position. Every other
 * position uses the base view type, which onCreateViewHolder inflates directly as a layout
 * resource id, picking the holder class from it. Set category before calling setItems, or the
 * header will describe the previous category.
 */
package hu.belreto.app.stories.content.root.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import hu.belreto.app.R
import hu.belreto.app.data.cache.Category
import hu.belreto.app.stories.content.root.adapter.viewholder.InformationViewHolder
import hu.belreto.app.stories.content.root.adapter.viewholder.PlaceViewHolder
import hu.belreto.app.stories.content.root.adapter.viewholder.ShopViewHolder
import hu.belreto.app.stories.content.root.model.ContentItemModel
import hu.belreto.app.ui.base.list.adapter.BaseItemAdapter
import hu.belreto.app.ui.holder.BaseViewHolder

class ContentAdapter(context: Context) : BaseItemAdapter<ContentItemModel>(context) {
    private companion object {
        /**
         * Serves both as the header's view type and as its insertion index. Android resource ids
         * are never 0, so this cannot clash with a layout id.
         */
        private const val HEADER_VIEW_ID = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ContentItemModel> {
        if (viewType == HEADER_VIEW_ID) {
            return InformationViewHolder(context, LayoutInflater.from(context).inflate(R.layout.content_root_item_information_header, parent, false))
        }

        val holder = LayoutInflater.from(context)
                .inflate(viewType, parent, false)
                .let { view ->
                    when (viewType) {
                        // Only the Places layout gets a PlaceViewHolder; any other layout id,
                        // including Simple, falls back to ShopViewHolder.
                        ViewType.Places.layoutRes -> PlaceViewHolder(context, view)
                        else -> ShopViewHolder(context, view)
                    }
                }

        registerViewHolder(holder)
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return HEADER_VIEW_ID
        }

        return super.getItemViewType(position)
    }

    /**
     * Read only inside setItems, so changing it later leaves the header unchanged until the next
     * setItems call.
     */
    var category: Category = Category.Shops

    /**
     * The header is added after super.setItems, so every real item shifts down by one position.
     */
    override fun setItems(items: List<ContentItemModel>) {
        super.setItems(items)

        // The first row always shows the category information header
        this.items.add(HEADER_VIEW_ID, ContentItemModel(type = ViewType.Simple, category = category))
    }
}
