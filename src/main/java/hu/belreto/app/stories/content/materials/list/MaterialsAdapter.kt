/*
 * Lists materials under an information header: setItems inserts an empty placeholder model at
 * index 0, getItemViewType gives that position type 0, and createItemViewHolder maps type 0 to the
 * header holder and any other type to a material row inflated with that type as its layout id.
 */
package hu.belreto.app.stories.content.materials.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import hu.belreto.app.R
import hu.belreto.app.stories.content.materials.list.holder.InformationViewHolder
import hu.belreto.app.stories.content.materials.list.holder.MaterialViewHolder
import hu.belreto.app.ui.base.list.adapter.BaseItemAdapter
import hu.belreto.app.ui.holder.BaseViewHolder

class MaterialsAdapter(context: Context) : BaseItemAdapter<MaterialUIModel>(context) {

    /**
     * Type 0 cannot clash with a layout type, since Android resource ids are never 0.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0    -> 0
        else -> super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MaterialUIModel> =
        createItemViewHolder(parent, viewType)

    override fun setItems(items: List<MaterialUIModel>) {
        super.setItems(items)
        // placeholder item backing the information header at position 0
        this.items.add(0, MaterialUIModel())
    }

    fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<MaterialUIModel> =
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.content_root_item_information_header, parent, false)
                InformationViewHolder(context, view)
            }
            else -> {
                // Here viewType is used directly as the layout resource to inflate, so any
                // non-header type must be a valid layout id.
                val view = LayoutInflater.from(context)
                    .inflate(viewType, parent, false)
                MaterialViewHolder(context, view).also {
                    // Only material rows go through registerViewHolder; the header holder is returned
                    // without it.
                    registerViewHolder(it)
                }
            }
        }

    private companion object
}
