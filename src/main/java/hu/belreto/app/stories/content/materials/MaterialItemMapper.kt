/*
 * Maps a network material item to the list row model, taking the medium cover image URL and
 * joining harvest and storage names with commas, or "-" when they are absent.
 */
package hu.belreto.app.stories.content.materials

import hu.belreto.app.domain.network.services.information.model.MaterialItem
import hu.belreto.app.stories.content.materials.list.MaterialUIModel

fun toListItem(item: MaterialItem): MaterialUIModel {
    return buildListItem(item)
}

private fun buildListItem(item: MaterialItem): MaterialUIModel {
    val model = MaterialUIModel()

    model.id = item.id
    model.image = item.coverImage?.sizes?.sizes?.get("medium")?.url
    model.name = item.title?.content
    model.description = item.content?.content

    val info = item.information

    // E.g. names A and B fold to "A, B, " and then lose the trailing separator to become "A, B";
    // an empty list yields "", which the check below replaces with "-".
    model.harvestFormatted = info?.harvest?.filterNotNull()?.fold("") { acc, it ->
        acc + it.name + ", "
    }?.removeSuffix(", ") ?: "-"

    if (model.harvestFormatted?.isEmpty() == true) {
        model.harvestFormatted = "-"
    }

    model.storageFormatted = info?.storage?.filterNotNull()?.fold("") { acc, it ->
        acc + it.name + ", "
    }?.removeSuffix(", ") ?: "-"

    if (model.storageFormatted?.isEmpty() == true) {
        model.storageFormatted = "-"
    }

    return model
}
