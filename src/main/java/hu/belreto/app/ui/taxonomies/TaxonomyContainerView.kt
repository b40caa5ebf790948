/*
 * Lays taxonomy items out as a wrapping flow of TaxonomyItemView children and tracks which item
 * ids are selected. setItems builds one child per model and seeds the id set from models marked
 * selected. Each child reports its toggles back through a lambda that updates the set and calls
 * onSelectionChanged.
 */
package hu.belreto.app.ui.taxonomies

import android.content.Context
import android.util.AttributeSet
import org.apmem.tools.layouts.FlowLayout
import com.logging.core.Logger

class TaxonomyContainerView : FlowLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context?, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    /**
     * Ids currently selected; this same set instance is handed to onSelectionChanged each time.
     */
    private val selectedIds: MutableSet<String> = HashSet()
    private var selectable: Boolean = false

    /**
     * Acts only when the selectable field is true, and flips the child's look without touching
     * selectedIds or onSelectionChanged.
     */
    private fun onItemClick(item: TaxonomyUIModel, itemView: TaxonomyItemView) {
        if (selectable) {
            Logger.log("Clicked: ${item.text}")
            itemView.setItemSelected(!itemView.isItemSelected())
        }
    }

    fun setItems(
        items: List<TaxonomyUIModel>,
        selectable: Boolean = false,
        onSelectionChanged: ((Set<String>) -> Unit)? = null
    ) {
        items.forEach { item ->
            // Items that start selected count in the reported selection.
            if (item.isSelected) item.id?.let { selectedIds.add(it) }
            val itemView = TaxonomyItemView(context, selectable) { id: String, selected: Boolean ->
                if (selected) {
                    selectedIds.add(id)
                } else {
                    selectedIds.remove(id)
                }
                onSelectionChanged?.invoke(selectedIds)
            }.apply {
                setup(item)
                setOnClickListener {
                    onItemClick(item, this)
                }
            }
            itemView.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // Margins are in pixels: 25 on the bottom and right for selectable items, 18
                // otherwise.
                bottomMargin = if (selectable) 25 else 18
                rightMargin = if (selectable) 25 else 18
            }
            addView(itemView)
        }
    }
}
