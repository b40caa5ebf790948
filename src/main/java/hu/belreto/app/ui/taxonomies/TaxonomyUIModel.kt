/*
 * Display data for one taxonomy chip.
 */
package hu.belreto.app.ui.taxonomies

import hu.belreto.app.domain.network.services.information.model.Taxonomies

data class TaxonomyUIModel(
    var image: String? = null,
    var text: String? = null,
    val isSelected: Boolean = false,
    var id: String? = null
) {
    /**
     * Maps slug to image and name to text, starting unselected.
     */
    constructor(model: Taxonomies) : this(model.slug, model.name, false, model.id)
}
