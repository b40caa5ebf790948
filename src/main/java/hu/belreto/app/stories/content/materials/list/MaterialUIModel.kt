/*
 * Holds one material's display fields; being Serializable lets it travel as an Intent extra, and
 * count returns the layout id of a material row.
 */
package hu.belreto.app.stories.content.materials.list

import hu.belreto.app.R
import hu.belreto.app.ui.count.Countable
import java.io.Serializable

data class MaterialUIModel(
    var id: Int = 0,
    var name: String? = null,
    var description: String? = null,
    var image: String? = null,
    var harvestFormatted: String? = null,
    var storageFormatted: String? = null
) : Countable, Serializable {

    override fun count(): Int = R.layout.content_root_item_materials
}
