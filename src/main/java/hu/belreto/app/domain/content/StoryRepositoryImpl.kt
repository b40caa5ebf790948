/*
 * Turns cached places into story items. setContentType stores the category, and loadStories must
 * be called after it. loadStories sorts the cached places, filters them by category ids and wraps
 * each with that category. Any other category yields an empty list.
 */
package hu.belreto.app.domain.content

import hu.belreto.app.data.cache.CacheDataSource
import hu.belreto.app.data.cache.Category
import hu.belreto.app.domain.network.services.information.model.PlaceItem
import hu.belreto.app.stories.content.root.model.ContentItemModel

class StoryRepositoryImpl(private val cacheManager: CacheDataSource) : StoryRepository {
    /**
     * Because this is lateinit, calling loadStories before setContentType throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var type: Category
    override fun setContentType(content: Category) {
        this.type = content
    }

    override fun loadStories(categories: Set<String>): List<ContentItemModel> {
        return when (type) {
            Category.Places -> cacheManager.places.values.sorted().filterPlaces(categories)
            else -> listOf()
        }
    }

    // Keeps only the places whose first taxonomy group contains every selected category
    private fun Collection<PlaceItem>.filterPlaces(taxa: Set<String>) = this.let {
        // Matching counts entries, not distinct ids. With {a,b} selected, a first group a,b,c
        // passes (2 == 2), and so does a,a.
        if (taxa.isNotEmpty()) {
            it.filter { place ->
                place.taxonomies.firstOrNull()?.taxonomies?.count { info ->
                    taxa.contains(info.id)
                }?.let { taxonomies -> taxonomies == taxa.size } ?: false
            }
        } else {
            it
        }
    }.toList().map {
        ContentItemModel(it, type)
    }
}
