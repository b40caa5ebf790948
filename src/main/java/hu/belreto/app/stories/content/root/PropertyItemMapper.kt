/*
 * Converts a cached property into a taxonomy drawer item, using its slug as the image value and
 * its id as a string.
 */
package hu.belreto.app.stories.content.root

import hu.belreto.app.domain.network.services.information.model.PropertyItem
import hu.belreto.app.ui.taxonomies.TaxonomyUIModel

fun toTaxonomyItem(model: PropertyItem): TaxonomyUIModel {
    return TaxonomyUIModel().apply {
        image = model.slug
        text = model.name
        id = model.id.toString()
    }
}
